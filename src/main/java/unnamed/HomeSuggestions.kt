package unnamed

import siva.app.music7pro.M7App
import siva.app.music7pro.R
import siva.app.music7pro.data.model.Music
import java.util.Calendar

/** Most songs a Home section lists. */
private const val SECTION_SIZE = 10

/** "Good morning" … "Good night", by the hour of the day. */
fun MusicUtils.greeting(hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)): String =
    AppResources.getString(
        when (hour) {
            in 5..11 -> R.string.home_greeting_morning
            in 12..16 -> R.string.home_greeting_afternoon
            in 17..20 -> R.string.home_greeting_evening
            else -> R.string.home_greeting_night
        }
    )

/** One of the quotes of the Home screen, chosen at random. */
fun MusicUtils.randomQuoted(): String =
    M7App.app.resources.getStringArray(R.array.home_quotes).random()

/**
 * Suggested songs: up to ten, each once — a few favourites, the songs played last, a few new
 * ones, then others of the library at random.
 */
fun MusicUtils.buildSmartPlaylist(all: List<Music>, favorites: List<Music>, recent: List<Music>, newSongs: List<Music>): List<Music> {
    val picks = LinkedHashMap<Long, Music>()
    for (music in favorites.shuffled().take(3) + recent.take(3) + newSongs.take(2) + all.shuffled()) {
        if (picks.size >= SECTION_SIZE) break
        picks.putIfAbsent(music.id, music)
    }
    return picks.values.toList()
}

/** The songs of [tracks], each once, at most ten, in their order. */
fun MusicUtils.pickUniqueTracks(tracks: List<Music>): List<Music> =
    tracks.distinctBy { it.id }.take(SECTION_SIZE)

/** The songs of [tracks] by the artist that has the most of them (at least two), at most ten. */
fun MusicUtils.pickArtistMix(tracks: List<Music>): List<Music> =
    tracks.distinctBy { it.id }.groupBy { it.artist }.values
        .filter { it.size > 1 }
        .maxByOrNull { it.size }
        ?.take(SECTION_SIZE)
        .orEmpty()
