package com.torvozo.bassbooster.utils

/**
 * Process-wide mutable state held only in memory; every value returns to its default on a new
 * process.
 */
object Common {
    var flagA: Boolean = false
    var flagB: Boolean = false
    var flagC: Boolean = false
    var counter: Int = 0
}
