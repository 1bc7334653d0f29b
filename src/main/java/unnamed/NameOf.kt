package unnamed

/** The simple name of this object's class, as HandledException prints it (kotlinx.coroutines keeps its own internal). */
internal fun Any.nameOf(): String = this::class.java.simpleName
