package unnamed;

import java.util.Map;

public class go0 implements fo0 {
    /**
     * Sums the sizes that the entry metadata reports for every entry of the map.
     *
     * @param number         the field number
     * @param object         the map
     * @param metadataHolder the metadata for the map entries
     */
    public static <K, V> int computeSerializedSize(int number, Object object, Object metadataHolder) {
        eo0<K, V> map = (eo0<K, V>) object;
        do0 metadata = (do0) metadataHolder;
        int size = 0;
        if (map.isEmpty()) {
            return 0;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            size += metadata.a(number, entry.getKey(), entry.getValue());
        }
        return size;
    }

    /**
     * Merges the entries of the source map into the destination map,
     * copying the destination first when needed.
     *
     * @param destinationMapField the map being merged into
     * @param sourceMapField      the map being merged from
     */
    public static <K, V> eo0<K, V> mergeMaps(
            Object destinationMapField, Object sourceMapField) {
        eo0<K, V> forDestination = (eo0<K, V>) destinationMapField;
        eo0<K, V> forSource = (eo0<K, V>) sourceMapField;
        if (!forSource.isEmpty()) {
            if (!forDestination.m()) {
                forDestination = forDestination.q();
            }
            forDestination.p(forSource);
        }
        return forDestination;
    }

    @Override
    public Object a(Object destMap, Object srcMap) {
        return mergeMaps(destMap, srcMap);
    }

    @Override
    public Object b(Object mapField) {
        ((eo0) mapField).n();
        return mapField;
    }

    @Override
    public do0.a<?, ?> c(Object mapDefaultEntry) {
        return ((do0) mapDefaultEntry).c();

    }

    @Override
    public Map<?, ?> d(Object object) {
        return (eo0) object;
    }

    @Override
    public Object e(Object newMapField) {
        return eo0.h().q();

    }

    @Override
    public int f(int number, Object object, Object metadata) {
        return computeSerializedSize(number, object, metadata);

    }

    @Override
    public boolean g(Object mapField) {
        return !((eo0) mapField).m();

    }

    @Override
    public Map<?, ?> h(Object object) {
        return (eo0) object;
    }
}
