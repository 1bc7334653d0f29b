/*
 * Owns the song list shown in a carousel and its adapter. The constructor stores the list, sets up
 * a lazy adapter through AdapterFactory and, when a CarouselView is given, sets its transformer
 * and adapter. ItemAdapter reads the list through getMusicList, and updateList swaps it and
 * redraws every item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gtomato.android.ui.widget.CarouselView;

import java.util.List;

import siva.app.music7pro.data.model.Music;

public final class SongListAdapter {
    public final Lazy adapter;
    public List<Music> musicList;

    public SongListAdapter(Context context, CarouselView carouselView, List<Music> list, Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.musicList = list;
        // Creation is deferred: the adapter is built on the first getAdapter call, here only when
        // a carousel is given.
        this.adapter = LazyKt.lazy(new AdapterFactory(context, this, onItemClick));
        // A null carousel is allowed; nothing is configured and the adapter stays unbuilt until
        // requested.
        if (carouselView != null) {
            carouselView.setTransformer(new CarouselItemTransformer());
        }
        if (carouselView != null) {
            carouselView.q(true);
        }
        if (carouselView != null) {
            carouselView.setAdapter(getAdapter());
        }
    }

    /**
     * Static accessor that ItemAdapter and its click handlers use to read the current list.
     */
    public static final List getMusicList(SongListAdapter songListAdapter) {
        return songListAdapter.musicList;
    }

    public final RecyclerAdapter<CarouselItemBinding> getAdapter() {
        return (RecyclerAdapter) this.adapter.getValue();
    }

    public final void updateItems(List<Music> list) {
        updateList(list);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateList(List<Music> list) {
        // A null list keeps the old one but still refreshes every item.
        if (list != null) {
            this.musicList = list;
        }
        getAdapter().notifyDataSetChanged();
    }
}
