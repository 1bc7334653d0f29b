/*
 * Builds a full player screen that wires playback controls to a shared helper and fills four song
 * lists and an album list from PlayerManager sources. The companion's launch creates the fragment,
 * gives it the controller, navigator and ready callback, then swaps it into a container.
 * setupAdapter binds buttons, and loadData fetches the lists. Each song list gets a
 * SongListAdapter whose tap either plays from that list or opens track options that can remove the
 * track. The many get* overrides hand the base class the views it drives for text, progress,
 * panels and tinting.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gtomato.android.ui.widget.CarouselView
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

class PlayerDeluxeFragment : MusicPlayerBase<PlayerDeluxeBinding>() {
    /**
     * Each list's adapter is kept so that the options dialog's update callback can refresh that
     * same list after removing a track. loadFavorites replaces favoritesAdapter every time it
     * runs.
     */
    private var songsAdapter: SongListAdapter? = null
    private var newSongsAdapter: SongListAdapter? = null
    private var favoritesAdapter: SongListAdapter? = null
    private var recentAdapter: SongListAdapter? = null

    companion object {
        /**
         * The dependencies are set on the new instance before the transaction is committed, so
         * they are already in place when the fragment's lifecycle starts. commitAllowingStateLoss
         * lets the replace go through even after the host has saved its state, but the change may
         * not survive a state restore.
         */
        fun launch(containerId: Int, fm: FragmentManager, ctrl: MusicHelper, nav: PlaybackController?, onDone: (() -> Unit)? = null) {
            fm.beginTransaction().replace(containerId, PlayerDeluxeFragment().also {
                it.navigator = nav
                it.onReady = onDone
                it.controller = ctrl
                // Inside also, this is the companion object, so currentFrag gets the companion's
                // tag, which is the class name. previousFrag is the fragment recorded in the
                // navigator's trackInfo, or null when there is no navigator.
                it.currentFrag = this.tag
                it.previousFrag = nav?.trackInfo?.currentFrag
            }).commitAllowingStateLoss()
        }

        /** Shows the style in [containerId] (the name MainPresenter calls it by). */
        fun show(containerId: Int, fm: FragmentManager, ctrl: MusicHelper, nav: PlaybackController?, onDone: (() -> Unit)? = null) =
            launch(containerId, fm, ctrl, nav, onDone)

        /**
         * The fully qualified class name, which serves as this fragment's identity in currentFrag.
         */
        val tag: String
            get() {
                return PlayerDeluxeFragment::class.java.name
            }
    }

    override fun setupAdapter() {
        // Inside apply the helper is the receiver, so the bind* calls are helper methods. The
        // setOnClickListener calls use function references to route clicks to this fragment's
        // private handlers.
        helper.apply {
            bindHeaderMenu(binding.header.ivSM)
            binding.header.ivSearch.setOnClickListener(::onCloseClicked)
            bindPlayPause(binding.ivPlayPause)
            bindVolume(binding.ivVolume, binding.rlVolume)
            bindMore(binding.ivMore, binding.clActions)
            bindRepeat(binding.ivRepeat)
            bindShuffle(binding.ivShuffle)
            bindEqualizer(binding.ivEqualizer)
            bindTheme(binding.ivTheme)
            bindOptions(binding.ivOptions)
            bindVisualization(binding.ivVisualization)
            bindInfo(binding.ivInfo)
            binding.ivFavorite.setOnClickListener(::onFavoriteClicked)
            binding.ivAlbumArt.setOnClickListener(::onAddToPlaylistClicked)
            bindNext(binding.playerBottomPanel.acibNext)
            bindPrevious(binding.playerBottomPanel.acibPrevious)
            binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onQueueIconClicked)
            binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onQueueLabelClicked)
            binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onAlbumIconClicked)
            binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onAlbumLabelClicked)
            binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onArtistIconClicked)
            binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onArtistLabelClicked)
        }
    }

    override fun loadData() {
        // The adapter callback gets isMore: true opens track options, and false plays the tapped
        // track with this list. The update callback removes every song with the same id, refreshes
        // the adapter, and resets the controller if the removed track is the one playing.
        PlayerManager.songsViewModel?.loadSongsByCategory(null, ListType.ALL_SONGS) { songs ->
            songsAdapter = SongListAdapter(hostContext, binding.rvAllSongs, songs) { isMore, pos, track ->
                if (isMore) TrackOptionsDialog(hostActivity, childFragmentManager, controller, track, navigator, updateFun = {
                    (songs as MutableList<Music>).removeIf { it.id == track.id }
                    songsAdapter?.updateItems(songs)
                    if (track.id == PlayerManager.currentMusic?.id) controller?.reset(true)
                }) else playFromList(track, songs, ListType.ALL_SONGS)
            }
            // Jump to the middle, then scroll back to the start so the list animates in
            if (songs.size > 1) {
                // With 10 songs this jumps to index 5 and then smooth-scrolls to 0. Lists of zero
                // or one song skip this step.
                binding.rvAllSongs.scrollToPosition(songs.size / 2)
                binding.rvAllSongs.smoothScrollToPosition(0)
            }
        }
        // Albums are sorted with AlbumsComparator, and the click listener receives the sorted copy
        // rather than the original list. The scroll check uses albums.size, which is the same as
        // the sorted size.
        PlayerManager.songsViewModel?.loadAlbums { albums ->
            val fAlbums =
                albums.sortedWith(AlbumsComparator())
            AlbumAdapter(hostContext, binding.rvAlbums, imgClickListener = AlbumsItemClickListener(fAlbums), imgLongClickListener = AlbumsLongClickListener(this))
            if (albums.size > 1) {
                binding.rvAlbums.scrollToPosition(albums.size / 2)
                binding.rvAlbums.smoothScrollToPosition(0)
            }
        }
        // The observer is registered first and loadFavorites is then also called directly. This
        // shows the list right away and rebuilds it on each later change to the favorites.
        PlayerManager.observeFavorites {
            loadFavorites()
        }
        loadFavorites()
        PlayerManager.songsViewModel?.loadSongsByCategory(null, ListType.NEW_SONGS) { songs ->
            newSongsAdapter = SongListAdapter(hostContext, binding.rvNewSongs, songs) { isMore, pos, track ->
                if (isMore) TrackOptionsDialog(hostActivity, childFragmentManager, controller, track, navigator, updateFun = {
                    (songs as MutableList<Music>).removeIf { it.id == track.id }
                    newSongsAdapter?.updateItems(songs)
                    if (track.id == PlayerManager.currentMusic?.id) controller?.reset(true)
                }) else playFromList(track, songs, ListType.NEW_SONGS)
            }
            if (songs.size > 1) {
                binding.rvNewSongs.scrollToPosition(songs.size / 2)
                binding.rvNewSongs.smoothScrollToPosition(0)
            }
        }
        loadRecent()
    }

    private fun loadFavorites() {
        // If favoriteManager is null, nothing is shown, hidden or built. An empty favorites list
        // hides both the list and its heading, but an adapter is still built for it.
        PlayerManager.favoriteManager?.getFavorites()?.let { favorites ->
            binding.rvFavorites.visibility = if (favorites.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvFavorites.visibility = if (favorites.isNotEmpty()) View.VISIBLE else View.GONE
            favoritesAdapter = SongListAdapter(hostContext, binding.rvFavorites, favorites) { isMore, pos, track ->
                if (isMore) {
                    // This follows the same removal rule as the other lists: the track is removed
                    // by id from the favorites list shown here, and then this adapter refreshes.
                    TrackOptionsDialog(hostActivity, childFragmentManager, controller, track, navigator, updateFun = {
                        (favorites as MutableList<Music>).removeIf { it.id == track.id }
                        favoritesAdapter?.updateItems(favorites)
                        if (track.id == PlayerManager.currentMusic?.id) controller?.reset(true)
                    })
                } else {
                    playFromList(track, favorites, ListType.FAVORITES)
                }
            }
            if (favorites.size > 1) {
                binding.rvFavorites.scrollToPosition(favorites.size / 2)
                binding.rvFavorites.smoothScrollToPosition(0)
            }
        }
    }

    private fun loadRecent() {
        // Recent songs are read only once here. Unlike favorites they have no observer, so the
        // list reflects the moment loadData ran.
        val recentSongs = PlayerManager.recentList?.getRecentList()
        recentSongs?.let { songs ->
            recentAdapter = SongListAdapter(hostContext, binding.rvRecent, songs) { isMore, pos, track ->
                if (isMore) {
                    TrackOptionsDialog(hostActivity, childFragmentManager, controller, track, navigator, updateFun = {
                        (songs as MutableList<Music>).removeIf { it.id == track.id }
                        recentAdapter?.updateItems(songs)
                        if (track.id == PlayerManager.currentMusic?.id) controller?.reset(true)
                    })
                } else {
                    playFromList(track, songs, ListType.RECENT)
                }
            }
            if (songs.size > 1) {
                binding.rvRecent.scrollToPosition(songs.size / 2)
                binding.rvRecent.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The list type is stored before play is called, so it is already recorded when the controller
     * starts the track from this list.
     */
    private fun playFromList(track: Music, list: List<Music>, listType: ListType) {
        AppResources.setListType(listType)
        controller?.play(track, list)
    }

    private fun onCloseClicked(v: View?) { navigator?.close() }
    /**
     * checkFavorite reports the resulting favorite state through its callback, and that value is
     * handed to onFavoriteChanged.
     */
    private fun onFavoriteClicked(v: View?) { PlayerManager.favoriteManager?.checkFavorite { isFavorite -> onFavoriteChanged(isFavorite) } }
    private fun onAddToPlaylistClicked(v: View?) { PlayerManager.currentMusic?.let { PlayerDialog(hostContext, childFragmentManager, it) } }
    /**
     * The icon and the label of each category open the same category, so either one can be tapped.
     */
    private fun onQueueIconClicked(v: View?) { showCategory(ListType.QUEUE) }
    private fun onQueueLabelClicked(v: View?) { showCategory(ListType.QUEUE) }
    private fun onAlbumIconClicked(v: View?) { showCategory(ListType.ALBUMS) }
    private fun onAlbumLabelClicked(v: View?) { showCategory(ListType.ALBUMS) }
    private fun onArtistIconClicked(v: View?) { showCategory(ListType.ARTISTS) }
    private fun onArtistLabelClicked(v: View?) { showCategory(ListType.ARTISTS) }

    /**
     * The view is inflated without being attached to the container. The container only supplies
     * layout parameters.
     */
    override fun createBinding(container: ViewGroup?) = PlayerDeluxeBinding.inflate(inflater, container, false)
    /**
     * These overrides map each view role the base class asks for onto a view in this layout.
     */
    override fun getCoverImage() = binding.ivFavorite
    override fun getTitleView() = binding.tvAlbum
    override fun getAlbumArtView() = binding.ivAlbumArt
    override fun getArtistView() = binding.tvArtist
    override fun getProgressText() = binding.tvCurrentDuration
    override fun getTimeView() = binding.header.tvTitle
    override fun getVolumeBar() = binding.sbPlayback
    override fun getDurationView() = binding.tvTotalDuration
    override fun getCarouselView() = binding.playerBottomPanel.carouselLibrary
    override fun getCarouselSeekBar() = binding.sbVolume
    /**
     * These 29 views, taken from the header, the main panel and the bottom panel, are handed to
     * the base class as one group.
     */
    override fun getBackgroundViews() = listOf(
        binding.header.ivSM,
        binding.header.tvTitle,
        binding.header.ivSearch,
        binding.tvAlbum,
        binding.tvArtist,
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
        binding.playerBottomPanel.acibNext,
        binding.playerBottomPanel.acibPrevious,
        binding.playerBottomPanel.ivToggle,
        binding.playerBottomPanel.acibTypeQueue,
        binding.playerBottomPanel.acibTypeAlbum,
        binding.playerBottomPanel.acibTypeArtist,
        binding.playerBottomPanel.tvTypeQueue,
        binding.playerBottomPanel.tvTypeAlbum,
        binding.playerBottomPanel.tvTypeArtist
    )
    override fun getPauseIconRes() = R.drawable.ic_music_7_pause
    override fun getPlayIconRes() = R.drawable.ic_music_7_play
    override fun getPlayButton() = binding.ivPlayPause
    override fun getFastScroller() = binding.playerBottomPanel.fastscroll
    override fun getRecyclerView() = binding.playerBottomPanel.rvSongs
    override fun getSlidingPanel() = binding.slidingUpPanelLayout
    override fun getPanelArrow() = binding.playerBottomPanel.ivToggle
    override fun getFirstBorderView() = binding.ivRepeat
    override fun getSecondBorderView() = binding.ivShuffle
    override fun getBorderImage() = binding.ivVisualization
    /**
     * The three drawables are the backgrounds of the same views that are returned as the border
     * views and the border image.
     */
    override fun getTintDrawables() = listOf(binding.ivVisualization.background, binding.ivRepeat.background, binding.ivShuffle.background)
    /**
     * This layout has no main carousel, so null is returned here. The bottom panel's carousel is
     * supplied through getCarouselView instead.
     */
    override fun getMainCarousel(): CarouselView? { return null }
}
