package unnamed

import android.app.Activity
import android.content.Context

/**
 * The helpers of DialogUtils.kt (facade ViewExtensionsKt) as members of one object, for the callers
 * that name DialogUtils, plus the few they call that the file lacks.
 */
/** Runs a block on a condition, as the purchase callbacks call it. */
object ConditionUtils {
    @JvmStatic
    fun runIf(condition: Boolean, block: () -> Unit) = runIfTrue(condition, block)
}

object DialogUtils {

    @JvmStatic
    fun runIfTrue(condition: Boolean, block: () -> Unit) = unnamed.runIfTrue(condition, block)

    @JvmStatic
    fun runIfFalse(condition: Boolean, block: () -> Unit) = unnamed.runIfFalse(condition, block)

    /** Same as runIfTrue. */
    @JvmStatic
    fun runIf(condition: Boolean, block: () -> Unit) = unnamed.runIfTrue(condition, block)

    @JvmStatic
    fun isActivityAlive(activity: Activity): Boolean = activity.isActivityAlive()

    @JvmStatic
    fun runOnUiThreadIfVisible(activity: Activity, block: () -> Unit) = activity.runOnUiThreadIfVisible(block)

    @JvmStatic
    fun runOnUiThread(activity: Activity, action: Runnable) = activity.runOnUiThread(action)

    @JvmStatic
    fun createLocalizedContext(context: Context, language: String): Context = context.createLocalizedContext(language)

    /** Whether both texts are equal (both null counts as equal). */
    @JvmStatic
    fun isSame(first: String?, second: String?): Boolean = first == second
}
