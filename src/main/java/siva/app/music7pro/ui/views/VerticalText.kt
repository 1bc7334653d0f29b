/*
 * A text view that draws its text turned by a quarter turn, using the same font, appearance color
 * and optional scrolling gradient as Txt. onMeasure swaps the measured width and height so the
 * view reserves room for the rotated text. onDraw rotates the canvas and draws the text layout
 * itself instead of calling the superclass. Because init always sets topDown, the text reads top
 * to bottom unless displayLeft comes from XML or topDown is cleared later.
 */
package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import siva.app.music7pro.R
import unnamed.appearance
import unnamed.dpIntToPx
import unnamed.settings

class VerticalText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	AppCompatTextView(context, attrs, defStyle) {

	private val rainbowColors = intArrayOf(0xFFFF2B22.toInt(), 0xFFFF7F22.toInt(), 0xFFEDFF22.toInt(), 0xFF22FF22.toInt(), 0xFF22F4FF.toInt(), 0xFF2239FF.toInt(), 0xFF5400F7.toInt())
	private var gradientWidth = 0F
	private var scrollSpeed = 0F
	private var gradientMatrix: Matrix? = null
	private var offset = 0F
	private var gradient: LinearGradient? = null
	private var rainbowEnabled = settings().rainbowAllowed()
	private var textColorRes = -1

	var topDown = false
	var displayLeft = false

	init {
		attrs?.let {
			context.obtainStyledAttributes(attrs, R.styleable.VerticalText).also {
				textColorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", textColorRes)
				displayLeft = it.getBoolean(0, false)
				// Unlike Txt, width and speed always come from the settings, never from XML.
				gradientWidth = dpIntToPx(settings().gradientWidthRes()).toFloat()
				scrollSpeed = dpIntToPx(settings().scrollSpeedRes()).toFloat()
				it.recycle()
			}
		}
		applyFont()
		applyTextColor()
		if (rainbowEnabled) { gradientMatrix = Matrix();  createGradient() }
		Gravity.isVertical(android.R.attr.gravity)
		topDown = true
	}

	fun applyTextColor() {
		if (textColorRes == -1) {
			appearance().applyColorTo(this)
		}
	}

	fun createGradient() {
		gradient =
			LinearGradient(0F, 0F, gradientWidth, 0F, rainbowColors, null, Shader.TileMode.MIRROR)
		paint.shader = gradient
	}

	fun applyFont() {
		appearance().currentFont().loadTypeface(context)?.let(::setTypeface)
	}

	var inputText: String
		get() = text.toString().trim()
		set(value) { setText(value) }

	fun setRainbowText(bool: Boolean) { rainbowEnabled = bool }

	override fun onDraw(canvas: Canvas?) {
		// Drawing the layout directly skips TextView's own paint setup, so the color and drawable
		// state are copied onto the paint first.
		paint.color = currentTextColor
		paint.drawableState = drawableState
		canvas?.save()

		// rotate the canvas so the text is drawn vertically
		if (displayLeft) {
			// Example: a height of 200 gives 100 + 25 = 125, so the text starts 125 px down and
			// runs upward after the 270-degree turn.
			val centerY = ((height / 2) + (height / 2) / 4)
			canvas?.translate(0F, centerY.toFloat())
			canvas?.rotate(270F)
		} else if (topDown) {
			// Moving to the right edge before turning 90 degrees keeps the rotated text inside the
			// view, reading top to bottom.
			canvas?.translate(width.toFloat(), 0f)
			canvas?.rotate(90F)
		} else {
			canvas?.translate(0f, height.toFloat())
			canvas?.rotate(-90F)
		}

		canvas?.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())

		layout.draw(canvas)
		canvas?.restore()

		if (rainbowEnabled) {
			if (gradientMatrix == null) gradientMatrix = Matrix()
			if (gradient == null) createGradient()

			// The offset advances after drawing, so the shift appears on the next frame, 100 ms
			// later.
			offset += scrollSpeed
			gradientMatrix?.setTranslate(offset, 0f)
			gradient?.setLocalMatrix(gradientMatrix)
			postInvalidateDelayed(100)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		setMeasuredDimension(measuredHeight, measuredWidth)
	}
}
