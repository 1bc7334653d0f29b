package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A list of choices under a title; a tap hands the choice's position to [onItemClick]. */
class ItemDialog @JvmOverloads constructor(
    private val items: List<String> = emptyList(),
    private val onItemClick: (Int) -> Unit = {},
    private val title: String? = null,
    private val onCancel: (() -> Unit)? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a rotation, a restored process), it has lost its items and taps: it closes
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> onItemClick(which) }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, ItemDialog::class.java.name)
    }
}
