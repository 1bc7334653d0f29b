package siva.app.music7pro.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that stands upright: minimum at the bottom, maximum at the top. It draws the track, progress
 * and thumb of [AppCompatSeekBar] turned by 90°, and a touch sets the progress from its height; the
 * [SeekBar.OnSeekBarChangeListener] hears start, changes (fromUser = true while touched) and stop.
 * [isUserSeeking] tells whether a finger is on it.
 */
class VerticalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.seekBarStyle) :
	AppCompatSeekBar(context, attrs, defStyle) {

	private var listener: OnSeekBarChangeListener? = null
	private var userSeeking = false

	fun isUserSeeking(): Boolean = userSeeking

	override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
		listener = l
		super.setOnSeekBarChangeListener(if (l == null) null else object : OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				l.onProgressChanged(seekBar, progress, fromUser || userSeeking)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar) {}

			override fun onStopTrackingTouch(seekBar: SeekBar) {}
		})
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(h, w, oldh, oldw)
	}

	@Synchronized
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec)
		setMeasuredDimension(measuredHeight, measuredWidth)
	}

	@Synchronized
	override fun setProgress(progress: Int) {
		super.setProgress(progress)
		// the bar places its thumb by its own width; place it again by the height it stands on
		onSizeChanged(width, height, 0, 0)
	}

	@Synchronized
	override fun onDraw(canvas: Canvas) {
		canvas.rotate(-90F)
		canvas.translate(-height.toFloat(), 0F)
		super.onDraw(canvas)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (!isEnabled) return false
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				parent?.requestDisallowInterceptTouchEvent(true)
				isPressed = true
				userSeeking = true
				listener?.onStartTrackingTouch(this)
				trackTouch(event)
			}
			MotionEvent.ACTION_MOVE -> trackTouch(event)
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				if (event.action == MotionEvent.ACTION_UP) trackTouch(event)
				userSeeking = false
				isPressed = false
				listener?.onStopTrackingTouch(this)
				parent?.requestDisallowInterceptTouchEvent(false)
			}
			else -> return false
		}
		return true
	}

	private fun trackTouch(event: MotionEvent) {
		val available = height - paddingTop - paddingBottom
		if (available <= 0) return
		val fraction = ((height - paddingBottom - event.y) / available).coerceIn(0F, 1F)
		progress = Math.round(fraction * max)
	}
}
