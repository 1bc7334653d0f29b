package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import siva.app.music7pro.R;
import siva.app.music7pro.data.model.Album;

public final class AlbumAdapterDelegate implements RecyclerAdapter.AdapterCallbacks<CarouselItemBinding> {
    public final Context context;
    public final Callback0<List<Album>> list;
    public final Callback3<Boolean, Integer, Album, UnitResult> onItemClick;

    public AlbumAdapterDelegate(
            Context context,
            Callback0<? extends List<Album>> list,
            Callback3<? super Boolean, ? super Integer, ? super Album, UnitResult> onItemClick
    ) {
        this.context = context;
        this.list = (Callback0) list;
        this.onItemClick = (Callback3) onItemClick;
    }

    @Override
    public int getItemCount() {
        return ((List) this.list.invoke()).size();
    }

    @Override
    public void bindViewHolder(CarouselItemBinding rvBinding, int position) {
        ParamChecks.notNullParameter(rvBinding, "rvBinding");
        Album album = (Album) ((List) this.list.invoke()).get(position);
        rvBinding.title.setText(album.getName());
        ImageLoader.with(this.context)
                .load((ArtworkUri.of(album.getAlbumId())))
                .placeholder(R.drawable.ic_music_cover_carousel)
                .transition(FadeTransitions.crossFade())
                .cacheStrategy(CrossFade.DEFAULT)
                .into(rvBinding.cover);
    }

    @Override
    public CarouselItemBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.notNullParameter(parent, "parent");
        CarouselItemBinding binding = CarouselItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ParamChecks.notNullExpression(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return binding;
    }

    @Override
    public void bindClickListeners(CarouselItemBinding rvBinding, RecyclerView.ViewHolder rvHolder, int position) {
        ParamChecks.notNullParameter(rvBinding, "rvBinding");
        ParamChecks.notNullParameter(rvHolder, "rvHolder");
        rvBinding.card.setOnClickListener(view -> onItemClickHandler(rvHolder, onItemClick, list, view));
        rvBinding.card.setOnLongClickListener(view -> onItemLongClickHandler(rvHolder, onItemClick, list, view));
    }

    public static final void onItemClickHandler(RecyclerView.ViewHolder $rvHolder, Callback3 $onItemClick, Callback0 $list, View it) {
        ParamChecks.notNullParameter($rvHolder, "$rvHolder");
        ParamChecks.notNullParameter($onItemClick, "$onItemClick");
        ParamChecks.notNullParameter($list, "$list");
        if ($rvHolder.getAbsoluteAdapterPosition() < 0) {
            return;
        }

        $onItemClick.invoke(Boolean.FALSE, $rvHolder.getAbsoluteAdapterPosition(), ((List) $list.invoke()).get($rvHolder.getAbsoluteAdapterPosition()));
    }

    public static final boolean onItemLongClickHandler(RecyclerView.ViewHolder $rvHolder, Callback3 $onItemClick, Callback0 $list, View it) {
        ParamChecks.notNullParameter($rvHolder, "$rvHolder");
        ParamChecks.notNullParameter($onItemClick, "$onItemClick");
        ParamChecks.notNullParameter($list, "$list");
        if ($rvHolder.getAbsoluteAdapterPosition() < 0) {
            return false;
        }

        $onItemClick.invoke(Boolean.TRUE, $rvHolder.getAbsoluteAdapterPosition(), ((List) $list.invoke()).get($rvHolder.getAbsoluteAdapterPosition()));
        return false;
    }
}
