/*
 * Null-aware comparison helpers over Comparable values.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public class ComparatorUtils {
	/** Compares two values, ordering {@code null} before any non-null value. */
	public static final <T extends Comparable<?>> int compareValues(T first, T second) {
		// The identity check comes first, so two nulls or the same object compare equal without
		// calling compareTo.
		if (first == second) {
			return 0;
		}
		if (first == null) {
			return -1;
		}
		if (second == null) {
			return 1;
		}
		return ((Comparable) first).compareTo(second);
	}

	/**
	 * Returns Kotlin's natural-order comparator, which delegates directly to compareTo.
	 */
	public static final <T extends Comparable<? super T>> Comparator<T> nullsFirstComparator() {
		return ComparisonsKt.naturalOrder();
	}

	public ComparatorUtils() {
		super();
	}
}
