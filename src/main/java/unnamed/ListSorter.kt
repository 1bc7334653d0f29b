/*
 * Gives Java callers static access to Kotlin's list operations: sorting by a comparator,
 * reversing, taking the first or last element, indexed access and indexOf. Each method forwards to
 * the stdlib function of the same meaning. first and getLast throw NoSuchElementException on an
 * empty list, while firstOrNull and getOrNull return null instead.
 */
package unnamed

/** List helpers the Java classes call: sorting, reversing and safe element access. */
object ListSorter {
    @JvmStatic
    fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)

    @JvmStatic
    fun <T> reversed(list: Iterable<T>): List<T> = list.reversed()

    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    /**
     * Returns null for any index outside 0 until size, negative ones included.
     */
    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> getLast(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> indexOf(list: List<T>, element: T): Int = list.indexOf(element)
}
