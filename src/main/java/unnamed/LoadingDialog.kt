/*
 * Shows a full-screen dialog with a loading title and description. The constructor builds the
 * dialog once, with a callback that inflates the layout and fills both labels from the constructor
 * values. After that, show and dismiss attach the dialog to the given fragment manager and remove
 * it again. Both print any exception instead of throwing it, so callers get no signal when either
 * step fails.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

class LoadingDialog(
    context: Context,
    private val fragmentManager: FragmentManager,
    val loadingTitle: String = "",
    val loadingDesc: String = ""
) {
    private var dialog: FullScreenDialog?

    init {
        this.dialog = FullScreenDialog.create(object : FullScreenDialog.DialogContentCallback {
            override fun createView(): ConstraintLayout {
                // Inflated with no parent container, so the root gets no layout params from one.
                return LoadingDialogBinding.inflate(LayoutInflater.from(context), null, false).root
            }

            override fun bindView(view: View, dialogFragFullScreen: FullScreenDialog) {
                val binding = LoadingDialogBinding.bind(view)
                binding.tvLoadingTitle.setText(loadingTitle)
                binding.tvLoadingDesc.setText(loadingDesc)
                // Hide the labels that have no text
                DialogUtils.runIfTrue(StringUtil.isEmpty(loadingTitle)) { binding.tvLoadingTitle.visibility = View.GONE }
                DialogUtils.runIfTrue(StringUtil.isEmpty(loadingDesc)) { binding.tvLoadingDesc.visibility = View.GONE }
            }
        }, false, false)
    }

    fun dismiss() {
        try {
            dialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show() {
        try {
            dialog?.show(fragmentManager, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
