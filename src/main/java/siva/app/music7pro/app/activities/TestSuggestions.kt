/*
 * Drives a debug screen for SuggestionManager. It fills the manager's shared suggestions list with
 * dialogs built by MusicUtils and lists each entry's loop, type and canSuggest result in a
 * RecyclerView. The user can move a date and a stored counter to see what would show. A picked
 * date flows from DatePickerFragment through onDateSet into both currentDate and
 * SuggestionManager.currDate, then refreshes the day difference against preferences.encodedLong2.
 * The fragment factory is set before super.onCreate, and populateSuggestions runs before
 * setupRecycler so the first adapter sees the filled list.
 */
package siva.app.music7pro.app.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import siva.app.music7pro.controls.base.BaseAct
import siva.app.music7pro.controls.util.SuggestionManager
import siva.app.music7pro.controls.util.SuggestionManager.SuggestionType.*
// The prompt types Donate, Fluid and Rate, not the activities of this package with those names
import siva.app.music7pro.controls.util.SuggestionManager.SuggestionType.Donate
import siva.app.music7pro.controls.util.SuggestionManager.SuggestionType.Fluid
import siva.app.music7pro.controls.util.SuggestionManager.SuggestionType.Rate
import unnamed.ListItemBinding
import unnamed.MusicUtils
import unnamed.RecyclerAdapter
import unnamed.SuggestionsBinding
import unnamed.ToastHelper
import unnamed.preferences

class TestSuggestions : BaseAct() {

    val viewBinding: SuggestionsBinding by lazy { SuggestionsBinding.inflate(layoutInflater) }
    /**
     * The screen's selected day; it starts as the moment the activity is constructed, and only
     * onDateSet changes it.
     */
    var currentDate = Calendar.getInstance().time
    /**
     * The last picker created, either by showDatePicker or by the factory on restore;
     * onShowSuggestionsClick dismisses it if one exists.
     */
    var datePickerFragment: DatePickerFragment? = null

    companion object {

    }

    override fun onBackPressed() {
        M7Player.launch(this)
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate because the fragment manager recreates saved fragments
        // there, and DatePickerFragment has no no-argument constructor for the default factory to
        // call. The rebuilt picker reads currentDate and is stored in datePickerFragment.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == DatePickerFragment::class.java.name)
                    DatePickerFragment(this@TestSuggestions, currentDate) { picker, year, month, day ->
                        onDateSet(picker, year, month, day)
                    }.also { datePickerFragment = it }
                else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.latencyText.text = "Latency: 2"
        viewBinding.countText.text = preferences.encodedInt5.toString()
        viewBinding.dateText.text = currentDate.toString()
        updateDaysDifference()

        viewBinding.dateText.setOnClickListener { showDatePicker(it) }
        viewBinding.incrementButton.setOnClickListener { onNextDayClick(it) }
        viewBinding.decrementButton.setOnClickListener { onPreviousDayClick(it) }
        viewBinding.refreshButton.setOnClickListener { onSetupRecyclerClick(it) }
        viewBinding.showSuggestionButton.setOnClickListener { onShowSuggestionsClick(it) }

        // Filled before setupRecycler so the first adapter counts the filled entries.
        populateSuggestions()
        setupRecycler()
    }

    private fun onPreviousDayClick(view: View) {
        // Changes the stored counter, not currentDate, and has no lower bound, so repeated taps
        // take it below zero.
        preferences.encodedInt5--
        viewBinding.countText.text = preferences.encodedInt5.toString()
    }

    private fun onNextDayClick(view: View) {
        preferences.encodedInt5++
        viewBinding.countText.text = preferences.encodedInt5.toString()
    }

    private fun onShowSuggestionsClick(view: View) {
        // Close the date picker before showing a suggestion
        datePickerFragment?.dismissAllowingStateLoss()
        // popLoop runs only when showSuggestion returns true and the fragment manager is not
        // destroyed; either failing check shows the toast instead.
        if (SuggestionManager.showSuggestion() && !supportFragmentManager.isDestroyed)
            SuggestionManager.popLoop()
        else
            ToastHelper.displayToast("No suggestions found for this date and app open count")
    }

    private fun onSetupRecyclerClick(view: View) {
        setupRecycler()
    }

