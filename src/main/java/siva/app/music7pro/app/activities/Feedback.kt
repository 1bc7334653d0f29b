/*
 * Collects a sender name, a message and a feedback type, then hands them to an email app.
 * selectedType starts at the first entry of options and is updated by the spinner listener through
 * an index into the same array. On send, the name is checked first and then the message; each
 * check sets its error and returns, or clears any earlier error once it passes. Valid input
 * becomes an ACTION_SENDTO mailto intent shown through an app chooser.
 */
package siva.app.music7pro.app.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct
import siva.app.music7pro.ui.views.Spn
import unnamed.ActivityFeedbackBinding
import unnamed.AppSettings
import unnamed.SystemBarsHelper

class Feedback : BaseAct() {
    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    /**
     * The spinner items and onItemSelected both read this array, so a selected position maps
     * straight to its label.
     */
    val options = arrayOf("None", "Issue", "Crash", "Suggestion")
    /**
     * Used in the email subject even if the user never touches the spinner.
     */
    var selectedType : String = options.first()

    override fun onBackPressed() {
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Feedback::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Unlike the other screens, orientation is left to the system.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if(AppSettings.preferences().isFullScreen()){
            SystemBarsHelper.enableFullScreen(window)
        }
        setContentView(binding.root)
        binding.layTitle.btnBack.setOnClickListener(::onBackClicked)
        binding.layTitle.tvTitle.text = getString(R.string.feedback)

        // selectedIndex always returns 0, so the spinner starts on the first option, matching the
        // default selectedType.
        binding.spnType.spinnerListener = (object : Spn.SpinnerListener {
            override val items: List<Any> = options.toList()

            override fun onItemSelected(iPos: Int) {
                // iPos is used directly as an array index, so it must lie within options' bounds.
                selectedType = options[iPos]
            }

            override val selectedIndex: Int
                get() = 0
        })
        binding.sbSend.setOnClickListener(::onSendClicked)
    }

    private fun onSendClicked(view: View?) {

        // The name is not trimmed, so a name of only spaces passes, while the message check below
        // trims first.
        if(binding.etName.inputText.isEmpty()){
            binding.tilName.setError("Enter Name")
            return
        }

        // Clears an error left from an earlier failed attempt once the name is present.
        binding.tilName.setError(null)

        if(binding.etMessage.inputText.trim().isEmpty()){
            binding.tilMessage.setError("Enter Message")
            return
        }

        binding.tilMessage.setError(null)

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:") // only email apps should handle this
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@mail.example")
        )
        // Subject is the app name, a spaced dash and the type; choosing Issue yields the app name
        // followed by " - Issue".
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + selectedType )
        // trimIndent strips the shared indentation, giving a name line, a blank line, a message
        // label, a blank line and then the message text; tabs separate the labels from the values.
        emailIntent.putExtra(
            Intent.EXTRA_TEXT, """
                Name	:	${binding.etName.inputText}
                
                Message	:
                
                ${binding.etMessage.inputText}
                """.trimIndent()
        )

        // The chooser lets the user pick the email app each time rather than relying on a default.
        startActivity(Intent.createChooser(emailIntent, "Select Email App"))
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }
}
