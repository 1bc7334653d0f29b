/*
 * A form screen where the user enters a name and a theme description and sends them as an email
 * through an app chooser. show() creates the fragment, gives it the navigator, helper and
 * callback, records the previous screen and replaces the container's content. setupViews() wires
 * the back button, keyboard hiding and the send button, whose handler checks both fields before it
 * builds the mail.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.SuggestibleFragment
import siva.app.music7pro.ui.views.EdTxt

/** The name the first commit gives this screen in its own file. */
typealias MakeYourOwnThemeFragment = ThemeEditorFragment

class ThemeEditorFragment : SuggestibleFragment<ThemeFormBinding>(){

    companion object{
        /**
         * The class's full name; show() registers it as the current screen, and currentFrag
         * returns the same value.
         */
        val fragmentTag: String
            get() {return MakeYourOwnThemeFragment::class.java.name }

        /** The identifier MainPresenter shows this screen by. */
        val currentFrag: String
            get() = fragmentTag

        /**
         * Fields are set on the new instance before the transaction; commitAllowingStateLoss lets
         * the replace go through even after the activity's state is saved.
         */
        fun show (resID: Int, fragmentManager: FragmentManager, musicHelper: MusicHelper, navigator : PlaybackController?, onReady: (()->Unit)? = null){
            fragmentManager.beginTransaction().replace(resID,
                MakeYourOwnThemeFragment().apply {
                    this.navigator = navigator
                    this.onReady = onReady
                    this.controller = musicHelper
                    setCurrentFrag(fragmentTag)
                    // Records the identifier of the screen that mediaInfo currently names; with no
                    // navigator it is null.
                    previousTitle = navigator?.mediaInfo?.title
                }).commitAllowingStateLoss()
        }

        private fun bindInputListeners(frag: MakeYourOwnThemeFragment, view: View) {
            frag.apply {
                frag.binding.etName.onActionID { frag.navigator?.hideKeyboard() }
                frag.binding.etMessage.onActionID { frag.navigator?.hideKeyboard() }
            }
        }

        private fun sendThemeEmail(frag: MakeYourOwnThemeFragment, view: View) {
            val name = frag.binding.etName.inputText
            // Only an empty name is refused, so a name of spaces alone passes, while the message
            // is trimmed before its check. The message is not checked while the name is missing.
            if (name.isEmpty()) {
                frag.binding.nameInputLayout.error = "Enter Name"
                return
            } else frag.binding.nameInputLayout.error = null
            frag.binding.etMessage.inputText.let {
                if (it.trim().isEmpty()) {
                    frag.binding.messageInputLayout.error = "Enter ${frag.hostContext.getString(R.string.about_your_theme)}"
                    return
                } else frag.binding.messageInputLayout.error = null

                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to apps that handle
                // email.
                val mail = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(
                        "themes@studio.example"
                    ))
                    putExtra(Intent.EXTRA_SUBJECT, "${frag.getString(R.string.app_name)}  Make Your Own Theme")
                    // trimIndent drops the blank first and last lines and the shared 16-space
                    // indent. Name N and a one-line message M give: Name, tab, colon, tab, N; a
                    // blank line; Theme Description, tab, colon; a blank line; M; and a final
                    // newline.
                    putExtra(Intent.EXTRA_TEXT,
                    ("\n                Name\t:\t${frag.binding.etName.inputText}" +
                        "\n                \n                Theme Description\t:\n                \n                " +
                        "${frag.binding.etMessage.inputText}\n                \n                ").trimIndent())

                }

                frag.hostActivity.startActivity(Intent.createChooser(mail, "Select Email App"))
            }
        }
    }

    override fun createBinding(container: ViewGroup?): ThemeFormBinding =
        ThemeFormBinding.inflate(newLayoutInflater, container, false)

    override fun setupViews() {
        binding.header.btnBack.setOnClickListener { navigator?.onBackPressed(true) }
        bindInputListeners(this, binding.root)
        binding.header.tvTitle.text = getString(R.string.make_your_own_theme)
        binding.sendButton.setOnClickListener { sendThemeEmail(this,it) }
    }
}

/** A screen's title as the navigation knows it: its identifier. */
private val MediaInfo.title: String
    get() = currentFrag

/** The screen shown before this one. */
private var SuggestibleFragment<*>.previousTitle: String?
    get() = previousFrag
    set(value) {
        previousFrag = value
    }

private fun PlaybackController.hideKeyboard() = UiUtils.hideKeyboard(activityView.getActivity())

/** Runs [action] when the keyboard's action key (done, next, send …) is pressed in this field. */
private fun EdTxt.onActionID(action: () -> Unit) {
    // Enter from a hardware keyboard reports IME_NULL and is ignored; returning false leaves the
    // field's own handling of the action in place.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_NULL) return@setOnEditorActionListener false
        action()
        false
    }
}

private val SuggestibleFragment<*>.newLayoutInflater: LayoutInflater
    get() = inflater
