package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Bitmaps of drawables. */
object BitmapUtils {
    /** The drawable drawn into a bitmap of its size, or null when it has no size. */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        return drawable.toBitmap()
    }
}
