package unnamed

import android.app.Activity
import android.content.Intent
import siva.app.music7pro.R

/** Access to a storage tree (an SD card) the user granted through the system's folder picker. */
object StorageAccess {

    /** Keeps the access to the tree the picker returned in [data] across restarts. */
    @JvmStatic
    fun saveTreeAccess(activity: Activity, data: Intent) {
        val uri = data.data ?: return
        activity.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
    }

    /** Tells whether write access to a storage tree is now held. */
    @JvmStatic
    fun onPermissionResult(activity: Activity) {
        val granted = activity.contentResolver.persistedUriPermissions.any { it.isWritePermission }
        ToastHelper.show(AppResources.getString(if (granted) R.string.sd_access_granted else R.string.sd_access_missing))
    }
}
