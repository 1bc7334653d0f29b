/*
 * Builds a music player's home screen on top of MusicPlayerBase by supplying its views, icons and
 * click handlers. show creates the fragment, gives it the navigator, controller and fragment
 * names, and swaps it into a container. When the views are ready, onViewsReady fills in the
 * greeting, user and quote texts, builds the song list adapter and calls loadSections.
 * loadSections reads all songs, favorites, most played, new and recent lists on a background task
 * into AtomicReferences, then hands them to HomeSetupCallback. onPlayStarted later refreshes the
 * carousel, each section child fragment that exists, and the adapter.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gtomato.android.ui.widget.CarouselView
import java.util.concurrent.atomic.AtomicReference
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.mvvm.model.MostPlayed
import siva.app.music7pro.ui.views.ImageViewRoundedCorners
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class HomeFragment :
    MusicPlayerBase<HomeFragmentBinding>() {

    /**
     * Adapter for the random song list. It stays null until onViewsReady builds it, so every use
     * goes through a safe call.
     */
    internal var adapter: SongsListHelper? = null
    /**
     * The list whose positions the adapter's click handlers index into. The handlers read it when
     * a click happens, so it must match the rows the adapter shows.
     */
    internal var songs: List<Music>? = null

    companion object {
        /**
         * Replaces the given container with the Home screen.
         */
        fun show(
            containerViewId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigatorHelper: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {

            // All setters run before the transaction is committed, so the fragment already holds
            // its navigator, controller, callback and names when it is attached.
            val frag = HomeFragment()
            frag.setNavigator(navigatorHelper)
            frag.setOnReady(onReady)
            frag.setController(
                musicHelper
            )
            frag.setCurrentFrag(
                currentFrag
            )
            // The previous fragment name comes from the navigator's track info, so it is null when
            // navigatorHelper or its trackInfo is null.
            frag.setPreviousFrag(navigatorHelper?.trackInfo?.currentFrag)

            // commitAllowingStateLoss lets the swap go through even after the activity state is
            // saved, but the change may then be lost if that state is restored.
            fragmentManager.beginTransaction()
                .replace(containerViewId, frag)
                .commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name, for example unnamed.HomeFragment, computed again on each
         * read.
         */
        val currentFrag: String
            get() = HomeFragment::class.java.name
    }

    override fun getBackgroundViews(): List<View> = listOf(
        binding.ivSM, binding.ivSearch, binding.ivPlayPause, binding.tvGreeting,
        binding.tvTitle, binding.tvAlbumArtist, binding.ivPlayPause,
        binding.tvRandomAllSongs, binding.tvNewlyAdded, binding.tvFavorites,
        binding.tvMostPlayed, binding.tvShuffle, binding.tvHeaderPlay,
        binding.tvUser, binding.tvQuote
    )

    override fun onViewsReady() {
        binding.tvGreeting.text = MusicUtils.greeting()

        binding.tvUser.text = AppResources.prefs().userName
        // The user line is hidden when the stored name is empty, so no blank row is shown.
        binding.tvUser.visibility =
            if (AppResources.prefs().userName.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvQuote.visibility =
            if (AppResources.prefs().showQuote) View.VISIBLE else View.GONE
        (binding.tvQuote.visibility == View.VISIBLE).runIfTrue {
            binding.tvQuote.text = MusicUtils.randomQuoted()
        }

        // The adapter starts with an empty list and gets its songs later through setSongs. Cover
        // and title clicks both play songs[position] with the whole songs list as the queue. The
        // options click opens a track dialog and passes loadSections to it as the trailing
        // callback.
        adapter = SongsListHelper(
            context = hostContext,
            recyclerView = binding.rvRandomAllSongs,
            scroller = null,
            songs = emptyList(),
            ivCoverClickListener = { position ->
                controller?.play(
                    songs!![position],
                    songs!!
                )
            },
            tvTitleClickListener = { position ->
                controller?.play(
                    songs!![position],
                    songs!!
                )
            },
            ivOptionsClickListener = { position ->
                TrackOptionsDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs!![position],
                    navigator
                ) { loadSections() }
            }
        )
        // This does nothing when no controller is set or the view is not bound and visible.
        loadSections()
    }

    override fun onPlayStarted() {
        // Rebinds every carousel item.
        binding.carouselLibrary.adapter?.notifyDataSetChanged()
        // Keep child section-fragments up to date
        findFragmentById<MusicListFragment>(binding.rlMostPlayed.id)?.refreshList()
        // Each lookup returns null when its container holds no MusicListFragment, so sections that
        // were never filled are skipped.
        findFragmentById<MusicListFragment>(binding.rlFavorites.id)?.refreshList()
        findFragmentById<MusicListFragment>(binding.rlSuggestedSongs.id)?.refreshList()
        findFragmentById<MusicListFragment>(binding.rlNewSongs.id)?.refreshList()
        findFragmentById<MusicListFragment>(binding.rlArtistSongs.id)?.refreshList()
        // Passes the current songs list back to the adapter so its rows redraw. The value is null
        // if songs has not been set yet.
        adapter?.setSongs(songs)
    }

    /**
     * Returns the child fragment held in the container with this id. It returns null when there is
     * none or when the lookup throws.
     */
    private fun <T : Fragment> findFragmentById(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return try {
            childFragmentManager.findFragmentById(id) as? T
        } catch (_: Exception) {
            null
        }
    }

    override fun createBinding(container: ViewGroup): HomeFragmentBinding =
        HomeFragmentBinding.inflate(inflater, container, false)

    internal fun replaceChildFragment(@IdRes containerId: Int, fragment: Fragment) {
        // Skips the swap when the view is not bound and visible or the fragment is not added,
        // because a fragment that is not attached has no usable child fragment manager.
        if (!isBoundAndVisible() || !isAdded) return
        val tx = childFragmentManager.beginTransaction()
        tx.replace(containerId, fragment)
        tx.commitAllowingStateLoss()
    }

    internal fun loadSections() {
        // Without a controller the section fragments and click handlers could not play anything,
        // so the load stops here.
        if (controller == null || !isBoundAndVisible()) return
        // Each list sits in an AtomicReference so the background step can write it and the
        // callback can read it on another thread. Each reference starts empty and gets emptyList()
        // when its source is null, so the callback never receives null from these sources.
        val allSongs = AtomicReference<List<Music>?>(emptyList())
        val favorites = AtomicReference<List<Music>?>(emptyList())
        val mostPlayed = AtomicReference<List<Music>?>(emptyList())
        val newSongs = AtomicReference<List<Music>?>(emptyList())
        val recentSongs = AtomicReference<List<Music>?>(emptyList())

        BackgroundTask.execute(
            suspend {
                allSongs.set(PlayerManager.localRepository?.allSongs ?: emptyList())
                favorites.set(PlayerManager.favoritesViewModel?.favoriteSongs ?: emptyList())
                mostPlayed.set(mostPlayedSongs())
                newSongs.set(PlayerManager.localRepository?.newSongs ?: emptyList())
                recentSongs.set(PlayerManager.getRecentViewModel()?.recentMusic ?: emptyList())
            },

            HomeSetupCallback(allSongs, this, favorites, recentSongs, newSongs, mostPlayed)
        )
    }

    /** The library's songs played most, the most played first. */
    private fun mostPlayedSongs(): List<Music> {
        // Without a loaded music map there is nothing to match the ids against, so the result is
        // empty.
        val musicMap = PlayerManager.localRepository?.musicMap ?: return emptyList()
        // mapNotNull drops entries whose songId is missing from the library map. For example,
        // entries for ids 3, 7 and 9, where 7 is no longer in the map, give two songs in their
        // sorted order.
        return PlayerManager.getMostPlayed().sortedWith(MostPlayedComparator<MostPlayed>()).mapNotNull { musicMap[it.songId] }
    }

    /***********************************************************************************************
     START IMPLEMENTATION OF MUSIC PLAYER BASE VIEWS
     ***********************************************************************************************/

    override fun getAlbumArtView(): ImageViewRoundedCorners = binding.ivAlbumArt
    override fun getArtistView(): Txt = binding.tvAlbumArtist
    override fun getTimeView(): Txt = binding.tvTitle

    override fun getCarouselView(): CarouselView = binding.carouselLibrary

    /***********************************************************************************************
     END IMPLEMENTATION OF MUSIC PLAYER BASE VIEWS
     ***********************************************************************************************/

    override fun setupAdapter() {
        helper.bindSlideMenu(binding.ivSM)
        binding.ivSearch.setOnClickListener { navigator?.openSearch() }

        helper.bindPlayClick(binding.ivPlayPause, null)
        // open a player dialog
        binding.ivAlbumArt.setOnClickListener {
            // Does nothing when no song is current.
            PlayerManager.currentMusic
                ?.let { currentSong ->
                    PlaylistDialog(
                        hostContext,
                        childFragmentManager,
                        currentSong
                    ).show()
                }
        }
        // play
        binding.clPlay.setOnClickListener { controller?.playLastSong() }

        // shuffle
        binding.tvShuffle.setOnClickListener {
            // For an empty library randomOrNull gives null and nothing plays. Otherwise the chosen
            // song starts and the queue is a fresh shuffled copy of all songs, where the chosen
            // song can be at any position.
            PlayerManager.localRepository?.allSongs
                ?.let { allSongs ->
                    allSongs.randomOrNull()
                        ?.let { music -> controller?.play(
                            music, allSongs.shuffled()
                        ) }
                }
        }
        // favorites
        binding.tvFavorites.setOnClickListener {
            // This handler, like the newly added and most played ones below, starts the first song
            // of its list with the whole list as the queue. It does nothing if the list is empty
            // or its source is null.
            PlayerManager.favoritesViewModel?.favoriteSongs
                ?.let { favorites ->
                    favorites.isNotEmpty().runIfTrue {
                        controller?.play(
                            favorites.first(), favorites
                        )
                    }
                }
        }
        // newly added
        binding.tvNewlyAdded.setOnClickListener {
            PlayerManager.localRepository?.newSongs
                ?.let { newSongs ->
                    newSongs.isNotEmpty().runIfTrue {
                        controller?.play(
                            newSongs.first(), newSongs
                        )
                    }
                }
        }
        // most played
        binding.tvMostPlayed.setOnClickListener {
            // Computed again on each click, so the list follows the current most played data and
            // library map.
            mostPlayedSongs()
                .let { musics ->
                    musics.isNotEmpty().runIfTrue {
                        controller?.play(
                            musics.first(), musics
                        )
                    }
                }
        }

        // Hands the click to the greeting's listener, so tapping the name also opens the rename
        // sheet. The listener is looked up at click time, which is why setting it below still
        // works.
        binding.tvUser.setOnClickListener { binding.tvGreeting.callOnClick() }
        // open a rename dialog
        binding.tvGreeting.setOnClickListener {
            val titleUserName  = getString(R.string.enter_name)
            val labelUserName  = AppResources.string(R.string.change)

            // An empty stored name becomes null, so the sheet opens with no preset text.
            val currentUserName    = AppResources.prefs().userName.ifEmpty { null }

            // Input is limited to one line of at most 100 characters. The trimmed text is saved,
            // so an entry of only spaces clears the name and hides tvUser. Cancel changes nothing.
            SheetInput(
                title          = titleUserName,
                hint           = "",
                text           = currentUserName,
                positiveText   = labelUserName,
                lines          = 1,
                maxLength      = 100,
                onPositiveClick = { typedText ->
                    val safe = typedText.trim()
                    AppResources.prefs().userName = safe
                    binding.tvUser.text = safe
                    binding.tvUser.visibility = if (safe.isNotEmpty()) View.VISIBLE else View.GONE
                },
                onNegativeClick = { }
            ).showSheet(childFragmentManager)
        }
    }

    /***********************************************************************************************
     START IMPLEMENTATION OF MUSIC PLAYER BASE IMAGES
     ***********************************************************************************************/

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause
    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    /***********************************************************************************************
     END IMPLEMENTATION OF MUSIC PLAYER BASE IMAGES
     ***********************************************************************************************/

    /***********************************************************************************************
     START IMPLEMENTATION OF MUSIC PLAYER BASE ICONS
     ***********************************************************************************************/

    override fun getPlayButton(): Img  = binding.ivPlayPause
    override fun getTintDrawables(): List<Drawable> = emptyList()

    /***********************************************************************************************
     END IMPLEMENTATION OF MUSIC PLAYER BASE ICONS
     ***********************************************************************************************/
}
