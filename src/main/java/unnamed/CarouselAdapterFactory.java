/*
 * A Kotlin zero-argument function that builds the carousel's RecyclerAdapter when called, backing
 * it with a CarouselItemCallbacks binder that gets the same context and click callback.
 * CarouselController passes it to LazyKt.lazy, so invoke runs only when the adapter is first
 * requested.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.annotation.NonNull;

import siva.app.music7pro.data.model.Music;

public final class CarouselAdapterFactory extends Lambda<RecyclerAdapter<ItemCarouselBinding>> implements Function0<RecyclerAdapter<ItemCarouselBinding>> {

    @NonNull
    public final Context context;

    @NonNull
    public final Function3<Boolean, Integer, Music, Unit> onItemClick;

    public CarouselAdapterFactory(
            @NonNull final Context context,
            @NonNull final Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick
    ) {
        // Lambda's constructor takes the function's arity, 0 here to match Function0.invoke taking
        // no arguments.
        super(0);
        this.context = context;
        this.onItemClick = (Function3<Boolean, Integer, Music, Unit>) onItemClick;
    }

    @NonNull
    @Override
    public final RecyclerAdapter<ItemCarouselBinding> invoke() {
        return new RecyclerAdapter<>(
                new CarouselItemCallbacks(
                        this.context,
                        this.onItemClick
                )
        );
    }

}
