/*
 * Describes a list row pairing a title with a switch; createBinding inflates the row, styles the
 * title and wires the switch to the caller's callbacks.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

data class ListSwitch(
    override val pos: Int = 0,
    var title: String,
    val isChecked: () -> Boolean,
    val layoutInflater: LayoutInflater,
    val rainbowText: Boolean = false,
    val isBold: Boolean = false,
    val color: Int = Color.WHITE,
    val switchChangeListener: ((Boolean) -> Unit)? = null
) : ListItem(pos){
    override fun createBinding(parent: ViewGroup) = TitleSwitchBinding.inflate(layoutInflater, parent, false).apply {
        if(isBold)tvSwitchTitle.setTypeface(tvSwitchTitle.typeface, Typeface.BOLD)
        // White counts as no color given, so an explicit white keeps the layout's own text color.
        if(color != Color.WHITE)tvSwitchTitle.setTextColor(color)
        tvSwitchTitle.text = title
        // The callback is read once per inflation, not stored as state.
        sSwitch.isChecked = isChecked()
        sSwitch.setSwitchChangeListener { switchChangeListener?.invoke(it) }
    }
}
