// Stand-in for com.hoangdz.libgdx_common.components.GdxFragment (hoangdz libgdx_common, not served here).
// The real one is a libGDX AndroidFragmentApplication that runs gdxApp on a GL surface; this machine has no GPU, so
// for now it is a plain Fragment without a view that only holds the app.
package com.hoangdz.libgdx_common.components

import androidx.fragment.app.Fragment
import com.badlogic.gdx.ApplicationListener

abstract class GdxFragment : Fragment() {
    abstract val gdxApp: ApplicationListener

    open fun useImmersiveMode(immersive: Boolean) {}
}
