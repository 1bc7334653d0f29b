/*
 * Binds each carousel cell to the entry at the same index of PlayerManager's queue. getCount
 * reports the queue size, bindItem sets the title and album art, and setupHolder attaches tap and
 * long-press listeners. Both listeners call one shared callback with a flag (false for tap, true
 * for long press), the position and that position's Music.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Music;

public final class CarouselItemCallbacks implements RecyclerAdapter.Binder<ItemCarouselBinding> {

    @NonNull
    public final Context context;

    @NonNull
    public final Function3<Boolean, Integer, Music, Unit> onItemClick;

    public CarouselItemCallbacks(
            @NonNull final Context context,
            @NonNull final Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick
    ) {
        this.context = context;
        this.onItemClick = (Function3<Boolean, Integer, Music, Unit>) onItemClick;
    }

    public static final void onItemClickHandler(
            @NonNull final RecyclerView.ViewHolder rvHolder,
            @NonNull final Function3<Boolean, Integer, Music, Unit> onItemClick,
            @SuppressWarnings("unused") View view
    ) {
        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION while the holder has no
        // bound position, for example during removal, and the queue cannot be indexed with it.
        if (rvHolder.getAbsoluteAdapterPosition() < 0) { // Avoid crash with -1
            return;
        }
        onItemClick.invoke(
                false,
                rvHolder.getAbsoluteAdapterPosition(),
                PlayerManager.INSTANCE.getQueue().get(rvHolder.getAbsoluteAdapterPosition())
        );
    }

    public static final boolean onItemLongClickHandler(
            @NonNull final RecyclerView.ViewHolder rvHolder,
            @NonNull final Function3<Boolean, Integer, Music, Unit> onItemClick,
            @SuppressWarnings("unused") View view
    ) {
        if (rvHolder.getAbsoluteAdapterPosition() < 0) { // Avoid crash with -1
            // Leaves the long press unconsumed when there is no valid position.
            return false;
        }
        onItemClick.invoke(
                true,
                rvHolder.getAbsoluteAdapterPosition(),
                PlayerManager.INSTANCE.getQueue().get(rvHolder.getAbsoluteAdapterPosition())
        );
        // Returning true consumes the long press, so the view does not also fire its click
        // listener.
        return true;
    }

    @Override
    public int getCount() {
        return PlayerManager.INSTANCE.getQueue().size();
    }

    @Override
    public void bindItem(
            @NonNull ItemCarouselBinding rvBinding,
            int index
    ) {

        // The index is the adapter position and stays below the queue size that getCount reported.
        final Music music = (Music) PlayerManager.INSTANCE.getQueue().get(index);

        rvBinding.title.setText(music.getTitle());

        // Shows the placeholder while the album-art URI built from the album id loads, then
        // cross-fades the loaded image into the cover view.
        ImageLoader.with(((context)))
                .load(MusicUtils.INSTANCE.buildAlbumArtUri(music.getAlbumId()))
                .placeholder(R.drawable.ic_music_cover_carousel)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(rvBinding.cover);
    }

    @Override
    public ItemCarouselBinding createBinding(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return ItemCarouselBinding.inflate(LayoutInflater.from(this.context), parent, false);
    }

    @Override
    public void setupHolder(@NonNull ItemCarouselBinding rvBinding, @NonNull RecyclerView.ViewHolder rvHolder, int viewType) {
        // The listeners capture the holder rather than a position, so the position is read at
        // click time and stays correct after items move.
        rvBinding.container.setOnClickListener((View view) -> onItemClickHandler(rvHolder, this.onItemClick, view));
        rvBinding.container.setOnLongClickListener((View view) -> onItemLongClickHandler(rvHolder, this.onItemClick, view));
    }

}
