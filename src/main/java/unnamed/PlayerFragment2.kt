/*
 * Runs the second player screen on the PlayerBinding2 layout, over the same MusicPlayerBase as
 * PlayerFragment. setupAdapter wires the controls, and the accessors map base-class slots to this
 * layout's views. When playback starts, it recolors parts of the layout according to the theme
 * setting, and getEmptyIconRes returns matching colors. show opens the screen by configuring a new
 * instance through its properties and replacing the fragment in a container. Its click handlers
 * read the current state from PlayerManager or call the base class's panel and category methods.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class PlayerFragment2 : MusicPlayerBase<PlayerBinding2>() {
    private fun onSearchClick(view: View) {
        // Calls openSearch with no argument, where PlayerFragment passes false; nothing happens
        // without a navigator.
        navigator?.openSearch()
    }

    private fun onToggleClick(view: View) {
        // Skipped when favoritesViewModel is null; otherwise the result arrives through
        // onFavoriteChanged.
        PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
    }

    private fun onArtistsClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onInfoClick(view: View) {
        // Returns early without a current song; otherwise the dialog shows itself from its
        // constructor.
        val music = PlayerManager.getCurrentMusic() ?: return
        PlayerDialog(hostContext, childFragmentManager, music)
    }

    private fun onPanelCollapse(view: View) {
        // Wired to ivArrow; it expands the sliding panel.
        expandPanel()
    }

    private fun onQueueClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onQueueTabClick(view: View) {
        showCategory(ListType.QUEUE)
    }

    private fun onAlbumsClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun onAlbumsTabClick(view: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun onArtistsTabClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    companion object {
        /**
         * Same steps as PlayerFragment.show, but navigator, onReady and currentFrag are assigned
         * as properties, and the tag comes from fragmentName.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            navigator: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val suggestibleFragment = PlayerFragment2()
            suggestibleFragment.navigator = navigator
            suggestibleFragment.onReady = onReady
            suggestibleFragment.setController(musicHelper)
            suggestibleFragment.currentFrag = fragmentName()
            suggestibleFragment.setPreviousFrag(navigator?.trackInfo?.currentFrag)
            fragmentManager.beginTransaction()
                .replace(containerId, suggestibleFragment)
                .commitAllowingStateLoss()
        }

        fun fragmentName(): String {
            return PlayerFragment2::class.java.name
        }
    }

    /**
     * Nullable element type. Unlike PlayerFragment's list, this one includes the album-artist,
     * equalizer, theme and volume-up/volume views.
     */
    override fun getBackgroundViews(): List<View?> = listOf(
            binding.ivSM,
            binding.tvTitle,
            binding.ivSearch,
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
            binding.ivFavorite,
            binding.ivVolumeUp,
            binding.ivVolume,
            binding.ivVolumeDown,
            binding.ivNext,
            binding.ivPrev,
            binding.ivArrow,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )

    /**
     * Themes 702 and 703 each apply one fixed color: tint is cleared from tintG and tintF, the
     * color goes to tvTitle, ivSM and ivSearch, and showCarousel receives it. Any other theme
     * tints tintG with the primary color and tintF with the accent color, leaving the other views
     * and the carousel untouched. For example, theme 703 ends with two resetTint calls, three
     * tint(-1, …) calls and showCarousel(-1).
     */
    override fun onPlayStarted() {
        when (AppResources.settings().theme()) {
            702 -> {
                AppResources.settings().resetTint(binding.tintG)
                AppResources.settings().resetTint(binding.tintF)
                AppResources.settings().tint(-16777216, binding.tvTitle)
                AppResources.settings().tint(-16777216, binding.ivSM)
                AppResources.settings().tint(-16777216, binding.ivSearch)
                showCarousel(-16777216)
            }
            703 -> {
                AppResources.settings().resetTint(binding.tintG)
                AppResources.settings().resetTint(binding.tintF)
                AppResources.settings().tint(-1, binding.tvTitle)
                AppResources.settings().tint(-1, binding.ivSM)
                AppResources.settings().tint(-1, binding.ivSearch)
                showCarousel(-1)
            }
            else -> {
                AppResources.settings().tint(AppResources.settings().primaryColor(), binding.tintG)
                AppResources.settings().tint(AppResources.settings().accentColor(), binding.tintF)
            }
        }
    }

    /**
     * Slot mapping follows the ids rather than the slot names: getTimeView returns tvTitle,
     * getArtistView tvAlbumArtist, getCoverImage ivFavorite, getVolumeBar sbProgress and
     * getCarouselSeekBar sbVolume.
     */
    override fun getAlbumArtView(): Img? {
        return binding.ivAlbumArt
    }

    override fun getArtistView(): Txt? {
        return binding.tvAlbumArtist
    }

    override fun getBorderImage(): Img? {
        return binding.ivVisualization
    }

    override fun getCarouselSeekBar(): AppCompatSeekBar? {
        return binding.sbVolume
    }

    override fun getCarouselView(): CarouselView? {
        return binding.carouselLibrary
    }

    override fun getCoverImage(): Img? {
        return binding.ivFavorite
    }

    override fun getDurationView(): Txt? {
        return binding.tvTotalDuration
    }

    /**
     * Returns a color int, not a resource, using the same per-theme values as onPlayStarted;
     * adding a theme value means updating both in step.
     */
    override fun getEmptyIconRes(): Int {
        return when (AppResources.settings().theme()) {
            702 -> -16777216
            703 -> -1
            else -> AppResources.settings().defaultColor()
        }
    }

    override fun getFastScroller(): FastScroller? {
        return binding.playerBottomPanel.fastscroll
    }

    override fun getFirstBorderView(): Img? {
        return binding.ivRepeat
    }

    override fun getPanelArrow(): Img? {
        return binding.ivArrow
    }

    override fun getPauseIconRes(): Int {
        return R.drawable.ic_music_7_pause
    }

    override fun getPlayButton(): Img? {
        return binding.ivPlayPause
    }

    override fun getPlayIconRes(): Int {
        return R.drawable.ic_music_7_play
    }

    override fun getProgressText(): Txt? {
        return binding.tvCurrentDuration
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.playerBottomPanel.rvSongs
    }

    override fun getSecondBorderView(): Img? {
        return binding.ivShuffle
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout? {
        return binding.slidingUpPanelLayout
    }

    override fun getTimeView(): Txt? {
        return binding.tvTitle
    }

    override fun getVolumeBar(): AppCompatSeekBar? {
        return binding.sbProgress
    }

    /**
     * Backgrounds of the same three views that fill the border slots, read when the base class
     * asks.
     */
    public override fun getTintDrawables(): List<Drawable> {
        return listOf(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }

    /**
     * Here container is non-null; the view comes back unattached.
     */
    public override fun createBinding(container: ViewGroup): PlayerBinding2? {
        return PlayerBinding2.inflate(layoutInflater, container, false)
    }

    /**
     * This screen has no category icon row and no ivMore toggle. Its equalizer, theme and volume
     * icons go to helper instead.
     */
    public override fun setupAdapter() {
        helper.bindSM(binding.ivSM)
        binding.ivSearch.setOnClickListener { onSearchClick(it) }
        helper.bindPlayPause(binding.ivPlayPause)
        helper.bindRepeat(binding.ivRepeat)
        helper.bindShuffle(binding.ivShuffle)
        helper.bindEqualizer(binding.ivEqualizer)
        helper.bindTheme(binding.ivTheme)
        helper.bindOptions(binding.ivOptions)
        helper.bindVisualization(binding.ivVisualization)
        helper.bindInfo(binding.ivInfo)
        // ivVolume is passed together with the clVolume container, so helper gets both the trigger
        // and the view it controls.
        helper.bindVolume(binding.ivVolume, binding.clVolume)
        binding.ivFavorite.setOnClickListener { onToggleClick(it) }
        binding.ivAlbumArt.setOnClickListener { onInfoClick(it) }
        binding.ivArrow.setOnClickListener { onPanelCollapse(it) }
        helper.bindNext(binding.ivNext)
        helper.bindPrev(binding.ivPrev)
        // Both targets of each tab open one category. For the artist tab, the icon calls
        // onArtistsTabClick and the text calls onArtistsClick, and both open ListType.ARTISTS.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener { onQueueClick(it) }
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener { onQueueTabClick(it) }
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener { onAlbumsClick(it) }
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener { onAlbumsTabClick(it) }
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener { onArtistsTabClick(it) }
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener { onArtistsClick(it) }
    }
}
