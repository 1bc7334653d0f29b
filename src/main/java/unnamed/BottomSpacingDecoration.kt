package unnamed

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

// Adds bottom spacing below every RecyclerView item, the last one included.
class BottomSpacingDecoration(
    private val spacing: Int,
    includeLast: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos != adapter.itemCount - 1) {
            outRect.bottom = spacing
        } else {
            outRect.bottom = spacing
        }
    }
}
