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
            fragment.setPreviousFrag(playbackController?.getCurrentMediaInfo()?.previousFrag)
            fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        }

        fun getTag() = PlayerFragment::class.java.name
    }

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

        binding.ivMore.setOnClickListener(::onActionsToggle)
        binding.ivArrow.setOnClickListener(::onArrowClick)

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

        binding.playerBottomPanel.acibTypeQueue.setOnClickListener(::onQueueTypeClick)
        binding.playerBottomPanel.tvTypeQueue.setOnClickListener(::onQueueClick)

        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener(::onAlbumsClick)
        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener(::onAlbumsTypeClick)

        binding.playerBottomPanel.acibTypeArtist.setOnClickListener(::onArtistsClick)
        binding.playerBottomPanel.tvTypeArtist.setOnClickListener(::onArtistsTypeClick)
    }


    private fun onSearchClick(view: View) {
        navigator?.showSearch()
    }

    private fun onFavoriteClick(view: View) {
        PlayerManager.instance.favoriteManager?.toggle { onFavoriteChanged(it) }
    }

    private fun onArtistsClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onArtistsTypeClick(view: View) {
        showCategory(ListType.ARTISTS)
    }

    private fun onAlbumArtClick(view: View) {
        PlayerManager.instance.currentMusic?.let {
            PlayerDialog(ctx, childFragmentManager, it)
        }
    }

    private fun onActionsToggle(view: View) {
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
        onArrowClick()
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

    override val backgroundViews: List<View>
        get() = listOf(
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

    override val albumArtView: Img get() = binding.ivAlbumArt
    override val progressText: Txt get() = binding.tvCurrentDuration
    override val titleView: VerticalText get() = binding.tvTitle
    override val durationView: Txt get() = binding.tvTotalDuration
    override val favoriteView: Img get() = binding.ivFavorite
    override val progressSeekBar: AppCompatSeekBar get() = binding.sbProgress
    override val volumeSeekBar: VerticalSeekbar get() = binding.sbVolume

    override val pauseIconRes: Int? get() = R.drawable.ic_music_7_pause
    override val playIconRes: Int? get() = R.drawable.ic_music_7_play
    override val playButton: Img get() = binding.ivPlayPause
    override val fastScroller: FastScroller get() = binding.playerBottomPanel.fastscroll
    override val recyclerView: RecyclerView get() = binding.playerBottomPanel.rvSongs
    override val slidingPanel: SlidingUpPanelLayout get() = binding.slidingUpPanelLayout
    override val panelArrow: Img get() = binding.ivArrow
    override val firstBorderView: Img get() = binding.ivRepeat
    override val secondBorderView: Img get() = binding.ivShuffle
    override val borderImage: Img get() = binding.ivVisualization


    override fun getTintDrawables(): List<Drawable> = listOf(
        binding.ivVisualization.background,
        binding.ivRepeat.background,
        binding.ivShuffle.background
    )


    override fun createBinding(container: ViewGroup?) = PlayerOnAirBinding.inflate(newLayoutInflater, container, false)

}
