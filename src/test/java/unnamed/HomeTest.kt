/*
 * Builds a three-song library through LibraryFixture and marks Bravo as a favourite through the
 * favourites view model. It then shows HomeFragment and drives it by clicks. The test waits on the
 * shared PlayerManager state because the favourites and the section fill in from other threads. It
 * checks that the favourites button queues just that song and that the shuffle button queues all
 * three.
 */
package unnamed

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import siva.app.music7pro.mvvm.model.Favorite

/** Home greets, plays the favourites or the whole library shuffled, and shows the favourites' section. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var fx: LibraryFixture

    @Before
    fun setUp() {
        fx = LibraryFixture(folder.root)
        // Each title is used as both the file name and the title tag, so titles identify songs in
        // the assertions below.
        listOf("Alpha", "Bravo", "Charlie").forEach { fx.media.song("$it.wav", it, "Band", "Album") }
        fx.start()
    }

    @After
    fun tearDown() = fx.close()

    @Test
    fun homeGreetsAndPlaysFavouritesOrEverythingShuffled() {
        val songs = PlayerManager.localRepository.allSongs
        val bravo = songs.first { it.title == "Bravo" }
        PlayerManager.favoritesViewModel!!.addFavorite(Favorite(songId = bravo.id, position = 0))
        // addFavorite finishes on another thread, so reading PlayerManager.favorites before it
        // holds one entry would race.
        fx.waitUntil { PlayerManager.favorites.size == 1 }

        HomeFragment.show(fx.containerId, fx.fragmentManager, fx.helper, fx.controller)
        fx.idle()
        val home: HomeFragment = fx.shown()
        assertEquals(MusicUtils.greeting(), home.binding.tvGreeting.text.toString())

        // The favourites' section lists the favourite
        fx.waitUntil { home.binding.rlFavorites.visibility == View.VISIBLE }
        // The section's child fragment shows up in the container after the container becomes
        // visible, so the cast below waits for it first.
        fx.waitUntil { home.childFragmentManager.findFragmentById(home.binding.rlFavorites.id) is MusicListFragment }
        val section = home.childFragmentManager.findFragmentById(home.binding.rlFavorites.id) as MusicListFragment
        fx.waitUntil { fx.itemCount(section.binding.recyclerView) == 1 }

        home.binding.tvFavorites.performClick()
        assertEquals("Bravo", PlayerManager.currentMusic?.title)
        assertEquals(listOf("Bravo"), PlayerManager.queue.map { it.title })

        home.binding.tvShuffle.performClick()
        // Shuffle order is random, so only membership and the size of three are checked, not the
        // order.
        assertEquals(songs.map { it.id }.toSet(), PlayerManager.queue.map { it.id }.toSet())
        assertEquals(3, PlayerManager.queue.size)
    }
}
