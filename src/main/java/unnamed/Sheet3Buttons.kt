/*
 * Shows a dialog whose header and three buttons appear only for the values given to the
 * constructor. `onBindingReady` sets every text and visibility from those fixed properties, and
 * each button's listener closes the sheet before running its action.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import siva.app.music7pro.controls.base.ActionDialog

/**
 * Sheet with an optional title and description and up to three buttons.
 * A button is shown only when its action is set; clicking it closes the sheet and runs the action.
 */
class Sheet3Buttons(
    val title: String? = null,
    val description: String? = null,
    val topButtonText: String? = null,
    val middleButtonText: String? = null,
    val bottomButtonText: String? = null,
    val topAction: (() -> Unit)? = null,
    val middleAction: (() -> Unit)? = null,
    val bottomAction: (() -> Unit)? = null
) : ActionDialog<ThreeButtonSheetBinding>() {

    override fun createBinding(container: ViewGroup?): ThreeButtonSheetBinding =
        ThreeButtonSheetBinding.inflate(newLayoutInflater, container, false)

    /**
     * Built from the class name, so every instance of this sheet shares one tag.
     */
    override val dialogTag: String = Sheet3Buttons::class.java.name

    override fun onBindingReady() {
        title?.let { binding.tvTitle.text = it }
        description?.let { binding.tvDesc.text = it }

        // The header card hides only when both strings are null; a title with a null description
        // shows the card and title but hides the description.
        binding.cvTitle.visibility = if (title != null || description != null) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.tvDesc.visibility = if (description != null) View.VISIBLE else View.GONE

        // Visibility follows the action, not the text: a label with no action stays hidden, and an
        // action with no label keeps the layout's own text.
        binding.btnTop.visibility = if (topAction != null) View.VISIBLE else View.GONE
        binding.btnMiddle.visibility =
            if (middleAction != null) View.VISIBLE else View.GONE
        binding.btnBottom.visibility =
            if (bottomAction != null) View.VISIBLE else View.GONE

        topAction?.let {
            topButtonText?.let { binding.btnTop.text = it }
            binding.btnTop.setOnClickListener { onTopButtonClick(it) }
        }

        middleAction?.let {
            middleButtonText?.let { binding.btnMiddle.text = it }
            binding.btnMiddle.setOnClickListener { onMiddleButtonClick(it) }
        }

        bottomAction?.let {
            bottomButtonText?.let { binding.btnBottom.text = it }
            binding.btnBottom.setOnClickListener { onBottomButtonClick(it) }
        }
    }

    private fun onTopButtonClick(view: View) {
        // The sheet is closed first, so the action runs after the dismiss call returns.
        dismissSheet()
        topAction?.invoke()
    }

    private fun onMiddleButtonClick(view: View) {
        dismissSheet()
        middleAction?.invoke()
    }

    private fun onBottomButtonClick(view: View) {
        dismissSheet()
        bottomAction?.invoke()
    }
}
