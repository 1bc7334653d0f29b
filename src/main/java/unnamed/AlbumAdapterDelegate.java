/*
 * Supplies a RecyclerAdapter with the item count, card inflation, binding and click wiring for
 * album cards. The list is read through its supplier on each call, so count, binding and clicks
 * all follow whatever list the supplier currently returns. Both click handlers pass the callback
 * three values: whether the press was long, the holder's current position and the album at that
 * position.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Album;

public final class AlbumAdapterDelegate implements RecyclerAdapter.Binder<CarouselItemBinding> {
    public final Context context;
    public final Function0<List<Album>> list;
    public final Function3<Boolean, Integer, Album, Unit> onItemClick;

    public AlbumAdapterDelegate(
            Context context,
            Function0<? extends List<Album>> list,
            Function3<? super Boolean, ? super Integer, ? super Album, Unit> onItemClick
    ) {
        this.context = context;
        this.list = (Function0) list;
        this.onItemClick = (Function3) onItemClick;
    }

    @Override
    public int getCount() {
        // The size is re-read on every call, so it tracks a list the supplier replaces.
        return ((List) this.list.invoke()).size();
    }

    @Override
    public void bindItem(CarouselItemBinding rvBinding, int position) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        // The position must be below the current getCount result, or List.get throws.
        Album album = (Album) ((List) this.list.invoke()).get(position);
        rvBinding.title.setText(album.getAlbum());
        // Glide loads the cover from a URI built from the album id, showing the placeholder
        // drawable while it loads and cross-fading to the image. The AUTOMATIC strategy lets Glide
        // choose how to cache the result on disk.
        Glide.with(this.context)
                .load((ImageDecoder.albumArtUri(album.getAlbumId())))
                .placeholder(R.drawable.ic_music_cover_carousel)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(rvBinding.cover);
    }

    @Override
    public CarouselItemBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        CarouselItemBinding binding = CarouselItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return binding;
    }

    @Override
    public void setupHolder(CarouselItemBinding rvBinding, RecyclerView.ViewHolder rvHolder, int position) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        Intrinsics.checkNotNullParameter(rvHolder, "rvHolder");
        // The position argument is not captured. The handlers ask the holder for its position at
        // click time, so a recycled or moved holder reports the right item.
        rvBinding.card.setOnClickListener(view -> onItemClickHandler(rvHolder, onItemClick, list, view));
        rvBinding.card.setOnLongClickListener(view -> onItemLongClickHandler(rvHolder, onItemClick, list, view));
    }

    public static final void onItemClickHandler(RecyclerView.ViewHolder $rvHolder, Function3 $onItemClick, Function0 $list, View it) {
        Intrinsics.checkNotNullParameter($rvHolder, "$rvHolder");
        Intrinsics.checkNotNullParameter($onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter($list, "$list");
        // A negative position means the holder is not bound to an item at the moment, for example
        // while it is being removed, so the tap is ignored.
        if ($rvHolder.getAbsoluteAdapterPosition() < 0) {
            return;
        }

        $onItemClick.invoke(Boolean.FALSE, $rvHolder.getAbsoluteAdapterPosition(), ((List) $list.invoke()).get($rvHolder.getAbsoluteAdapterPosition()));
    }

    public static final boolean onItemLongClickHandler(RecyclerView.ViewHolder $rvHolder, Function3 $onItemClick, Function0 $list, View it) {
        Intrinsics.checkNotNullParameter($rvHolder, "$rvHolder");
        Intrinsics.checkNotNullParameter($onItemClick, "$onItemClick");
        Intrinsics.checkNotNullParameter($list, "$list");
        if ($rvHolder.getAbsoluteAdapterPosition() < 0) {
            // Returning false leaves the long press unconsumed.
            return false;
        }

        $onItemClick.invoke(Boolean.TRUE, $rvHolder.getAbsoluteAdapterPosition(), ((List) $list.invoke()).get($rvHolder.getAbsoluteAdapterPosition()));
        // Returning true consumes the long press, so a short click is not also delivered for the
        // same touch.
        return true;
    }
}
