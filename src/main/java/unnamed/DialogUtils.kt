/*
 * Helpers for Android views and activities. The keyboard helpers set a one-shot focus listener and
 * then change focus; the listener calls the input method after a delay and removes itself.
 * loadCircleImage loads a bitmap through Glide, reports the outcome to the caller, and sets it as
 * a circular drawable, adding a border when one is asked for. The rest convert units, read JSON
 * longs, convert times, run code only while an activity is not finishing, and build a context for
 * a given locale.
 */
@file:JvmName("ViewExtensionsKt")

package unnamed


import com.bumptech.glide.Glide
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Installs the listener before requestFocus so it sees the focus gain; if the field already has
 * focus, onInvoked is called here directly.
 */
fun EditText.showKeyboard(onInvoked: (() -> Unit)? = null) {
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // The keyboard is shown 200 ms after focus arrives, and the listener clears itself so
            // later focus changes do nothing.
            postDelayed({ showSoftKeyboard(onInvoked) }, 200)
            onFocusChangeListener = null
        }
    }
    if (isFocused) {
        onInvoked?.invoke()
    }
    requestFocus()
}

fun EditText.showSoftKeyboard(onInvoked: (() -> Unit)? = null) {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
    onInvoked?.invoke()
}

// Crops the bitmap to a circle and draws a border of the given width and color around it.
private fun createBorderedCircleBitmap(bitmap: Bitmap, borderWidth: Float, borderColor: Int): Bitmap {
    // The extra size covers a border on both sides: borderWidth 4 on a 100x100 bitmap gives a
    // 108x108 result.
    val w = (2 * borderWidth).toInt()
    val cx: Int = bitmap.width / 2
    val cy: Int = bitmap.height / 2
    // The radius comes from the smaller half, so a 100x80 bitmap gets radius 40 and the corners
    // outside it are cut.
    val radius = Math.min(cx, cy).toFloat()
    val newBitmap = Bitmap.createBitmap(
        bitmap.width+w,
        bitmap.height+w, Bitmap.Config.ARGB_8888
    )

    // The center moves by borderWidth because the source bitmap is drawn at that offset.
    val ox = cx + borderWidth
    val oy = cy + borderWidth

    val paint = Paint()

    val canvas = Canvas(newBitmap)
    canvas.drawARGB(0, 0, 0, 0)

    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    // The filled circle is the mask: SRC_IN then keeps the bitmap's pixels only where the circle
    // is drawn.
    canvas.drawCircle(ox, oy, radius, paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, borderWidth, borderWidth, paint)

    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderWidth
    // The stroke is centered on the radius, so half of borderWidth lies over the image and half
    // outside it.
    canvas.drawCircle(ox, oy, radius, paint)

    return newBitmap
}

/**
 * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
 */
fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

fun View.dpIntToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Mirrors showKeyboard: the listener waits for focus loss, which clearFocus triggers.
 */
fun EditText.hideKeyboard(onInvoked: (() -> Unit)? = null) {
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus.not()) {
            postDelayed({ hideSoftKeyboard(onInvoked) }, 200)
            onFocusChangeListener = null
        }
    }
    if (isFocused.not()) {
        onInvoked?.invoke()
    }
    clearFocus()
}

private fun EditText.hideSoftKeyboard(onInvoked: (() -> Unit)?) {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
    onInvoked?.invoke()
}


fun runIfFalse(boolean: Boolean, function: Function0<Unit>) {
    if (boolean.not()) function.invoke()
}

fun String.containsString(str: String?): Boolean {
    return StringUtil.contains(this, str, false)
}

/** The long under [key], or null when it is missing or no number. */
fun getLongOrNull(json: JsonData, key: String): Long? = if (json.has(key)) json.optLong(key, 0L).takeIf { json.opt(key) is Number } else null

fun runIfTrue(boolean: Boolean, function: () -> Unit) {
    if (boolean) function.invoke()
}

@JvmName("runIfTrueOf")
infix fun Boolean.runIfTrue(function: () -> Unit) = runIfTrue(this, function)

/**
 * Only checks isFinishing, so a paused or stopped activity still counts as alive.
 */
fun Activity.isActivityAlive() = isFinishing.not()

fun <T> ImageView.loadCircleImage(
  model: T?,
  borderWidth: Float = 0f,
  @ColorInt borderColor: Int = Color.WHITE,
  @DrawableRes placeholderId: Int = 0,
  onResult : (Boolean, Bitmap?) -> Unit) {
    Glide.with(context).asBitmap()
        .load(model)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(placeholderId)
        .listener(
            object : RequestListener<Bitmap?> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: com.bumptech.glide.load.DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onResult(true, resource)
                    // Returning false lets Glide still deliver the bitmap to the target below,
                    // after onResult has run.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onResult(false, null)
                    return false
                }

            }
        )
        .into(object : BitmapImageViewTarget(this){
            override fun setResource(bitmap: Bitmap?) {
                // A null bitmap clears the image. Otherwise the already cropped bitmap is bordered
                // only when borderWidth is positive.
                setImageDrawable(bitmap?.let {
                    return@let RoundedBitmapDrawableFactory.create(resources, if (borderWidth > 0) {
                        createBorderedCircleBitmap(bitmap, borderWidth, borderColor)
                    } else bitmap).also { it.isCircular = true }
                })
            }

        })
}

/**
 * getLong throws when the key is missing or its value cannot be read as a long, and any exception
 * becomes null.
 */
fun JSONObject.getLongOrNull(key: String): Long? {
    return try {
        getLong(key)
    } catch (_: Exception) {
        null
    }
}

/**
 * Truncates: 119999 ms gives 1 minute.
 */
fun Long.millisToMinutes(): Long {
    return TimeUnit.MILLISECONDS.toMinutes(this)
}

fun Long.millisToSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(this)
}

/**
 * TimeUnit saturates on overflow, returning Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
fun Long.minutesToMillis(): Long {
    return TimeUnit.MINUTES.toMillis(this)
}

fun Activity.runOnUiThreadIfVisible(onUI: () -> Unit) {
    this.runOnUiThread(Runnable {
        // The alive check runs when the posted block executes on the UI thread, not when it is
        // posted.
        runIfActivityVisible(this) {
            onUI()
        }
    })
}

@JvmName("runOnUiThreadIfVisibleOf")
fun runOnUiThreadIfVisible(activity: Activity, onUI: () -> Unit) = activity.runOnUiThreadIfVisible(onUI)

fun runIfActivityVisible(activity: Activity, onUI: () -> Unit) {
    if (activity.isActivityAlive())
        onUI()
    else {
        Logger.Companion.log("Activity Not Visible!! Operation ignored.")
    }
}

fun View.pxToSp(px: Float): Float {
    // scaledDensity includes the user's font scale, so the same px gives fewer sp at a larger text
    // size.
    return px / this.resources.displayMetrics.scaledDensity
}

fun Context.createLocalizedContext(language: String): Context {
    val locale = Locale(language)
    // This changes the default locale for the whole process, not just the returned context.
    Locale.setDefault(locale)
    val config = resources.configuration
    config.setLocale(locale)
    config.setLayoutDirection(locale)

    return createConfigurationContext(config)
}
