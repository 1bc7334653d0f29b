/*
 * Supplies one player screen to a shared base class: it inflates its own view binding and hands
 * each widget back through overridden getters, so the base can drive album art, timing, the volume
 * carousel, the sliding panel and colouring. setupAdapter wires clicks, some through the helper's
 * bind calls and others to private handlers here. The bottom panel's text labels forward their
 * clicks to the matching icon buttons, so label and icon share one action. The companion show sets
 * the navigator, ready callback, helper and fragment tags on a new instance before replacing the
 * container with it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.VerticalSeekbar
import siva.app.music7pro.ui.views.VerticalText

class PlayerFragment4 : MusicPlayerBase<PlayerBinding4>() {

    /**
     * Passing false keeps the inflated view detached from container, leaving attachment to the
     * fragment system.
     */
    override fun createBinding(container: ViewGroup?): PlayerBinding4 {
        return PlayerBinding4.inflate(inflater, container, false)
    }

    override fun getAlbumArtView(): Img = binding.albumArt

    override fun getVolumeBar(): AppCompatSeekBar? = binding.progress

    override fun getTimeView(): VerticalText? = binding.currentDuration

    override fun getTitleView(): VerticalText = binding.title

    override fun getCoverImage(): Img? = binding.favorite

    override fun getDurationView(): VerticalText = binding.totalDuration

    override fun getCarouselView(): CarouselView = binding.carousel

    override fun setupAdapter() {
        helper.bindSmImage(binding.smImage)
        binding.search.setOnClickListener(::closePlayer)
        helper.bindPlayPause(binding.playPause)
        binding.albumArt.setOnClickListener(::showPlayerDialog)
        binding.more.setOnClickListener(::toggleOptions)
        binding.content.setOnClickListener(::toggleOptionsGroup)
        helper.bindRepeat(binding.repeat)
        helper.bindShuffle(binding.shuffle)
        helper.bindEqualizer(binding.equalizer)
        helper.bindOptions(binding.options)
        helper.bindTheme(binding.theme)
        helper.bindVisualization(binding.visualization)
        helper.bindInfo(binding.info)
        binding.favorite.setOnClickListener(::toggleFavorite)
        binding.arrow.setOnClickListener(::onExpandClicked)
        helper.bindNext(binding.next)
        helper.bindPrev(binding.prev)
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::showQueue)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::clickTypeQueue)
        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::showAlbums)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::clickTypeAlbum)
        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::showArtists)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::clickTypeArtist)
    }

    override fun getPauseIconRes(): Int = R.drawable.ic_music_7_pause

    override fun getPlayIconRes(): Int = R.drawable.ic_music_7_play

    /**
     * A new empty list is returned on each call, so this screen hands the base no drawables.
     */
    override fun getTintDrawables(): MutableList<Drawable?> {
        return ArrayList()
    }

    override fun onPlayStarted() {

    }

    override fun getCarouselSeekBar(): VerticalSeekbar? = binding.volume

    override fun getPlayButton(): Img = binding.playPause

    override fun getFastScroller(): FastScroller? = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView(): RecyclerView? = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.panel

    override fun getPanelArrow(): Img = binding.arrow

    override fun onPanelReady() {
        // Long titles are cut short and marked with an ellipsis
        val currentMusicTitle = PlayerManager.currentMusic?.title ?: ""
        // The slice range is inclusive, so an 80-character title becomes its first 61 characters
        // plus "...", while a 60-character title is left as set. With no current track the title
        // is empty and the text is not touched.
        if (currentMusicTitle.length > 60)
            binding.title.text = "${currentMusicTitle.slice(0..60)}..."
    }

    /**
     * GONE removes the group from layout as well as hiding it, unlike INVISIBLE.
     */
    fun hideOptionsGroup() {
        binding.optionsGroup.visibility = View.GONE
    }

    override fun getFirstBorderView(): Img = binding.repeat

    override fun getSecondBorderView(): Img = binding.shuffle

    /**
     * Every button and text view of the player and its bottom panel goes into a fresh list on each
     * call; album art, the carousel, the seek bars and the panel itself are left out.
     */
    override fun getBackgroundViews(): MutableList<View?> {
        return mutableListOf<View?>(
            binding.title,
            binding.currentDuration,
            binding.totalDuration,
            binding.playPause,
            binding.prev,
            binding.next,
            binding.smImage,
            binding.favorite,
            binding.shuffle,
            binding.theme,
            binding.search,
            binding.more,
            binding.repeat,
            binding.info,
            binding.options,
            binding.equalizer,
            binding.visualization,
            binding.arrow,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )
    }

    override fun getBorderImage(): Img? = binding.visualization

    private fun closePlayer(v: View) {
        // Nothing happens when no navigator was set.
        navigator?.openSearch(false)
    }

    private fun showPlayerDialog(v: View) {
        // A dialog is only built when a track is current; the constructed object is not kept here.
        val music = PlayerManager.currentMusic ?: return
        PlayerDialog(hostContext, childFragmentManager, music)
    }

    private fun toggleOptions(v: View) {
        with(binding.optionsGroup) {
            // Only VISIBLE counts as shown, so a group that is INVISIBLE becomes VISIBLE on the
            // next click.
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun toggleOptionsGroup(v: View) {
        // Same toggle as the more button, so tapping the content area and the more button act on
        // one shared visibility state.
        with(binding.optionsGroup) {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun toggleFavorite(v: View) {
        // If the view model is null the click does nothing; otherwise its result is passed to
        // onFavoriteChanged.
        PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
    }

    private fun onExpandClicked(v: View) {
        expandPanel()
    }

    private fun showQueue(v: View) {
        showCategory(ListType.QUEUE)
    }

    private fun clickTypeQueue(v: View) {
        // callOnClick runs the icon's own listener, so the label reaches showQueue through the
        // same path; the album and artist labels below work the same way.
        binding.playerBottomPanel.acibTypeQueue.callOnClick()
    }

    private fun showAlbums(v: View) {
        showCategory(ListType.ALBUMS)
    }

    private fun clickTypeAlbum(v: View) {
        binding.playerBottomPanel.acibTypeAlbum.callOnClick()
    }

    private fun showArtists(v: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun clickTypeArtist(v: View) {
        binding.playerBottomPanel.acibTypeArtist.callOnClick()
    }

    companion object {
        fun show(
            @IdRes container: Int,
            fragmentManager: FragmentManager,
            helper: MusicHelper,
            navigator: PlaybackController?,
            onReady:(() -> Unit)? = null,
        ) {
            // Typed as the base fragment so the setters below can be called before the fragment is
            // attached.
            val fragment: SuggestibleFragment<PlayerBinding4> = PlayerFragment4()
            fragment.setNavigator(navigator)
            fragment.setOnReady(onReady)
            fragment.setController(helper)
            fragment.setCurrentFrag(getFragmentTag())
            // The previous fragment tag comes from the navigator's track info and is null when
            // there is no navigator.
            fragment.setPreviousFrag(navigator?.trackInfo?.currentFrag)
            // commitAllowingStateLoss lets the replace run even after state is saved, at the cost
            // of the change being lost if state is restored.
            fragmentManager.beginTransaction()
                .replace(container, fragment)
                .commitAllowingStateLoss()
        }

        /**
         * The fully qualified class name serves as the tag, and show records it as the current
         * fragment.
         */
        fun getFragmentTag(): String = PlayerFragment4::class.java.name

    }
}
