/*
 * Moshi round trips of Music and Player, using adapters that a plain Moshi instance finds with no
 * factory added. A second test parses JSON that leaves out fields that have defaults.
 */
package siva.app.music7pro.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class JsonAdaptersTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void musicListAndPlayerSurviveARoundTrip() throws Exception {
        // The adapter's toString tells a generated adapter apart from any other adapter Moshi
        // could pick.
        assertTrue(moshi.adapter(Music.class).toString().startsWith("GeneratedJsonAdapter(Music)"));
        // The second song carries an empty launchedBy, a zero startFrom and an index of -1, so
        // empty and default-like values must survive the round trip too.
        List<Music> songs = Arrays.asList(
                new Music("Artist", 1999L, 3, "Song", "song.mp3", 215000L, "Album", 7L,
                        "Music/song.mp3", 42L, "queue", 1200, 1700000000, 5),
                new Music("Other", 2020L, 1, "Tune", "tune.ogg", 61000L, "Single", 8L,
                        "Music/tune.ogg", 43L, "", 0, 1700000001, -1));
        JsonAdapter<List<Music>> listAdapter =
                moshi.adapter(Types.newParameterizedType(List.class, Music.class));
        // List equality compares element by element with Music.equals, so the values read back
        // must match the originals by that equals.
        assertEquals(songs, listAdapter.fromJson(listAdapter.toJson(songs)));

        assertTrue(moshi.adapter(Player.class).toString().startsWith("GeneratedJsonAdapter(Player)"));
        Player player = new Player(3, "Frantic", "Bars", "Team", 12, 3, "music_theme_frantic", true);
        JsonAdapter<Player> playerAdapter = moshi.adapter(Player.class);
        assertEquals(player, playerAdapter.fromJson(playerAdapter.toJson(player)));
    }

    @Test
    public void missingDefaultedFieldsTakeTheirDefaults() throws Exception {
        // The JSON leaves out productId and onlySubscribe, which then take their defaults.
        Player player = moshi.adapter(Player.class).fromJson(
                "{\"pos\":0,\"name\":\"Default\",\"desc\":\"\",\"designBy\":\"\",\"imageRes\":1,\"id\":0}");
        assertEquals("com.example.player", player.getProductId());
        assertEquals(false, player.getOnlySubscribe());
        // index is left out here, so it comes back as -1.
        Music music = moshi.adapter(Music.class).fromJson(
                "{\"artist\":\"A\",\"year\":1,\"track\":2,\"title\":\"T\",\"displayName\":\"d\",\"duration\":3,"
                        + "\"album\":\"B\",\"albumId\":4,\"relativePath\":\"p\",\"id\":5,\"launchedBy\":\"\","
                        + "\"startFrom\":0,\"dateAdded\":6}");
        assertEquals(-1, music.getIndex());
    }
}
