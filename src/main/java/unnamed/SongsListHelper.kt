/*
 * Shows a list of Music items in a RecyclerView whose row layout is one of eight view bindings,
 * chosen from a stored list-style setting, and reports taps on a row's cover, title or options
 * icon as that row's adapter position. The constructor sets a layout manager, builds an adapter
 * from the callbacks defined here and hands the list to an optional fast scroller. The callbacks
 * read the mutable songs property on every call, so setSongs only has to swap the list and notify.
 * The style is read only when a row view is inflated, so refresh must be called after a style
 * change to throw old rows away and rebuild them. setSpanCount switches between a single column
 * and a grid.
 */
package unnamed


import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/**
 * When recyclerView is null, every layout, adapter and scroller step turns into a no-op, but the
 * adapter is still built. The three listeners receive the holder's current adapter position, not a
 * Music object, so callers look the song up in the same list this helper shows.
 */
class SongsListHelper(
    private val context: Context,
    private val recyclerView: RecyclerView?,
    scroller: FastScroller?,
    private var songs: List<Music>,
    ivCoverClickListener : (position: Int) -> Unit,
    tvTitleClickListener : (position: Int) -> Unit,
    ivOptionsClickListener : (position: Int) -> Unit,
) {

    /**
     * Created once in init and kept, so refresh and setSongs work on the same adapter instance
     * instead of building a new one.
     */
    private var adapter: SongsAdapter? = null

    init {
        // Starts as a single column; setSpanCount can later replace this manager with a grid.
        recyclerView?.layoutManager = LinearLayoutManager(context)

        adapter = SongsAdapter(object : SongsAdapter.BindingAdapterCallbacks {

            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                // The viewType argument is ignored, so every row in one adapter shares the same
                // binding class, whichever style was stored at inflation time.
                return createViewBinding(parent)
            }

            // Computed on each read from the helper's songs property, so after setSongs assigns a
            // new list the count follows it without the adapter being rebuilt.
            override val itemCount: Int
                get() = songs.size

            override fun bindBinding(
                rvBinding: ViewBinding,
                position: Int
            ) {
                // Indexes the current list directly; position comes from the RecyclerView and is
                // expected to be below itemCount.
                val music = songs[position]
                // Dispatches on the concrete binding class that createViewBinding inflated; all
                // eight classes it can return have a branch, and each branch sets the title and
                // loads the album cover. The cover load in each branch crops to fill the view,
                // rounds corners with a 30 pixel radius and caches the source data on disk,
                // showing ic_music_cover until it arrives.
                when (rvBinding) {

                    is ListItemBinding8 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding2 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding1 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding3 -> {
                        rvBinding.title.text = music.title
                        // Only this style shows a second line, filled with the artist.
                        rvBinding.secondaryTitle.text = music.artist
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding4 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding6 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)
                        AppResources.getInstance().applyIconStyle(rvBinding.options)

                        // The loaded cover becomes the item background and a colour taken from it tints the title
                        (rvBinding.root.tag as? Target<*>)?.let {
                            // Clears the request left on this recycled row by an earlier bind, and
                            // drops its background. Without this, a late result for the previous
                            // song could paint this row.
                            rvBinding.background.background = null
                            Glide.with(context).clear(it)
                        }
                        // Marks which album the row now belongs to; both async callbacks below
                        // compare against it and skip their update if the row has since been
                        // rebound to a different album.
                        rvBinding.background.tag = music.albumId
                        // The returned target is kept in the root tag so the next bind of this row
                        // can clear it. Decoding at only 3 by 3 pixels means the stretched
                        // background shows broad colour areas rather than artwork detail, and the
                        // colour extraction works on nine pixels.
                        rvBinding.root.tag = ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(RequestOptions().override(3, 3))
                            .listener(object : RequestListener<Drawable> {
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The background assignment goes through launchOnMain, and the
                                    // tag is checked again inside so a rebind that happens before
                                    // it runs wins.
                                    launchOnMain {
                                        if (rvBinding.background.tag == music.albumId) rvBinding.background.background = resource
                                    }
                                    // A null resource skips the colour step; the background may
                                    // still have been set to null above.
                                    if (resource != null) {
                                        // toBitmap can give null, in which case the title keeps
                                        // its current colour.
                                        val bitmap = ImageUtils.toBitmap(resource)
                                        if (bitmap != null) ColorExtractor().extractColor(bitmap) { swatch, _ ->
                                            if (rvBinding.background.tag == music.albumId) rvBinding.title.setTextColor(swatch)
                                        }
                                    }
                                    // Returning false leaves the result to Glide's normal delivery
                                    // to the submitted target as well.
                                    return false
                                }

                                // Failure is not handled here: the background stays cleared and
                                // the title colour is left as it was.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean = false

                            }).submit()
                    }

                    is ListItemBinding7 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }

                    is ListItemBinding5 -> {
                        rvBinding.title.text = music.title
                        ImageLoader.with(context)
                            .load(ArtworkUri.fromAlbumId(music.albumId))
                            .placeholder(R.drawable.ic_music_cover).transform(
                                CenterCrop(),
                                RoundedCorners(30)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.DATA).into(rvBinding.cover)

                        AppResources.getInstance().applyIconStyle(rvBinding.options)
                    }
                }
            }

            // The listeners read absoluteAdapterPosition when tapped rather than capturing
            // position here, so a row that moved after binding still reports where it is now. For
            // a row being removed the value can be RecyclerView.NO_POSITION, which is passed on
            // unchanged.
            override fun attachHolder(rvBinding: ViewBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                when (rvBinding) {
                    is ListItemBinding8 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding7 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding6 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding5 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding4 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding3 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        // The artist line reports through the title listener, so tapping either
                        // line of this style has the same effect.
                        rvBinding.secondaryTitle.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding2 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                    is ListItemBinding1 -> {
                        rvBinding.cover.setOnClickListener {
                            ivCoverClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.title.setOnClickListener {
                            tvTitleClickListener(rvHolder.absoluteAdapterPosition)
                        }
                        rvBinding.options.setOnClickListener {
                            ivOptionsClickListener(rvHolder.absoluteAdapterPosition)
                        }
                    }
                }
            }
        })

        // The adapter is attached only after it is fully built; the scroller is connected last so
        // it receives a list that already has its adapter.
        recyclerView?.adapter = adapter
        scroller?.setRecyclerView(recyclerView)
    }

    // The item layout follows the list style chosen in the app's settings
    private fun createViewBinding(parent: ViewGroup): ViewBinding {
        // Read on every inflation, so rows created after a style change use the new layout while
        // existing and pooled rows keep the old one until refresh. Values 30 to 37 map in order to
        // ListItemBinding1 through ListItemBinding8; for example 35 gives ListItemBinding6, the
        // style with the artwork background. Any other value falls back to ListItemBinding2, the
        // same layout as 31.
        return when (AppResources.prefs().getListStyle()) {
            33 -> ListItemBinding4.inflate(newLayoutInflater(), parent, false)
            35 -> ListItemBinding6.inflate(newLayoutInflater(), parent, false)
            32 -> ListItemBinding3.inflate(newLayoutInflater(), parent, false)
            36 -> ListItemBinding7.inflate(newLayoutInflater(), parent, false)
            30 -> ListItemBinding1.inflate(newLayoutInflater(), parent, false)
            31 -> ListItemBinding2.inflate(newLayoutInflater(), parent, false)
            37 -> ListItemBinding8.inflate(newLayoutInflater(), parent, false)
            34 -> ListItemBinding5.inflate(newLayoutInflater(), parent, false)
            else -> ListItemBinding2.inflate(newLayoutInflater(), parent, false)
        }
    }

    private fun newLayoutInflater(): LayoutInflater {
        // A fresh inflater from the helper's context is taken for each row, so the theme is that
        // of the context passed to the constructor.
        return LayoutInflater.from(context)
    }

    /**
     * 1 gives a vertical list; any other count gives a grid with that many columns.
     * GridLayoutManager rejects counts below 1 with an IllegalArgumentException, so callers must
     * pass at least 1.
     */
    fun setSpanCount(count: Int) {
        when (count) {
            // A new manager is built on each call, so the current scroll position is not carried
            // over.
            1 -> recyclerView?.layoutManager = LinearLayoutManager(context)
            else -> recyclerView?.layoutManager = GridLayoutManager(context, count)
        }
    }

    /** Makes the rows again, so that they take the list style chosen last. */
    fun refresh() {
        // Detaching the adapter recycles the visible rows. Clearing the pool then discards them,
        // because all rows share one view type and would otherwise be reused in their old layout.
        // Reattaching makes createBinding inflate every row again.
        recyclerView?.adapter = null
        recyclerView?.recycledViewPool?.clear()
        recyclerView?.adapter = adapter
    }

    /**
     * The whole list may be replaced, so a full change notification is sent instead of item-level
     * ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSongs(songs: List<Music>? = null) {
        // With null, the current list is kept and only a rebind is triggered, which re-reads the
        // songs and reloads their covers.
        if (songs != null) {
            this.songs = songs
        }
        adapter?.notifyDataSetChanged()
    }
}
