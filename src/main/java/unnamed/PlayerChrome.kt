/*
 * Defines a music player screen as a fragment built on MusicPlayerBase with an inflated
 * TilesLayoutBinding. The static show method builds an instance, hands it the navigator,
 * controller and fragment tags, and swaps it into a container. The getter overrides feed the base
 * class the views it drives, and onPlayStarted tints this layout's views. setupAdapter wires the
 * clicks: shared controls go through helper, and layout-specific ones go through private handlers
 * that call the navigator, the favorites model or showCategory.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.ImageViewRoundedCorners
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerChrome : MusicPlayerBase<TilesLayoutBinding>() {

    companion object {
        /**
         * Replaces whatever fragment sits in container resId with a new configured PlayerChrome;
         * completeCallback is optional and is handed to setOnReady.
         */
        fun show(
            resId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            fragmentNavigator: PlaybackController?,
            completeCallback: (() -> Unit)? = null
        ) {
            // All setup happens inside apply, so the instance is fully configured before the
            // transaction adds it. The previous fragment tag is null when there is no navigator or
            // when its trackInfo is null.
            val fragment = PlayerChrome().apply {
                navigator = fragmentNavigator
                setOnReady(completeCallback)
                controller = musicHelper
                setCurrentFrag(fragmentTag)
                setPreviousFrag(fragmentNavigator?.trackInfo?.currentFrag)
            }
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state, but then this change is not kept if that saved state is later restored.
            fragmentManager.beginTransaction()
                .replace(resId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * The tag is recomputed on each read as the class's full name, here
         * "unnamed.PlayerChrome", and the same value is passed to setCurrentFrag in show.
         */
        val fragmentTag: String
            get() = PlayerChrome::class.java.name
    }

    /**
     * The base class reaches this layout only through these overrides, so moving or renaming a
     * view in the layout means updating the matching getter.
     */
    override fun getPlayButton(): Img = binding.ivPlayPause
    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll
    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs
    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress
    override fun isPlaybackLocked(): Boolean = true
    override fun getProgressText(): Txt = binding.tvCurrentDuration
    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getTitleView(): Txt = binding.tvTitle
    override fun getArtistView(): Txt = binding.tvAlbumArtist
    override fun getCoverImage(): Img = binding.ivFavorite
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getPanelArrow(): Img = binding.ivArrow
    override fun getAlbumArtView(): ImageViewRoundedCorners = binding.ivAlbumArt
    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause
    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play
    override fun getFirstBorderView(): Img = binding.ivRepeat
    override fun getSecondBorderView(): Img = binding.ivShuffle
    override fun getBorderImage(): Img = binding.ivVisualization
    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume
    /**
     * Lists the backgrounds of the visualization, repeat and shuffle buttons, in that order.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
            binding.ivVisualization.background, binding.ivRepeat.background,
            binding.ivShuffle.background
        )

    /**
     * Lists the queue, album and artist icons of the bottom panel first, then their three text
     * labels.
     */
    override fun getBackgroundViews(): List<View> = with(binding.playerBottomPanel) {
            listOf(
                acibTypeQueue, acibTypeAlbum, acibTypeArtist,
                tvTypeQueue, tvTypeAlbum, tvTypeArtist
            )
        }

    override fun onPlayStarted() {
        // Tints every listed view through the shared AppResources instance; a view added to the
        // layout stays untinted until it is added here.
        AppResources.getInstance().tintViews(
            binding.ivSM,
            binding.tvTitle,
            binding.search,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.tvAlbumArtist,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivShuffle,
            binding.volumeDown,
            binding.ivFavorite,
            binding.volumeUp,
            binding.effects,
            binding.settings,
            binding.tvAllSongs,
            binding.tvAlbums,
            binding.tvArtists,
            binding.tvFavorites,
            binding.tvPlaylists,
            binding.tvNewSongs,
            binding.tvRecent,
            binding.tvGenres,
            binding.tvFolders,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow
        )
        // The group containers are tinted through their background drawables rather than as views,
        // one call per container.
        AppResources.getInstance().tintDrawable(binding.library.background)
        AppResources.getInstance().tintDrawable(binding.optionsOne.background)
        AppResources.getInstance().tintDrawable(binding.optionsTwo.background)
        AppResources.getInstance().tintDrawable(binding.volume.background)
        AppResources.getInstance().tintDrawable(binding.songInfo.background)
        AppResources.getInstance().tintDrawable(binding.playControls.background)
        AppResources.getInstance().tintDrawable(binding.effectsSettings.background)
    }

    /**
     * Passes false for attaching, because a fragment returns its root view and the framework
     * attaches it to the container itself.
     */
    override fun createBinding(container: ViewGroup?): TilesLayoutBinding =
        TilesLayoutBinding.inflate(inflater, container, false)

    /**
     * Opens search through the navigator with false, and does nothing when no navigator is set.
     */
    private fun PlayerChrome.onSearchClick(v: View) {
        navigator?.openSearch(false)
    }

    /**
     * Does nothing without a favorites view model. Otherwise it toggles the favorite state and
     * passes the resulting flag to onFavoriteChanged when the callback runs.
     */
    private fun PlayerChrome.onFavoriteClick(v: View) {
        PlayerManager.favoritesViewModel?.let {
            it.toggleFavorite { isFavorite ->
                onFavoriteChanged(isFavorite)
            }
        }
    }

    /**
     * The album icon and album text both end in showCategory(ListType.ALBUMS), so the two views
     * behave the same.
     */
    private fun PlayerChrome.onAlbumTextClick(v: View) {
        showCategory(ListType.ALBUMS)
    }

    /**
     * The artist icon and the artist text share this result, so either one shows the artists list.
     */
    private fun PlayerChrome.onArtistIconClick(v: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun PlayerChrome.onArtistTextClick(v: View) {
        showCategory(ListType.ARTISTS)
    }

    /**
     * Builds a PlayerDialog from the host context, the child fragment manager and the current
     * track; nothing happens while currentMusic is null.
     */
    private fun PlayerChrome.onAlbumArtClick(v: View) {
        PlayerManager.currentMusic?.let {
            PlayerDialog(hostContext, childFragmentManager, it)
        }
    }

    private fun PlayerChrome.onArrowClick(v: View) {
        expandPanel()
    }

    /**
     * Effects opens through openFragment with its fragmentTag, while settings uses showFragment
     * with currentFrag, so the two use different navigator paths.
     */
    private fun PlayerChrome.onEffectsClick(v: View) {
        navigator?.openFragment(EffectsFragment.fragmentTag)
    }

    private fun PlayerChrome.onSettingsClick(v: View) {
        navigator?.showFragment(SettingsFragment.currentFrag)
    }

    /**
     * The queue icon and the queue text both show the queue list.
     */
    private fun PlayerChrome.onQueueIconClick(v: View) {
        showCategory(ListType.QUEUE)
    }

    private fun PlayerChrome.onQueueTextClick(v: View) {
        showCategory(ListType.QUEUE)
    }

    private fun PlayerChrome.onAlbumIconClick(v: View) {
        showCategory(ListType.ALBUMS)
    }

    override fun setupAdapter() {
        // Controls common to player screens are bound through helper, while views specific to this
        // layout get their own listeners below.
        helper.bindSlideMenu(binding.ivSM)
        binding.run {
            search.setOnClickListener {
                onSearchClick(it)
            }
            helper.bindPlayPause(ivPlayPause)
            helper.bindRepeat(ivRepeat)
            helper.bindShuffle(ivShuffle)
            helper.bindEqualizer(ivEqualizer)
            helper.bindTheme(ivTheme)
            helper.bindOptions(ivOptions)
            helper.bindVisualization(ivVisualization)
            helper.bindInfo(ivInfo)
            ivFavorite.setOnClickListener {
                onFavoriteClick(it)
            }
            ivAlbumArt.setOnClickListener {
                onAlbumArtClick(it)
            }
            ivArrow.setOnClickListener {
                onArrowClick(it)
            }
            effects.setOnClickListener {
                onEffectsClick(it)
            }
            settings.setOnClickListener {
                onSettingsClick(it)
            }
            // Maps each library row to its list type; a row added to the layout needs its own line
            // here to respond to clicks.
            helper.bindCategoryClick(tvAllSongs, ListType.ALL_SONGS)
            helper.bindCategoryClick(tvAlbums, ListType.ALBUMS)
            helper.bindCategoryClick(tvArtists, ListType.ARTISTS)
            helper.bindCategoryClick(tvFavorites, ListType.FAVORITES)
            helper.bindCategoryClick(tvPlaylists, ListType.PLAYLISTS)
            helper.bindCategoryClick(tvNewSongs, ListType.NEW_SONGS)
            helper.bindCategoryClick(tvGenres, ListType.GENRES)
            helper.bindCategoryClick(tvRecent, ListType.RECENT)
            helper.bindCategoryClick(tvFolders, ListType.FOLDERS)
            helper.bindNext(ivNext)
            helper.bindPrev(ivPrev)
            // Pairs each bottom-panel icon with its text label so that both switch the song list
            // to the same category.
            playerBottomPanel.run {
                acibTypeQueue.setOnClickListener {
                    onQueueIconClick(it)
                }
                tvTypeQueue.setOnClickListener {
                    onQueueTextClick(it)
                }
                acibTypeAlbum.setOnClickListener {
                    onAlbumIconClick(it)
                }
                tvTypeAlbum.setOnClickListener {
                    onAlbumTextClick(it)
                }
                acibTypeArtist.setOnClickListener {
                    onArtistIconClick(it)
                }
                tvTypeArtist.setOnClickListener {
                    onArtistTextClick(it)
                }
            }
        }
    }
}
