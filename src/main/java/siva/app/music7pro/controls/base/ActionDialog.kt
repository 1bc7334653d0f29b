/*
 * Base bottom-sheet dialog fragment that places a subclass's view binding inside a shared
 * container layout, tints the sheet's parent and opens the sheet fully expanded. onCreate applies
 * the sheet theme, onCreateDialog adds a show listener that expands the sheet, and onCreateView
 * inflates BaseBinding and adds the subclass binding's root to its contentContainer. onAttach and
 * onViewCreated share the state field, and whichever of them sees the other's mark calls
 * showWhenReady. showWhenReady shows the sheet through supportFragmentManager when pendingShow is
 * true, then calls onBindingReady.
 */
package siva.app.music7pro.controls.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import siva.app.music7pro.R
import unnamed.BaseBinding

/**
 * backgroundColor is applied to the sheet's parent view in onViewCreated; the default 0 is a fully
 * transparent ARGB value.
 */
abstract class ActionDialog<VB : ViewBinding>(
    @ColorInt private val backgroundColor: Int = 0
) : BottomSheetDialogFragment() {

    // Tracks whether onAttach or onViewCreated ran first, so showWhenReady runs once both have
    private var state = BindState.NONE
    var pendingShow = false

    /**
     * Must be assigned before showWhenReady runs with pendingShow true, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var supportFragmentManager: FragmentManager

    private lateinit var baseBinding: BaseBinding
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: VB

    abstract val dialogTag: String
    /**
     * The returned root is added to contentContainer, so it must not already have a parent or
     * addView throws IllegalStateException.
     */
    abstract fun createBinding(container: ViewGroup?): VB
    abstract fun onBindingReady()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BIND means onViewCreated already ran, so setup finishes here; otherwise onViewCreated
        // finishes it later.
        if (state == BindState.BIND) {
            showWhenReady()
        } else {
            state = BindState.ATTACHED
        }
    }

    /**
     * Unlike dismiss, this does not throw when the fragment's state has already been saved.
     */
    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    val newLayoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Each time the dialog is shown, the listener forces the sheet to the expanded state.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        baseBinding = BaseBinding.inflate(newLayoutInflater, container, false)
        binding = createBinding(container)
        baseBinding.contentContainer.addView(binding.root)

        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts assume the view sits inside a sheet frame laid out by a CoordinatorLayout; any
        // other parent throws ClassCastException.
        val parent = view.parent as View
        val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?

        parent.setBackgroundColor(backgroundColor)
        if (state == BindState.ATTACHED) {
            showWhenReady()
        } else {
            state = BindState.BIND
        }
    }

    fun showSheet(fm: FragmentManager) {
        show(fm, dialogTag)
    }

    private fun showWhenReady() {
        if (pendingShow) {
            showSheet(supportFragmentManager)
        }

        onBindingReady()
    }

    companion object {
        /**
         * The safe casts and null check turn a non-BottomSheetDialog or a missing
         * design_bottom_sheet view into a no-op.
         */
        private fun expandBottomSheet(di: DialogInterface) {
            val d = di as? BottomSheetDialog
            val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    enum class BindState {
        NONE, BIND, ATTACHED
    }
}
