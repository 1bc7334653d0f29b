package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import siva.app.music7pro.R

/** An image view whose picture is clipped to a rectangle with rounded corners (attribute ivCornerRadius, 8dp if unset). */
class ImageViewRoundedCorners @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	AppCompatImageView(context, attrs, defStyle) {

	private val clip = Path()
	private val bounds = RectF()
	private var cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics)

	init {
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.ImageViewRoundedCorners, defStyle, 0).also { a ->
				cornerRadius = a.getDimension(R.styleable.ImageViewRoundedCorners_ivCornerRadius, cornerRadius)
				a.recycle()
			}
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		bounds.set(0F, 0F, w.toFloat(), h.toFloat())
		clip.reset()
		clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
	}

	override fun onDraw(canvas: Canvas) {
		canvas.save()
		canvas.clipPath(clip)
		super.onDraw(canvas)
		canvas.restore()
	}
}
