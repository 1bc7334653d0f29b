package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Shows the keyboard while the field has the focus and hides it when the focus goes. */
fun EditText.attachKeyboardFocusHandler() {
    setOnFocusChangeListener { view, hasFocus ->
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) imm.showSoftInput(view, 0) else imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
