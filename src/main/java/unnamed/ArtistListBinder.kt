package unnamed


import com.bumptech.glide.Glide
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

        adapter = if (isHorizontal) {
            RecyclerAdapter<ArtistItemBinding>(object : RecyclerAdapter.Binder<ArtistItemBinding> {
                override fun getItemCount(): Int = artists.size

                override fun createItem(parent: ViewGroup, position: Int): ArtistItemBinding =
                    ArtistItemBinding.inflate(LayoutInflater.from(context), parent, false)

                override fun bindItem(binding: ArtistItemBinding, position: Int) {
                    val artist = artists[position]
                    binding.text.text = artist.artist
                }

                override fun bindClicks(binding: ArtistItemBinding, vh: RecyclerView.ViewHolder, position: Int) {
                    binding.getRoot().setOnClickListener { onItemClick?.invoke(vh.absoluteAdapterPosition) }
                }
            })
        } else {
            RecyclerAdapter<ArtistCardBinding>(object : RecyclerAdapter.Binder<ArtistCardBinding> {
                override fun getItemCount(): Int = artists.size

                override fun createItem(parent: ViewGroup, position: Int): ArtistCardBinding =
                    ArtistCardBinding.inflate(LayoutInflater.from(context), parent, false)

                override fun bindItem(binding: ArtistCardBinding, position: Int) {
                    val artist = artists[position]
                    binding.title.text = artist.artist

                    Glide.with(context)
                        .load(ArtworkUri.fromAlbumId(artist.albumId))
                        .placeholder(R.drawable.ic_artist_cover)
                        .options(LoadOptions.create())
                        .crossFade(CrossFade.DEFAULT)
                        .into(binding.image)
                }

                override fun bindClicks(binding: ArtistCardBinding, vh: RecyclerView.ViewHolder, position: Int) {
                    binding.getRoot().setOnClickListener { onItemClick?.invoke(vh.absoluteAdapterPosition) }
                    binding.action.setOnClickListener { onActionClick?.invoke(vh.absoluteAdapterPosition) }
                }
            }, itemAnimation = R.anim.flip_from_middle)
        }

        recyclerView.adapter = adapter
        fastScroller?.setRecyclerView(recyclerView)

        val musicUtils = MusicUtils.instance
        if (musicUtils.lastSection != -1) {
            recyclerView.scrollToPosition(musicUtils.lastSection)
        }
    }

    fun setArtists(artists: List<Artist>) {
        this.artists = artists
        adapter?.notifyDataSetChanged()
    }
}
