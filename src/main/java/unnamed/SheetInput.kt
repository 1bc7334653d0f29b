/*
 * Shows a dialog with one text field and two buttons. onBindingReady sets the hint, text, labels,
 * line count and input filters from the constructor values. Each button dismisses the dialog
 * before handing the result to its callback.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import siva.app.music7pro.controls.base.ActionDialog

class SheetInput(val title: String,
                 val positiveText: String? = null,
                 val negativeText: String? = null,
                 val hint: String?,
                 val text: String? = null,
                 val lines: Int,
                 val maxLength: Int = 1000,
                 val filterEnabled: Boolean = false,
                 val onTextChanged: ((String) -> Unit)? = null,
                 val onPositiveClick: (String) -> Unit,
                 val onNegativeClick: () -> Unit) : ActionDialog<InputSheetBinding>() {

    override fun createBinding(container: ViewGroup?): InputSheetBinding {
        return InputSheetBinding.inflate(newLayoutInflater, container, false)
    }

    override val dialogTag: String = SheetInput::class.java.name

    override fun onBindingReady() {
        hint?.let { binding.etInput.hint = hint }
        // The text is filled before the text watcher is attached, so the initial text does not
        // reach onTextChanged.
        text?.let { binding.etInput.setText(text) }
        positiveText?.let { binding.btnPositive.text = positiveText }
        negativeText?.let { binding.btnNegative.text = negativeText }
        binding.tvTitle.text = title
        binding.etInput.visibility = View.VISIBLE

        // Setting both lines and maxLines keeps the field at exactly that many rows.
        binding.etInput.setLines(lines)
        binding.etInput.maxLines = lines

        // This list replaces any filters the layout declared; the length cap always applies.
        val filters = mutableListOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        filterEnabled runIfTrue {
            filters.add(InputFilter { source, start, end, destination, destinationStart, destinationEnd ->
                for (i in start until end) {
                    val char = source[i]
                    // Each inserted character must be a letter, a digit, or allowed by CharRules.
                    if (Character.isLetterOrDigit(char) || CharRules.isAllowed(char)) { continue }
                    // Returning "" rejects the whole inserted chunk, so pasting three characters
                    // where one fails inserts none of them.
                    return@InputFilter ""
                }
                // Returning null keeps the source text as typed.
                return@InputFilter null
            })
        }
        binding.etInput.filters = filters.toTypedArray()

        if (onTextChanged != null) {
            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // This fires on every edit and passes the field's full current text, not just
                    // the changed range.
                    onTextChanged.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }

        binding.btnPositive.setOnClickListener(::handlePositiveClick)
        binding.btnNegative.setOnClickListener(::handleNegativeClick)
    }

    /**
     * Both handlers dismiss first and then call back; the positive one passes the field's full
     * text.
     */
    private fun handlePositiveClick(view: View) {
        dismiss()
        onPositiveClick(binding.etInput.text.toString())
    }
    private fun handleNegativeClick(view: View) {
        dismiss()
        onNegativeClick()
    }

}
