/*
 * Runs the favourites and playlist flows end to end on a LibraryFixture backed by a temporary
 * folder of four songs, Alpha to Delta. Their scanned list from PlayerManager.localRepository is
 * kept in songs. Dialogs are found as the last FullScreenDialog in the fragment manager, and their
 * lists are reached through generated view bindings. List screens are shown into the fixture's
 * container and read with fx.titles and fx.itemCount. Results reach PlayerManager asynchronously,
 * so each check waits with fx.waitUntil instead of reading once. OldPlaylists answers MediaStore
 * playlist queries with two playlists for the import test.
 */
package unnamed

import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import stubs.media.MediaLibraryProvider

/**
 * Favourites are chosen and reordered in their edit dialog and listed in that order; playlists are
 * created under the name rules; the playlists of the old media library move into the app once.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesAndPlaylistsTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: LibraryFixture
    private lateinit var songs: List<Music>

    @Before
    fun setUp() {
        fx = LibraryFixture(folder.root)
        listOf("Alpha", "Bravo", "Charlie", "Delta").forEach { fx.media.song("$it.wav", it, "Band", "Album") }
        // start comes after all four songs are written, and songs is read only afterwards.
        fx.start()
        songs = PlayerManager.localRepository.allSongs
    }

    @After
    fun tearDown() = fx.close()

    private fun favouriteTitles(): List<String> {
        val byId = songs.associateBy { it.id }
        // Favourites hold song ids and positions, so titles are joined back through songs;
        // getValue throws if a favourite names a song that is not in the library.
        return PlayerManager.favorites.sortedBy { it.position }.map { byId.getValue(it.songId).title }
    }

    @Test
    fun favouritesAreChosenReorderedAndListedInTheirOrder() {
        // Choose Charlie, then Alpha, in the edit dialog
        FavoritePlaylistDialog("Favourites", fx.activity, fx.fragmentManager, arrayListOf(), songs)
        fx.idle()
        var list = dialogList()
        // In library order, row 2 is Charlie and row 0 is Alpha, and the click order sets the
        // favourite order.
        fx.row(list, 2).performClick()
        fx.row(list, 0).performClick()
        fx.waitUntil { PlayerManager.favorites.size == 2 }
        assertEquals(listOf("Charlie", "Alpha"), favouriteTitles())

        // The favourites screen lists them in that order
        FragFavorites.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val screen: FragFavorites = fx.shown()
        fx.waitUntil { fx.itemCount(screen.binding.songsList) == 2 }
        assertEquals(listOf("Charlie", "Alpha"), fx.titles(screen.binding.songsList))

        // Reorder: Alpha up to the top
        val byId = songs.associateBy { it.id }
        val selections = arrayListOf<FavoriteSelection>()
        // The current favourites are passed back in position order as checked selections, so the
        // dialog opens with Charlie, then Alpha.
        PlayerManager.favorites.sortedBy { it.position }.forEach { selections.add(FavoriteSelection(it, true, byId[it.songId])) }
        val dialog = FavoritePlaylistDialog("Favourites", fx.activity, fx.fragmentManager, selections, songs)
        fx.idle()
        list = dialogList()
        // Reorder mode is switched on first, and then the touch helper is asked directly to move
        // row 1 to row 0.
        reorderButton().performClick()
        dialog.touchHelper!!.move(1, 0)
        fx.waitUntil { favouriteTitles() == listOf("Alpha", "Charlie") }
        // The favourites screen shown earlier is still live and must pick up the new order without
        // being reopened.
        fx.waitUntil { fx.titles(screen.binding.songsList) == listOf("Alpha", "Charlie") }
    }

    /**
     * last picks the most recently added dialog while earlier ones are still in the manager.
     */
    private fun dialogView() = fx.fragmentManager.fragments.filterIsInstance<FullScreenDialog>().last().requireView()

    private fun dialogList(): RecyclerView = ListRecyclerviewBinding.bind(dialogView()).rvList

    private fun reorderButton() = ListRecyclerviewBinding.bind(dialogView()).ivReOrder

    @Test
    fun playlistsAreCreatedUnderTheNameRules() {
        // Constructing the validator does the creation, and no other call follows.
        PlaylistNameValidator("Road trip")
        fx.waitUntil { PlayerManager.getPlaylistNames().size == 1 }
        assertEquals("Road trip", PlayerManager.getPlaylistNames().single().name)

        // Taken names: the favourites' name and one already used, in any case
        PlaylistNameValidator("music 7 favorites")
        assertEquals(fx.app.getString(R.string.playlist_already_exists), ShadowToast.getTextOfLatestToast())
        // Only the toast for the favourites name is checked. The final count of two shows that
        // ROAD TRIP and the blank name were refused.
        PlaylistNameValidator("ROAD TRIP")
        // Blank names make nothing
        PlaylistNameValidator("   ")
        PlaylistNameValidator("Evening")
        fx.waitUntil { PlayerManager.getPlaylistNames().size == 2 }
        // Names come back in creation order.
        assertEquals(listOf("Road trip", "Evening"), PlayerManager.getPlaylistNames().map { it.name })

        // The playlists screen lists them and opens one to its songs, added with the add-to-playlist dialog
        PlaylistDialog(fx.activity, fx.fragmentManager, songs[1]).show()
        fx.idle()
        val choices = PlaylistDialogBinding.bind(dialogView()).playlistList
        assertEquals(2, choices.adapter.count)
        // getView builds the row view passed to the listener. Row 1 is Evening, and Bravo is added
        // to it.
        choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1L)
        fx.waitUntil { PlayerManager.getPlaylistSongs().size == 1 }
        assertEquals(fx.app.getString(R.string.addedToPlaylist), ShadowToast.getTextOfLatestToast())
        PlaylistsFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val screen: PlaylistsFragment = fx.shown()
        fx.waitUntil { fx.itemCount(screen.binding.rvSongs) == 2 }
        // Row 1 of the playlists list is Evening, and a click on its name opens its songs.
        fx.row(screen.binding.rvSongs, 1).findViewById<android.view.View>(R.id.tvName).performClick()
        // The adapter check tells the opened song list apart from the playlist list, so a count of
        // 1 is not read from the wrong list.
        fx.waitUntil { fx.itemCount(screen.binding.rvSongs) == 1 && screen.binding.rvSongs.adapter !is RecyclerAdapter<*> }
        assertEquals(listOf("Bravo"), fx.titles(screen.binding.rvSongs))
    }

    @Test
    fun oldPlaylistsMoveIntoTheAppOnce() {
        // Set before the provider is created, because its member answers are built from songIds.
        OldPlaylists.songIds = songs.map { it.id }
        // Registers OldPlaylists under the MediaStore authority, so playlist queries through the
        // resolver reach it.
        Robolectric.buildContentProvider(OldPlaylists::class.java).create(MediaStore.AUTHORITY)
        val names = PlayerManager.getPlaylistNameViewModel()!!
        val old = names.queryPlaylistNames(fx.app)
        // Both old playlists come back, including the favourites one, and all are marked legacy.
        assertEquals(listOf("Music 7 Favorites", "Workout"), old.map { it.name })
        assertTrue(old.all { it.isLegacy })

        var done = false
        // The callback sets done. The wait then needs one playlist name, its two songs and one
        // favourite.
        names.importLegacyPlaylists(fx.app, old) { done = true }
        fx.waitUntil { done && PlayerManager.getPlaylistNames().size == 1 && PlayerManager.getPlaylistSongs().size == 2 && PlayerManager.favorites.size == 1 }
        // Names delivered again copy no song twice
        PlayerManager.playlistNamesListener?.invoke(PlayerManager.getPlaylistNames())
        // A lack of change cannot be awaited, so a fixed 200 ms sleep and an idle give any
        // duplicate copy time to appear before the count is checked.
        Thread.sleep(200)
        fx.idle()
        assertEquals(2, PlayerManager.getPlaylistSongs().size)
        // The old favourites playlist did not become a playlist, and Workout keeps its old id 20.
        assertEquals("Workout", PlayerManager.getPlaylistNames().single().name)
        assertEquals(20L, PlayerManager.getPlaylistNames().single().playlistId)
        assertEquals(songs.take(2).map { it.id }.toSet(), PlayerManager.getPlaylistSongs().map { it.songId }.toSet())
        // The fourth song, the only member of old playlist 10, became the only favourite.
        assertEquals(songs[3].id, PlayerManager.favorites.single().songId)
        // The migrated flag in preferences is set once the import has finished.
        fx.waitUntil { AppResources.prefs().isPlaylistsMigrated() }
    }

    /** The media library with two old playlists: Workout (id 20: the first two songs) and the favourites (id 10: the fourth song). */
    class OldPlaylists : MediaLibraryProvider() {
        companion object {
            var songIds: List<Long> = emptyList()
        }

        /**
         * Both query overloads route through playlists, so either call form gets the same answers;
         * other URIs go to the parent provider.
         */
        override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor? =
            playlists(uri) ?: super.query(uri, projection, queryArgs, signal)

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
            playlists(uri) ?: super.query(uri, projection, selection, selectionArgs, sortOrder)

        private fun playlists(uri: Uri): Cursor? {
            val path = uri.path.orEmpty()
            // A path without /audio/playlists gives null and so falls through to the parent.
            if (!path.contains("/audio/playlists")) return null
            if (path.endsWith("/members")) {
                // In a URI of the form volume/audio/playlists/id/members, segment 3 is the
                // playlist id.
                val id = uri.pathSegments[3].toLong()
                val cursor = MatrixCursor(arrayOf(MediaStore.Audio.Playlists.Members._ID, MediaStore.Audio.Playlists.Members.AUDIO_ID, MediaStore.Audio.Playlists.Members.PLAYLIST_ID))
                // Any id other than 20 is answered with the fourth song, which covers playlist 10.
                val members = if (id == 20L) songIds.take(2) else listOf(songIds[3])
                // Member row ids start at 1, and each row repeats the playlist id.
                members.forEachIndexed { i, audio -> cursor.addRow(arrayOf<Any>(i + 1L, audio, id)) }
                return cursor
            }
            val cursor = MatrixCursor(arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.PlaylistsColumns.NAME))
            cursor.addRow(arrayOf<Any>(10L, "Music 7 Favorites"))
            cursor.addRow(arrayOf<Any>(20L, "Workout"))
            return cursor
        }
    }
}
