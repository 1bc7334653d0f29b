package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A broadcast receiver that hands each intent it receives to [onIntent]. */
class CallbackReceiver(private val onIntent: (Intent?) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) = onIntent(intent)
}
