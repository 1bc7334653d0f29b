/*
 * Builds a music-player screen from CircuitBoardBinding and hands its views to MusicPlayerBase
 * through the get… overrides, then wires their clicks in setupAdapter. onPlayStarted loads the
 * decorative images and tints for one of two looks, chosen by whether AppResources reports theme
 * 703, and then collapses the control strip. The strip's state is not stored in a field but read
 * back from view visibility: btnEqualizer checks ivEqualizer and toggleVolumePanel checks
 * rlVolume. Both toggles rewrite clPlayer's width percent and background, so a change to one must
 * stay consistent with the other. The companion show method builds the fragment, sets its
 * collaborators and swaps it into a container.
 */
package unnamed


import com.bumptech.glide.Glide
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt

class CircuitBoardPlayerFragment : MusicPlayerBase<CircuitBoardBinding>() {

    /**
     * Passes attachToRoot false so the root is returned unattached and the fragment machinery adds
     * it to the container; the inflater comes from the base class.
     */
    override fun createBinding(container: ViewGroup?) = CircuitBoardBinding
        .inflate(inflater, container, false)

    /**
     * The base receives these title, duration and bottom-panel tab views; the same views are
     * themed or tinted again in onPlayStarted, so a label added here usually needs a matching
     * entry there.
     */
    override fun getBackgroundViews(): List<View> {
        return listOf(
            binding.tvTitle,
            binding.tvAlbum,
            binding.tvCurrentDuration,
            binding.tvTotalDuration,
            binding.playerBottomPanel.acibTypeQueue,
            binding.playerBottomPanel.acibTypeAlbum,
            binding.playerBottomPanel.acibTypeArtist,
            binding.playerBottomPanel.tvTypeQueue,
            binding.playerBottomPanel.tvTypeAlbum,
            binding.playerBottomPanel.tvTypeArtist
        )
    }

