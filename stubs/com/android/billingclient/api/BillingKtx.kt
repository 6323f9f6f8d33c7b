// Stand-in for the billing-ktx extension com.android.billingclient.api.consumePurchase (Google Play Billing Library
// KTX, not served here). The stand-in store holds no purchases unless a test added one: consuming one removes it (OK),
// any other token answers ERROR. The real extension returns a ConsumeResult; the app never reads the result.
package com.android.billingclient.api

/**
 * Never suspends; the real extension waits for Google Play's answer.
 */
@Suppress("UnusedReceiverParameter")
suspend fun BillingClient.consumePurchase(params: ConsumeParams): BillingResult =
    BillingResult(
        if (BillingClient.consume(params.purchaseToken)) BillingClient.BillingResponseCode.OK
        else BillingClient.BillingResponseCode.ERROR
    )
