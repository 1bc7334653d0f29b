package unnamed;

/**
 * A fragment of the main activity as MainPresenter sees it: its identifier and the one shown before
 * it, its player view (player styles only), back handling and the playback events it is told of.
 */
public interface MediaInfo {
    String getCurrentFrag();

    String getPreviousFrag();

    /** The player view of a player style, else null. */
    PlayerView getPlayerView();

    void onMetadataChanged();

    void onPlaybackStateChanged();

    void onQueueChanged();

    /** Handles back within the fragment; true when the main activity may go back. */
    boolean onBackPressed();

    /** Applies the colours taken from the background again. */
    void updateColors();
}
