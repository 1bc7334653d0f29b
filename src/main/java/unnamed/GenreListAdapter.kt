/*
 * Sets up a RecyclerView of genre cards. The init block installs a vertical linear layout manager,
 * an adapter built from a Binder whose callbacks read the genres field, and the optional fast
 * scroller, then jumps to the saved section. Each callback reads the field when it is called, so
 * setGenres only has to swap the list and notify the adapter.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Genre

/** The genres of the library as a list of cards (name and the art of one of its albums). */
class GenreListAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    fastScroller: FastScroller?,
    private var genres: List<Genre>,
    private val onGenreClick: ((Int) -> Unit)? = null
) {

    private val adapter: RecyclerAdapter<ArtistCardBinding>

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ArtistCardBinding> {
            override fun getCount(): Int = genres.size

            override fun createBinding(parent: ViewGroup, viewType: Int): ArtistCardBinding =
                ArtistCardBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(itemBinding: ArtistCardBinding, position: Int) {
                val genre = genres[position]
                itemBinding.title.text = genre.name
                Glide.with(context)
                    .load(ImageDecoder.albumArtUri(genre.albumId))
                    .placeholder(R.drawable.ic_music_cover)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemBinding.image)
            }

            override fun setupHolder(itemBinding: ArtistCardBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                itemBinding.root.setOnClickListener {
                    // The position is read when the tap happens, not when the holder is set up, so
                    // it stays right after the holder is rebound. It is -1
                    // (RecyclerView.NO_POSITION) while the item is being removed or is not yet
                    // laid out, and such taps are dropped.
                    if (rvHolder.absoluteAdapterPosition >= 0) onGenreClick?.invoke(rvHolder.absoluteAdapterPosition)
                }
            }
        })
        recyclerView.adapter = adapter
        fastScroller?.setRecyclerView(recyclerView)

        // -1 means no position is saved; any other value makes the list start at that row.
        if (MusicUtils.instance.lastSection != -1) recyclerView.scrollToPosition(MusicUtils.instance.lastSection)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGenres(genres: List<Genre>) {
        this.genres = genres
        adapter.notifyDataSetChanged()
    }
}
