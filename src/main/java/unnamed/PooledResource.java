/*
 * Wraps a Glide Resource so it can be locked while in use. A recycle requested while the wrapper
 * is locked is deferred until unlock. After the wrapped resource is recycled, the wrapper goes
 * back to a shared pool. obtain takes a wrapper from the pool and locks it, while get, getSize and
 * getResourceClass delegate to the wrapped resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * Thread-safe pool that keeps up to 20 wrappers; when it is empty, the factory makes a new
     * one.
     */
    public static final Pools.Pool<PooledResource<?>> POOL;
    public final StateVerifier stateVerifier;
    public boolean locked;
    public boolean pendingRecycle;
    public Resource<Z> resource;

    static {
        POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<PooledResource<?>>() {
            @Override
            public PooledResource<?> create() {
                return new PooledResource<Object>();
            }
        });
    }

    public PooledResource() {
        super();
        this.stateVerifier = StateVerifier.newInstance();
    }

    @NonNull
    public static <Z> PooledResource<Z> obtain(final Resource<Z> resource) {
        final PooledResource pooledResource = Preconditions.checkNotNull(PooledResource.POOL.acquire());
        pooledResource.setResource(resource);
        return pooledResource;
    }

    public final void setResource(final Resource<Z> resource) {
        // A reused wrapper starts locked with no pending recycle, so flags left from its last use
        // cannot trigger an early recycle.
        this.pendingRecycle = false;
        this.locked = true;
        this.resource = resource;
    }

    public final void release() {
        // Dropping the reference first keeps a pooled wrapper from holding the old resource
        // reachable.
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
        this.stateVerifier.throwIfRecycled();
        this.pendingRecycle = true;
        if (!this.locked) {
            this.resource.recycle();
            this.release();
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        // Example: after obtain, a call to recycle only sets pendingRecycle; this unlock then
        // clears locked and calls recycle, which recycles the resource and releases the wrapper.
        if (this.pendingRecycle) {
            this.recycle();
        }
    }

    @Override
    @NonNull
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
