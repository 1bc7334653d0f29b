package unnamed

/** The value SafeLazy holds until its initializer has run (kotlin-stdlib keeps its own marker internal). */
internal object UNINITIALIZED_VALUE
