package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

/** Bitmap helpers of the wallpaper background: screen size, drawable to bitmap and back, scaling. */
object ImageUtils {

    @JvmStatic
    val instance: ImageUtils
        get() = this

    /** Width and height of the screen in pixels. */
    fun getScreenSize(activity: Activity): IntArray {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /** The drawable drawn into a bitmap of its own size; null when it has no size. */
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The bitmap scaled down so that its longer side is at most maxSize pixels. */
    fun reduceSize(bitmap: Bitmap, maxSize: Int): Bitmap? {
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) {
            return null
        }
        if (width <= maxSize && height <= maxSize) {
            return bitmap
        }
        val ratio = width.toFloat() / height.toFloat()
        return if (ratio > 1) {
            Bitmap.createScaledBitmap(bitmap, maxSize, (maxSize / ratio).toInt().coerceAtLeast(1), true)
        } else {
            Bitmap.createScaledBitmap(bitmap, (maxSize * ratio).toInt().coerceAtLeast(1), maxSize, true)
        }
    }

    fun toDrawable(context: Context, bitmap: Bitmap): Drawable = BitmapDrawable(context.resources, bitmap)

    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
