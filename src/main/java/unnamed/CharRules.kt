package unnamed

/** Characters other than letters and digits that a typed name may hold. */
object CharRules {
    private const val ALLOWED = " -_.,'&()!"

    fun isAllowed(char: Char): Boolean = char in ALLOWED
}
