/*
 * Shows a player screen on top of MusicPlayerBase, handing its bound views to the base class
 * through getter overrides and wiring a sliding-up panel and a ViewPager of queue pages. Sliding
 * the panel rescales the header and moves two guidelines. Each change of panel state lines the
 * pager up with PlayerManager's current index and restyles the transport buttons. onQueueChanged
 * rebuilds the pager adapter and swaps its page listener, so swiping plays the chosen song. The
 * companion show() sets up a new instance and commits a replace transaction.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.gtomato.android.ui.widget.CarouselView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import siva.app.music7pro.ui.views.CircularSeekBar
import siva.app.music7pro.ui.views.Img
import siva.app.music7pro.ui.views.Txt
import siva.app.music7pro.ui.views.VerticalSeekbar

class PlayerRetroFragment : MusicPlayerBase<PlayerRetroBinding>() {

  /**
   * Keeps the listener that onQueueChanged last attached, so the next call can remove it first.
   * Without this, every queue change would add one more listener, and a single swipe would call
   * play once per listener.
   */
  private var pageChangeListener: ViewPager.OnPageChangeListener? = null

  fun setupPanelListener() {
    binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
      // Fades the collapsed actions and moves the header and guidelines as the panel slides
      override fun onPanelSlide(view: View, slideOffset: Float) {
        binding.playerBottomPanel.ivPlayActions.alpha = 1f - slideOffset
        val params = binding.playerBottomPanel.headerView
          .layoutParams as ConstraintLayout.LayoutParams
        // Header height runs linearly from 18% of the parent when collapsed (offset 0) down to 0
        // when expanded (offset 1). For example, an offset of 0.5 gives 0.09. The params are
        // assigned back so the view lays out again.
        params.matchConstraintPercentHeight = 0.18f - slideOffset * 0.18f
        binding.playerBottomPanel.headerView.layoutParams = params

        val imageParams = binding.playerBottomPanel.imageGuideline
          .layoutParams as ConstraintLayout.LayoutParams

        // This works out to 0.08 + 0.65 × offset. Offset 0 gives 0.08, offset 1 gives 0.73 and
        // offset 0.5 gives 0.405.
        imageParams.guidePercent = 0.08f + 65f * (slideOffset / 100f)
        binding.playerBottomPanel.imageGuideline.layoutParams = imageParams

        val artistParams = binding.playerBottomPanel.artistGuideline
          .layoutParams as ConstraintLayout.LayoutParams

        // Moves from the middle (0.5) when collapsed to 0 when expanded. An offset of 0.5 gives
        // 0.25.
        artistParams.guidePercent = 0.5f - slideOffset / 2f
        binding.playerBottomPanel.artistGuideline.layoutParams = artistParams
      }

      override fun onPanelStateChanged(
        view: View, previousState: SlidingUpPanelLayout.PanelState,
        newState: SlidingUpPanelLayout.PanelState
      ) {
        // Sets full opacity on reaching COLLAPSED, whatever offset the last slide callback
        // reported.
        if (newState === SlidingUpPanelLayout.PanelState.COLLAPSED)
          binding.playerBottomPanel.ivPlayActions.alpha = 1f
        else if (newState === SlidingUpPanelLayout.PanelState.EXPANDED) {
          // Sets the item only when it differs. Once it is set, the position equals the current
          // index, so onPageSelected does not play the song again.
          if(binding.playerBottomPanel.viewPager.currentItem != PlayerManager.getCurrentIndex()) {
            binding.playerBottomPanel.viewPager.currentItem = PlayerManager.getCurrentIndex()
          }
        }
        // Runs on every state change, including in-between states, so the buttons switch between
        // the collapsed and normal styles.
        onPlayStarted()
      }
    })
  }

  /**
   * ivPlayActions always gets the normal style. The three transport buttons get the collapsed
   * style only when the state is exactly COLLAPSED. Any other state, such as EXPANDED or DRAGGING,
   * gives them the normal style.
   */
  override fun onPlayStarted() {
    AppSettings.getInstance().applyStyle(binding.playerBottomPanel.ivPlayActions)
    if (binding.slidingLayout.panelState === SlidingUpPanelLayout.PanelState.COLLAPSED) {
      AppSettings
        .getInstance()
        .applyCollapsedStyle(
          binding.playerBottomPanel.ivPlayPause,
          binding.playerBottomPanel.ivPrev,
          binding.playerBottomPanel.ivNext
        )
    } else {
      AppSettings.getInstance().applyStyle(
        binding.playerBottomPanel.ivPlayPause,
        binding.playerBottomPanel.ivPrev,
        binding.playerBottomPanel.ivNext
      )
    }
  }

  /**
   * The pager is synced here only when the panel is already expanded. In other states the sync
   * waits for the panel to reach EXPANDED in onPanelStateChanged.
   */
  override fun onPanelReady() {
    helper.bindTitle(binding.playerBottomPanel.tvTitle2)
    helper.bindArtist(binding.playerBottomPanel.tvArtist)
    helper.bindAlbum(binding.playerBottomPanel.tvAlbum)
    if (binding.slidingLayout.panelState === SlidingUpPanelLayout.PanelState.EXPANDED) {
      if (binding.playerBottomPanel.viewPager.currentItem != PlayerManager.getCurrentIndex()) {
        binding.playerBottomPanel.viewPager.currentItem = PlayerManager.getCurrentIndex()
      }
    }
  }

  override fun onQueueChanged() {
    // Skips all the work while the fragment is not attached, since childFragmentManager is only
    // available to an attached fragment.
    if (isAdded) {
      // Builds a new adapter over the current queue on each call. Each page is a child fragment.
      binding.playerBottomPanel.viewPager.adapter =
        MusicPagerAdapter(childFragmentManager, PlayerManager.getQueue())
      pageChangeListener?.let { binding.playerBottomPanel.viewPager.removeOnPageChangeListener(it) }
      val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
          position: Int, positionOffset: Float,
          positionOffsetPixels: Int
        ) {
        }

        // Swiping to another page plays that song
        override fun onPageSelected(position: Int) {
          // Positions index straight into PlayerManager.getQueue(). The check skips pages that
          // were selected in code to match the current index.
          if (position != PlayerManager.getCurrentIndex()) {
            // When controller is null, a swipe moves the page without playing anything.
            controller?.play(
              PlayerManager.getQueue()[position], null
            )
          }
        }

        override fun onPageScrollStateChanged(state: Int) {}
      }
      pageChangeListener = listener
      binding.playerBottomPanel.viewPager.addOnPageChangeListener(listener)
    }
  }

  override fun getBackgroundViews(): List<View> {
    return listOf(
      binding.playerBottomPanel.tvTitle,
      binding.playerBottomPanel.tvAlbum, binding.playerBottomPanel.tvArtist,
      binding.playerBottomPanel.tvTitle2, binding.playerBottomPanel.ivSM, binding.playerBottomPanel.ivSearch,
      binding.playerBottomPanel.ivPlayActions, binding.playerBottomPanel.tvCurrentDuration,
      binding.playerBottomPanel.tvTotalDuration, binding.playerBottomPanel.ivPlayPause, binding.playerBottomPanel.ivEqualizer,
      binding.playerBottomPanel.ivVisualization, binding.playerBottomPanel.ivOptions, binding.playerBottomPanel.ivInfo,
      binding.playerBottomPanel.ivRepeat, binding.playerBottomPanel.ivMore, binding.playerBottomPanel.ivShuffle,
      binding.playerBottomPanel.ivFavorite, binding.playerBottomPanel.ivTheme, binding.playerBottomPanel.ivNext, binding.playerBottomPanel.ivPrev, binding.playerBottomPanel.ivToggle,
      binding.playerBottomPanel.ivVolume
    )
  }

  override fun getTintDrawables(): List<Drawable> {
    // Spreading the array gives the same list as listing the three drawables directly. They are
    // the backgrounds of the visualization, repeat and shuffle views, which are also the border
    // views returned below.
    return listOf(
      *arrayOf(binding.playerBottomPanel.ivVisualization.background, binding.playerBottomPanel.ivRepeat.background, binding.playerBottomPanel.ivShuffle.background))
  }

  override fun getCarouselView(): CarouselView {
    return binding.carouselLibrary
  }

  override fun getCoverImage(): Img {
    // The cover image is ivFavorite, which setupAdapter also gives a favorite click listener, so
    // tapping the cover toggles the favorite.
    return binding.playerBottomPanel.ivFavorite
  }

  override fun getProgressBar(): CircularSeekBar {
    return binding.playerBottomPanel.circularSeekBar
  }

  override fun setupAdapter() {
    setupPanelListener()
    helper.bindSmButton(binding.playerBottomPanel.ivSM)
    // Tapping ivSearch opens search through the navigator. The handler's name does not change
    // that.
    binding.playerBottomPanel.ivSearch.setOnClickListener { view ->
      onCollapseClick(
        view
      )
    }
    helper.bindPlayClick(binding.playerBottomPanel.ivPlayPause, null)
    helper.bindVolumeToggle(
      binding.playerBottomPanel.ivVolume, binding.playerBottomPanel.sbVolume
    , null)
    // ivMore toggles clActions through the helper and also calls onThemeToggleClick to flip three
    // more buttons.
    helper.bindOptionsToggle(binding.playerBottomPanel.ivMore, binding.playerBottomPanel.clActions, {
      view -> onThemeToggleClick(view)
    })

    helper.bindRepeatClick(binding.playerBottomPanel.ivRepeat, null)
    helper.bindShuffle(binding.playerBottomPanel.ivShuffle)
    helper.bindEqualizer(binding.playerBottomPanel.ivEqualizer)
    helper.bindTheme(binding.playerBottomPanel.ivTheme)
    helper.bindOptions(binding.playerBottomPanel.ivOptions)
    helper.bindVisualization(binding.playerBottomPanel.ivVisualization)
    helper.bindInfo(binding.playerBottomPanel.ivInfo)
    binding.playerBottomPanel.ivFavorite.setOnClickListener { view -> onFavoriteClick(view) }
    helper.bindNextClick(binding.playerBottomPanel.ivNext, null)
    helper.bindPrevClick(binding.playerBottomPanel.ivPrev, null)
  }

  override fun createBinding(group: ViewGroup): PlayerRetroBinding {
    return PlayerRetroBinding.inflate(layoutInflater, group, false)
  }

  fun getAlbumView(): Txt {
    return binding.playerBottomPanel.tvAlbum
  }

  override fun getArtistView(): Txt {
    return binding.playerBottomPanel.tvArtist
  }

  override fun getCarouselSeekBar(): VerticalSeekbar {
    return binding.playerBottomPanel.sbVolume
  }

  override fun getPlayButton(): Img {
    return binding.playerBottomPanel.ivPlayPause
  }

  override fun getPlayIconRes(): Int? {
    return R.drawable.ic_music_7_play
  }

  override fun getPauseIconRes(): Int? {
    return R.drawable.ic_music_7_pause
  }

  override fun getFastScroller(): FastScroller {
    return binding.fastscroll
  }

  override fun getFirstBorderView(): Img {
    return binding.playerBottomPanel.ivRepeat
  }

  override fun getSecondBorderView(): Img {
    return binding.playerBottomPanel.ivShuffle
  }

  override fun getBorderImage(): Img {
    return binding.playerBottomPanel.ivVisualization
  }

  override fun getProgressText(): Txt {
    return binding.playerBottomPanel.tvCurrentDuration
  }

  override fun getRecyclerView(): RecyclerView {
    return binding.rvQueue
  }

  override fun getTitleView(): Txt {
    return binding.playerBottomPanel.tvTitle
  }

  override fun getTimeView(): Txt {
    return binding.playerBottomPanel.tvTotalDuration
  }

  private fun onCollapseClick(view: View) {
    navigator?.openSearch()
  }

  // Flips the visibility of the theme, search and SM buttons
  private fun onThemeToggleClick(view: View) {
    // Each button flips on its own state. Any state other than VISIBLE, including INVISIBLE,
    // becomes VISIBLE. Buttons that start out in different states stay opposite to each other.
    binding.playerBottomPanel.ivTheme.visibility = if (binding.playerBottomPanel.ivTheme.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    binding.playerBottomPanel.ivSearch.visibility = if (binding.playerBottomPanel.ivSearch.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    binding.playerBottomPanel.ivSM.visibility = if (binding.playerBottomPanel.ivSM.visibility != View.VISIBLE) View.VISIBLE else View.GONE
  }

  private fun onFavoriteClick(view: View) {
    // Does nothing when there is no favoritesViewModel. Otherwise it hands the new favorite state
    // to onFavoriteChanged.
    PlayerManager.favoritesViewModel?.let {
      it.toggleFavorite { isFavorite ->
        onFavoriteChanged(isFavorite)
      }
    }
  }



  companion object {
    /**
     * The tag is the fully qualified class name. show() also records it as the current fragment.
     */
    fun getFragmentTag(): String {
      return PlayerRetroFragment::class
        .java
        .getName()
    }

    fun show(
      id: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper,
      host: PlaybackController?, onReady: (() -> Unit)? = null
    ) {
      // A fresh instance is built every time. All setters run before the commit, so navigator,
      // controller and callbacks are in place when the fragment's views are created. The previous
      // fragment comes from host's trackInfo and is null when host is null.
      // commitAllowingStateLoss lets the replace go ahead even after state has been saved.
      val fragment = PlayerRetroFragment()
      fragment.setNavigator(host)
      fragment.setOnReady(onReady)
      fragment.setController(musicHelper)
      fragment.setCurrentFrag(getFragmentTag())
      fragment.setPreviousFrag(host?.trackInfo?.currentFrag)
      fragmentManager
        .beginTransaction()
        .replace(id, fragment).commitAllowingStateLoss()
    }
  }
}
