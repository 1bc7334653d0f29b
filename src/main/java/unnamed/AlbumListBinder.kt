/*
 * Sets up a horizontal RecyclerView that shows albums as cards and passes card taps on as a
 * position callback. The constructor installs the layout manager and a RecyclerAdapter whose
 * Binder reads the albums field on every count and bind. Because of that, setAlbums only swaps the
 * list and asks the adapter to redraw. An optional FastScroller is attached once the adapter is in
 * place.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Album

/** Albums as a row of cards (title, and the album art when [imageVisible]). */
class AlbumListBinder(
    private val context: Context,
    recyclerView: RecyclerView,
    fastScroller: FastScroller?,
    private var albums: List<Album>,
    private val imageVisible: Boolean = true,
    private val onItemClick: ((Int) -> Unit)? = null
) {

    private val adapter: RecyclerAdapter<ArtistCardBinding>

    init {
        // Not reversed, so position 0 sits at the start edge and later albums follow to the end.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ArtistCardBinding> {
            override fun getCount(): Int = albums.size

            override fun createBinding(parent: ViewGroup, viewType: Int): ArtistCardBinding =
                ArtistCardBinding.inflate(LayoutInflater.from(context), parent, false)

            override fun bindItem(itemBinding: ArtistCardBinding, position: Int) {
                // Reads the field at bind time, so binds after setAlbums use the new list.
                val album = albums[position]
                itemBinding.title.text = album.album
                // Set on every bind because a recycled card keeps whatever visibility it was last
                // given; when images are off, Glide is not called at all.
                itemBinding.image.visibility = if (imageVisible) View.VISIBLE else View.GONE
                if (imageVisible) {
                    Glide.with(context)
                        .load(ImageDecoder.albumArtUri(album.albumId))
                        .placeholder(R.drawable.ic_music_cover)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(itemBinding.image)
                }
            }

            override fun setupHolder(itemBinding: ArtistCardBinding, rvHolder: RecyclerView.ViewHolder, position: Int) {
                itemBinding.root.setOnClickListener {
                    // The position is read when the tap happens, not captured at bind time,
                    // because items can move after binding; a negative value means the holder no
                    // longer maps to an item, and the tap is dropped.
                    if (rvHolder.absoluteAdapterPosition >= 0) onItemClick?.invoke(rvHolder.absoluteAdapterPosition)
                }
            }
        })
        recyclerView.adapter = adapter
        // Attached after the adapter so the scroller sees the populated RecyclerView.
        fastScroller?.setRecyclerView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAlbums(albums: List<Album>) {
        this.albums = albums
        // No diff between the old and new lists is computed, so every visible card is rebound; the
        // lint suppression above covers this full refresh.
        adapter.notifyDataSetChanged()
    }
}
