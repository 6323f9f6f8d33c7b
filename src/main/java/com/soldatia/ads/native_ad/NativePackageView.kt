/*
 * Contract for an ad handed out as a single optional View.
 */
package com.soldatia.ads.native_ad

import android.view.View

/**
 * A native ad ready to be added to a container; view is null when no ad is available.
 */
interface NativePackageView {
    val view: View?
}
