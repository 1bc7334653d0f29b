package unnamed

import java.io.Serializable

//* A discriminated union that encapsulates a successful outcome with a value of type [T]
//* or a failure with an arbitrary [Throwable] exception.
//*

class Result<out T>
/**
 * Holds the success value directly, or a Failure wrapping the exception. A null value is a valid
 * success.
 */
@PublishedApi internal constructor(@JvmField val value: Any?) : Serializable {

   companion object {

      /* discovery */

      @JvmStatic
      fun isSuccess(value: Any?): Boolean = value !is Failure

      @JvmStatic
      fun isFailure(value: Any?): Boolean = value is Failure

      /* accessor */

      @JvmStatic
      fun exceptionOrNull(value: Any?): Throwable? =
         when (value) {
            is Failure -> value.exception
            else -> null
         }

      @JvmStatic
      fun wrap(value: Any?   ):    Result<Any?> = Result<Any?>(value)

      // The raw value is the result itself; no wrapping object is created
      @JvmStatic
      fun <T> box(value: Any?   ):    Any?       = value

      @JvmStatic
      fun hashOf(value: Any?  ):       Int     = value?.hashCode ()?:0

      /**
       * A raw value passed as other is never equal; it must be another Result.
       */
      @JvmStatic
      fun equals(value: Any?, other: Any?): Boolean = (other is Result<*>) && (value == other.unbox())

      @JvmStatic
      fun toString(value: Any?): String =
         when (value) {
            is Failure -> value.toString()
            else       -> "Success($value)"
         }
   }

   override    fun toString() = Result.toString(value)
   override    fun equals  (other: Any?): Boolean = Result.equals(value, other)
   override    fun hashCode(): Int                = Result.hashOf(value)

   fun unbox(): Any? = value

   /**
    * Throwable is Serializable, so a Result holding a failure can still be serialized.
    */
   class Failure(@JvmField val exception: Throwable) : Serializable  {
      override fun equals  (    other: Any?): Boolean = (other is Failure) && (exception == other.exception)
      override fun hashCode(): Int               = exception.hashCode( )
      override fun toString(): String            = "Failure($exception)" 
   }
}
