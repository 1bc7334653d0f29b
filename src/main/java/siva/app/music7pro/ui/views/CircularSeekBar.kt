package siva.app.music7pro.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import siva.app.music7pro.R
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A round seek bar: a ring (track) with an arc from twelve o'clock clockwise for the progress and a thumb
 * at its end. Dragging along the ring sets the progress; [OnCircularSeekBarChangeListener] hears start,
 * changes and stop. Attributes: android:max, android:progress, csbTrackColor, csbProgressColor, csbStrokeWidth.
 */
class CircularSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	View(context, attrs, defStyle) {

	interface OnCircularSeekBarChangeListener {
		fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean)
		fun onStartTrackingTouch(seekBar: CircularSeekBar)
		fun onStopTrackingTouch(seekBar: CircularSeekBar)
	}

	private var max = 100
	private var progress = 0
	private var listener: OnCircularSeekBarChangeListener? = null
	private var tracking = false

	private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
	private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
	private val arcBounds = RectF()

	init {
		var strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, resources.displayMetrics)
		var trackColor = 0x40FFFFFF
		var progressColor = Color.WHITE
		attrs?.let {
			context.obtainStyledAttributes(it, R.styleable.CircularSeekBar, defStyle, 0).also { a ->
				max = a.getInt(R.styleable.CircularSeekBar_android_max, max).coerceAtLeast(1)
				progress = a.getInt(R.styleable.CircularSeekBar_android_progress, progress).coerceIn(0, max)
				trackColor = a.getColor(R.styleable.CircularSeekBar_csbTrackColor, trackColor)
				progressColor = a.getColor(R.styleable.CircularSeekBar_csbProgressColor, progressColor)
				strokeWidth = a.getDimension(R.styleable.CircularSeekBar_csbStrokeWidth, strokeWidth)
				a.recycle()
			}
		}
		trackPaint.color = trackColor
		trackPaint.strokeWidth = strokeWidth
		progressPaint.color = progressColor
		progressPaint.strokeWidth = strokeWidth
		thumbPaint.color = progressColor
	}

	fun setOnSeekBarChangeListener(l: OnCircularSeekBarChangeListener?) { listener = l }

	fun getProgress(): Int = progress

	fun setProgress(value: Int) = updateProgress(value, false)

	fun getMax(): Int = max

	fun setMax(value: Int) {
		max = value.coerceAtLeast(1)
		if (progress > max) updateProgress(max, false) else invalidate()
	}

	private fun updateProgress(value: Int, fromUser: Boolean) {
		val p = value.coerceIn(0, max)
		if (p == progress) return
		progress = p
		invalidate()
		listener?.onProgressChanged(this, p, fromUser)
	}

	private fun thumbRadius(): Float = progressPaint.strokeWidth * 1.5F

	private fun ringRadius(): Float {
		val w = width - paddingLeft - paddingRight
		val h = height - paddingTop - paddingBottom
		return (minOf(w, h) / 2F - thumbRadius()).coerceAtLeast(0F)
	}

	private fun centerX(): Float = paddingLeft + (width - paddingLeft - paddingRight) / 2F

	private fun centerY(): Float = paddingTop + (height - paddingTop - paddingBottom) / 2F

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		val r = ringRadius()
		val cx = centerX()
		val cy = centerY()
		arcBounds.set(cx - r, cy - r, cx + r, cy + r)
		canvas.drawCircle(cx, cy, r, trackPaint)
		val sweep = 360F * progress / max
		canvas.drawArc(arcBounds, -90F, sweep, false, progressPaint)
		val angle = Math.toRadians((sweep - 90F).toDouble())
		canvas.drawCircle(cx + r * Math.cos(angle).toFloat(), cy + r * Math.sin(angle).toFloat(), thumbRadius(), thumbPaint)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled) return false
		val dx = event.x - centerX()
		val dy = event.y - centerY()
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				// only a touch on the ring (within the thumb's reach of it) starts a seek
				val band = thumbRadius() * 2
				if (Math.abs(hypot(dx, dy) - ringRadius()) > band) return false
				tracking = true
				isPressed = true
				parent?.requestDisallowInterceptTouchEvent(true)
				listener?.onStartTrackingTouch(this)
				updateProgress(progressAt(dx, dy), true)
			}
			MotionEvent.ACTION_MOVE -> if (tracking) {
				// a drag across twelve o'clock stops at the end it came from instead of jumping round
				var p = progressAt(dx, dy)
				if (Math.abs(p - progress) > max / 2) p = if (progress > max / 2) max else 0
				updateProgress(p, true)
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
				tracking = false
				isPressed = false
				parent?.requestDisallowInterceptTouchEvent(false)
				listener?.onStopTrackingTouch(this)
			}
			else -> return false
		}
		return true
	}

	/** Progress for a point at (dx, dy) from the centre: its angle clockwise from twelve o'clock. */
	private fun progressAt(dx: Float, dy: Float): Int {
		var degrees = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())) + 90.0
		if (degrees < 0) degrees += 360.0
		return Math.round(degrees / 360.0 * max).toInt()
	}
}
