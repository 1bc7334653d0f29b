package unnamed;

import android.content.Context;

import com.gtomato.android.ui.widget.CarouselView;

import java.util.List;

import siva.app.music7pro.data.model.Album;

public final class AlbumAdapter {
    public final CarouselView carousel;
    public final LazyValue adapterLazy;

    public AlbumAdapter(
            Context context,
            CarouselView carousel,
            Callback0<? extends List<Album>> list,
            Callback3<? super Boolean, ? super Integer, ? super Album, UnitResult> onItemClick
    ) {
        ParamChecks.notNullParameter(context, "context");
        ParamChecks.notNullParameter(list, "list");
        ParamChecks.notNullParameter(onItemClick, "onItemClick");
        this.carousel = carousel;
        this.adapterLazy = LazyFactory.create(new AlbumAdapterFactory(context, list, onItemClick));
        if (carousel != null) {
            carousel.setTransformer(new CarouselItemTransformer());
        }
        if (carousel != null) {
            carousel.q(true);
        }
        if (carousel != null) {
            carousel.setAdapter(getAdapter());
        }

    }

    public final RecyclerAdapter<CarouselItemBinding> getAdapter() {
        return (RecyclerAdapter) this.adapterLazy.getValue();
    }

}
