package unnamed

import android.content.Context

/** Cast support of the app; the options provider makes one with the context the Cast framework passes. */
class CastHelper(val context: Context)
