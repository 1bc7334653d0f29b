package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

/** Changes to bitmaps that the widgets show. */
object BitmapTransformer {
    /** Starts [activity] anew. */
    fun restartActivity(activity: android.app.Activity) = activity.recreate()

    private const val DATE_FORMAT = "yyyy-MM-dd"

    /** Today as the subscription date is stored. */
    fun formatDate(): String = java.text.SimpleDateFormat(DATE_FORMAT, java.util.Locale.US).format(now())

    /** The day [date] names, or today when it can't be read. */
    fun parseDate(date: String): java.util.Date =
        java.text.SimpleDateFormat(DATE_FORMAT, java.util.Locale.US).runCatching { parse(date) }.getOrNull() ?: now()

    fun now(): java.util.Date = java.util.Date()

    /** Whole days from [from] to [to]. */
    fun daysBetween(from: java.util.Date, to: java.util.Date): Long =
        java.util.concurrent.TimeUnit.MILLISECONDS.toDays(to.time - from.time)


    /** A copy of [bitmap] with its corners rounded by [radius] pixels. */
    @JvmStatic
    fun transform(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        Canvas(output).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return output
    }
}
