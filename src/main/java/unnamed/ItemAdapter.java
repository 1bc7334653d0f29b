/*
 * Binds song entries to carousel cards for the generic RecyclerAdapter. createBinding inflates a
 * CarouselItemBinding, and getCount and bindItem read SongListAdapter's current list on every
 * call, so a list swapped by updateList appears after notifyDataSetChanged. setupHolder attaches
 * click and long-click listeners that pass the item's position and Music to the shared callback,
 * with true as the first argument for a long click and false for a plain click.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Music;

public final class ItemAdapter implements RecyclerAdapter.Binder<CarouselItemBinding> {
    public final Context context;
    public final Function3<Boolean, Integer, Music, Unit> onItemClick;
    public final SongListAdapter songListAdapter;

    public ItemAdapter(Context context, SongListAdapter songListAdapter, Function3<? super Boolean, ? super Integer, ? super Music, Unit> onItemClick) {
        this.context = context;
        this.songListAdapter = songListAdapter;
        this.onItemClick = (Function3<Boolean, Integer, Music, Unit>) onItemClick;
    }

    @Override
    public CarouselItemBinding createBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching; RecyclerView attaches the item view itself, so passing true
        // would fail when it adds the view.
        CarouselItemBinding binding = CarouselItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return binding;
    }

    @Override
    public int getCount() {
        // The count is read from the owner's live list, so it matches whatever list updateList
        // last stored.
        return SongListAdapter.getMusicList(this.songListAdapter).size();
    }

    @Override
    public void bindItem(CarouselItemBinding rvBinding, int i) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        // Expects i to be below getCount; the item is read from the same live list.
        Music music = (Music) SongListAdapter.getMusicList(this.songListAdapter).get(i);
        rvBinding.title.setText(music.getTitle());
        // Loads album art from a URI built from the album id. The placeholder shows while loading,
        // disk caching is left to the library's automatic choice, and the image cross-fades into
        // the cover view.
        Glide.with(this.context).load(ImageDecoder.albumArtUri(music.getAlbumId())).placeholder(R.drawable.ic_music_cover_carousel).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade()).into(rvBinding.cover);
    }

    public static final void handleClick(RecyclerView.ViewHolder viewHolder, Function3 function3, SongListAdapter songListAdapter, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$rvHolder");
        Intrinsics.checkNotNullParameter(function3, "$onItemClick");
        Intrinsics.checkNotNullParameter(songListAdapter, "this$0");
        // The position is -1 (RecyclerView.NO_POSITION) when the holder is detached or its item
        // was removed. Such clicks are ignored instead of indexing the list with -1.
        if (viewHolder.getAbsoluteAdapterPosition() >= 0) {
            function3.invoke(false, Integer.valueOf(viewHolder.getAbsoluteAdapterPosition()), SongListAdapter.getMusicList(songListAdapter).get(viewHolder.getAbsoluteAdapterPosition()));
        }
    }

    public static final boolean handleLongClick(RecyclerView.ViewHolder viewHolder, Function3 function3, SongListAdapter songListAdapter, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$rvHolder");
        Intrinsics.checkNotNullParameter(function3, "$onItemClick");
        Intrinsics.checkNotNullParameter(songListAdapter, "this$0");
        // Returning false at no position leaves the long click unconsumed; returning true after
        // the callback consumes it.
        if (viewHolder.getAbsoluteAdapterPosition() < 0) {
            return false;
        }
        function3.invoke(true, Integer.valueOf(viewHolder.getAbsoluteAdapterPosition()), SongListAdapter.getMusicList(songListAdapter).get(viewHolder.getAbsoluteAdapterPosition()));
        return true;
    }

    @Override
    public void setupHolder(CarouselItemBinding rvBinding, RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
        Intrinsics.checkNotNullParameter(viewHolder, "rvHolder");
        // The position is read when the click happens rather than captured here, so a reused
        // holder reports the item it currently shows.
        rvBinding.card.setOnClickListener(view -> handleClick(viewHolder, this.onItemClick, this.songListAdapter, view));
        rvBinding.card.setOnLongClickListener(view -> handleLongClick(viewHolder, this.onItemClick, this.songListAdapter, view));
    }
}
