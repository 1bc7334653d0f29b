package siva.app.music7pro.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

/** The app's text field; [inputText] is its text without surrounding blanks. */
class EdTxt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle) :
	AppCompatEditText(context, attrs, defStyle) {

	var inputText: String
		get() = text.toString().trim()
		set(value) { setText(value) }
}
