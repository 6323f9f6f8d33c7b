package com.syrario

/**
 * Has no members; it serves only as a type for acknowledgement callbacks.
 */
interface AcknowledgePurchaseListener {
}
