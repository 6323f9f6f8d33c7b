/*
 * Declares a listener type that adds no members to AcknowledgePurchaseListener.
 */
package com.syrario

class QueryPurchasesAcknowledgeListener : AcknowledgePurchaseListener
