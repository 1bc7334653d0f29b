package unnamed

import siva.app.music7pro.data.model.Music

/**
 * What the screens of the main activity ask of it (MainPresenter): which fragment is shown, going
 * back, the menu and dialogs, and the activity's lifecycle.
 */
interface PlaybackController {
    /** The main screen. */
    val activityView: PlayerHost<*>

    /** The fragment on screen. */
    val trackInfo: MediaInfo?

    /** A fragment tells that it is on screen and ready. */
    fun onFragmentAttached(iui: MediaInfo)
    fun onFragmentSelected(identifier: String?)
    fun showFragment(fragIdentifier: String?)

    /** The player styles' names of [showFragment]. */
    fun openFragment(fragIdentifier: String?) = showFragment(fragIdentifier)
    fun navigateTo(fragIdentifier: String?) = showFragment(fragIdentifier)

    /** Shows Home when it is on, else the player, or the player anyway when [forcePlayer]. */
    fun showPlayer(forcePlayer: Boolean)
    fun showPlayerDefault()
    fun onCategorySelected(category: ListType)
    fun openSearch(viaVoiceSearch: Boolean)

    /** Back: to the previous fragment when [returnToPrevFrag], else to the player, else out. */
    fun onBackPressed(returnToPrevFrag: Boolean)
    fun showMenu()
    fun openEqualizer()
    fun openThemes()
    fun openVisualization()
    fun startVisualization(pushToNext: Boolean)
    fun showMusicOptions(music: Music)
    fun showMusicInfo(music: Music)
    fun onFavoriteChanged(isFavorite: Boolean)
    fun onFavoriteLongClick()
    fun refreshBackground()
    fun resetVolume()
    fun onShakeSettingChanged()
    fun onResume()
    fun onPause()
    fun onDestroy()
}

/** Opens the search screen without voice input (the form the screens call). */
fun PlaybackController.openSearch() = openSearch(false)
