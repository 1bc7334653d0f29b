package unnamed;

import android.content.Context;

import java.util.List;

import siva.app.music7pro.data.model.Album;

public final class AlbumAdapterFactory extends LambdaBase<RecyclerAdapter<CarouselItemBinding>> implements Callback0<RecyclerAdapter<CarouselItemBinding>> {
    public final Context context;
    public final Callback0<List<Album>> list;
    public final Callback3<Boolean, Integer, Album, UnitResult> onItemClick;

    @Override
    public final RecyclerAdapter<CarouselItemBinding> invoke() {
        return new RecyclerAdapter<>(new AlbumAdapterDelegate(this.context, this.list, this.onItemClick), false, 0, 0, 14, null);
    }

    public AlbumAdapterFactory(Context context, Callback0<? extends List<Album>> list, Callback3<? super Boolean, ? super Integer, ? super Album, UnitResult> onItemClick) {
        super(0);
        this.context = context;
        this.list = (Callback0) list;
        this.onItemClick = (Callback3) onItemClick;
    }
}
