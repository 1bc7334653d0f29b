/*
 * Shows a list of artists in a RecyclerView, choosing at construction between a horizontal list of
 * name-only items and a vertical list of cards with a title, album art and an action button. Both
 * binders read the artists property on every count and bind, so setArtists only has to swap the
 * list and ask the adapter to redraw. Click callbacks receive an adapter position, not an Artist,
 * so callers map it back to a list themselves.
 */
package unnamed


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Artist

class ArtistListBinder(
    private val context: Context,
    recyclerView: RecyclerView,
    fastScroller: FastScroller?,
    private var artists: List<Artist>,
    isHorizontal: Boolean = false,
    private val onItemClick: ((Int) -> Unit)? = null,
    private val onActionClick: ((Int) -> Unit)? = null
) {

    private var adapter: RecyclerAdapter<*>? = null

    init {
        recyclerView.layoutManager = if (isHorizontal) {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context)
        }

        // The isHorizontal flag picks both the layout manager and the item binding, so horizontal
        // lists always use ArtistItemBinding and vertical lists always use ArtistCardBinding.
        adapter = if (isHorizontal) {
            RecyclerAdapter<ArtistItemBinding>(object : RecyclerAdapter.Binder<ArtistItemBinding> {
                override fun getCount(): Int = artists.size

                override fun createBinding(parent: ViewGroup, viewType: Int): ArtistItemBinding =
                    ArtistItemBinding.inflate(LayoutInflater.from(context), parent, false)

                override fun bindItem(binding: ArtistItemBinding, position: Int) {
                    val artist = artists[position]
                    binding.text.text = artist.artist
                }

                override fun setupHolder(binding: ArtistItemBinding, vh: RecyclerView.ViewHolder, position: Int) {
                    // The position is read from the holder when the click happens, not at bind
                    // time, so it stays current after items move. It can be
                    // RecyclerView.NO_POSITION (-1) while a layout is pending.
                    binding.getRoot().setOnClickListener { onItemClick?.invoke(vh.absoluteAdapterPosition) }
                }
            })
        } else {
            RecyclerAdapter<ArtistCardBinding>(object : RecyclerAdapter.Binder<ArtistCardBinding> {
                override fun getCount(): Int = artists.size

                override fun createBinding(parent: ViewGroup, viewType: Int): ArtistCardBinding =
                    ArtistCardBinding.inflate(LayoutInflater.from(context), parent, false)

                override fun bindItem(binding: ArtistCardBinding, position: Int) {
                    val artist = artists[position]
                    binding.title.text = artist.artist
                    // Runs on every bind while the list-animations preference is on, including
                    // when a recycled card scrolls back into view.
                    if (AppResources.prefs().isListAnimations()) ViewAnimator(binding.root, 0, R.anim.flip_from_middle)

                    // The artist icon stays in place until the art for the artist's albumId loads,
                    // and then the art cross-fades in.
                    Glide.with(context)
                        .load(ImageDecoder.albumArtUri(artist.albumId))
                        .placeholder(R.drawable.ic_artist_cover)
                        .apply(RequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.image)
                }

                override fun setupHolder(binding: ArtistCardBinding, vh: RecyclerView.ViewHolder, position: Int) {
                    binding.getRoot().setOnClickListener { onItemClick?.invoke(vh.absoluteAdapterPosition) }
                    binding.action.setOnClickListener { onActionClick?.invoke(vh.absoluteAdapterPosition) }
                }
            })
        }

        recyclerView.adapter = adapter
        fastScroller?.setRecyclerView(recyclerView)

        val musicUtils = MusicUtils.instance
        // -1 means no section was saved; any other value makes the list jump straight to that
        // position.
        if (musicUtils.lastSection != -1) {
            recyclerView.scrollToPosition(musicUtils.lastSection)
        }
    }

    fun setArtists(artists: List<Artist>) {
        this.artists = artists
        // Every visible row is rebound, because no per-item changes are worked out.
        adapter?.notifyDataSetChanged()
    }
}
