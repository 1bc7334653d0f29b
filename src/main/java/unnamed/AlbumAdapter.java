/*
 * Builds a lazily created RecyclerAdapter of album covers and attaches it either to a carousel or
 * to a two-column grid. Both constructors give AlbumAdapterFactory the context, a supplier of the
 * album list and a click callback. The factory runs on the first getAdapter call and wraps an
 * AlbumAdapterDelegate. The carousel form uses the caller's supplier and callback as given. The
 * grid form reads the albums field instead, which updateAlbums replaces before telling the adapter
 * to redraw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import android.annotation.SuppressLint;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import com.gtomato.android.ui.widget.CarouselView;

import java.util.List;

import siva.app.music7pro.data.model.Album;

public final class AlbumAdapter {
    public final CarouselView carousel;
    public final Lazy adapterLazy;
    public List<Album> albums;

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
        // The adapter is not built here: the lazy runs AlbumAdapterFactory once, on the first
        // getAdapter call, and keeps that instance for every later call.
        this.adapterLazy = LazyKt.lazy(new AlbumAdapterFactory(context, list, onItemClick));
        // A null carousel is allowed; the adapter is then left unbuilt until someone calls
        // getAdapter.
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

    /**
     * The albums as a grid of covers on recyclerView; a tap on an album hands its position to
     * bindView.
     */
    public AlbumAdapter(
            Context context,
            RecyclerView recyclerView,
            FastScroller fastScroller,
            List<Album> albums,
            Function1<? super Integer, Unit> bindView
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(albums, "albums");
        Intrinsics.checkNotNullParameter(bindView, "bindView");
        this.carousel = null;
        this.albums = albums;
        // The supplier reads this.albums on every call rather than capturing the list, so a list
        // swapped in by updateAlbums is what later counts and binds see. Long clicks are dropped,
        // and short clicks pass on only the position.
        this.adapterLazy = LazyKt.lazy(new AlbumAdapterFactory(context, () -> this.albums, (isLongClick, position, album) -> {
            if (!isLongClick) {
                bindView.invoke(position);
            }
            return Unit.INSTANCE;
        }));
        // Two columns: with five albums, the rows hold 2, 2 and 1 covers.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(getAdapter());
        // The fast scroller is optional, and it is attached only after the adapter is set.
        if (fastScroller != null) {
            fastScroller.setRecyclerView(recyclerView);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateAlbums(List<Album> albums) {
        Intrinsics.checkNotNullParameter(albums, "albums");
        this.albums = albums;
        // Because the delegate re-reads the list on every count and bind, a full data-set change
        // is enough for the new list to show.
        getAdapter().notifyDataSetChanged();
    }

    public final RecyclerAdapter<CarouselItemBinding> getAdapter() {
        return (RecyclerAdapter) this.adapterLazy.getValue();
    }

}
