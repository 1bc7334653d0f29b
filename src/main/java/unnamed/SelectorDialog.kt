package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The items of a list, each with a check box (all checked at first); OK hands the checked ones, in
 * their order, to [onSelected]. The library's filters for artists, genres and folders.
 */
open class SelectorDialog<T>(
    private val items: List<T>,
    private val fragmentManager: FragmentManager,
    private val title: String,
    private val label: (T) -> String,
    private val onSelected: (List<T>) -> Unit
) {
    fun show() {
        Choices(items.map(label), title) { checked -> onSelected(items.filterIndexed { i, _ -> checked[i] }) }
            .show(fragmentManager, SelectorDialog::class.java.name)
    }

    class Choices(
        private val labels: List<String> = emptyList(),
        private val title: String = "",
        private val onConfirm: ((BooleanArray) -> Unit)? = null
    ) : DialogFragment() {
        private val checked = BooleanArray(labels.size) { true }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system (a rotation, a restored process), it has lost its list and OK: it closes
            if (savedInstanceState != null) dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(labels.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke(checked) }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }
}
