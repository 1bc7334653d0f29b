package unnamed

/*
 * Stand-in. The code hides some of its own strings behind decode(key). They are not decoded here and
 * no plain text stands in their place: decode returns a token made from the key ("s" + key), so the
 * code that calls it runs.
 */
object StringDecoder {

    /** A token for the hidden string under key, not its text. */
    @JvmStatic
    fun decode(key: Long): String = "s$key"
}
