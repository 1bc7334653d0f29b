/*
 * Encodes a channel outcome as a raw value: a success is the value itself, and a failure is a
 * Failed instance, or a Closed instance carrying an optional cause. The static helpers inspect
 * that raw value, and the wrapper class delegates toString, equals and hashCode to them.
 */
package unnamed

class ChannelResult<out T : Any> @PublishedApi internal constructor(@JvmField val value: Any?) {

  companion object {

    @JvmField
    val FAILED = Failed()

    fun <T : Any> success(value: T): Any = box(value)

    fun <T : Any> failed(): Any = getFailed()

    fun <E : Any> closed(cause: Throwable?): Any = Closed(cause)

    @JvmStatic
    fun getFailed(): Failed = FAILED

    @JvmStatic
    fun <T : Any> wrap(value: Any?): ChannelResult<T> = ChannelResult<T>(value)

    // The raw value is the result itself; no wrapping object is created
    @JvmStatic
    fun <T : Any> box(value: T): Any = value

    @JvmStatic
    fun hashOf(value: Any?): Int = value.hashCode()

    @JvmStatic
    fun equals(value: Any?, other: Any?): Boolean {
      // A bare raw value never equals anything here; only another ChannelResult holding an equal
      // value does.
      return other is ChannelResult<*> && value == other.unbox()
    }

    @JvmStatic
    fun getOrThrow(value: Any?): Any? {
      // Closed extends Failed, so both skip this return and reach the checks below.
      if (value !is Failed)
        return value
      // Only a Closed with a non-null cause rethrows that cause; a plain Failed, or Closed(null),
      // ends in an IllegalStateException instead.
      if (value is Closed && value.cause != null)
        throw value.cause
      error("Trying to call 'getOrThrow' on a failed channel result: $value")
    }

    @JvmStatic
    fun getOrNull(value: Any?): Any? =
      if (value is Failed) null else value

    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? =
      (value as? Closed)?.cause

    @JvmStatic
    fun isClosed(value: Any?): Boolean = value is Closed

    @JvmStatic
    fun isSuccess(value: Any?): Boolean = value !is Failed

    @JvmStatic
    fun toString(value: Any?): String = when (value) {
      is Closed -> value.toString()
      else -> "Value($value)"
    }
  }

  open class Failed {
    override fun toString(): String = "Failed"
  }

  /**
   * Because Closed is a Failed, isSuccess and getOrNull treat a closed result as a failure too.
   */
  class Closed(@JvmField val cause: Throwable?) : Failed() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
  }

  override fun toString(): String = ChannelResult.toString(value)
  override fun equals(other: Any?): Boolean = ChannelResult.equals(value, other)
  override fun hashCode(): Int = ChannelResult.hashOf(value)

  fun unbox(): Any? = value
}
