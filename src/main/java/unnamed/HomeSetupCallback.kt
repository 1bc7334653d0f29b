/*
 * Fills the home screen's song sections once the shared track lists are ready. Each call starts
 * several BackgroundTask jobs, each pairing a step that builds a song list with a step that shows
 * or hides a container in the fragment's binding and, when the list is not empty, puts a
 * MusicListFragment into that container. All the lists come from shared AtomicReferences read with
 * !!, so every reference must be set before invoke runs. The random-songs section is chosen at
 * once from the size of allSongs, with its filling left to separate actions.
 */
package unnamed

import android.view.View.GONE
import android.view.View.VISIBLE
import java.util.concurrent.atomic.AtomicReference
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music

/**
 * Implements a one-argument function over Unit so it can be passed as a plain callback; the
 * argument is ignored.
 */
class HomeSetupCallback(
    private val allSongs: AtomicReference<kotlin.collections.List<Music>?>,
    private val home: HomeFragment,
    private val favorites: AtomicReference<kotlin.collections.List<Music>?>,
    private val extraTracks: AtomicReference<kotlin.collections.List<Music>?>,
    private val newSongs: AtomicReference<kotlin.collections.List<Music>?>,
    private val tracks: AtomicReference<kotlin.collections.List<Music>?>,
) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        BackgroundTask.execute({
            // The suggested list mixes all four lists, so a null in any of these references throws
            // here.
            MusicUtils.buildSmartPlaylist(
                allSongs.get()!!,
                favorites.get()!!,
                extraTracks.get()!!,
                newSongs.get()!!
            )
        },
            { list ->
                val rlSuggestedSongs = (home.binding as HomeFragmentBinding).rlSuggestedSongs
                // An empty result collapses the container, so a section with no songs leaves no
                // gap.
                rlSuggestedSongs.visibility = if (!list.isEmpty() == true) VISIBLE else GONE
                runIfTrue(!list.isEmpty()) {
                    val songSectionFragment =
                        MusicListFragment.create(
                            home.navigator,
                            home.controller!!,
                            AppResources.getString(R.string.suggested_songs),
                            list,
                            if (list.size > 5) 2 else 1
                        ) {
                            // Each section fragment gets home.loadSections as its closing lambda,
                            // so that lambda reloads every home section, not just this one.
                            home.loadSections()
                        }

                    // The container's own view id is the target, so the fragment lands in the view
                    // just made visible.
                    home.replaceChildFragment(
                        (home.binding as HomeFragmentBinding).rlSuggestedSongs.id,
                        songSectionFragment
                    )
                }
            })
        BackgroundTask.execute({ MusicUtils.pickUniqueTracks(favorites.get()!!) },
            { list ->
                val rlFavorites = (home.binding as HomeFragmentBinding).rlFavorites
                rlFavorites.visibility = if (!list.isEmpty() == true) VISIBLE else GONE
                runIfTrue(!list.isEmpty()) {
                    val size = list.size
                    // Three or more songs give 3, exactly two give 2 and one gives 1; an empty
                    // list never gets here because runIfTrue guards it.
                    val type = if (size > 2) 3 else if (list.size == 2) 2 else 1

                    val songSectionFragment =
                        MusicListFragment.create(
                            home.navigator,
                            home.controller!!,
                            AppResources.getString(R.string.favourites),
                            list,
                            type
                        ) {
                            home.loadSections()
                        }

                    home.replaceChildFragment(
                        (home.binding as HomeFragmentBinding).rlFavorites.id,
                        songSectionFragment
                    )
                }
            })
        BackgroundTask.execute({
            MusicUtils.pickUniqueTracks(
                PlayerManager.getMostPlayed().filter { it.playCount > 1 }.mapNotNull {
                    tracks.get()!!.find { track ->
                        track.id == it.songId
                    }
                }
            )
        }, { list ->
            val rlMostPlayed = (home.binding as HomeFragmentBinding).rlMostPlayed
            rlMostPlayed.visibility = if (!list.isEmpty() == true) VISIBLE else GONE
            runIfTrue(!list.isEmpty()) {
                val songSectionFragment =
                    MusicListFragment.create(
                        home.navigator, home.controller!!,
                        AppResources.getString(R.string.most_played), list,
                        if (list.size > 5) 2 else 1
                    ) {
                        home.loadSections()
                    }

                home.replaceChildFragment(
                    (home.binding as HomeFragmentBinding).rlMostPlayed.id,
                    songSectionFragment
                )
            }
        })
        BackgroundTask.execute({
            MusicUtils.pickUniqueTracks(newSongs.get()!!)
        }, { list ->
            val rlNewSongs = (home.binding as HomeFragmentBinding).rlNewSongs
            rlNewSongs.visibility = if (!list.isEmpty() == true) VISIBLE else GONE
            runIfTrue(!list.isEmpty()) {
                val songSectionFragment =
                    MusicListFragment.create(
                        home.navigator, home.controller!!,
                        AppResources.getString(R.string.new_songs), list,
                    ) {
                        home.loadSections()
                    }

                home.replaceChildFragment(
                    (home.binding as HomeFragmentBinding).rlNewSongs.id,
                    songSectionFragment
                )
            }
        })
        // The artist mix hands its result to SectionVisibilityHandler instead of an inline step.
        BackgroundTask.execute({ MusicUtils.pickArtistMix(tracks.get()!!) }, SectionVisibilityHandler(home))
        // The random section is only shown when there are more than ten songs
        if (allSongs.get()!!.size > 10) {
            val tvRandomAllSongs = (home.binding as HomeFragmentBinding).tvRandomAllSongs
            tvRandomAllSongs.visibility = VISIBLE
            val rvRandomAllSongs = (home.binding as HomeFragmentBinding).rvRandomAllSongs
            rvRandomAllSongs.visibility = VISIBLE
            // The lists are filled by SetSongsCoroutine from allSongs, then RefreshAdapterAction
            // runs on home; eleven songs take this branch and exactly ten do not.
            BackgroundTask.execute(SetSongsCoroutine(home, allSongs), RefreshAdapterAction(home))
        } else {
            // Hiding both the title and the list keeps a heading from showing without songs.
            val tvRandomAllSongs = (home.binding as HomeFragmentBinding).tvRandomAllSongs
            tvRandomAllSongs.visibility = GONE
            val rvRandomAllSongs = (home.binding as HomeFragmentBinding).rvRandomAllSongs
            rvRandomAllSongs.visibility = GONE
        }
    }
}