    override fun onPlayStarted() {
        Logger.log()
        val theme = AppResources.getInstance().theme()
        // Theme 703 takes the first branch: most decorative elements are cropped to circles via
        // DrawableHelper.circle and the controls are tinted black. Any other theme loads the raw
        // resources and tints white. ivCategories is the exception and is cropped only outside
        // 703.
        if (theme == 703) {
            // Each element is first decoded from its resource with hostContext, then
            // circle-cropped, and the result is handed to ImageLoader as the load source for the
            // target view.
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_01
                    )
                )).into(binding.ivSM)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_03
                    )
                )).into(binding.ivClose)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_5
                    )
                )).into(binding.ivElement5)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_12
                    )
                )).into(binding.ivElement12)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_13
                    )
                )).into(binding.ivElement13)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_14
                    )
                )).into(binding.ivElement14)
            ImageLoader.with(hostContext)
                .load(DrawableHelper.circle(
                    DrawableHelper.fromResource(
                        hostContext,
                        R.drawable.ic_circuit_board_element_top_16
                    )
                )).into(binding.ivElement16)
            // Unlike its siblings, the categories icon is loaded by resource id and stays
            // uncropped in this branch.
            ImageLoader.with(hostContext)
                .load(R.drawable.ic_circuit_board_element_top_15).into(binding.ivCategories)

            // ivFavorite is passed here and again to the black colorViews call below; that call
            // runs second, so whatever it applies to the favorite icon comes last.
            AppResources.getInstance().themeViews(
                binding.ivBgTop,
                binding.ivBgMiddle,
                binding.ivBgLeft,
                binding.ivNext,
                binding.ivPrev,
                binding.ivBgRight,
                binding.ivMenu,
                binding.ivFavorite
            )
            AppResources.getInstance().colorViews(
                Color.BLACK,
                binding.btnEqualizer,
                binding.ivVolume,
                binding.ivDecorA,
                binding.ivDecorB,
                binding.ivShuffle,
                binding.ivFavorite,
                binding.ivEqualizer,
                binding.ivVisualization,
                binding.ivOptions,
                binding.ivRepeat,
                binding.ivTheme,
                binding.ivInfo,
                binding.ivPlayPause
            )

            // Under 703, only the bottom-panel text labels are themed and the acib tab icons are
            // left untouched, while the else branch themes both.
            AppResources.getInstance().themeViews(
                binding.tvTitle,
                binding.tvAlbum,
                binding.tvCurrentDuration,
                binding.tvTotalDuration,
                binding.playerBottomPanel.tvTypeQueue,
                binding.playerBottomPanel.tvTypeAlbum,
                binding.playerBottomPanel.tvTypeArtist
            )

            // These three background drawables are the ones getTintDrawables returns, so a
            // drawable tinted here should also be listed there.
            AppResources.getInstance().colorDrawable(Color.BLACK, binding.ivRepeat.background)
            AppResources.getInstance().colorDrawable(Color.BLACK, binding.ivShuffle.background)
            AppResources.getInstance().colorDrawable(Color.BLACK, binding.ivVisualization.background)

        } else {
            // In this branch the drawables load straight from their resource ids, with no decoding
            // or cropping step.
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_01)
                .into(binding.ivSM)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_03)
                .into(binding.ivClose)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_5)
                .into(binding.ivElement5)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_12)
                .into(binding.ivElement12)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_13)
                .into(binding.ivElement13)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_14)
                .into(binding.ivElement14)
            ImageLoader.with(hostContext).load(R.drawable.ic_circuit_board_element_top_16)
                .into(binding.ivElement16)
            // The categories icon is the only element circle-cropped outside theme 703, the
            // reverse of the branch above.
            ImageLoader.with(hostContext)
                .load(
                    DrawableHelper.circle(
                        DrawableHelper.fromResource(
                            hostContext,
                            R.drawable.ic_circuit_board_element_top_15
                        )
                    )
                ).into(binding.ivCategories)

            // The same navigation views that theme 703 passes to themeViews get a fixed white tint
            // instead, again including ivFavorite, which is tinted once more in the control list
            // below.
            AppResources.getInstance().colorViews(
                Color.WHITE, binding.ivBgTop,
                binding.ivBgMiddle,
                binding.ivBgLeft,
                binding.ivNext,
                binding.ivPrev,
                binding.ivBgRight,
                binding.ivMenu,
                binding.ivFavorite
            )

            AppResources.getInstance().colorViews(
                Color.WHITE,
                binding.tvTitle,
                binding.tvAlbum,
                binding.tvCurrentDuration,
                binding.tvTotalDuration
            )

            AppResources.getInstance().colorViews(
                Color.WHITE,
                binding.btnEqualizer,
                binding.ivVolume,
                binding.ivDecorA,
                binding.ivDecorB,
                binding.ivShuffle,
                binding.ivFavorite,
                binding.ivEqualizer,
                binding.ivVisualization,
                binding.ivOptions,
                binding.ivRepeat,
                binding.ivTheme,
                binding.ivInfo,
                binding.ivPlayPause
            )
            // Both the tab icons and their labels are themed here, unlike the 703 branch, which
            // themes only the labels.
            AppResources.getInstance().themeViews(
                binding.playerBottomPanel.acibTypeQueue,
                binding.playerBottomPanel.acibTypeAlbum,
                binding.playerBottomPanel.acibTypeArtist,
                binding.playerBottomPanel.tvTypeQueue,
                binding.playerBottomPanel.tvTypeAlbum,
                binding.playerBottomPanel.tvTypeArtist
            )

            AppResources.getInstance().colorDrawable(Color.WHITE, binding.ivRepeat.background)
            AppResources.getInstance().colorDrawable(Color.WHITE, binding.ivShuffle.background)

            AppResources.getInstance()
                .colorDrawable(Color.WHITE, binding.ivVisualization.background)
        }

        // Every start ends collapsed: clPlayer at 23 percent width, the six optional controls GONE
        // and no strip background, whichever theme branch ran.
        updateControlsVisibility(false)
    }

    /**
     * Each getter below maps one binding view to a role that MusicPlayerBase uses; the mapping is
     * the only link between layout ids and player roles, so a renamed view must be changed here.
     */
    override fun getTitleView(): Txt = binding.tvAlbum

    override fun getAlbumArtView(): Img = binding.ivAlbumArt

    override fun getPauseIconRes(): Int? = R.drawable.notification_pause

    override fun getPlayIconRes(): Int? = R.drawable.notification_play

    override fun getPlayButton(): Img = binding.ivPlayPause

    override fun getProgressText(): Txt = binding.tvCurrentDuration

    override fun getTimeView(): Txt = binding.tvTitle

    override fun getDurationView(): Txt = binding.tvTotalDuration

    override fun getVolumeBar(): AppCompatSeekBar = binding.sbProgress

    override fun getCarouselView(): CarouselView = binding.playerBottomPanel.carouselLibrary

    override fun onPanelReady() {
    }

    /**
     * Wires every click on the screen. Controls with standard behavior go through helper bind
     * methods, while close, equalizer, categories, volume, album art, favorite, menu and the
     * bottom-panel tabs get inline listeners.
     */
    override fun setupAdapter() {
        binding.ivSM.let {
            helper.bindSm(it)
        }

        binding.ivClose.let {
            it.setOnClickListener {
                // navigator is nullable, so close does nothing when show was given no
                // PlaybackController.
                navigator?.close()
            }
        }

        binding.ivPlayPause.let {
            helper.bindPlayPause(it)
        }

        binding.btnEqualizer.let { btn ->
            btn.setOnClickListener {
                // The state comes from ivEqualizer rather than a field: VISIBLE means the strip is
                // open and gets collapsed. GONE, after a collapse or after the volume panel
                // opened, makes it expand.
                val toVisible = binding.ivEqualizer.visibility != View.VISIBLE
                updateControlsVisibility(toVisible)
            }
        }

        binding.ivCategories.let {
            it.setOnClickListener {
                showCategoriesDialog()
            }
        }

        binding.ivVolume.let {
            it.setOnClickListener {
                toggleVolumePanel()
            }
        }

        binding.ivAlbumArt.apply {
            setOnClickListener {
                // A tap does nothing when no track is current; otherwise a PlayerDialog is built
                // for the current music with the child fragment manager.
                PlayerManager.getInstance().currentMusic?.let { music ->
                    PlayerDialog(hostContext, childFragmentManager, music)
                }
            }
        }

        binding.ivRepeat.let {
            helper.bindRepeat(it)
        }

        binding.ivShuffle.let {
            helper.bindShuffle(it)
        }

        binding.ivEqualizer.let {
            helper.bindEqualizer(it)
        }

        binding.ivTheme.let {
            helper.bindTheme(it)
        }

        binding.ivOptions.let {
            helper.bindOptions(it)
        }

        binding.ivVisualization.let {
            helper.bindVisualization(it)
        }

        binding.ivInfo.let {
            helper.bindInfo(it)
        }

        binding.ivFavorite.let {
            it.setOnClickListener {
                // favoriteManager is nullable, so the tap is a no-op without one; the inner it is
                // the checkFavorite callback argument, not the view, and it is passed on to
                // onFavoriteChanged.
                PlayerManager.getInstance().favoriteManager?.checkFavorite {
                    onFavoriteChanged(
                        it
                    )
                }
            }
        }

        binding.ivMenu.let {
            it.setOnClickListener {
                // The menu icon only expands the sliding panel; collapsing is left to the panel's
                // own handling.
                expandPanel()
            }
        }

        binding.ivNext.let {
            helper.bindNext(it)
        }

        binding.ivPrev.let {
            helper.bindPrev(it)
        }

        // Each tab icon opens its ListType, and its label forwards to the icon with callOnClick,
        // so changing the icon's listener changes both. callOnClick runs only the listener,
        // without the sound or accessibility event that performClick sends.
        binding.playerBottomPanel.acibTypeQueue.setOnClickListener {
            showCategory(ListType.QUEUE)
        }

        binding.playerBottomPanel.tvTypeQueue.setOnClickListener {
            binding.playerBottomPanel.acibTypeQueue.callOnClick()
        }

        binding.playerBottomPanel.acibTypeAlbum.setOnClickListener {
            showCategory(ListType.ALBUMS)
        }

        binding.playerBottomPanel.tvTypeAlbum.setOnClickListener {
            binding.playerBottomPanel.acibTypeAlbum.callOnClick()
        }

        binding.playerBottomPanel.acibTypeArtist.setOnClickListener {
            showCategory(ListType.ARTISTS)
        }

        binding.playerBottomPanel.tvTypeArtist.setOnClickListener {
            binding.playerBottomPanel.acibTypeArtist.callOnClick()
        }
    }

    override fun getFastScroller(): FastScroller = binding.playerBottomPanel.fastscroll

    override fun getCoverImage(): Img = binding.ivFavorite

    /**
     * Shows a full-screen categories dialog on the child fragment manager under this class's tag.
     * Its builder inflates the categories layout in createView, and onBind styles it and binds
     * each category.
     */
    fun showCategoriesDialog() {
        FullScreenDialogFragment.create(
            object : FullScreenDialogBuilder() {

                override fun onBind(
                    view: View,
                    dialogFragFullScreen: FullScreenDialogFragment
                ) {
                    // onBind rewraps the view it is given with CategoriesBinding.bind, so that
                    // view must carry the categories layout ids that createView inflates.
                    CategoriesBinding.bind(view).run {
                        btnClose.setOnClickListener {
                            // dismissAllowingStateLoss lets the close button work even after the
                            // host has saved its state, where a plain dismiss would throw.
                            dialogFragFullScreen.dismissAllowingStateLoss()
                        }

                        val theme = AppResources.getInstance().theme()
                        // Only theme 703 restyles the dialog with a white root, a circle-cropped
                        // background image and themed icons and labels; other themes keep the
                        // layout's own look.
                        if (theme == 703) {
                            root.setBackgroundColor(Color.WHITE)

                            ivBackground.setImageBitmap(
                                DrawableHelper.circle(
                                    DrawableHelper.fromResource(
                                        hostContext,
                                        R.drawable.ic_circuit_board_element_top_23
                                    )
                                )
                            )
                            AppResources.getInstance().themeViews(
                                btnClose,
                                ivAllSongs,
                                ivAlbums,
                                ivArtists,
                                ivFavourites,
                                ivPlaylists,
                                ivGenres,
                                ivNewSongs,
                                ivRecent,
                                ivFolders,
                                tvAllSongs,
                                tvAlbums,
                                tvArtists,
                                tvPlaylists,
                                tvFavorites,
                                tvNewSongs,
                                tvGenres,
                                tvRecent,
                                tvFolders
                            )
                        }

                        // The icon and label of each category are bound to the same ListType, so
                        // either one opens it; nine categories are bound in total.
                        helper.let { h ->
                            ListType.ALL_SONGS.let {
                                h.bindCategory(ivAllSongs, it)
                                h.bindCategory(tvAllSongs, it)
                            }
                            ListType.ALBUMS.let {
                                h.bindCategory(ivAlbums, it)
                                h.bindCategory(tvAlbums, it)
                            }
                            ListType.ARTISTS.let {
                                h.bindCategory(ivArtists, it)
                                h.bindCategory(tvArtists, it)
                            }
                            ListType.FAVORITES.let {
                                h.bindCategory(ivFavourites, it)
                                h.bindCategory(tvFavorites, it)
                            }
                            ListType.PLAYLISTS.let {
                                h.bindCategory(ivPlaylists, it)
                                h.bindCategory(tvPlaylists, it)
                            }
                            ListType.NEW_SONGS.let {
                                h.bindCategory(ivNewSongs, it)
                                h.bindCategory(tvNewSongs, it)
                            }
                            ListType.GENRES.let {
                                h.bindCategory(ivGenres, it)
                                h.bindCategory(tvGenres, it)
                            }
                            ListType.RECENT.let {
                                h.bindCategory(ivRecent, it)
                                h.bindCategory(tvRecent, it)
                            }
                            ListType.FOLDERS.let {
                                h.bindCategory(ivFolders, it)
                                h.bindCategory(tvFolders, it)
                            }
                        }
                    }
                }

                override fun createView(): ConstraintLayout {
                    // Inflates with a null parent and attachToRoot false, so the root has no
                    // parent layout params until the dialog adds it.
                    return CategoriesBinding.inflate(
                        LayoutInflater.from(hostContext),
                        null,
                        false
                    ).root
                }

            }
        ).show(childFragmentManager, CircuitBoardPlayerFragment.tag)
    }

    /**
     * Toggles on rlVolume visibility. Opening widens clPlayer to 90 percent, sets the
     * element_top_22 background (circle-cropped under 703), shows rlVolume and hides the optional
     * controls. Closing shrinks it to 23 percent, clears the background and restores ivElement5,
     * shuffle and favorite, but leaves equalizer, visualization, options, repeat, theme and info
     * GONE.
     */
    fun toggleVolumePanel() {
        val params: ConstraintLayout.LayoutParams =
            binding.clPlayer.layoutParams as ConstraintLayout.LayoutParams
        if (binding.rlVolume.visibility != View.VISIBLE) {
            // The params object is reassigned after mutation because setting layoutParams requests
            // a new layout; changing the field alone would not.
            params.matchConstraintPercentWidth = 0.9f
            binding.clPlayer.layoutParams = params

            if (AppResources.getInstance().theme() == 703) {
                binding.clPlayer.background = DrawableHelper.toDrawable(
                    hostContext,
                    DrawableHelper.circle(
                        DrawableHelper.fromResource(
                            hostContext,
                            R.drawable.ic_circuit_board_element_top_22
                        )
                    )
                )
            } else {
                binding.clPlayer.setBackgroundResource(R.drawable.ic_circuit_board_element_top_22)
            }

            binding.also {
                // INVISIBLE keeps the slots of ivElement5, shuffle and favorite so neighboring
                // views do not shift, while GONE removes the other controls from layout.
                it.ivElement5.visibility = View.INVISIBLE
                it.ivShuffle.visibility = View.INVISIBLE
                it.ivFavorite.visibility = View.INVISIBLE
                it.rlVolume.visibility = View.VISIBLE
                // With ivEqualizer GONE, the next equalizer tap reads it as hidden and expands the
                // strip, which in turn hides rlVolume.
                it.ivEqualizer.visibility = View.GONE
                it.ivVisualization.visibility = View.GONE
                it.ivOptions.visibility = View.GONE
                it.ivRepeat.visibility = View.GONE
                it.ivTheme.visibility = View.GONE
                it.ivInfo.visibility = View.GONE
            }

        } else {
            params.matchConstraintPercentWidth = 0.23f
            binding.clPlayer.layoutParams = params
            // Resource id 0 removes the background set when the panel opened.
            binding.clPlayer.setBackgroundResource(0)
            binding.also {
                it.ivElement5.visibility = View.VISIBLE
                it.ivShuffle.visibility = View.VISIBLE
                it.ivFavorite.visibility = View.VISIBLE
                it.rlVolume.visibility = View.GONE
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.playerBottomPanel.rvSongs

    companion object {

        /**
         * Recomputed from the class name on each read; it serves as the dialog tag and as the
         * currentFrag value recorded in show.
         */
        val tag: String get() = CircuitBoardPlayerFragment::class.java.name

        /**
         * Sets navigator, onReady, controller, currentFrag and previousFrag on the new instance
         * before the replace is committed. previousFrag is null when there is no controller or it
         * has no mediaInfo. commitAllowingStateLoss lets the replace run even after the host has
         * saved its state.
         */
        fun show(
            containerId: Int,
            fragmentManager: FragmentManager,
            musicHelper: MusicHelper,
            playbackController: PlaybackController?,
            onReady: (() -> Unit)? = null
        ) {
            val fragment = CircuitBoardPlayerFragment()
            fragment.apply {
                this.navigator = playbackController
                this.onReady = onReady
                this.controller = musicHelper
                this.currentFrag = CircuitBoardPlayerFragment.tag
                this.previousFrag = playbackController?.mediaInfo?.name
            }
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * true gives clPlayer 90 percent width, hides rlVolume, makes ivElement5 invisible, shows
     * shuffle, favorite and the six optional controls, and sets the element_top_22 background.
     * false gives 23 percent, shows ivElement5, hides the six controls and clears the background;
     * shuffle, favorite and rlVolume keep whatever visibility they had.
     */
    fun updateControlsVisibility(visible: Boolean) {
        Logger.log(visible)
        val params: ConstraintLayout.LayoutParams =
            binding.clPlayer.layoutParams as ConstraintLayout.LayoutParams
        if (visible) {
            params.matchConstraintPercentWidth = 0.9f
            binding.clPlayer.layoutParams = params
            binding.also {
                it.rlVolume.visibility = View.GONE
                it.ivElement5.visibility = View.INVISIBLE
                it.ivShuffle.visibility = View.VISIBLE
                it.ivFavorite.visibility = View.VISIBLE
            }
        } else {
            params.matchConstraintPercentWidth = 0.23f
            binding.clPlayer.layoutParams = params
            binding.clPlayer.setBackgroundResource(0)
            binding.ivElement5.visibility = View.VISIBLE
        }
        // These six follow the flag both ways, so after any call ivEqualizer's visibility matches
        // the flag, and that is what btnEqualizer reads on its next tap.
        binding.ivEqualizer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivVisualization.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivOptions.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivRepeat.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivTheme.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivInfo.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // The background is built the same way as in toggleVolumePanel: circle-cropped and
            // wrapped as a drawable under theme 703, or set by resource id otherwise.
            if (AppResources.getInstance().theme() == 703) {
                binding.clPlayer.background = DrawableHelper.toDrawable(
                    hostContext,
                    DrawableHelper.circle(
                        DrawableHelper.fromResource(
                            hostContext,
                            R.drawable.ic_circuit_board_element_top_22
                        )
                    )
                )
            } else {
                binding.clPlayer.setBackgroundResource(R.drawable.ic_circuit_board_element_top_22)
            }
        } else
            binding.clPlayer.setBackgroundResource(0)
    }

    override fun getSlidingPanel(): SlidingUpPanelLayout = binding.slidingUpPanelLayout

    override fun getPanelArrow(): Img = binding.playerBottomPanel.ivToggle

    override fun getFirstBorderView(): Img = binding.ivRepeat

    override fun getSecondBorderView(): Img = binding.ivShuffle

    override fun getBorderImage(): Img = binding.ivVisualization

    override fun getCarouselSeekBar(): AppCompatSeekBar = binding.sbVolume

    /**
     * Returns the same three background drawables that onPlayStarted tints; they are read live
     * from the views, so tinting a returned drawable changes the button's background directly.
     */
    override fun getTintDrawables(): List<Drawable> {
        return listOf(
            binding.ivVisualization.background,
            binding.ivRepeat.background,
            binding.ivShuffle.background
        )
    }
}
