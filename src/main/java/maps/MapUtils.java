package maps;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map factories.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** An empty map sorted by its keys' natural order. */
    public static <K extends Comparable<? super K>, V> SortedMap<K, V> newSortedMap() {
        return new TreeMap<>();
    }
}
