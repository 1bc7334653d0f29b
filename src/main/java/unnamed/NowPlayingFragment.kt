/*
 * Player screen on the triangles layout: it hands the base class the views it needs through the
 * getter overrides and wires clicks in setupAdapter through helper's bind methods. onPanelReady
 * sets the starting layout and loads the current album art into ivAlbumArt2, recording in
 * artLoaded whether the load succeeded. The click handler on that view checks artLoaded before
 * opening PlayerDialog. The menu button swaps the categories grid with that art view. The
 * companion's show creates the fragment, gives it navigator, ready callback and helper, and
 * replaces the container's content with it.
 */
package unnamed


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.DataSource
import siva.app.music7pro.R
import unnamed.ListType.*
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class NowPlayingFragment : MusicPlayerBase<TrianglesBinding>() {

    override fun getBackgroundViews(): List<View> = binding.let {
            listOf(
                it.ivSM,
                it.tvTitle,
                it.ivSearch,
                it.tvArtists,
                it.tvAlbumArtist,
                it.tvCurrentDuration,
                it.tvTotalDuration,
                it.ivEqualizer,
                it.ivTheme,
                it.ivVisualization,
                it.ivOptions,
                it.ivInfo,
                it.ivRepeat,
                it.ivMore,
                it.ivShuffle,
                it.ivVolumeDown,
                it.ivVolumeUp,
                it.ivFavorite,
                it.ivMenu,
                it.ivNext,
                it.ivPrevious,
                it.ivPlayPause,
                it.ivAllSongs,
                it.ivAlbums,
                it.ivArtists,
                it.ivFavourites,
                it.ivPlaylists,
                it.ivNewSongs,
                it.ivRecent,
                it.ivGenres,
                it.ivFolders,
                it.tvAllSongs,
                it.tvAlbums,
                it.tvArtists,
                it.tvFavorites,
                it.tvPlaylists,
                it.tvNewSongs,
                it.tvRecent,
                it.tvGenres,
                it.tvFolders,
                it.playerBottomPanel.acibTypeQueue,
                it.playerBottomPanel.acibTypeAlbum,
                it.playerBottomPanel.acibTypeArtist,
                it.playerBottomPanel.tvTypeQueue,
                it.playerBottomPanel.tvTypeAlbum,
                it.playerBottomPanel.tvTypeArtist
            )
        }

    override fun onPlayStarted() {
        // Tints both art backgrounds and the second category panel with the current theme; the
        // menu click calls this again each time it shows the categories grid.
        AppResources.theme().tint(binding.ivAlbumArt2.background)
        AppResources.theme().tint(binding.ivAlbumArt.background)
        AppResources.theme().tint(binding.clCategories2.background)
    }

    override fun onPanelReady() {
        // Starts with the categories, action row and volume row hidden and the second art view in
        // their place, showing the placeholder icon until the load below finishes.
        binding.clCategories.visibility = View.GONE
        binding.clActions.visibility = View.GONE
        binding.rlVolume.visibility = View.GONE
        binding.ivAlbumArt2.visibility = View.VISIBLE
        binding.ivAlbumArt2.setImageResource(R.drawable.ic_music_7_line_padding)
        // With the default-art preference on, the model is the placeholder drawable itself;
        // otherwise it is the current song's album art URI, or null when there is no current song
        // or it has no album id.
        ImageLoader.with(this)
            .load(
                if (AppResources.prefs().useDefaultArt()) R.drawable.ic_music_7_line_padding
                else PlayerManager.getCurrentMusic()?.albumId?.let { MusicUtils.buildAlbumArtUri(it) }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object :
                RequestListener<Drawable> {
                override fun onResourceReady(
                    image: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false in both callbacks leaves Glide to put the image or error on
                    // the view as usual; the flag only gates the art click.
                    artLoaded = true
                    return false
                }

                override fun onLoadFailed(
                    error: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load clears the flag, so later taps on ivAlbumArt2 open nothing,
                    // and it tints the background again.
                    artLoaded = false
                    AppResources.theme().tint(binding.ivAlbumArt2.background)
                    return false
                }
            }).into(binding.ivAlbumArt2)
        // These tints run at once, before the load completes, so the backgrounds follow the theme
        // whatever the load's outcome.
        AppResources.theme().tint(binding.ivAlbumArt2.background)
        AppResources.theme().tint(binding.ivAlbumArt.background)
        AppResources.theme().tint(binding.clCategories2.background)
    }

    /**
     * Passes false so the group only supplies layout params and the root is not added to it here.
     */
    override fun createBinding(group: ViewGroup) = TrianglesBinding.inflate(layoutInflater, group, false)

    /**
     * Views are handed over by role, and the view names don't follow the roles: the title role
     * gets tvAlbumArtist and the time role gets tvTitle, so layout changes must follow these
     * pairings rather than the names.
     */
    override fun getTitleView() = binding.tvAlbumArtist

    override fun getAlbumArtView() = binding.ivAlbumArt

    override fun getCoverImage() = binding.ivFavorite

    override fun getProgressText() = binding.tvCurrentDuration

    override fun getTimeView() = binding.tvTitle

    override fun getDurationView() = binding.tvTotalDuration

    /**
     * The volume role gets the sbProgress seek bar, while the carousel seek-bar role below gets
     * sbVolume.
     */
    override fun getVolumeBar() = binding.sbProgress

    override fun getPlayIconRes(): Int? = R.drawable.ic_music_7_play

    override fun getPauseIconRes(): Int? = R.drawable.ic_music_7_pause

    override fun getPlayButton() = binding.ivPlayPause

    override fun getMainCarousel() = binding.carousel

    override fun getFastScroller() = binding.playerBottomPanel.fastscroll

    override fun getRecyclerView() = binding.playerBottomPanel.rvSongs

    override fun getSlidingPanel() = binding.slidingUpPanelLayout

    override fun getFirstBorderView() = binding.ivRepeat

    override fun getSecondBorderView() = binding.ivShuffle

    override fun getBorderImage() = binding.ivVisualization

    override fun getCarouselSeekBar() = binding.sbVolume

    /**
     * Backgrounds of the same three views returned above as the repeat and shuffle border views
     * and the border image.
     */
    override fun getTintDrawables() = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )

    // True once the album art has loaded; only then does tapping the large art open the dialog
    var artLoaded = false
    /**
     * Inside helper.apply, the bind calls and hostContext resolve to helper, while binding and
     * childFragmentManager come from the fragment.
     */
    override fun setupAdapter() {
        helper.apply {
            bindSlideMenu(binding.ivSM)
            binding.ivSearch.setOnClickListener { navigator?.openSearch() }
            bindPlayClick(binding.ivPlayPause, null)
            // Each of the three views flips from its own current state; onPanelReady hides the
            // action and volume rows but leaves ivTheme as the layout sets it.
            binding.ivMore.setOnClickListener {
                binding.apply {
                    ivTheme.isVisible = !ivTheme.isVisible
                    clActions.isVisible = !clActions.isVisible
                    rlVolume.isVisible = !rlVolume.isVisible
                }
            }
            binding.apply {
                bindRepeatClick(ivRepeat, null)
                bindShuffle(ivShuffle)
                bindEqualizer(ivEqualizer)
                bindTheme(ivTheme)
                bindOptions(ivOptions)
                bindVisualization(ivVisualization)
                bindInfo(ivInfo)
            }
            binding.ivFavorite.setOnClickListener {
                // The callback passes the new favorite state to onFavoriteChanged; with no
                // favorites view model set, the tap does nothing.
                PlayerManager.favoritesViewModel?.toggleFavorite { onFavoriteChanged(it) }
            }
            // Opens the dialog whenever a song is current, without the artLoaded check that
            // ivAlbumArt2's click makes.
            binding.ivAlbumArt.setOnClickListener {
                PlayerManager.getCurrentMusic()?.let {
                    PlayerDialog(hostContext, childFragmentManager, it)
                }
            }
            binding.ivMenu.setOnClickListener {
                // Open actions are first closed by replaying ivMore's click, which flips all three
                // of its views. Then the categories grid and the second art view trade places: if
                // the grid is hidden, it becomes visible, ivAlbumArt2 goes, and onPlayStarted
                // re-tints.
                if (binding.clActions.visibility == View.VISIBLE)
                    binding.ivMore.callOnClick()
                when (binding.clCategories.visibility == View.VISIBLE) {
                    true -> {
                        binding.clCategories.visibility = View.GONE
                        binding.ivAlbumArt2.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.clCategories.visibility = View.VISIBLE
                        binding.ivAlbumArt2.visibility = View.GONE
                        onPlayStarted()
                    }
                }
            }
            binding.ivAlbumArt2.setOnClickListener {
                if (artLoaded)
                    PlayerManager.getCurrentMusic()?.let {
                        PlayerDialog(hostContext, childFragmentManager, it)
                    }
            }
            binding.apply {
                bindNextClick(ivNext, null)
                bindPrevClick(ivPrevious, null)
                playerBottomPanel.apply {
                    // Each type icon calls showCategory with its list type and then expands the
                    // sliding panel; the label beside it replays the icon's click, so both share
                    // one handler.
                    acibTypeQueue.setOnClickListener {
                        showCategory(QUEUE)
                        expandPanel()
                    }
                    tvTypeQueue.setOnClickListener { acibTypeQueue.callOnClick() }
                    acibTypeAlbum.setOnClickListener {
                        showCategory(ALBUMS)
                        expandPanel()
                    }
                    tvTypeAlbum.setOnClickListener { acibTypeAlbum.callOnClick() }
                    acibTypeArtist.setOnClickListener {
                        showCategory(ARTISTS)
                        expandPanel()
                    }
                    tvTypeArtist.setOnClickListener { acibTypeArtist.callOnClick() }
                }
                // Each category has an icon and a text label bound to the same list type, so
                // either one opens it.
                bindCategoryClick(ivAllSongs, ALL_SONGS, null)
                bindCategoryClick(ivAlbums, ALBUMS, null)
                bindCategoryClick(ivArtists, ARTISTS, null)
                bindCategoryClick(ivFavourites, FAVORITES, null)
                bindCategoryClick(ivPlaylists, PLAYLISTS, null)
                bindCategoryClick(ivNewSongs, NEW_SONGS, null)
                bindCategoryClick(ivGenres, GENRES, null)
                bindCategoryClick(ivRecent, RECENT, null)
                bindCategoryClick(ivFolders, FOLDERS, null)
                bindCategoryClick(tvAllSongs, ALL_SONGS, null)
                bindCategoryClick(tvAlbums, ALBUMS, null)
                bindCategoryClick(tvArtists, ARTISTS, null)
                bindCategoryClick(tvFavorites, FAVORITES, null)
                bindCategoryClick(tvPlaylists, PLAYLISTS, null)
                bindCategoryClick(tvNewSongs, NEW_SONGS, null)
                bindCategoryClick(tvGenres, GENRES, null)
                bindCategoryClick(tvRecent, RECENT, null)
                bindCategoryClick(tvFolders, FOLDERS, null)
            }
        }
    }

    companion object {
        /**
         * The class name serves as the tag, which show records as the current fragment.
         */
        val fragmentTag: String
            get() = NowPlayingFragment::class.java.name
        fun show(
            containerId: Int, fragmentManager: FragmentManager,
            helper: MusicHelper, navigator: PlaybackController?, action: (() -> Unit)? = null
        ) {
            // The setters run before the transaction, so the fragment holds its navigator, ready
            // callback and helper before it is attached. The previous fragment comes from
            // navigator's trackInfo, or is null when there is no navigator.
            NowPlayingFragment().apply {
                setNavigator(navigator)
                setOnReady(action)
                setController(helper)
                setCurrentFrag(fragmentTag)
                setPreviousFrag(navigator?.trackInfo?.currentFrag)
                // commitAllowingStateLoss lets the replace go through even after the manager has
                // saved its state, though the change may then be lost on restore.
                fragmentManager.beginTransaction()
                    .replace(containerId, this)
                    .commitAllowingStateLoss()
            }
        }
    }
}
