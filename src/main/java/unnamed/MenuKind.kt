package unnamed

/**
 * What an entry of the main menu (MenuDialog) opens; MainPresenter.onMenuItemSelected acts on it.
 * The grid entries come first; CHANGE_MODE, HOME, SUBSCRIBE and MUSIC_7_PRO are the menu's fixed
 * rows and its logo.
 */
enum class MenuKind {
    EQUALIZER,
    VISUALIZATIONS,
    FIND_DUPLICATES,
    SLEEP,
    FLUID,
    EFFECTS,
    SETTINGS,
    THEMES,
    WEB_PLAYER,
    INVITE_A_FRIENT,
    ABOUT,
    DONATE,
    RATE,
    MAKE_YOUR_OWN_THEME,
    QUIT,
    CHANGE_MODE,
    HOME,
    SUBSCRIBE,
    MUSIC_7_PRO,
}
