/*
 * Callback taking a connection flag that re-queries purchases whatever the flag's value.
 */
package siva.app.music7pro.app.activities

import unnamed.IASHelper

internal object OnSubscriptionChanged : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        IASHelper.INSTANCE.queryPurchases()
    }

}
