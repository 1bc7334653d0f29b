package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gtomato.android.ui.widget.CarouselView
import siva.app.music7pro.R
import siva.app.music7pro.data.model.LibraryCarouselItem

/**
 * Fills a player's library carousel with the categories of the library (all songs, albums, artists,
 * favourites, playlists, new songs, genres, recent, folders); a tap opens the category through
 * [navigator]. [emptyResId], when given, is the colour the player style tints the category icons with.
 */
class CarouselSetup(
    context: Context,
    carousel: CarouselView,
    private val navigator: PlaybackController?,
    private val emptyResId: Int?
) {
    val items: List<LibraryCarouselItem> = libraryItems(context)

    init {
        carousel.adapter = Adapter()
    }

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.title.text = item.name
            holder.binding.cover.setImageResource(item.icon)
            emptyResId?.let { holder.binding.cover.setColorFilter(it) }
            holder.binding.root.setOnClickListener { navigator?.onCategorySelected(item.songsCategory) }
        }

        override fun getItemCount(): Int = items.size
    }

    private class Holder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** The library's categories, each with its name and icon, as the carousels show them. */
        fun libraryItems(context: Context): List<LibraryCarouselItem> = listOf(
            LibraryCarouselItem(context.getString(R.string.carousel_all_songs), R.drawable.ic_all_songs, ListType.ALL_SONGS),
            LibraryCarouselItem(context.getString(R.string.albums), R.drawable.ic_albums, ListType.ALBUMS),
            LibraryCarouselItem(context.getString(R.string.carousel_artists), R.drawable.ic_artist_cover, ListType.ARTISTS),
            LibraryCarouselItem(context.getString(R.string.favourites), R.drawable.ic_favourites, ListType.FAVORITES),
            LibraryCarouselItem(context.getString(R.string.carousel_playlists), R.drawable.ic_music_7_pro_list_default, ListType.PLAYLISTS),
            LibraryCarouselItem(context.getString(R.string.new_songs), R.drawable.ic_recently_added, ListType.NEW_SONGS),
            LibraryCarouselItem(context.getString(R.string.carousel_genres), R.drawable.ic_music_cover, ListType.GENRES),
            LibraryCarouselItem(context.getString(R.string.carousel_recent), R.drawable.ic_music_cover_carousel, ListType.RECENT),
            LibraryCarouselItem(context.getString(R.string.carousel_folders), R.drawable.ic_folder_cover, ListType.FOLDERS)
        )
    }
}
