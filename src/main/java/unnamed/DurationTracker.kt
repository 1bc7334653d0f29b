package unnamed

/** Works the text out with [supplier] in the background and hands it to [setter] on the main thread. */
class DurationTracker(supplier: () -> String, setter: (String) -> Unit) {
    init {
        AsyncLoader({ supplier() }, setter)
    }
}
