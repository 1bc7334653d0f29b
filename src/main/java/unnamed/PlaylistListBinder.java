/*
 * Fills a RecyclerView with a list of playlist names. The constructor sets a vertical linear
 * layout manager and builds a RecyclerAdapter whose anonymous Binder supplies the item count, row
 * inflation, per-row binding and click setup. It then attaches the adapter, links the fast
 * scroller and restores a saved scroll position. The list is kept by reference and read on every
 * count and bind call. Taps on a row's name and on its play icon each send that row's adapter
 * position to their own callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.mvvm.model.PlaylistName;
import siva.app.music7pro.ui.views.ImageViewRoundedCorners;

public final class PlaylistListBinder {
    public final Context context;
    public final List<PlaylistName> playlists;
    public RecyclerAdapter<?> adapter;
    /**
     * context, recyclerView, rvFastScroller and list must be non-null, or the checks below throw
     * at once. onFirstClick and onSecondClick may be null, because the click handlers skip a null
     * listener.
     */
    public PlaylistListBinder(Context context, RecyclerView recyclerView, FastScroller rvFastScroller, List<PlaylistName> list, Function1<? super Integer, Unit> onFirstClick, Function1<? super Integer, Unit> onSecondClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(rvFastScroller, "rvFastScroller");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.playlists = list;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new RecyclerAdapter<>(new RecyclerAdapter.Binder<PlaylistItemBinding>() {
            @Override
            public int getCount() {
                return PlaylistListBinder.getPlaylists(PlaylistListBinder.this).size();
            }

            @Override
            public void bindItem(PlaylistItemBinding rvBinding, int position) {
                Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                // position indexes the list directly, so it must stay below the size getCount
                // reported.
                PlaylistName playlist = (PlaylistName) PlaylistListBinder.getPlaylists(PlaylistListBinder.this).get(position);
                rvBinding.tvName.setText(playlist.getName());
                ImageViewRoundedCorners imageViewRoundedCorners = rvBinding.ivCover;
                Intrinsics.checkNotNullExpressionValue(imageViewRoundedCorners, "rvBinding.ivCover");
                // Every row gets the same placeholder cover. Setting it on each bind also replaces
                // whatever a recycled row showed before.
                imageViewRoundedCorners.setImageResource(R.drawable.ic_music_cover);
                AppResources.getInstance().applyTint(rvBinding.ivPlay);
            }

            @Override
            public PlaylistItemBinding createBinding(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                PlaylistItemBinding inflate = PlaylistItemBinding.inflate(LayoutInflater.from(PlaylistListBinder.getContext(PlaylistListBinder.this)), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…(context), parent, false)");
                return inflate;
            }

            @Override
            public void setupHolder(PlaylistItemBinding rvBinding, final RecyclerView.ViewHolder rvHolder, int viewType) {
                Intrinsics.checkNotNullParameter(rvBinding, "rvBinding");
                Intrinsics.checkNotNullParameter(rvHolder, "rvHolder");
                // The listeners are attached once per holder, not once per bind. The position is
                // read from the holder at click time, so it follows the row after inserts or
                // moves. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                rvBinding.tvName.setOnClickListener(view -> onNameClick(onFirstClick, rvHolder, view));
                rvBinding.ivPlay.setOnClickListener(view -> onPlayClick(onSecondClick, rvHolder, view));
            }

            // onNameClick and onPlayClick do the same thing. They differ only in which callback
            // setupHolder passes to them.
            public static final void onNameClick(Function1 listener, RecyclerView.ViewHolder holder, View view) {
                Intrinsics.checkNotNullParameter(holder, "$rvHolder");
                if (listener != null) {
                    listener.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                }
            }

            public static final void onPlayClick(Function1 listener, RecyclerView.ViewHolder holder, View view) {
                Intrinsics.checkNotNullParameter(holder, "$rvHolder");
                if (listener != null) {
                    listener.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                }
            }
        });
        recyclerView.setAdapter(this.adapter);
        rvFastScroller.setRecyclerView(recyclerView);
        // getLastSection returning -1 means no saved position. Otherwise the list jumps, without
        // animation, straight to that index, for example 12 makes row 12 visible.
        if (MusicUtils.instance.getLastSection() != -1) {
            recyclerView.scrollToPosition(MusicUtils.instance.getLastSection());
        }
    }

    /**
     * Static accessors that the anonymous Binder uses to reach this instance's context and list.
     */
    public static final Context getContext(PlaylistListBinder binder) {
        return binder.context;
    }

    public static final List getPlaylists(PlaylistListBinder binder) {
        return binder.playlists;
    }
}
