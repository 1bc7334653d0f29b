package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.gtomato.android.ui.widget.CarouselView
import siva.app.music7pro.data.model.Album
import siva.app.music7pro.data.model.LibraryCarouselItem
import siva.app.music7pro.data.model.Music

/** The player styles' name for the playback helper they are handed. */
typealias AudioController = MusicHelper

/** The full-screen dialog under the name the circuit-board style uses. */
typealias FullScreenDialogFragment = FullScreenDialog

/** Content of a [FullScreenDialog] that a style makes by overriding [createView] and [onBind]. */
abstract class FullScreenDialogBuilder : FullScreenDialog.DialogContentCallback {
    abstract fun onBind(view: View, dialogFragFullScreen: FullScreenDialog)

    override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) = onBind(view, dialogFragFullScreen)
}

/** Bitmaps and drawables for the circuit-board style's round elements. */
object DrawableHelper {
    /** The drawable [resId] of [context]. */
    @JvmStatic
    fun fromResource(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /** [drawable] drawn into a square bitmap and cut to a circle. */
    @JvmStatic
    fun circle(drawable: Drawable?): Bitmap? {
        drawable ?: return null
        val size = maxOf(1, minOf(drawable.intrinsicWidth.takeIf { it > 0 } ?: 1, drawable.intrinsicHeight.takeIf { it > 0 } ?: 1))
        val square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val oldBounds = Rect(drawable.bounds)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(square))
        drawable.bounds = oldBounds
        val round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return round
    }

    /** [bitmap] as a drawable of [context]'s resources. */
    @JvmStatic
    fun toDrawable(context: Context, bitmap: Bitmap?): Drawable? = bitmap?.let { BitmapDrawable(context.resources, it) }
}

/** Equal space of [space] pixels around each item of a list. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}

/** The library's categories, as a player's category list shows them. */
class LibraryCategories(private val context: Context) {
    fun items(): List<LibraryCarouselItem> = CarouselSetup.libraryItems(context)
}

/** The library's categories of a player style's category list. */
val MusicPlayerBase<*>.carousel: LibraryCategories
    get() = LibraryCategories(hostContext)

/** Glide's transition under the name the styles call it by. */
fun <T> RequestBuilder<T>.crossFade(options: TransitionOptions<*, in T>): RequestBuilder<T> = transition(options)

// ---- Navigation as the player styles call it ----

/** The screen now shown. */
val PlaybackController.mediaInfo: MediaInfo?
    get() = trackInfo

/** A screen's name: its identifier in the navigation. */
val MediaInfo.name: String
    get() = currentFrag

/** Leaves the player, as the back key does. */
fun PlaybackController.close() = onBackPressed(false)

/** Leaves the player, as the back key does. */
fun PlaybackController.hidePlayer() = close()

/** Shows the screen [identifier] in place of the player. */
fun PlaybackController.switchPlayer(identifier: String?) = showFragment(identifier)

/** Opens the library at [category]. */
fun PlaybackController.openCategory(category: ListType) = onCategorySelected(category)

// ---- Playback and library state as the player styles read it ----

/** The song now loaded. */
val PlayerManager.currentMusic: Music?
    get() = PlayerManager.getCurrentMusic()

/** The favourites. */
val PlayerManager.favoriteManager: FavoriteManager?
    get() = PlayerManager.favoritesViewModel

/** Stops playback; [release] also releases the player and stops the service. */
fun MusicHelper.reset(release: Boolean) {
    engine?.stopPlaybackService(release)
}

// ---- Album lists of the deluxe style ----

/** Albums by name, ignoring case. */
class AlbumsComparator : Comparator<Album> {
    override fun compare(a: Album, b: Album): Int = a.album.compareTo(b.album, ignoreCase = true)
}

/** A tap on one of [albums]: plays its songs. */
class AlbumsItemClickListener(val albums: List<Album>) {
    fun onClick(player: MusicHelper?, position: Int) {
        val songs = PlayerManager.getLocalRepository()?.getSongsByAlbum(albums[position]) ?: return
        if (songs.isNotEmpty()) player?.play(songs[0], songs)
    }
}

/** A long press on an album of [fragment]'s list: opens the albums of the library. */
class AlbumsLongClickListener(val fragment: MusicPlayerBase<*>) {
    fun onLongClick() {
        fragment.navigator?.onCategorySelected(ListType.ALBUMS)
    }
}

/** An album carousel on [carousel] whose albums and taps [imgClickListener] and [imgLongClickListener] give. */
fun AlbumAdapter(
    context: Context,
    carousel: CarouselView,
    imgClickListener: AlbumsItemClickListener,
    imgLongClickListener: AlbumsLongClickListener
): AlbumAdapter = AlbumAdapter(context, carousel, { imgClickListener.albums }, { isLongClick: Boolean, position: Int, _: Album ->
    if (isLongClick) imgLongClickListener.onLongClick()
    else imgClickListener.onClick(imgLongClickListener.fragment.controller, position)
})
