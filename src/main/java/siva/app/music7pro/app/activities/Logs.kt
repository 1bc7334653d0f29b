/*
 * Shows the shared in-memory log list from LogStore in a searchable, dividered list, with actions
 * to clear it and to send it by email. Each search keystroke and each clear calls filterLogs,
 * which snapshots the matching entries and installs a fresh adapter over that snapshot. Tapping a
 * row opens a dialog with that entry's full text.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import siva.app.music7pro.R
import siva.app.music7pro.controls.base.BaseAct

import unnamed.AppLogsBinding
import unnamed.AppSettings
import unnamed.ErrorLogger
import unnamed.AlertDialogBuilder
import unnamed.ItemLogBinding
import unnamed.LogStore
import unnamed.RecyclerAdapter
import unnamed.SystemBarsHelper
import unnamed.ToastHelper
import unnamed.showSoftKeyboard

class Logs : BaseAct() {

    val binding by lazy { AppLogsBinding.inflate(layoutInflater) }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. The body is the log
     * list's string form after trimIndent strips the common indent. Any failure, such as no app
     * handling the intent, goes to ErrorLogger instead of crashing.
     */
    fun sendLogsByEmail() {
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("app-logs@support.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Music 7 Pro App Logs")
                putExtra(
                    Intent.EXTRA_TEXT, """
     ${LogStore.getLogs()}
     
     
     
     """.trimIndent()
                )
            }
            startActivity(Intent.createChooser(intent, "Select Email App"))
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Back simply finishes this screen; the title bar's back button routes here too.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Matching is a case-sensitive substring test, and the default empty filter keeps every entry.
     * For example, filter "Err" keeps "Error 5" but drops "error 5".
     */
    fun filterLogs(filterStr: String = "") {
        // This is a snapshot, so later changes to LogStore only appear on the next call.
        val filteredLogs = LogStore.getLogs().filter { it.contains(filterStr) }
        binding.rvList.layoutManager = LinearLayoutManager(baseContext)
        // A new adapter is installed on every call rather than updating the old one.
        binding.rvList.adapter = RecyclerAdapter(object : RecyclerAdapter.Binder<ItemLogBinding> {
            override fun getCount(): Int {
                return filteredLogs.size
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemLogBinding {
                return ItemLogBinding.inflate(
                    LayoutInflater.from(baseContext), parent, false
                )
            }

            override fun bindItem(itemBinding: ItemLogBinding, position: Int) {
                itemBinding.tvLog.text = filteredLogs[position]
            }

            override fun setupHolder(
                itemBinding: ItemLogBinding,
                rvHolder: RecyclerView.ViewHolder,
                position: Int
            ) {
                itemBinding.root.setOnClickListener { view ->
                    if (rvHolder.absoluteAdapterPosition < 0) return@setOnClickListener
                    AlertDialogBuilder(this@Logs).setTitleAndMessage(
                        null,
                        filteredLogs[rvHolder.absoluteAdapterPosition]
                    ).show()
                }
            }
        })

        val itemDecoration = DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(baseContext, R.drawable.divider)?.let {
            itemDecoration.setDrawable(it)
        }
        // filterLogs runs on every keystroke, so this guard stops dividers from stacking up.
        if (binding.rvList.itemDecorationCount == 0) binding.rvList.addItemDecoration(itemDecoration)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout draws behind the system bars, and the insets are later handed to clContent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (AppSettings.getPrefs().isFullScreen()) {
            val mWindow: Window = window
            SystemBarsHelper.hideSystemBars(mWindow)
        }
        setContentView(binding.root)
        SystemBarsHelper.applyInsets(binding.clContent)
        binding.layTitle.tvTitle.text = getString(R.string.app_logs)
        binding.layTitle.btnBack.setOnClickListener {
            onBackPressed()
        }
        val animation = AppSettings.getThemes().getBackgroundAnimation()
        binding.root.background = animation
        // The theme's background drawable must be started explicitly to animate.
        animation.start()
        binding.ivClear.setOnClickListener {
            LogStore.getLogs().clear()
            filterLogs()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change rebuilds the list for the new query.
                filterLogs(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }

        })
        binding.ivShare.setOnClickListener {
            sendLogsByEmail()
        }
        // The list is cleared in place, so every holder of the shared list sees it empty. The view
        // is then refiltered with no query.
        binding.ivClear.setOnClickListener {
            LogStore.getLogs().clear()
            filterLogs()
            ToastHelper.show("Logs cleared")
        }
        binding.etSearch.showSoftKeyboard()
        // The initial call fills the list with all current logs.
        filterLogs()
    }
    companion object {
        /**
         * Launches this screen from any activity with no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Logs::class.java))
        }
    }
}
