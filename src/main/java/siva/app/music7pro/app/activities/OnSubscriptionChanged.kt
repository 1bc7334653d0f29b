package siva.app.music7pro.app.activities

import unnamed.AppConfig

internal object OnSubscriptionChanged : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        AppConfig.queryPurchases()
    }

}
