/*
 * Holds a view's paddings and margins; the View constructor reads both from a view.
 */
package unnamed


import dev.chrisbanes.insetter.ViewDimensions
import android.view.View

data class ViewState(val paddings: ViewDimensions = ViewDimensions.EMPTY, val margins: ViewDimensions = ViewDimensions.EMPTY) {
    constructor(view: View) : this(ViewSpacing.readPadding(view), ViewSpacing.readMargins(view))
}
