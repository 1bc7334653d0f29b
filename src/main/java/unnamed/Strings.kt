package unnamed

/*
 * Stand-in. Like StringDecoder.decode, get(key) stands for a string the code hides; it returns the
 * same token made from the key ("s" + key), not the text.
 */
object Strings {

    @JvmStatic
    fun get(key: Long): String = StringDecoder.decode(key)
}
