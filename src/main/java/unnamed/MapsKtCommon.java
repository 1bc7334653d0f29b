package unnamed;

import kotlin.Pair;

import java.util.Map;

/**
 * The map helpers MapsKt builds on, taken from kotlin-stdlib's MapsKt (whose own base classes are
 * package-private there).
 */
public class MapsKtCommon {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toSingletonMap(map);
    }

    public static <K, V> Map<K, V> singletonMapOf(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
