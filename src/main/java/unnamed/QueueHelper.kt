/*
 * Shows the player's play queue in a RecyclerView whose rows the user can drag to reorder and tap.
 * Rows are read straight from PlayerManager's queue list: the item count and each bound row come
 * from it on every call. A drag writes the new order back into that same list. The row layout is
 * picked by a saved list style each time a row view is created, and binding then branches on which
 * binding class came back. One style also loads a tiny copy of the cover as the row background and
 * recolours the title from it, tracking each pending load per binding so that late results are
 * dropped.
 */
package unnamed


import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.futuremind.recyclerviewfastscroll.FastScroller
import java.util.Collections
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/**
 * The three callbacks each receive the adapter position of the row at the moment of the click.
 * When recyclerView is null, the adapter is still built, but the layout manager, adapter
 * attachment, drag attachment and scrolling do nothing.
 */
class QueueHelper(
    private val context: Context,
    val recyclerView: RecyclerView?,
    scroller: FastScroller?,
    ivCoverClickListener: (position: Int) -> Unit,
    tvTitleClickListener: (position: Int) -> Unit,
    ivOptionsClickListener: (position: Int) -> Unit,
) {
    /**
     * Kept so the move listener and refresh can notify the list; it stays null until the end of
     * init, because the listener is created inside the constructor call it needs to reference.
     */
    private var adapter: DragDropManager? = null
    /**
     * Holds at most one pending background request per Layout35 binding. The entry lets a rebind
     * cancel the previous load, and its identity tells a finishing load whether it is still the
     * current one for that view.
     */
    private val backgroundTargets = HashMap<ViewBinding, FutureTarget<Drawable>>()

    init {
        // A RecyclerView lays out nothing without a layout manager; this gives a vertical list.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val dragDropAdapter = DragDropManager(
            adapter = object : DragDropManager.Adapter {
                override fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                    return createBinding(parent)
                }

                override fun getItemCount(): Int {
                    // Read from the live queue on every call, so any change to the queue made
                    // elsewhere shows up only after a notify such as refresh.
                    return PlayerManager.getQueue().size
                }

                override fun bindView(rvBinding: ViewBinding, position: Int) {
                    // The position indexes straight into the queue, so the queue and the adapter
                    // must stay in step; an index past the end throws here.
                    val music = PlayerManager.getQueue()[position] as Music
                    when (rvBinding) {
                        is Layout30Binding -> {
                            val binding = rvBinding as Layout30Binding
                            binding.tvTitle.text = music.title
                            // The placeholder shows until the artwork arrives; CenterCrop runs
                            // before RoundedCorners(30), so corners are rounded on the cropped
                            // square. DATA caches the fetched source on disk rather than the
                            // transformed result.
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            // The style is applied again on every bind, so recycled rows pick up
                            // the current settings.
                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)

                        }

                        is Layout31Binding -> {
                            val binding = rvBinding as Layout31Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)
                        }

                        is Layout32Binding -> {
                            val binding = rvBinding as Layout32Binding
                            binding.tvTitle.text = music.title
                            // Of the eight layouts, only Layout32 shows the artist.
                            binding.tvArtist.text = music.artist
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)

                        }

                        is Layout33Binding -> {
                            val binding = rvBinding as Layout33Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)
                        }

                        is Layout34Binding -> {
                            val binding = rvBinding as Layout34Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)
                        }

                        is Layout35Binding -> {
                            val binding = rvBinding as Layout35Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)

                            // A 3x3 copy of the cover becomes the item background and sets the title colour
                            backgroundTargets.remove(binding)?.let { binding.viewBackground.background = null; Glide.with(context).clear(it) }
                            // override(3, 3) requests a 3×3 pixel result, which is enough for a
                            // blurred-looking fill and a dominant colour. submit() is not tied to
                            // any view, so the result reaches the row only through the listener
                            // below. The returned target is stored as this binding's current
                            // request.
                            backgroundTargets[binding] = ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .apply(RequestOptions().override(3, 3)).listener(object : RequestListener<Drawable> {
                                    // Returning false leaves Glide's normal failure handling in
                                    // place. The background stays null because it was cleared
                                    // before the request.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable?>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any,
                                        target: Target<Drawable?>,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The view change is posted to the main thread. If the
                                        // binding has since been rebound, its map entry now holds
                                        // a different target, so this stale result is discarded
                                        // instead of painting another track's cover.
                                        launchOnMain { if (backgroundTargets[binding] === target) binding.viewBackground.background = resource }
                                        if (resource != null) {
                                            // The drawable is turned into a bitmap so its colour
                                            // can be read. A null bitmap skips recolouring and
                                            // leaves the title colour unchanged.
                                            val bitmap = ImageUtils.toBitmap(resource)
                                            if (bitmap != null) {
                                                val colorExtractor = ColorExtractor()
                                                // Only the first colour from the extractor is used.
                                                // It is applied under the same main-thread and
                                                // current-target check as the background.
                                                colorExtractor.extractColor(bitmap) { backgroundColor, _ ->
                                                    launchOnMain { if (backgroundTargets[binding] === target) binding.tvTitle.setTextColor(backgroundColor) }
                                                }
                                            }
                                        }
                                        // Returning false lets the request finish normally, so the
                                        // future still completes with the resource.
                                        return false
                                    }

                                }).submit()
                        }

                        is Layout36Binding -> {
                            val binding = rvBinding as Layout36Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)
                        }

                        is Layout37Binding ->{
                            val binding = rvBinding as Layout37Binding
                            binding.tvTitle.text = music.title
                            ImageLoader.with(context)
                                .load(music.albumId.artworkUri)
                                .placeholder(R.drawable.ic_music7pro_padding)
                                .transform(CenterCrop(), RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCover)

                            AppResources.settings.applyStyle(binding.ivOptions)
                            AppResources.settings.applyStyle(binding.ivDrag)
                        }
                    }
                }

                override fun onBindClicks(rvBinding: ViewBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                    when (rvBinding) {
                        is Layout30Binding -> {
                            val binding = rvBinding as Layout30Binding
                            // absoluteAdapterPosition is read when the tap happens, not when the
                            // row is bound. After drags shift rows without rebinding them, the
                            // callback therefore still receives the row's current queue index.
                            // ivDrag gets no click listener.
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout31Binding -> {
                            val binding = rvBinding as Layout31Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout32Binding -> {
                            val binding = rvBinding as Layout32Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout33Binding -> {
                            val binding = rvBinding as Layout33Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout34Binding -> {
                            val binding = rvBinding as Layout34Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout35Binding -> {
                            val binding = rvBinding as Layout35Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout36Binding -> {
                            val binding = rvBinding as Layout36Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }

                        is Layout37Binding -> {
                            val binding = rvBinding as Layout37Binding
                            binding.ivCover.setOnClickListener { ivCoverClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.tvTitle.setOnClickListener { tvTitleClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                            binding.ivOptions.setOnClickListener { ivOptionsClickListener.invoke(rvHolder.absoluteAdapterPosition) }
                        }
                    }
                }
            },
            listener = object : OnItemMoveListener {
                // Called with the start and end positions of a drag; it reorders the shared queue
                // itself, so the player's order changes along with the list.
                override fun onMove(
                    from: Int,
                    to: Int
                ) {
                    Logger.instance.log("From $from To $to")
                    // Move the track one step at a time so the others keep their order
                    if (from < to) {
                        // Example from 1 to 4: swaps (1,2), (2,3) and (3,4) carry the dragged
                        // track to index 4, and the tracks at 2 to 4 each slide up one to 1 to 3.
                        for (i in from until to) {
                            Collections.swap(PlayerManager.getQueue(), i, i + 1)
                        }
                    } else {
                        // Example from 4 to 1: swaps (4,3), (3,2) and (2,1) carry the track down
                        // to index 1, and those at 1 to 3 move to 2 to 4. When from equals to,
                        // neither loop runs.
                        for (i in from downTo to + 1) {
                            Collections.swap(PlayerManager.getQueue(), i, i - 1)
                        }
                    }

                    // The adapter field is set before any drag can happen. The move notice covers
                    // the single row, and the full change notice that follows makes every row
                    // rebind from the reordered queue.
                    adapter?.notifyItemMoved(from, to)
                    adapter?.notifyDataSetChanged()

                }
            }
        )
        // Assigned only now because the listener above was created as an argument of this
        // constructor and so could not refer to the local value.
        adapter = dragDropAdapter

        // The wrapper supplies the drag handling. The list must receive its wrapped adapter rather
        // than dragDropAdapter itself, and the wrapper must then be attached to the same
        // RecyclerView.
        val recyclerViewDragDropManager = DragDropWrapper()
        val wrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(
            dragDropAdapter
        )
        recyclerView?.adapter = wrappedAdapter
        recyclerView?.let { recyclerViewDragDropManager.attachRecyclerView(it) }
        // The fast scroller is linked to the list after the adapter is set; a null recyclerView is
        // passed through unchanged.
        scroller?.setRecyclerView(recyclerView)

        // Runs once at construction so that the list opens on the track that is playing.
        scrollToCurrentPosition()
    }

    /**
     * The style preference is read each time a row view is created. Changing it therefore affects
     * only rows inflated afterwards, while existing rows keep their layout until they are
     * recreated. Any value outside 30 to 37, for example 29, falls back to Layout31. Every binding
     * is inflated with attachToParent false, as RecyclerView requires.
     */
    private fun createBinding(parent: ViewGroup): ViewBinding {
        when (AppResources.prefs().getListStyle()) {
            30 -> {
                return Layout30Binding.inflate(newLayoutInflater(), parent, false)
            }

            31 -> {
                return Layout31Binding.inflate(newLayoutInflater(), parent, false)
            }

            32 -> {
                return Layout32Binding.inflate(newLayoutInflater(), parent, false)
            }

            33 -> {
                return Layout33Binding.inflate(newLayoutInflater(), parent, false)
            }

            34 -> {
                return Layout34Binding.inflate(newLayoutInflater(), parent, false)
            }

            35 -> {
                return Layout35Binding.inflate(newLayoutInflater(), parent, false)
            }

            36 -> {
                return Layout36Binding.inflate(newLayoutInflater(), parent, false)
            }

            37 -> {
                return Layout37Binding.inflate(newLayoutInflater(), parent, false)
            }

            else -> {
                return Layout31Binding.inflate(newLayoutInflater(), parent, false)
            }
        }
    }

    /**
     * Builds an inflater from the stored context on every call.
     */
    fun newLayoutInflater(): LayoutInflater {
        return LayoutInflater.from(context)
    }

    /**
     * Jumps without animation to the index PlayerManager reports as current; with no RecyclerView
     * this does nothing.
     */
    fun scrollToCurrentPosition() {
        recyclerView?.scrollToPosition(PlayerManager.getCurrentIndex())
    }

    /**
     * Meant for after the queue changes elsewhere. The whole list rebinds from the queue, and the
     * view then returns to the current track, which also moves it away from any position the user
     * had scrolled to.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        Logger.instance.log(PlayerManager.getQueue().size)
        adapter?.notifyDataSetChanged()
        scrollToCurrentPosition()
    }
}
