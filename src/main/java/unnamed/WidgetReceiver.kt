package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the widgets' update requests ([WidgetIntents]) and hands them to [handler]. */
class WidgetReceiver(private val handler: (Intent?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = handler(intent)
}
