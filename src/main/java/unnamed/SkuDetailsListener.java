/*
 * Callback for a Play Billing SKU details query; it receives the BillingResult and a SkuDetails
 * list that may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(@NonNull com.android.billingclient.api.BillingResult result,
            @Nullable List<SkuDetails> list);
}
