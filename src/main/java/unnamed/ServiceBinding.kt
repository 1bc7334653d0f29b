package unnamed

import android.content.ServiceConnection

/** The connection through which [MusicHelper] is bound to the playback service, and whether it is bound. */
class ServiceBinding(val connection: ServiceConnection) {
    var isBound = false
}
