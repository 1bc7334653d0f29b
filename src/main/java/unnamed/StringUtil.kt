package unnamed

/** Null-safe text checks and edits. */
object StringUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun repeat(text: CharSequence, times: Int): String = text.repeat(times)

    /** Whether text contains other; never for a null other. */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence?, ignoreCase: Boolean): Boolean =
        other != null && text.contains(other, ignoreCase)

    /** text with every occurrence of oldValue replaced by newValue. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
