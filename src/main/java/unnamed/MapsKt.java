/*
 * Map-building helpers shaped like Kotlin's standard map functions; several delegate to
 * kotlin.collections.MapsKt or MapsKtCommon. Pairs are copied in with Map.put in iteration order,
 * so a repeated key keeps the value of its last pair. The toMap variants choose a result by size.
 * Empty input returns the shared emptyMap, one entry goes through MapsKtCommon's singleton
 * helpers, and larger input fills a LinkedHashMap that keeps insertion order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapsKt extends MapsKtCommon {
    public static final <K, V> Map<K, V> emptyMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    public static final <K, V> V getOrImplicitDefault(Map<K, ? extends V> map, K key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return kotlin.collections.MapsKt.getOrImplicitDefaultNullable(map, key);
    }

    /**
     * Pre-sized with MapsKtCommon.mapCapacity from the pair count. A HashMap gives no order
     * guarantee, unlike mapOf and linkedMapOf.
     */
    public static final <K, V> HashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        HashMap<K, V> map = new HashMap<>(MapsKtCommon.mapCapacity(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    public static final <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Unlike toMap, a non-empty result stays a LinkedHashMap: mapOf(a to 1, a to 2) returns a
        // LinkedHashMap holding only a=2, not a singleton map.
        return pairs.length > 0 ? (Map<K, V>) toMapTo(pairs, new LinkedHashMap(MapsKtCommon.mapCapacity(pairs.length))) : (Map<K, V>) MapsKt.emptyMap();
    }

    public static final <K, V> Map<K, V> linkedMapOf(Pair<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        LinkedHashMap map = new LinkedHashMap(MapsKtCommon.mapCapacity(pairs.length));
        putPairs(map, pairs);
        return map;
    }

    /**
     * With two or more entries the same map object is returned, so later changes to the argument
     * show through the result.
     */
    public static final <K, V> Map<K, V> optimizeReadOnlyMap(Map<K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int i = map.size();
        if (i == 0) {
            return (Map<K, V>) MapsKt.emptyMap();
        }
        return i != 1 ? (Map<K, V>) map : (Map<K, V>) MapsKtCommon.toSingletonMap(map);
    }

    /**
     * Same loop as the Iterable overload, for the project's ItemIterable type.
     */
    public static final <K, V> void putAll(Map<? super K, ? super V> map, ItemIterable<? extends Pair<? extends K, ? extends V>> pairs) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        Iterator<? extends Pair<? extends K, ? extends V>> it = pairs.iterator();
        while (it.hasNext()) {
            Pair<? extends K, ? extends V> next = it.next();
            map.put(next.getFirst(), next.getSecond());
        }
    }

    public static final <K, V> void putAll(Map<? super K, ? super V> map, Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        for (Pair<? extends K, ? extends V> next : pairs) {
            map.put(next.getFirst(), next.getSecond());
        }
    }

    public static final <K, V> void putPairs(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A Collection reports its size up front, so the result kind is chosen before iterating. A
        // List's single element is read with get(0), any other collection's with one iterator
        // step.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int length = collection.size();
            return length != 0 ? length != 1 ? toMapTo(iterable, new LinkedHashMap(MapsKtCommon.mapCapacity(collection.size()))) : MapsKtCommon.singletonMapOf((Pair) (iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next())) : (Map<K, V>) MapsKt.emptyMap();
        }
        // A plain Iterable has no known size, so it is first copied into an unsized LinkedHashMap.
        // optimizeReadOnlyMap then collapses that map when it holds zero or one entries.
        return optimizeReadOnlyMap(toMapTo(iterable, new LinkedHashMap<K, V>()));
    }

    /**
     * Fills and returns the caller's map, so existing entries stay unless a pair reuses their key.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Iterable<? extends Pair<? extends K, ? extends V>> iterable, M m) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(m, "destination");
        MapsKt.putAll(m, iterable);
        return m;
    }

    public static final <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int length = map.size();
        // Two or more entries are copied into a new LinkedHashMap, so unlike optimizeReadOnlyMap
        // the result never shares the argument.
        return length != 0 ? length != 1 ? MapsKt.toMutableMap(map) : MapsKtCommon.toSingletonMap(map) : (Map<K, V>) MapsKt.emptyMap();
    }

    public static final <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>[] pairs) {
        Intrinsics.checkNotNullParameter(pairs, "<this>");
        int length = pairs.length;
        // Same size rule as the Iterable version; with one pair, pairs[0] goes straight to
        // singletonMapOf.
        return length != 0 ? length != 1 ? (Map<K, V>) toMapTo(pairs, new LinkedHashMap(MapsKtCommon.mapCapacity(pairs.length))) : MapsKtCommon.singletonMapOf(pairs[0]) : (Map<K, V>) MapsKt.emptyMap();
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Pair<? extends K, ? extends V>[] pairArr, M m) {
        Intrinsics.checkNotNullParameter(pairArr, "<this>");
        Intrinsics.checkNotNullParameter(m, "destination");
        MapsKt.putPairs(m, pairArr);
        return m;
    }

    public static final <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return new LinkedHashMap(map);
    }
}
