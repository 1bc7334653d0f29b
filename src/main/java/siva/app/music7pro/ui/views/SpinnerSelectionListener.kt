/*
 * Forwards spinner selections to a Spn.SpinnerListener, dropping any event whose position already
 * equals the listener's selectedIndex, so a repeated report of the current choice does not trigger
 * it again.
 */
package siva.app.music7pro.ui.views

import android.view.View
import android.widget.AdapterView
import unnamed.Logger

class SpinnerSelectionListener(private val listener: Spn.SpinnerListener) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.logCaller(position)
        if (listener.selectedIndex == position) return
        listener.onItemSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
