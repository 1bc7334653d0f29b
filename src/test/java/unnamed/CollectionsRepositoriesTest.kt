/*
 * Checks the favourites and playlist repositories against an in-memory Room database that is built
 * fresh for each test and closed after it. Writes go through the repositories and are read back
 * either straight from the DAOs or through LiveData. Both routes use the two waitFor helpers at
 * the end of the file, which poll while draining the main looper because the writes may land
 * later. The LiveData variant keeps a no-op observer attached for the length of the wait and
 * removes it even when the wait fails.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.mvvm.db.M7DB
import siva.app.music7pro.mvvm.model.Favorite
import siva.app.music7pro.mvvm.model.PlaylistName
import siva.app.music7pro.mvvm.model.PlaylistSong

/** A favourite and a playlist written through the repositories come back from the Room database. */
@RunWith(RobolectricTestRunner::class)
class CollectionsRepositoriesTest {
    private lateinit var db: M7DB

    @Before
    fun open() {
        // allowMainThreadQueries lets the direct DAO reads in the tests run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), M7DB::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun favouriteIsStoredAndListed() {
        val repo = FavoritesRepo(db.favoriteDao())
        repo.insert(Favorite(songId = 42L, position = 3))

        // findById gives null until the repository's insert lands, so waitFor keeps polling.
        val stored = waitFor { db.favoriteDao().findById(42L) }
        assertEquals(3, stored.position)
        // The wait asks for a non-empty list because the first value can be the empty list from
        // before the insert.
        assertEquals(listOf(42L), waitFor(repo.getFavorites()) { it.isNotEmpty() }.map { it.songId })

        repo.delete(42L)
        // The wait itself is the assertion: it throws if the list is still not empty after five
        // seconds.
        waitFor(repo.getFavorites()) { it.isEmpty() }
    }

    @Test
    fun playlistIsStoredWithItsSongsInOrder() {
        val names = PlaylistRepository(db.playlistNameDao())
        val songs = PlaylistSongsRepo(db.playlistSongDao())
        names.insert(PlaylistName(playlistId = 7L, name = "Road"))
        songs.insert(PlaylistSong(playlistId = 7L, songId = 100L, position = 1))
        // Song 101 is inserted last but has position 0, so the expected order 101, 100 shows that
        // the list follows position, not insertion order.
        songs.insert(PlaylistSong(playlistId = 7L, songId = 101L, position = 0))

        assertEquals("Road", waitFor(names.getPlaylists()) { it.isNotEmpty() }.single().name)
        // takeIf turns a partial list into null, so polling continues until both rows are present.
        val stored = waitFor { songs.getSongsByPlaylistId(7L).takeIf { it.size == 2 } }
        assertEquals(listOf(101L, 100L), stored.map { it.songId })
    }
}

/** Polls [read] off the main thread's queue until it gives a value (Room writes on other threads). */
fun <T : Any> waitFor(read: () -> T?): T {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // The read is tried before the deadline check, so a value that appears just in time still
        // counts.
        read()?.let { return it }
        // check throws IllegalStateException with this message once five seconds have passed since
        // the first call.
        check(System.currentTimeMillis() < end) { "no value within 5 s" }
        // Idling delivers posted main-thread work, such as LiveData updates, between polls, and
        // the sleep gives background writer threads time to finish.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Waits until [data] holds a value that satisfies [done], running the main looper meanwhile. */
fun <T : Any> waitFor(data: LiveData<T>, done: (T) -> Boolean): T {
    // Room's LiveData only runs its query while it has an active observer, so this empty observer
    // keeps it active.
    val observer = Observer<T> {}
    data.observeForever(observer)
    try {
        // done is applied to the latest value, and a null value or one that fails done keeps the
        // poll going.
        return waitFor { data.value?.takeIf(done) }
    } finally {
        data.removeObserver(observer)
    }
}
