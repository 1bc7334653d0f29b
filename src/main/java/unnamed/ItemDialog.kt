package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentManager

/**
 * A list of choices over the screen, with an optional title: tapping one closes the list and passes
 * its position to [onItemClick]; tapping beside it only closes it. [onDismiss] runs whenever it closes.
 */
class ItemDialog @JvmOverloads constructor(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val title: String? = null,
    private val onDismiss: (() -> Unit)? = null
) {

    fun show(fragmentManager: FragmentManager) {
        FullScreenDialog.show(fragmentManager, object : FullScreenDialog.DialogContentCallback {
            override fun createView(): View = FrameLayout(AppSettings.getPrefsEditor().getContext())

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val context = view.context
                val density = context.resources.displayMetrics.density
                val card = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#EE212121"))
                        cornerRadius = 16 * density
                    }
                    val pad = (16 * density).toInt()
                    setPadding(pad, pad, pad, pad)
                }
                if (title != null) {
                    card.addView(TextView(context).apply {
                        text = title
                        setTextColor(Color.WHITE)
                        textSize = 18f
                    })
                }
                val list = ListView(context).apply {
                    adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                            (super.getView(position, convertView, parent) as TextView).apply { setTextColor(Color.WHITE) }
                    }
                    setOnItemClickListener { _, _, position, _ ->
                        dialogFragFullScreen.dismissAllowingStateLoss()
                        onItemClick(position)
                    }
                }
                card.addView(list)
                (view as FrameLayout).addView(card, FrameLayout.LayoutParams(
                    (context.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                ))
                view.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
                dialogFragFullScreen.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                    if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) onDismiss?.invoke()
                })
            }
        })
    }
}
