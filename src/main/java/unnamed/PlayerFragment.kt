/*
 * Runs one player screen on the PlayerOnAirBinding layout, on top of the shared MusicPlayerBase.
 * The base class reaches this layout through the accessors near the end: album art, time texts,
 * seek bars, play button, song list and sliding panel. setupAdapter wires the controls, mostly by
 * passing views to helper and partly through this class's own click handlers. show opens the
 * screen by configuring a new instance and swapping it into a container. The handlers act on the
 * current state read from PlayerManager or call the base class's panel and category methods.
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
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt
import siva.app.music7pro.ui.views.VerticalSeekbar
import siva.app.music7pro.ui.views.VerticalText

class PlayerFragment : MusicPlayerBase<PlayerOnAirBinding>() {
    companion object {
        /**
         * Configures the fragment before it is attached: navigator, onReady callback, helper and
         * the current and previous screen tags. It then replaces whatever fragment is in
         * containerId.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            playbackController: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = PlayerFragment()
            fragment.setNavigator(playbackController)
            fragment.setOnReady(onReady)
            fragment.setController(musicHelper)
            fragment.setCurrentFrag(getTag())
            // With no playbackController, or one without trackInfo, the previous screen tag is
            // null.
            fragment.setPreviousFrag(playbackController?.trackInfo?.currentFrag)
            // commitAllowingStateLoss lets the swap run even after the host has saved its state;
            // the transaction can then be lost if the host is recreated.
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * Fully qualified class name, stored in currentFrag by show.
         */
        fun getTag() = PlayerFragment::class.java.name
    }

    /**
     * Called by the base class to wire controls. Each helper call hands views to helper, while the
     * plain listeners route to this class's handlers.
     */
    override fun setupAdapter() {
        helper.bindSm(binding.ivSM)

        binding.ivSearch.setOnClickListener(::onSearchClick)
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindMore(binding.ivMore, binding.clActions)
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)

        binding.ivFavorite.setOnClickListener(::onFavoriteClick)
        binding.ivAlbumArt.setOnClickListener(::onAlbumArtClick)

        // A View keeps a single click listener. This assignment comes after helper.bindMore, so it
        // decides what ivMore does on tap.
        binding.ivMore.setOnClickListener(::onActionsToggle)
        binding.ivArrow.setOnClickListener(::onArrowClick)

        // Ten icons, one ListType each; adding a category icon means one more line here and one
        // more entry in getBackgroundViews.
        helper.bindCategory(binding.ivAllSongs, ListType.ALL_SONGS)
        helper.bindCategory(binding.ivAlbums, ListType.ALBUMS)
        helper.bindCategory(binding.ivArtists, ListType.ARTISTS)
        helper.bindCategory(binding.ivFavourites, ListType.FAVORITES)
        helper.bindCategory(binding.ivPlaylists, ListType.PLAYLISTS)
        helper.bindCategory(binding.ivNewSongs, ListType.NEW_SONGS)
        helper.bindCategory(binding.ivGenres, ListType.GENRES)
        helper.bindCategory(binding.ivRecent, ListType.RECENT)
        helper.bindCategory(binding.ivFolders, ListType.FOLDERS)
        helper.bindCategory(binding.ivHome, ListType.HOME)

        helper.bindNext(binding.ivNext)
        helper.bindPrev(binding.ivPrev)

        // In the bottom panel, the icon and the text of each tab go to handlers that open the same
        // category, so either target works.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onQueueTypeClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onQueueClick)

        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onAlbumsClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onAlbumsTypeClick)

        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onArtistsClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onArtistsTypeClick)
    }


    /**
     * Passes false to openSearch; does nothing when no navigator is set.
     */
    private fun onSearchClick(view: View) {
        navigator?.openSearch(false)
    }

    private fun onFavoriteClick(view: View) {
        // Skipped when favoritesViewModel is null; otherwise the toggle result comes back through
        // onFavoriteChanged.
        PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
    }

    private fun onArtistsClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onArtistsTypeClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onAlbumArtClick(view: View) {
        // No dialog opens without a current song. The Music constructor of PlayerDialog shows its
        // playlist list itself, so no show() call follows.
        PlayerManager.getCurrentMusic()?.let {
            PlayerDialog(hostContext, childFragmentManager, it)
        }
    }

    private fun onActionsToggle(view: View) {
        // The two views are flipped independently. Starting from clActions GONE and cvAlbumArt
        // VISIBLE, one tap gives VISIBLE and GONE, so the actions take the art's place. INVISIBLE
        // counts as not visible and becomes VISIBLE.
        binding.clActions.visibility = if (binding.clActions.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.cvAlbumArt.visibility = if (binding.cvAlbumArt.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun onArrowClick(view: View) {
        expandPanel()
    }

    private fun onQueueTypeClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onQueueClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onAlbumsClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun onAlbumsTypeClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    /**
     * Views from the player and from playerBottomPanel, handed to the base class in one list; a
     * view left out is not passed through this method.
     */
    override fun getBackgroundViews(): List<View> = listOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.ivPlayPause,
            binding.ivVisualization,
            binding.ivOptions,
            binding.ivInfo,
            binding.ivRepeat,
            binding.ivMore,
            binding.ivShuffle,
            binding.ivFavorite,
            binding.ivVolumeDown,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist,

            binding.ivHome,
            binding.ivAllSongs,
            binding.ivAlbums,
            binding.ivArtists,
            binding.ivGenres,
            binding.ivPlaylists,
            binding.ivFavourites,
            binding.ivNewSongs,
            binding.ivRecent,
            binding.ivFolders

        )

    /**
     * Maps base-class slots to this layout. Several slot names differ from the view ids:
     * getCoverImage returns ivFavorite, getVolumeBar returns sbProgress and getCarouselSeekBar
     * returns sbVolume. Follow the ids when editing the layout.
     */
    override fun getAlbumArtView(): Img = binding.ivAlbumArt
    override fun getProgressText(): Txt = binding.tvCurrentDuration
    override fun getTitleView(): VerticalText = binding.tvTitle
    override fun getDurationView(): Txt = binding.tvTotalDuration
    override fun getCoverImage(): Img = binding.ivFavorite
    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress
    override fun getCarouselSeekBar(): VerticalSeekbar = binding.sbVolume

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause
    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play
    override fun getPlayButton(): Img = binding.ivPlayPause
    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll
    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs
    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout
    override fun getPanelArrow(): Img = binding.ivArrow
    /**
     * ivRepeat, ivShuffle and ivVisualization fill the border slots, and getTintDrawables takes
     * the backgrounds of these same three views.
     */
    override fun getFirstBorderView(): Img = binding.ivRepeat
    override fun getSecondBorderView(): Img = binding.ivShuffle
    override fun getBorderImage(): Img = binding.ivVisualization


    /**
     * Backgrounds are read at call time, so the binding must already exist when the base class
     * asks for them.
     */
    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )


    /**
     * attachToParent is false: container only supplies layout params, and the view comes back
     * unattached.
     */
    override fun createBinding(container: ViewGroup?) = PlayerOnAirBinding.inflate(layoutInflater, container, false)

}
