package unnamed

/** Thrown for a song sort type that has no MediaStore sort order. */
class UnknownSortException : RuntimeException("Unknown song sort type")