    fun populateSuggestions() {
        // Cleared first so a repeated call does not duplicate entries; the add order below is the
        // row order in the list.
        SuggestionManager.suggestions.clear()
        SuggestionManager.suggestions.apply {
            val mu = MusicUtils
            add(mu.createThankYouDialog(Thank_You, this@TestSuggestions, supportFragmentManager))
            add(mu.createHomeDialog(supportFragmentManager, HomeAction))
            add(mu.createFeedbackDialog(Subscription, this@TestSuggestions, supportFragmentManager))
            add(mu.createConfirmDialog(New_Features, supportFragmentManager, EffectsAction))
            add(mu.createUpdateDialog(Player, this@TestSuggestions, supportFragmentManager))
            add(mu.createRateDialog(Anim_BG, this@TestSuggestions, supportFragmentManager))
            add(mu.createShareDialog(Donate, this@TestSuggestions, supportFragmentManager))
            add(mu.createRetryDialog(Fluid, supportFragmentManager, FluidAction))
            add(mu.createBackupDialog(Rate, this@TestSuggestions, supportFragmentManager))
            add(mu.createRestoreDialog(Promote, this@TestSuggestions, supportFragmentManager))
            add(mu.createPermissionDialog(List_Types, this@TestSuggestions, supportFragmentManager))
        }
    }

    private fun showDatePicker(view: View) {
        // A new fragment each time, built with currentDate so the dialog opens on the selected
        // day.
        datePickerFragment = DatePickerFragment(this, currentDate) { picker, year, month, day ->
            onDateSet(picker, year, month, day)
        }
        datePickerFragment?.show(supportFragmentManager, TestSuggestions::class.java.simpleName)
    }

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // Reads the date from the picker rather than the callback arguments; also setting
        // SuggestionManager.currDate keeps the manager's checks on the same day as the screen.
        currentDate = picker.toDate()
        SuggestionManager.currDate = currentDate
        viewBinding.dateText.text = currentDate.toString()
        updateDaysDifference()
    }

    /**
     * Keeps the current time of day and replaces only year, month and day; both DatePicker and
     * Calendar count months from zero, so picking 5 March passes month 2 unchanged.
     */
    fun DatePicker.toDate(): Date {
        return Calendar.getInstance().run {
            set(this@toDate.year, this@toDate.month, this@toDate.dayOfMonth)
            time
        }
    }

    fun setupRecycler() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Replacing the adapter is how the refresh button redraws rows after the date or counter
        // changes.
        viewBinding.recyclerView.adapter =
            RecyclerAdapter(object : RecyclerAdapter.Binder<ListItemBinding> {

                override fun createBinding(parent: ViewGroup, viewType: Int): ListItemBinding {
                    return ListItemBinding.inflate(LayoutInflater.from(this@TestSuggestions), parent, false)
                }

                // canSuggest is invoked on every bind, so each row shows its result for the date
                // and counter in force when it is drawn.
                override fun bindItem(itemBinding: ListItemBinding, position: Int) {
                    with(itemBinding) {
                        title.text =
                            "${SuggestionManager.suggestions[position].loop} ${SuggestionManager.suggestions[position].type}, Suggest: ${
                                SuggestionManager.suggestions[position].canSuggest.invoke()
                            }"
                    }
                }

                override fun setupHolder(
                    itemBinding: ListItemBinding,
                    rvHolder: RecyclerView.ViewHolder, position: Int
                ) {
                }

                override fun getCount(): Int = SuggestionManager.suggestions.size
            })
    }

    class DatePickerFragment(
        private val context2: Context, private val date: Date?,
        private val dateSetListener: DatePickerDialog.OnDateSetListener
    ) : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A null date opens on today; otherwise the dialog starts on the given date, with the
            // month zero-based as Calendar returns it.
            return if (date == null) {
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(context2, dateSetListener, year, month, day)
            } else {
                val c = Calendar.getInstance()
                c.time = date
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(context2, dateSetListener, year, month, day)
            }
        }
    }

    fun updateDaysDifference() {
        // The stored long is read as epoch milliseconds and compared with currentDate by
        // SuggestionManager.daysBetween.
        viewBinding.daysDifferenceText.text = "Days difference: ${
            SuggestionManager.daysBetween(
                Date(preferences.encodedLong2), currentDate
            )
        }"
    }

    /**
     * Callbacks handed to the dialog builders in populateSuggestions; each only shows a toast when
     * run.
     */
    object HomeAction : () -> Unit {
        override fun invoke() {
            ToastHelper.displayToast("Home screen will display.")
        }
    }

    object EffectsAction : () -> Unit {
        override fun invoke() {
            ToastHelper.displayToast("Effects screen will display.")
        }
    }

    object FluidAction : () -> Unit {
        override fun invoke() {
            ToastHelper.displayToast("Effects screen will display.")
        }
    }
}
