/*
 * Connects a possibly null CarouselView to an adapter whose items come from PlayerManager's queue.
 * The adapter is created lazily through CarouselAdapterFactory. When a view is present, the
 * constructor forces that creation by attaching the adapter, then scrolls to the current track.
 * refresh() rebinds every item after the queue changes and scrolls back to the current index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gtomato.android.ui.widget.CarouselView;

import siva.app.music7pro.data.model.Music;

public final class CarouselController {

    @Nullable
    public final CarouselView carouselView;

    @NonNull
    public final Lazy<RecyclerAdapter<ItemCarouselBinding>> adapterLazy;

    public CarouselController(
            @NonNull final Context context,
            @Nullable final CarouselView carouselView,
            @NonNull final Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick
    ) {
        this.carouselView = carouselView;
        this.adapterLazy = LazyKt.lazy(new CarouselAdapterFactory(context, onItemClick));

        // Each view setup step is skipped when no view is given; the lazy adapter then stays
        // uncreated until getAdapter() is first called.
        if (carouselView != null) {
            carouselView.setTransformer(new CarouselItemTransformer());
        }
        if (carouselView != null) {
            carouselView.q(true);
        }
        if (carouselView != null) {
            carouselView.setAdapter(getAdapter());
        }

        // Runs after setAdapter, so the adapter already reports the queue size that the current
        // index is scrolled within.
        this.scrollToCurrent();
    }

    @NonNull
    public final RecyclerAdapter<ItemCarouselBinding> getAdapter() {
        return (RecyclerAdapter<ItemCarouselBinding>) this.adapterLazy.getValue();
    }

    public final void scrollToCurrent() {
        if (this.carouselView != null) {
            this.carouselView.smoothScrollToPosition(PlayerManager.INSTANCE.getCurrentIndex());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Logs the queue size before every item is rebound against it.
        Logger.INSTANCE.logCaller(PlayerManager.INSTANCE.getQueue().size());

        getAdapter().notifyDataSetChanged();
        scrollToCurrent();
    }

}
