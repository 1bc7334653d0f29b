package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * The snow layer over the main screen: flakes of random size, speed and alpha fall from the top
 * while the view is started. M7Player sets the number, maximum alpha, speed range and size.
 */
class SnowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	View(context, attrs, defStyle) {

	private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float, val alpha: Int)

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
	private val flakes = ArrayList<Flake>()
	private var flakesNum = 150
	private var alphaMax = 250
	private var speedMax = 8
	private var speedMin = 2
	private var flakeSize = 8
	private var running = false

	fun setSnowflakesNum(num: Int) { flakesNum = num; flakes.clear() }
	fun setSnowflakeAlphaMax(alpha: Int) { alphaMax = alpha; flakes.clear() }
	fun setSnowflakeSpeedMax(speed: Int) { speedMax = speed; flakes.clear() }
	fun setSnowflakeSpeedMin(speed: Int) { speedMin = speed; flakes.clear() }
	fun setSnowFlakesSize(size: Int) { flakeSize = size; flakes.clear() }

	fun start() { running = true; invalidate() }

	fun stop() { running = false }

	private fun newFlake(top: Boolean): Flake {
		val low = minOf(speedMin, speedMax).coerceAtLeast(1)
		val high = maxOf(speedMin, speedMax).coerceAtLeast(low)
		return Flake(Random.nextFloat() * width, if (top) -flakeSize.toFloat() else Random.nextFloat() * height,
			1f + Random.nextFloat() * flakeSize.coerceAtLeast(1), Random.nextInt(low, high + 1).toFloat(),
			Random.nextInt(alphaMax.coerceIn(1, 255)) + 1)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (width == 0 || height == 0) return
		while (flakes.size < flakesNum) flakes.add(newFlake(false))
		for (i in flakes.indices) {
			val flake = flakes[i]
			paint.alpha = flake.alpha
			canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
			if (running) {
				flake.y += flake.speed
				if (flake.y - flake.radius > height) flakes[i] = newFlake(true)
			}
		}
		if (running) postInvalidateOnAnimation()
	}
}
