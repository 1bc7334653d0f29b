/*
 * Supplies the carousel's RecyclerAdapter on demand. SongListAdapter wraps an instance in
 * LazyKt.lazy, so invoke runs on the first getAdapter call. It builds an adapter whose ItemAdapter
 * binder shares this context, the list owner and the click callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import siva.app.music7pro.data.model.Music;

public final class AdapterFactory extends Lambda<RecyclerAdapter<CarouselItemBinding>> implements Function0<RecyclerAdapter<CarouselItemBinding>> {
    public final Context context;
    public final Function3<Boolean, Integer, Music, Unit> onItemClick;
    public final SongListAdapter songListAdapter;

    public AdapterFactory(Context context, SongListAdapter songListAdapter, Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick) {
        super(0);
        this.context = context;
        this.songListAdapter = songListAdapter;
        // The cast narrows the wildcard callback type so it can be stored. ItemAdapter invokes it
        // with Boolean, Integer and Music arguments.
        this.onItemClick = (Function3<Boolean, Integer, Music, Unit>) onItemClick;
    }

    @Override
    public final RecyclerAdapter<CarouselItemBinding> invoke() {
        return new RecyclerAdapter<>(new ItemAdapter(this.context, this.songListAdapter, this.onItemClick));
    }
}
