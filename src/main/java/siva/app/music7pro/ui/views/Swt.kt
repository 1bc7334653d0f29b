package siva.app.music7pro.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat

/** The app's on/off switch; [setSwitchChangeListener] hears each change of [isSwitchOn]. */
class Swt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.switchStyle) :
	SwitchCompat(context, attrs, defStyle) {

	var isSwitchOn: Boolean
		get() = isChecked
		set(value) { isChecked = value }

	fun setSwitchChangeListener(listener: ((Boolean) -> Unit)?) {
		setOnCheckedChangeListener(if (listener == null) null else { _, checked -> listener(checked) })
	}
}
