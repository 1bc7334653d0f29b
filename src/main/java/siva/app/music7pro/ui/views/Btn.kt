package siva.app.music7pro.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

/** The app's text button. */
class Btn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.buttonStyle) :
	AppCompatButton(context, attrs, defStyle)
