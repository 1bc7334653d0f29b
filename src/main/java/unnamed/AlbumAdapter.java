package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import com.gtomato.android.ui.widget.CarouselView;

import java.util.List;

import siva.app.music7pro.data.model.Album;

public final class AlbumAdapter {
    public final CarouselView carousel;
    public final Lazy adapterLazy;

    public AlbumAdapter(
            Context context,
            CarouselView carousel,
            Function0<? extends List<Album>> list,
            Function3<? super Boolean, ? super Integer, ? super Album, Unit> onItemClick
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.carousel = carousel;
        this.adapterLazy = LazyKt.lazy(new AlbumAdapterFactory(context, list, onItemClick));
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
