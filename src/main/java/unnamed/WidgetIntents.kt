package unnamed

/** The broadcast the home-screen widgets send to the playback service to ask for an update. */
object WidgetIntents {
    /** Action of the update request. */
    val action = "siva.app.music7pro.widget.UPDATE"

    /** Extra naming the widget: 1001 black, 1002 auto. */
    val extraKey = "siva.app.music7pro.widget.KIND"
}
