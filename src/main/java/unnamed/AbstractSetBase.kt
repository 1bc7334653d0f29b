/*
 * Supplies element-based equals and hashCode for sets, so two sets holding the same elements match
 * whatever their order.
 */
package unnamed

abstract class AbstractSetBase<E> :
    AbstractCollection<E>(), Set<E> {

    abstract override fun iterator(): Iterator<E>

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        return setsEqual(this, other)
    }

    override fun hashCode(): Int = hashOfElements(this)

    companion object {
        fun setsEqual(c: Set<*>, other: Set<*>): Boolean {
            if (c.size != other.size) return false
            return c.containsAll(other)
        }

        fun hashOfElements(c: Collection<*>): Int {
            var hashCode = 0
            for (element in c) {
                // Summing makes the hash order-independent; Int overflow wraps, a null element
                // adds 0, and {1, 2} gives 3.
                hashCode += element.hashCode()
            }
            return hashCode
        }
    }
}
