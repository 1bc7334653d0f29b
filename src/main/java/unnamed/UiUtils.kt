package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.inputmethod.InputMethodManager

object UiUtils {

    /** The bitmap scaled down (keeping its proportions) so that neither side exceeds [maxSize]. */
    @JvmStatic
    fun scaleDownBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val largest = maxOf(bitmap.width, bitmap.height)
        if (largest <= maxSize) return bitmap
        val scale = maxSize.toFloat() / largest
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
