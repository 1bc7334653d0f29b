/*
 * A text view that styles itself from the app's appearance settings and can animate a scrolling
 * color gradient over its glyphs. Construction reads the XML attributes, then applies the font,
 * text size and color, and builds the gradient when the settings allow rainbow text. While rainbow
 * is on, each onDraw shifts the gradient's local matrix by scrollSpeed and schedules another draw
 * 100 ms later, so the colors keep sliding sideways.
 */
package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import siva.app.music7pro.R
import unnamed.appearance
import unnamed.dpIntToPx
import unnamed.pxToSp
import unnamed.settings

class Txt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	AppCompatTextView(context, attrs, defStyle) {

	private val rainbowColors = intArrayOf(0xFFFF2B22.toInt(), 0xFFFF7F22.toInt(), 0xFFEDFF22.toInt(), 0xFF22FF22.toInt(), 0xFF22F4FF.toInt(), 0xFF2239FF.toInt(), 0xFF5400F7.toInt())
	private var gradientWidth = 0F
	private var scrollSpeed = 0F
	private var gradientMatrix: Matrix? = null
	private var offset = 0F
	private var gradient: LinearGradient? = null
	private var rainbowEnabled = settings().rainbowAllowed()
	private var theme = 1
	private var textColorRes = -1
	private var textSizeRes = -1

	init {
		attrs?.let {
			context.obtainStyledAttributes(attrs, R.styleable.Txt).also {
				theme = it.getInt(3, theme)
				// A textColor resource given in XML is recorded here; while one is set,
				// applyThemeColor leaves the color alone.
				textColorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", textColorRes)
				textSizeRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textSize", textSizeRes)
				// Gradient width and scroll speed fall back to the settings' dp values, converted
				// to pixels.
				gradientWidth = it.getDimension(1, dpIntToPx(settings().gradientWidthRes()).toFloat())
				scrollSpeed = it.getDimension(2, dpIntToPx(settings().scrollSpeedRes()).toFloat())
				it.recycle()
			}
		}
		applyFont()
		applyTextSize()
		applyThemeColor()
		if (rainbowEnabled) { gradientMatrix = Matrix();  createGradient() }
	}

	fun enableRainbow(value: Boolean) {
		rainbowEnabled = value
		// Reloads width and speed from the settings, replacing any values that came from XML.
		gradientWidth = dpIntToPx(settings().gradientWidthRes()).toFloat()
		scrollSpeed = dpIntToPx(settings().scrollSpeedRes()).toFloat()
		if (value) { gradientMatrix = Matrix();  createGradient() }
	}

	var inputText: String
		get() = text.toString().trim()
		set(value) { setText(value) }

	fun applyThemeColor() {
		if (textColorRes == -1) {
			// Themes 1 and 2 both take the appearance color; any value outside 1 to 5 changes
			// nothing.
			when (theme) {
				1 -> appearance().applyColorTo(this)
				2 -> appearance().applyColorTo(this)
				3 -> setTextColor(Color.BLACK)
				4 -> setTextColor(Color.WHITE)
				5 -> setTextColor(if (appearance().themeId() == 702) Color.BLACK else Color.WHITE)
				else -> {}
			}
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

	fun applyTextSize() {
		val baseSize = if (textSizeRes == -1) pxToSp(resources.getDimension(R.dimen._10ssp))
		else pxToSp(resources.getDimension(textSizeRes))

		val sizeStep = appearance().textSizeStep()
		// Example: a 12 sp base becomes 18 sp at step 2 and 9 sp at step 0; step 1 and any other
		// value keep it at 12 sp.
		val adjustment = when (sizeStep) {
			0 -> -3
			2 -> 6
			3 -> 9
			else -> 0
		}

		val finalSize = baseSize + adjustment
		setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, finalSize)
	}

	/**
	 * Only flips the flag; onDraw creates the matrix and gradient on demand if they are missing.
	 */
	fun setRainbowText(bool: Boolean) { rainbowEnabled = bool }

	override fun onDraw(canvas: Canvas?) {
		if (!rainbowEnabled) return super.onDraw(canvas)
		
		if(gradientMatrix == null) gradientMatrix = Matrix()
		if(gradient == null) createGradient()

		offset += scrollSpeed
		gradientMatrix?.setTranslate(offset, 0f)
		gradient?.setLocalMatrix(gradientMatrix)
		super.onDraw(canvas)
		postInvalidateDelayed(100)
	}

	/**
	 * Clearing textColorRes makes the chosen theme apply even when XML set a color.
	 */
	fun setTheme(themeRes: Int) { textColorRes = -1; theme = themeRes; applyThemeColor() }
}
