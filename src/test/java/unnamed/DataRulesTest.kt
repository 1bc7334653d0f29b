/*
 * Checks the ordering and filtering rules that the repositories, the most-played view model and
 * the media queries rely on. Each test gets a fresh in-memory Room database and a MediaFolder in a
 * temporary folder holding three songs: Alpha and Bravo by Ann on Stones under Rock, and Charlie
 * by Ben on Night under Jazz. The content resolver returns these songs, and tearDown closes both
 * the folder and the database. Room checks go through repository or view-model calls and wait with
 * the waitFor helpers. Media checks query the resolver with the projection and selection from
 * SongSelection.AudioQuery plus an extra clause, and read each row into a map from column name to
 * string.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import siva.app.music7pro.mvvm.db.M7DB
import siva.app.music7pro.mvvm.model.Favorite
import siva.app.music7pro.mvvm.model.PlaylistSong
import siva.app.music7pro.mvvm.model.Recent

/** The orders and selections the repositories and MusicRepository rest on. */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {
    /**
     * TemporaryFolder creates the root before each test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var db: M7DB
    private lateinit var media: MediaFolder
    /**
     * A getter, so each use fetches the resolver from the current application.
     */
    private val resolver: ContentResolver get() = RuntimeEnvironment.getApplication().contentResolver
    private val audio: Uri = MediaStore.Audio.Media.getContentUri("external")
    /**
     * query supplies the base projection, selection and data column name used by every media
     * helper below.
     */
    private val query = SongSelection.AudioQuery

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), M7DB::class.java)
            .allowMainThreadQueries().build()
        media = MediaFolder(folder.root)
        // Bravo is added before Alpha, so the sorted expectations cannot come from insertion
        // order.
        media.song("Rock/b.wav", "Bravo", "Ann", "Stones", "Rock", track = 2, year = 2001, modified = 1_700_000_300L)
        media.song("Rock/a.wav", "Alpha", "Ann", "Stones", "Rock", track = 1, year = 2001, modified = 1_700_000_100L)
        media.song("Jazz/c.wav", "Charlie", "Ben", "Night", "Jazz", track = 5, year = 1999, modified = 1_700_000_200L)
    }

    @After
    fun tearDown() {
        media.close()
        db.close()
    }

    @Test
    fun favouritesComeInTheirPositionOrder() {
        val repo = FavoritesRepo(db.favoriteDao())
        repo.insert(Favorite(songId = 1L, position = 2))
        repo.insert(Favorite(songId = 2L, position = 0))
        repo.insert(Favorite(songId = 3L, position = 1))
        val listed = waitFor(repo.getFavorites()) { it.size == 3 }
        // Positions 2, 0 and 1 for ids 1, 2 and 3 give the listed order 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), listed.map { it.songId })
    }

    @Test
    fun deletingAPlaylistByIdRemovesOnlyItsSongs() {
        val dao = db.playlistSongDao()
        dao.insert(PlaylistSong(playlistId = 1L, songId = 10L))
        dao.insert(PlaylistSong(playlistId = 1L, songId = 11L))
        dao.insert(PlaylistSong(playlistId = 2L, songId = 10L))
        // Song 10 is in both playlists. No wait follows deleteById, so the deletion must be
        // visible as soon as the call returns.
        PlaylistSongsRepo(dao).deleteById(1L)
        assertEquals(emptyList<PlaylistSong>(), dao.getSongsByPlaylistId(1L))
        assertEquals(listOf(10L), dao.getSongsByPlaylistId(2L).map { it.songId })
    }

    @Test
    fun playsAreCountedAndTheMostPlayedComeFirst() {
        val model = MostPlayedViewModel(db.mostPlayedDao())
        // Each bind waits for its row, so the next bind starts from the stored state. Song 5 is
        // bound once and song 6 twice, which gives counts 1 and 2.
        model.bindId(5L)
        waitFor { db.mostPlayedDao().findBySongId(5L) }
        model.bindId(6L)
        waitFor { db.mostPlayedDao().findBySongId(6L) }
        model.bindId(6L)
        // Waiting for a count of 2 shows that the second bind of 6 added to the existing row
        // instead of making a new one.
        waitFor { db.mostPlayedDao().findBySongId(6L)?.takeIf { it.playCount == 2L } }
        val listed = waitFor(model.mostPlayedLiveData) { it.size == 2 }
        // Most played first: (6, 2) comes before (5, 1).
        assertEquals(listOf(6L to 2L, 5L to 1L), listed.map { it.songId to it.playCount })
    }

    @Test
    fun recentSongIsFoundBySongId() {
        val repo = RecentRepository(db.recentDao())
        repo.insert(Recent(songId = 9L))
        assertEquals(9L, waitFor { repo.getRecent(9L) }.songId)
        // A song that was never inserted gives null at once, with no wait.
        assertEquals(null, repo.getRecent(8L))
    }

    @Test
    fun songsAreSortedByTheOrdersOfTheSortTypes() {
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), titles(sort = "title ASC"))
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), titles(sort = "title DESC"))
        // Tracks 1, 2 and 5 give Alpha, Bravo, Charlie.
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), titles(sort = "track ASC"))
        // The 2001 songs, Alpha and Bravo, come before Charlie from 1999, and the tie between them
        // is broken by title.
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), titles(sort = "year DESC, title ASC"))
        // The expected newest-first order follows the modified values given in setUp: Bravo 300,
        // Charlie 200, Alpha 100 above the same base.
        assertEquals(listOf("Bravo", "Charlie", "Alpha"), titles(sort = "date_added DESC"))
    }

    @Test
    fun selectionsFilterWithTheirArguments() {
        // Each extra clause starts with AND because it is appended to the base selection. %ha%
        // matches Alpha and Charlie but not Bravo.
        assertEquals(listOf("Alpha", "Charlie"), titles(" AND title LIKE ?", "%ha%"))
        assertEquals(listOf("Charlie"), titles(" AND artist =?", "Ben"))
        // The album id is not known in advance, so it is read from Alpha's row. Bravo shares that
        // album and is listed too.
        val albumId = column("album_id", " AND title =?", "Alpha")
        assertEquals(listOf("Alpha", "Bravo"), titles(" AND album_id =?", albumId))
        // The data-column pattern picks only the song stored under the Jazz folder.
        assertEquals(listOf("Charlie"), titles(" AND " + query.getDataColumn() + " LIKE ?", "%/Jazz%"))

        val genreId = column("genre_id", " AND title =?", "Charlie")
        // The genre check runs against the members URI built from the looked-up genre id, with the
        // same projection and selection.
        val members = MediaStore.Audio.Genres.Members.getContentUri("external", genreId.toLong())
        assertEquals(listOf("Charlie"), titles(" AND genre_id =?", genreId, uri = members))
    }

    @Test
    fun albumsArtistsAndGenresAreGroupedFromTheSongs() {
        val albums = rows(MediaStore.Audio.Albums.getContentUri("external"),
            arrayOf("_id", "album", "artist", "numsongs", "album_id", "minyear"), "album ASC")
        // Night has only Charlie, from 1999. Stones has two songs from 2001, so numsongs is 2 and
        // minyear is 2001.
        assertEquals(listOf("Night|Ben|1|1999", "Stones|Ann|2|2001"),
            albums.map { "${it["album"]}|${it["artist"]}|${it["numsongs"]}|${it["minyear"]}" })
        val artists = rows(MediaStore.Audio.Artists.getContentUri("external"),
            arrayOf("_id", "artist", "number_of_albums", "number_of_tracks"), "artist DESC")
        // Descending by artist puts Ben first, and Ann has one album with two tracks.
        assertEquals(listOf("Ben|1|1", "Ann|1|2"),
            artists.map { "${it["artist"]}|${it["number_of_albums"]}|${it["number_of_tracks"]}" })
        val genres = rows(MediaStore.Audio.Genres.getContentUri("external"), arrayOf("_id", "name"), "name ASC")
        // Jazz and Rock appear once each, although Rock has two songs.
        assertEquals(listOf("Jazz", "Rock"), genres.map { it["name"] })
    }

    @Test
    fun aPageHoldsTheRowsFromItsOffset() {
        // Ordered by title_key, the songs run Alpha, Bravo, Charlie, and the expected page, Bravo
        // and Charlie, is the two rows after the first.
        val cursor = MusicUtils.queryAudio(resolver, audio, query.getProjection(), query.getSelection(),
            arrayOf(), "title_key", true, 2, 1)!!
        // generateSequence stops at the first null, which comes when moveToNext returns false, and
        // use closes the cursor.
        val page = cursor.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("title")) else null }.toList() }
        assertEquals(listOf("Bravo", "Charlie"), page)
    }

    @Test
    fun onlyAudioFileNamesCountAsMusic() {
        // Matching ignores case, and a bare mp3 with no name before it is rejected.
        assertTrue(AudioQuery.instance.isMusicName("Song.MP3"))
        assertTrue(AudioQuery.instance.isMusicName("take.flac"))
        assertFalse(AudioQuery.instance.isMusicName("cover.jpg"))
        assertFalse(AudioQuery.instance.isMusicName("mp3"))
    }

    /**
     * titles appends extra to the base selection and binds at most one argument. uri lets the
     * genre check query the members table instead.
     */
    private fun titles(extra: String = "", arg: String? = null, sort: String = "title ASC", uri: Uri = audio) =
        rows(uri, query.getProjection(), sort, query.getSelection() + extra, arg).map { it["title"] }

    /**
     * single throws unless exactly one row matches, and !! fails if that column is null.
     */
    private fun column(name: String, extra: String, arg: String): String =
        rows(audio, arrayOf(name), null, query.getSelection() + extra, arg).single()[name]!!

    /**
     * A null arg passes no selection arguments. Each row maps every projected column to its string
     * value, and use closes the cursor.
     */
    private fun rows(uri: Uri, projection: Array<String>, sort: String?, selection: String? = null, arg: String? = null) =
        resolver.query(uri, projection, selection, arg?.let { arrayOf(it) }, sort)!!.use { c ->
            generateSequence { if (c.moveToNext()) projection.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
        }
}
