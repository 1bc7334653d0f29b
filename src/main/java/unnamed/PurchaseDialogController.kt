/*
 * Builds a list dialog of purchase choices as soon as the controller is constructed, and sends the
 * chosen position to billing, the subscribe screen or a trial. The init block registers each label
 * through addItem so that list positions match options, then shows the dialog. onSelected gets
 * false after a successful purchase and true after a trial.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager
import siva.app.music7pro.R
import siva.app.music7pro.app.activities.Subscribe
import unnamed.AppEvents.PurchaseEventType

class PurchaseDialogController(
    val activity: Activity,
    fragmentManager: FragmentManager,
    productId: String,
    includeTry: Boolean = false,
    val onSelected: (closeCurrentDialog: Boolean) -> Unit,
) {
    enum class PurchaseOption {
        BUY, SUBSCRIBE, TRY
    }

    // Maps a list position to the option shown at that position
    private val items = mutableMapOf<Int, PurchaseOption>()
    private val labels = mutableListOf<String>()

    fun addItem(stringId: Int, option: PurchaseOption) {
        // The key is the label count before adding, so the first item gets 0 and the second gets
        // 1; map keys always equal label indices.
        items[labels.size] = option
        labels.add(AppResources.getString(stringId))
    }

    init {
        addItem(R.string.btnBuy, PurchaseOption.BUY)
        addItem(R.string.fdm_subscribe, PurchaseOption.SUBSCRIBE)
        // TRY takes position 2 only when requested; otherwise the dialog has two rows.
        if (includeTry) {
            addItem(R.string.tryText, PurchaseOption.TRY)
        }

        ItemDialog(labels, { which ->
            when (items[which]) {
                PurchaseOption.BUY -> {
                    BillingManager.instance.launchPurchase(
                        activity,
                        productId
                    ) { success, response, error ->
                        runIfTrue(success) {
                            if (success) {
                                AppResources.tracker().logEvent(
                                    productId,
                                    PurchaseEventType.PURCHASED
                                )
                                onSelected(false)
                            }
                        }
                    }
                }

                PurchaseOption.SUBSCRIBE -> {
                    // The subscribe path never calls onSelected.
                    Subscribe.Companion.start(activity)
                }

                PurchaseOption.TRY -> {
                    MusicUtils.setAutoSkipDone(true)
                    AppResources.tracker().logEvent(
                        productId,
                        PurchaseEventType.TRIAL
                    )
                    onSelected(true)

                }

                else -> {}
            }
        }).show(fragmentManager)
    }

}
