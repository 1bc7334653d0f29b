package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R

/**
 * The layouts a song list can take (list styles 30..37, as the list-style picker names them):
 * the one picked is stored and [onConfirm] then lets the list make its rows again.
 */
class SortOptionsDialog(
    context: Context,
    fragmentManager: FragmentManager,
    private val onConfirm: () -> Unit
) {
    private val styles = listOf(
        30 to context.getString(R.string.defaultName),
        31 to context.getString(R.string.plain),
        32 to context.getString(R.string.detail),
        33 to context.getString(R.string.outline),
        34 to context.getString(R.string.round),
        35 to context.getString(R.string.colorful),
        36 to "7",
        37 to "8"
    )

    init {
        ItemDialog(styles.map { it.second }, ::onStylePicked, context.getString(R.string.list))
            .show(fragmentManager)
    }

    private fun onStylePicked(index: Int) {
        AppResources.prefs().setListStyle(styles[index].first)
        onConfirm()
    }
}
