/*
 * Shows a full-screen dialog holding a grid of round colour swatches, four to a row. createView
 * builds only an empty frame with a centred GridLayout. bindView then fills that grid, finding it
 * as the frame's first child. The swatches are sized from the screen density, and the one whose
 * int equals currentColor is outlined.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.fragment.app.FragmentManager

/**
 * A colour picker: a grid of colours over the screen, the current one outlined; tapping a colour
 * closes the picker and passes the colour to [onColorPicked]; tapping beside the grid only closes it.
 */
class PaletteDialog(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val currentColor: Int,
    private val onColorPicked: (Int) -> Unit
) {

    fun show() {
        FullScreenDialog.show(fragmentManager, object : FullScreenDialog.DialogContentCallback {
            override fun createView(): View = android.widget.FrameLayout(context).apply {
                addView(GridLayout(context).apply { columnCount = COLUMNS }, android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            }

            // Finds the grid by position, so it depends on createView adding the GridLayout as the
            // frame's first child.
            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                view.setOnClickListener { dialogFragFullScreen.dismissAllowingStateLoss() }
                val grid = (view as ViewGroup).getChildAt(0) as GridLayout
                // This is 48 dp converted to pixels and truncated. At density 2.0 it is 96 px,
                // which gives an 8 px outline (96 / 12) and 16 px margins (96 / 6) on every side.
                val size = (48 * context.resources.displayMetrics.density).toInt()
                COLORS.forEach { color ->
                    grid.addView(View(context).apply {
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(color)
                            // Matching is exact int equality, so a currentColor that is not in
                            // COLORS leaves no swatch outlined.
                            if (color == currentColor) setStroke(size / 12, Color.WHITE)
                        }
                        // The swatch handles its own click, so the frame's close-only listener
                        // does not also fire. Dismissal is requested before the callback runs.
                        setOnClickListener {
                            dialogFragFullScreen.dismissAllowingStateLoss()
                            onColorPicked(color)
                        }
                    }, GridLayout.LayoutParams().apply {
                        width = size
                        height = size
                        setMargins(size / 6, size / 6, size / 6, size / 6)
                    })
                }
            }
        }, false, true)
    }

    private companion object {
        const val COLUMNS = 4
        /**
         * Swatches appear in array order, filling each row of COLUMNS left to right. Sixteen
         * entries with four columns make four full rows.
         */
        val COLORS = intArrayOf(
            Color.WHITE, Color.parseColor("#F44336"), Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"),
            Color.parseColor("#3F51B5"), Color.parseColor("#2196F3"), Color.parseColor("#00BCD4"), Color.parseColor("#009688"),
            Color.parseColor("#4CAF50"), Color.parseColor("#CDDC39"), Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800"),
            Color.parseColor("#FF5722"), Color.parseColor("#795548"), Color.parseColor("#9E9E9E"), Color.parseColor("#607D8B")
        )
    }
}
