/*
 * Acts as the zero-argument initializer that AlbumAdapter hands to a Kotlin lazy. Each invoke
 * builds a new RecyclerAdapter around a new AlbumAdapterDelegate that holds the same context, list
 * supplier and click callback. The lazy calls it once and caches the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.List;

import siva.app.music7pro.data.model.Album;

public final class AlbumAdapterFactory extends Lambda<RecyclerAdapter<CarouselItemBinding>> implements Function0<RecyclerAdapter<CarouselItemBinding>> {
    public final Context context;
    public final Function0<List<Album>> list;
    public final Function3<Boolean, Integer, Album, Unit> onItemClick;

    @Override
    public final RecyclerAdapter<CarouselItemBinding> invoke() {
        return new RecyclerAdapter<>(new AlbumAdapterDelegate(this.context, this.list, this.onItemClick));
    }

    public AlbumAdapterFactory(Context context, Function0<? extends List<Album>> list, Function3<? super Boolean, ? super Integer, ? super Album, Unit> onItemClick) {
        // Arity 0 matches the Function0 interface that invoke implements.
        super(0);
        this.context = context;
        this.list = (Function0) list;
        this.onItemClick = (Function3) onItemClick;
    }
}
