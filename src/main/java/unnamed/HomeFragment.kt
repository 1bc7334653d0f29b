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
import siva.app.music7pro.ui.views.ImageViewRoundedCorners
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class HomeFragment :
    MusicPlayerBase<HomeFragmentBinding>() {

    internal var adapter: SongsListHelper? = null
    internal var songs: List<Music>? = null

    companion object {
        /**
         * Replaces the given container with the Home screen.
         */
        fun showHome(
            containerViewId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigatorHelper: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {

            val frag = HomeFragment()
            frag.setNavigator(navigatorHelper)
            frag.setOnReady(onReady)
            frag.setController(
                musicHelper
            )
            frag.setCurrentFrag(
                tag
            )
            frag.setPreviousFrag(navigatorHelper?.currentFrag()?.fragName())

            fragmentManager.beginTransaction()
                .replace(containerViewId, frag)
                .commitAllowingStateLoss()
        }

        val tag: String
            get() = HomeFragment::class.java.name
    }

    override fun getBackgroundViews(): List<View> = listOf(
        binding.ivSM, binding.ivSearch, binding.ivPlayPause, binding.tvGreeting,
        binding.tvTitle, binding.tvAlbumArtist, binding.ivPlayPause,
        binding.tvRandomAllSongs, binding.tvNewlyAdded, binding.tvFavorites,
        binding.tvMostPlayed, binding.tvShuffle, binding.tvHeaderPlay,
        binding.tvUser, binding.tvQuote
    )

    override fun setupContent() {
        binding.tvGreeting.text = MusicUtils.greeting()

        binding.tvUser.text = AppResources.prefs().userName
        binding.tvUser.visibility =
            if (AppResources.prefs().userName.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvQuote.visibility =
            if (AppResources.prefs().showQuote) View.VISIBLE else View.GONE
        (binding.tvQuote.visibility == View.VISIBLE).letIfTrue {
            binding.tvQuote.text = MusicUtils.randomQuoted()
        }

        adapter = SongsListHelper(
            context = hostContext,
            recyclerView = binding.rvRandomAllSongs,
            menuRes = null,
            initialList = emptyList(),
            onClick = { position ->
                controller?.play(
                    songs!![position],
                    songs!!
                )
            },
            onPlayNext = { position ->
                controller?.play(
                    songs!![position],
                    songs!!
                )
            },
            onAddToPlaylist = { position ->
                AddToPlaylistDialog(
                    hostActivity,
                    childFragmentManager,
                    controller,
                    songs!![position],
                    navigator
                ) { loadSections() }
            }
        )
        loadSections()
    }

    override fun onPlayStarted() {
        binding.carouselLibrary.adapter?.notifyDataSetChanged()
        // Keep child section-fragments up to date
        findFragmentById<SectionFragment>(binding.rlMostPlayed.id)?.refresh()
        findFragmentById<SectionFragment>(binding.rlFavorites.id)?.refresh()
        findFragmentById<SectionFragment>(binding.rlSuggestedSongs.id)?.refresh()
        findFragmentById<SectionFragment>(binding.rlNewSongs.id)?.refresh()
        findFragmentById<SectionFragment>(binding.rlArtistSongs.id)?.refresh()
        adapter?.refreshSongs()
    }

    private fun <T : Fragment> findFragmentById(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return try {
            childFragmentManager.findFragmentById(id) as? T
        } catch (_: Exception) {
            null
        }
    }

    override fun createBinding(container: ViewGroup): HomeFragmentBinding =
        HomeFragmentBinding.inflate(newLayoutInflater, container, false)

    internal fun replaceChildFragment(@IdRes containerId: Int, fragment: Fragment) {
        if (!isBoundAndVisible() || !isAdded) return
        val tx = childFragmentManager.beginTransaction()
        tx.replace(containerId, fragment)
        tx.commitAllowingStateLoss()
    }

    internal fun loadSections() {
        if (controller == null || !isBoundAndVisible()) return
        val allSongs = AtomicReference<List<Music>?>(emptyList())
        val favorites = AtomicReference<List<Music>?>(emptyList())
        val mostPlayed = AtomicReference<List<Music>?>(emptyList())
        val newSongs = AtomicReference<List<Music>?>(emptyList())
        val recentSongs = AtomicReference<List<Music>?>(emptyList())

        SectionLoader.runInBackground(
            suspend {
                allSongs.set(PlayerManager.songLibrary()?.getAllSongs() ?: emptyList())
                favorites.set(PlayerManager.favorites()?.songs() ?: emptyList())
                mostPlayed.set(PlayerManager.mostPlayed()?.songs() ?: emptyList())
                newSongs.set(PlayerManager.songLibrary()?.getNewSongs() ?: emptyList())
                recentSongs.set(PlayerManager.recentlyPlayed()?.songs() ?: emptyList())
            },

            HomeSetupCallback(allSongs, this, favorites, recentSongs, newSongs, mostPlayed)
        )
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
        helper.setupMenuButton(binding.ivSM)
        binding.ivSearch.setOnClickListener { navigator?.openSearch() }

        helper.setupPlayPauseButton(binding.ivPlayPause)
        // open a player dialog
        binding.ivAlbumArt.setOnClickListener {
            PlayerManager.currentSong()
                ?.let { currentSong ->
                    PlayerDialog(
                        hostContext,
                        childFragmentManager,
                        currentSong
                    )
                }
        }
        // play
        binding.clPlay.setOnClickListener { navigator?.startPlayback(true) }

        // shuffle
        binding.tvShuffle.setOnClickListener {
            PlayerManager.songLibrary()?.getAllSongs()
                ?.let { allSongs ->
                    allSongs.randomOrNull()
                        ?.let { music -> controller?.play(
                            music, allSongs.shuffled()
                        ) }
                }
        }
        // favorites
        binding.tvFavorites.setOnClickListener {
            PlayerManager.favorites()?.songs()
                ?.let { favorites ->
                    favorites.isNotEmpty().letIfTrue {
                        controller?.play(
                            favorites.first(), favorites
                        )
                    }
                }
        }
        // newly added
        binding.tvNewlyAdded.setOnClickListener {
            PlayerManager.songLibrary()?.getNewSongs()
                ?.let { newSongs ->
                    newSongs.isNotEmpty().letIfTrue {
                        controller?.play(
                            newSongs.first(), newSongs
                        )
                    }
                }
        }
        // most played
        binding.tvMostPlayed.setOnClickListener {
            PlayerManager.mostPlayed()?.songs()
                ?.let { musics ->
                    musics.isNotEmpty().letIfTrue {
                        controller?.play(
                            musics.first(), musics
                        )
                    }
                }
        }

        binding.tvUser.setOnClickListener { binding.tvGreeting.callOnClick() }
        // open a rename dialog
        binding.tvGreeting.setOnClickListener {
            val titleUserName  = getString(R.string.enter_name)
            val labelUserName  = AppResources.string(R.string.change)

            val currentUserName    = AppResources.prefs().userName.ifEmpty { null }

            TextInputDialog(
                title          = titleUserName,
                subtitle       = "",
                initialValue   = currentUserName,
                label          = labelUserName,
                maxLines       = 1,
                maxCharacters  = 100,
                cancelable     = true,
                onClick        = { typedText ->
                    val safe = typedText.trim()
                    AppResources.prefs().userName = safe
                    binding.tvUser.text = safe
                    binding.tvUser.visibility = if (safe.isNotEmpty()) View.VISIBLE else View.GONE
                },
                onCancel       = { }
            ).show(childFragmentManager)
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
