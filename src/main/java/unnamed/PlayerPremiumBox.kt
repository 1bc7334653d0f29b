/*
 * Provides a player screen fragment that hands its layout's views to MusicPlayerBase through the
 * get overrides and wires its buttons in setupAdapter. Most buttons get their behaviour from
 * helper. Search, more, favourite and the bottom-panel tabs are handled here. Each queue, album
 * and artist tab, whether its icon or its label is tapped, switches the shown list and then
 * expands the sliding panel. The show companion builds the fragment, fills in its fields and
 * replaces whatever the container holds.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt
import siva.app.music7pro.ui.views.VerticalSeekbar

class PlayerPremiumBox : MusicPlayerBase<PlayerBinding8>() {

    companion object {
        val fragmentName: String
            get() = PlayerPremiumBox::class.java.name

        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            // The fields are assigned directly on the new instance before the transaction is
            // built, rather than passed as Bundle arguments, so they are already set when the
            // fragment is added.
            val view = PlayerPremiumBox()
            view.navigator = navigator
            view.onReady = onReady
            view.controller = musicHelper
            view.currentFrag = fragmentName
            // Records the fragment that the navigator's track info last stored, or null when there
            // is no navigator.
            view.previousFrag = navigator?.trackInfo?.currentFrag
            // commitAllowingStateLoss lets the replacement go ahead after the activity has saved
            // its state, in which case commit would throw.
            fragmentManager.beginTransaction()
                .replace(containerId, view)
                .commitAllowingStateLoss()
        }
    }

    private fun onSearchClick(view: View) {
        navigator?.openSearch()
    }

    // Shows or hides the secondary control buttons.
    private fun onMoreClick(view: View) {
        // Each view flips on its own, so the five stay in step only if they start out with the
        // same visibility.
        binding.ivSM.isVisible = !binding.ivSM.isVisible
        binding.ivTheme.isVisible = !binding.ivTheme.isVisible
        binding.ivEqualizer.isVisible = !binding.ivEqualizer.isVisible
        binding.ivVisualization.isVisible = !binding.ivVisualization.isVisible
        binding.ivOptions.isVisible = !binding.ivOptions.isVisible
    }

    private fun onFavoriteClick(view: View) {
        // Does nothing when there is no favorites view model. Otherwise, the callback passes the
        // new favourite state to onFavoriteChanged.
        PlayerManager.favoritesViewModel
            ?.toggleFavorite { isFavorite ->
                onFavoriteChanged(isFavorite)
            }
    }

    private fun onQueueIconClick(view: View) {
        // The list is switched before the panel opens, and the icon and label handlers for each
        // tab repeat the same two steps.
        showCategory(ListType.QUEUE)
        expandPanel()
    }

    private fun onQueueLabelClick(view: View) {
        showCategory(ListType.QUEUE)
        expandPanel()
    }

    private fun onAlbumIconClick(view: View) {
        showCategory(ListType.ALBUMS)
        expandPanel()
    }

    private fun onAlbumLabelClick(view: View) {
        showCategory(ListType.ALBUMS)
        expandPanel()
    }

    private fun onArtistIconClick(view: View) {
        showCategory(ListType.ARTISTS)
        expandPanel()
    }

    private fun onArtistLabelClick(view: View) {
        showCategory(ListType.ARTISTS)
        expandPanel()
    }

    /**
     * Covers every text view and button on the main screen plus the six bottom-panel tab views,
     * but not the seek bars, the volume layout, the song list or the sliding panel.
     */
    override fun getBackgroundViews(): List<View> = listOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.tvAlbum,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.ivEqualizer,
            binding.ivTheme,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivVolume,
            binding.ivFavorite,
            binding.acivVolDown,
            binding.acivVolUp,
            binding.ivAllSongs,
            binding.ivAlbums,
            binding.ivArtists,
            binding.ivFavourites,
            binding.ivPlaylists,
            binding.ivNewSongs,
            binding.ivRecent,
            binding.ivGenres,
            binding.ivFolders,
            binding.ivNext,
            binding.ivPrev,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )

    override fun createBinding(container: ViewGroup): PlayerBinding8 {
        // attachToRoot is false, so the inflated root is not added to the container here and the
        // caller decides where it goes.
        return PlayerBinding8.inflate(layoutInflater, container, false)
    }

    /**
     * The base class receives tvAlbum as its title view and tvTitle as its time view, so whatever
     * it writes as the title appears in tvAlbum.
     */
    override fun getTitleView(): Txt = binding.tvAlbum

    override fun getTimeView(): Txt = binding.tvTitle

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getDurationView(): Txt = binding.tvTotalDuration

    /**
     * ivFavorite acts as the cover image and is also the favourite toggle wired in setupAdapter.
     */
    override fun getCoverImage(): Img = binding.ivFavorite

    /**
     * circularSeekBar is passed as the volume bar, while sbVolume is passed as the carousel seek
     * bar.
     */
    override fun getVolumeBar(): AppCompatSeekBar = binding.circularSeekBar

    override fun getCarouselSeekBar(): VerticalSeekbar = binding.sbVolume

    /**
     * The nine category buttons are left entirely to helper.bindCategory. The six bottom-panel tab
     * views use the local handlers, which also expand the sliding panel.
     */
    override fun setupAdapter() {
        helper.bindSmButton(binding.ivSM)
        binding.ivSearch.setOnClickListener { v -> onSearchClick(v) }
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindVolume(binding.ivVolume, binding.rlVolume)
        binding.ivMore.setOnClickListener { v -> onMoreClick(v) }
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        binding.ivFavorite.setOnClickListener { v -> onFavoriteClick(v) }
        helper.bindNext(binding.ivNext)
        helper.bindPrevious(binding.ivPrev)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { v -> onQueueIconClick(v) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { v -> onQueueLabelClick(v) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { v -> onAlbumIconClick(v) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { v -> onAlbumLabelClick(v) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { v -> onArtistIconClick(v) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { v -> onArtistLabelClick(v) }
        helper.bindCategory(binding.ivAllSongs, ListType.ALL_SONGS)
        helper.bindCategory(binding.ivAlbums, ListType.ALBUMS)
        helper.bindCategory(binding.ivArtists, ListType.ARTISTS)
        helper.bindCategory(binding.ivFavourites, ListType.FAVORITES)
        helper.bindCategory(binding.ivPlaylists, ListType.PLAYLISTS)
        helper.bindCategory(binding.ivNewSongs, ListType.NEW_SONGS)
        helper.bindCategory(binding.ivGenres, ListType.GENRES)
        helper.bindCategory(binding.ivRecent, ListType.RECENT)
        helper.bindCategory(binding.ivFolders, ListType.FOLDERS)
    }

    /**
     * The return type allows null, but this layout always supplies both the pause and play icons.
     */
    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    /**
     * Returns the backgrounds of the same three views given out as the border views and border
     * image, read from the bound layout each time this is called.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
}
