/*
 * Provides one player screen layout to the shared MusicPlayerBase, which reaches the layout's
 * views through the overridden accessors below. The static show method creates the fragment,
 * passes in its host, ready callback, helper and the current and previous fragment tags, and swaps
 * it into a container. setupAdapter attaches the click handlers: the helper binds most playback,
 * tool and category views, and local methods handle the rest. Those local methods switch which
 * option container is visible, flip album art against the category grid, and open a list in the
 * bottom sliding panel.
 */
package unnamed

import unnamed.ListType
import unnamed.ListType as MediaCategory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerFragment3 : MusicPlayerBase<GlassioBinding>() {

    companion object {
        /**
         * The host may be null, and then the previous fragment tag is null too.
         * commitAllowingStateLoss lets the replace go through even after the activity has saved
         * its state, but the transaction can be lost if that state is restored.
         */
        fun show(
            containerId: Int,
            fm: FragmentManager,
            helper: MusicHelper,
            host: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            // The variable has the SuggestibleFragment type, and each setter below is called
            // through that type.
            val frag: SuggestibleFragment<GlassioBinding> = PlayerFragment3()
            frag.setNavigator(host)
            frag.setOnReady(onReady)
            frag.setController(helper)
            frag.setCurrentFrag(getFragmentTag())
            // The host's current fragment is read before the transaction below replaces the
            // container's content, so it names whatever the host recorded at that moment.
            frag.setPreviousFrag(host?.trackInfo?.currentFrag)
            fm.beginTransaction().replace(containerId, frag).commitAllowingStateLoss()
        }

        /**
         * The tag is the fully qualified class name, "unnamed.PlayerFragment3". show stores the
         * same value as the current fragment.
         */
        fun getFragmentTag(): String = PlayerFragment3::class.java.name
    }

    override fun getFirstBorderView(): Img = binding.repeatIcon
    override fun getSecondBorderView(): Img = binding.shuffleIcon
    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.volumeSeekBar
    /**
     * The list holds the backgrounds of the repeat and shuffle icons, in the same order as the two
     * border views above. An entry is null when that view has no background.
     */
    override fun getTintDrawables(): List<Drawable?> =
        listOf(binding.repeatIcon.background, binding.shuffleIcon.background)

    override fun getPlayButton(): Img = binding.playPauseIcon
    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause
    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play
    /**
     * This is not an override and its body is empty, so calling it does nothing.
     */
    fun setupExtraViews() {}
    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll
    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs
    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingPanel
    /**
     * Passing false for attachToParent keeps inflation from adding the view to the container, so
     * the fragment machinery can attach it.
     */
    override fun createBinding(container: ViewGroup?) = GlassioBinding.inflate(inflater, container, false)

    /**
     * Every category is bound twice, once through its icon and once through its label, so a tap on
     * either selects the same ListType.
     */
    override fun setupAdapter() {
        helper.bindSmIcon(binding.smIcon)
        binding.searchIcon.setOnClickListener { onCloseClick(it) }
        helper.bindEqualizer(binding.equalizerIcon)
        helper.bindTheme(binding.themeIcon)
        helper.bindOptions(binding.optionsIcon)
        helper.bindVisualization(binding.visualizationIcon)
        helper.bindInfo(binding.infoIcon)
        binding.backIcon.setOnClickListener { showFirstOptions(it) }
        binding.moreIcon.setOnClickListener { showSecondOptions(it) }
        binding.menuIcon.setOnClickListener { toggleAlbumArtAndCategories(it) }
        helper.bindPlayPause(binding.playPauseIcon)
        helper.bindRepeat(binding.repeatIcon)
        helper.bindShuffle(binding.shuffleIcon)
        binding.favoriteIcon.setOnClickListener { onSleepTimerClick(it) }
        binding.albumArtImage.setOnClickListener { onSongInfoClick(it) }
        helper.bindNext(binding.nextIcon)
        helper.bindPrevious(binding.previousIcon)

        // Each bottom panel tab has an icon and a text view, and both lead to the same category:
        // queue, albums or artists.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener {onTypeQueueClick(it)}
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener {onTypeQueueTextClick(it)}
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener {onTypeAlbumIconClick(it)}
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener {onTypeAlbumClick(it)}
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener {onTypeArtistClick(it)}
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener {onTypeArtistTextClick(it)}

        helper.bindCategory(binding.allSongsIcon, MediaCategory.ALL_SONGS)
        helper.bindCategory(binding.albumsIcon, MediaCategory.ALBUMS)
        helper.bindCategory(binding.artistsIcon, MediaCategory.ARTISTS)
        helper.bindCategory(binding.favouritesIcon, MediaCategory.FAVORITES)
        helper.bindCategory(binding.playlistsIcon, MediaCategory.PLAYLISTS)
        helper.bindCategory(binding.newSongsIcon, MediaCategory.NEW_SONGS)
        helper.bindCategory(binding.genresIcon, MediaCategory.GENRES)
        helper.bindCategory(binding.recentIcon, MediaCategory.RECENT)
        helper.bindCategory(binding.foldersIcon, MediaCategory.FOLDERS)
        helper.bindCategory(binding.allSongsLabel, MediaCategory.ALL_SONGS)
        helper.bindCategory(binding.albumsLabel, MediaCategory.ALBUMS)
        helper.bindCategory(binding.artistsLabel, MediaCategory.ARTISTS)
        helper.bindCategory(binding.favoritesLabel, MediaCategory.FAVORITES)
        helper.bindCategory(binding.playlistsLabel, MediaCategory.PLAYLISTS)
        helper.bindCategory(binding.newSongsLabel, MediaCategory.NEW_SONGS)
        helper.bindCategory(binding.genresLabel, MediaCategory.GENRES)
        helper.bindCategory(binding.recentLabel, MediaCategory.RECENT)
        helper.bindCategory(binding.foldersLabel, MediaCategory.FOLDERS)
    }

    // View accessors
    override fun getAlbumArtView() = binding.albumArtImage
    /**
     * The time view is titleLabel, the duration view is totalDurationLabel, and the cover image is
     * favoriteIcon.
     */
    override fun getTimeView() = binding.titleLabel
    override fun getDurationView() = binding.totalDurationLabel
    override fun getCoverImage() = binding.favoriteIcon

    /**
     * These views are handed to the base class. The album art image, both seek bars and the layout
     * containers are not in the list. The bottom panel tabs and all eighteen category icons and
     * labels are included.
     */
    override fun getBackgroundViews(): List<View> = listOf<View>(
        binding.titleLabel,
        binding.playPauseIcon,
        binding.smIcon, binding.moreIcon, binding.searchIcon, binding.menuIcon,
        binding.backIcon, binding.equalizerIcon, binding.themeIcon,
        binding.visualizationIcon, binding.optionsIcon, binding.infoIcon,
        binding.volumeDownIcon, binding.volumeUpIcon,
        binding.currentDurationLabel, binding.totalDurationLabel,
        binding.repeatIcon, binding.shuffleIcon, binding.favoriteIcon,
        binding.nextIcon, binding.previousIcon,
        binding.playerBottomPanel.acibTypeQueue, binding.playerBottomPanel.acibTypeAlbum, binding.playerBottomPanel.acibTypeArtist,
        binding.playerBottomPanel.tvTypeQueue, binding.playerBottomPanel.tvTypeAlbum, binding.playerBottomPanel.tvTypeArtist,
        binding.allSongsIcon, binding.albumsIcon, binding.artistsIcon,
        binding.favouritesIcon, binding.playlistsIcon,
        binding.newSongsIcon, binding.recentIcon, binding.genresIcon, binding.foldersIcon,
        binding.allSongsLabel, binding.albumsLabel, binding.artistsLabel,
        binding.favoritesLabel, binding.playlistsLabel,
        binding.newSongsLabel, binding.recentLabel, binding.genresLabel, binding.foldersLabel
    )

    override fun getProgressText(): Txt = binding.currentDurationLabel
    /**
     * The volume bar is progressSeekBar, while getCarouselSeekBar returns volumeSeekBar.
     */
    override fun getVolumeBar(): AppCompatSeekBar = binding.progressSeekBar

    // Closes the player through its host, if one is attached
    private fun onCloseClick(view: View) {
      navigator?.onBackPressed(false)
    }

    /**
     * The two option containers are shown one at a time. This method shows the first and hides the
     * second, and showSecondOptions does the reverse.
     */
    private fun showFirstOptions(view: View) {
        binding.firstOptionsContainer.visibility  = View.VISIBLE
        binding.secondOptionsContainer.visibility = View.GONE
    }

    /**
     * All six tab handlers switch the list with showCategory before they call expandPanel.
     */
    private fun onTypeQueueClick(view: View) {
        showCategory(MediaCategory.QUEUE)
        expandPanel()
    }

    private fun onTypeQueueTextClick(view: View) {
        showCategory(MediaCategory.QUEUE)
        expandPanel()
    }

    private fun onTypeAlbumIconClick(view: View) {
        showCategory(MediaCategory.ALBUMS)
        expandPanel()
    }

    private fun onTypeAlbumClick(view: View) {
        showCategory(MediaCategory.ALBUMS)
        expandPanel()
    }

    private fun onTypeArtistClick(view: View) {
        showCategory(MediaCategory.ARTISTS)
        expandPanel()
    }

    private fun onTypeArtistTextClick(view: View) {
        showCategory(MediaCategory.ARTISTS)
        expandPanel()
    }

    private fun showSecondOptions(view: View) {
        binding.firstOptionsContainer.visibility  = View.GONE
        binding.secondOptionsContainer.visibility = View.VISIBLE
    }

    /**
     * Each container flips on its own: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
     * VISIBLE. If art is visible and categories are gone, one tap swaps them. If both start
     * visible, one tap hides both.
     */
    private fun toggleAlbumArtAndCategories(view: View) {
        binding.albumArtContainer.visibility = if (binding.albumArtContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.categoriesContainer.visibility = if (binding.categoriesContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


    private fun onSleepTimerClick(view: View) {
        // When favoritesViewModel is null, nothing happens and onFavoriteChanged is never called.
        // Otherwise toggleFavorite passes its result to the callback.
        PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }

    }

    private fun onSongInfoClick(view: View) {

        // A PlayerDialog is built only when there is a current track, using the host context, this
        // fragment's child fragment manager and that track.
        PlayerManager.getCurrentMusic()?.let { PlayerDialog(hostContext, childFragmentManager, it) }

    }
}
