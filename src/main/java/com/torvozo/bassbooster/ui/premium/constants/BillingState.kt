package com.torvozo.bassbooster.ui.premium.constants

/**
 * Outcome of a purchase flow, posted by the billing repository as its purchase status.
 */
sealed class BillingState

/** The purchase went through. */
class BillingSuccess : BillingState()

/** The product is already owned, which the screens treat like a success. */
object ItemAlreadyOwned : BillingState()

/** The purchase failed or the product could not be found. */
object BillingError : BillingState()

/** The user left the purchase flow. */
object UserCancel : BillingState()
