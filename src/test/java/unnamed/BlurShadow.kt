package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.Allocation
import android.renderscript.ScriptIntrinsicBlur
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Stand-in for the device's RenderScript blur, which the host (Robolectric) does not run: there the blur
 * leaves its output bitmap empty. This one draws the input bitmap into the output's, shrunk to a few pixels
 * and stretched back with filtering, so that the start command's shots show the blurred background.
 */
@Implements(ScriptIntrinsicBlur::class)
class BlurShadow {
    @RealObject
    private lateinit var script: ScriptIntrinsicBlur

    @Implementation
    fun forEach(output: Allocation) {
        val input = ReflectionHelpers.getField<Allocation>(script, "mInput")
        val from = ReflectionHelpers.getField<Bitmap>(input, "mBitmap")
        val to = ReflectionHelpers.getField<Bitmap>(output, "mBitmap")
        val small = Bitmap.createScaledBitmap(from, 8, 8, true)
        Canvas(to).drawBitmap(small, null, Rect(0, 0, to.width, to.height), Paint(Paint.FILTER_BITMAP_FLAG))
    }
}
