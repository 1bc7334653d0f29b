/*
 * A material spinner that takes its items, starting selection and selection callback from one
 * SpinnerListener. Assigning spinnerListener runs applyListener, which loads the items, styles the
 * spinner, selects selectedIndex and wraps the listener in a SpinnerSelectionListener. Until a
 * listener is assigned, applyListener does nothing.
 */
package siva.app.music7pro.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import unnamed.Logger

class Spn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SmartMaterialSpinner<Any>(context, attrs, defStyle) {

    var spinnerListener: SpinnerListener? = null
        set(value) {
            field = value; applyListener() }

    init { applyListener() }

    fun applyListener() {
        Logger.logCaller(spinnerListener)
        spinnerListener?.let {
            setItem(it.items)
            arrowColor = Color.WHITE
            outlinedBoxColor = Color.WHITE
            baseColor = Color.WHITE
            selectedItemListColor = Color.BLUE
            highlightColor = Color.BLUE
            // The starting selection is set before the selection listener is attached.
            setSelection(it.selectedIndex)
            isOutlined = true
            outlinedBoxColor = Color.WHITE
            onItemSelectedListener = SpinnerSelectionListener(it)
        }
    }

    /**
     * Supplies the items, the index to show as selected, and the callback for a new choice.
     */
    interface SpinnerListener {
        val items: List<Any>
        val selectedIndex: Int
        fun onItemSelected(index: Int)
    }

    abstract class Provider : SpinnerListener

    /** A list of options, the one chosen and what happens on a choice, in the form the settings use. */
    interface Selector {
        fun getOptions(): List<Any?>
        fun onSelected(index: Int)
        fun getSelectedIndex(): Int
    }
}
