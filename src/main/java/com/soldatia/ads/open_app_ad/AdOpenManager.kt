/*
 * Two-step contract for app-open ads: fetch first, show later.
 */
package com.soldatia.ads.open_app_ad

/**
 * App-open ad: load() fetches one ad, showAdIfReady() shows it when the gaps allow.
 */
interface AdOpenManager {
    fun load()
    fun showAdIfReady()
}
