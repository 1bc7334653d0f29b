package unnamed

import android.view.View

data class ViewState(val paddings: Insets = Insets.EMPTY, val margins: Insets = Insets.EMPTY) {
    constructor(view: View) : this(view.readPadding(), view.readMargins())
}
