/*
 * Drives PermissionManager under Robolectric through three outcomes of the media-audio permission
 * check: a denied request, permissions already granted, and the retry offered from NoMediaFound.
 * Each test sets the permission state on the shadowed application before it builds the activity,
 * because setup() runs the activity's lifecycle and the request is read right after it. Results
 * come from the shadow's record of started activities and requested permissions, not from drawn
 * screens.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import siva.app.music7pro.app.activities.NoMediaFound
import siva.app.music7pro.app.activities.PermissionManager


/** PermissionManager asks for library access; without it NoMediaFound is shown, with it the app starts again. */
@RunWith(RobolectricTestRunner::class)
class PermissionGateTest {
    /**
     * Robolectric's application; its shadow holds the granted and denied permissions that the
     * checks below read.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val storage = Manifest.permission.READ_MEDIA_AUDIO

    @Test
    fun deniedLibraryAccessLeadsToNoMediaFound() {
        // Denied before the activity is built, so the request read next is the one made during
        // setup().
        shadowOf(app).denyPermissions(storage)
        assertFalse(PermissionManager.isStoragePermissionGranted())
        val activity = Robolectric.buildActivity(PermissionManager::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(storage in request.requestedPermissions)

        // Answers each requested permission with PERMISSION_DENIED, with the array sized to the
        // request; for example, two requested permissions give two denials.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // component is null for an implicit intent; the safe call then makes the assertion fail
        // instead of throwing.
        assertEquals(NoMediaFound::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun grantedLibraryAccessStartsTheAppAgain() {
        // Grants the storage permission together with every permission PlayerManager lists as
        // required, so the check below passes without a request.
        shadowOf(app).grantPermissions(storage, *PlayerManager.requiredPermissions.toTypedArray())
        assertTrue(PermissionManager.isStoragePermissionGranted())
        val activity = Robolectric.buildActivity(PermissionManager::class.java).setup().get()
        val next: Intent = shadowOf(activity).nextStartedActivity
        // Splash is named by string, so this test compiles without referring to that class.
        assertEquals("siva.app.music7pro.app.activities.Splash", next.component?.className)
        // RECORD_AUDIO is not granted by name here; it is expected to come through
        // PlayerManager.requiredPermissions.
        assertTrue(Manifest.permission.RECORD_AUDIO in PlayerManager.grantedPermissions)
    }

    @Test
    fun noMediaFoundAsksForThePermissionAgain() {
        val activity = Robolectric.buildActivity(NoMediaFound::class.java).setup().get()
        // A click on permissionButton must start PermissionManager again, which leads back to the
        // request.
        activity.findViewById<android.view.View>(siva.app.music7pro.R.id.permissionButton).performClick()
        assertEquals(PermissionManager::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
