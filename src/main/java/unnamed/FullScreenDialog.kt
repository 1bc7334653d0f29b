package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R

/**
 * A dialog over the whole screen whose content a [DialogContentCallback] makes and binds. The
 * window behind can be dimmed and (API 31+) blurred.
 */
open class FullScreenDialog : DialogFragment() {

    /** Makes the dialog's view and binds it once the dialog shows it. */
    interface DialogContentCallback {
        fun createView(): View
        fun bindView(view: View, dialogFragFullScreen: FullScreenDialog)
    }

    private var content: DialogContentCallback? = null
    private var blurEnabled = true
    private var dimEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        // Recreated by the system without its content (the callback is not saved): nothing to show.
        if (content == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        content?.createView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.bindView(view, this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.7f)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        if (blurEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = window.attributes.also { it.blurBehindRadius = BLUR_RADIUS }
        }
    }

    companion object {
        private const val BLUR_RADIUS = 20

        @JvmStatic
        @JvmOverloads
        fun create(
            dialogProperties: DialogContentCallback,
            isBlurEnabled: Boolean = true,
            isDimEnabled: Boolean = true
        ): FullScreenDialog = FullScreenDialog().apply {
            content = dialogProperties
            blurEnabled = isBlurEnabled
            dimEnabled = isDimEnabled
        }

        /** Makes the dialog and shows it at once. */
        @JvmStatic
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            dialogProperties: DialogContentCallback,
            isBlurEnabled: Boolean = true,
            isDimEnabled: Boolean = true,
            tag: String? = null
        ): FullScreenDialog = create(dialogProperties, isBlurEnabled, isDimEnabled).also { it.show(fm, tag) }
    }
}
