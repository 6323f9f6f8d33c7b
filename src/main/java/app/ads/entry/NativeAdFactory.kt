/*
 * Builds a native ad package for a fragment as a deferred call, wrapping a freshly created native
 * ad view and passing both it and the fragment's context to NativeAdUtil.createNativePackage.
 */
package app.ads.entry

import com.soldatia.ads.native_ad.admob_ads.views.MediumNativeAdView
import com.soldatia.ads.native_ad.admob_ads.views.SmallNativeAdView
import com.torvozo.bassbooster.ads.NativeAdUtil
import com.torvozo.bassbooster.base.BaseFragment

// kind 0 builds a small native ad view, any other kind a medium one
class NativeAdFactory(private val fragment: BaseFragment<*>, private val kind: Int) :
    Function0<Any?> {
    override fun invoke() :Any?{

    return when (kind) {
        // requireContext throws if the fragment is not attached when invoke runs, so invoke only
        // while the fragment is attached.
        0 -> NativeAdUtil.createNativePackage(fragment.requireContext(), SmallNativeAdView(fragment.requireContext()))
        else -> NativeAdUtil.createNativePackage(this.fragment.requireContext(), MediumNativeAdView(fragment.requireContext()))
    }
    }
}
