package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class PooledResource<Z> implements ManagedResource<Z>, ObjectPools.Poolable {
    public static final Pools.Pool<PooledResource<?>> POOL;
    public final StateChecker stateVerifier;
    public boolean locked;
    public boolean pendingRecycle;
    public ManagedResource<Z> resource;

    static {
        POOL = ObjectPools.createPool(20, new ObjectPools.Factory<PooledResource<?>>() {
            @Override
            public PooledResource<?> create() {
                return new PooledResource<Object>();
            }
        });
    }

    public PooledResource() {
        super();
        this.stateVerifier = StateChecker.create();
    }

    @NonNull
    public static <Z> PooledResource<Z> obtain(final ManagedResource<Z> resource) {
        final PooledResource pooledResource = Preconditions.notNull(PooledResource.POOL.acquire());
        pooledResource.setResource(resource);
        return pooledResource;
    }

    public final void setResource(final ManagedResource<Z> resource) {
        this.pendingRecycle = false;
        this.locked = true;
        this.resource = resource;
    }

    public final void release() {
        this.resource = null;
        PooledResource.POOL.release(this);
    }

    @Override
    public @NonNull Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    @NonNull
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.check();
        this.pendingRecycle = true;
        if (!this.locked) {
            this.resource.recycle();
            this.release();
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.check();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.pendingRecycle) {
            this.recycle();
        }
    }

    @Override
    @NonNull
    public StateChecker getStateVerifier() {
        return this.stateVerifier;
    }
}
