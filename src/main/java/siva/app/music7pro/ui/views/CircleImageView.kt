package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import siva.app.music7pro.R

/**
 * An image view that shows its picture inside a circle (the largest that fits its bounds), with an optional
 * ring around it (attributes civBorderWidth, civBorderColor).
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	AppCompatImageView(context, attrs, defStyle) {

	private val clip = Path()
	private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
	private var borderWidth = 0F

	init {
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.CircleImageView, defStyle, 0).also { a ->
				borderWidth = a.getDimension(R.styleable.CircleImageView_civBorderWidth, 0F)
				borderPaint.color = a.getColor(R.styleable.CircleImageView_civBorderColor, Color.WHITE)
				a.recycle()
			}
		}
		borderPaint.strokeWidth = borderWidth
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		clip.reset()
		clip.addCircle(w / 2F, h / 2F, radius(), Path.Direction.CW)
	}

	private fun radius(): Float = (minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2F).coerceAtLeast(0F)

	override fun onDraw(canvas: Canvas) {
		canvas.save()
		canvas.clipPath(clip)
		super.onDraw(canvas)
		canvas.restore()
		if (borderWidth > 0F) canvas.drawCircle(width / 2F, height / 2F, radius() - borderWidth / 2F, borderPaint)
	}
}
