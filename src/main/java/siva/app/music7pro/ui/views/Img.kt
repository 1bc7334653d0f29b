package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The app's image view (icons and artwork). [setTheme] tints the icon by the same theme numbers as [Txt]:
 * 3 = black, 4 = white.
 */
class Img @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	AppCompatImageView(context, attrs, defStyle) {

	private var theme = 1

	fun setTheme(themeRes: Int) { theme = themeRes; applyThemeColor() }

	fun applyThemeColor() {
		when (theme) {
			3 -> setColorFilter(Color.BLACK)
			4 -> setColorFilter(Color.WHITE)
			else -> {}
		}
	}
}
