/*
 * Full-screen screen showing the suggest-permission layout, with a notice text and one button that
 * closes it. initConfig lets the window draw past the system-bar limits, fixes the orientation and
 * loads the two images with Glide. initListener fills in the HTML notice and wires action1 to
 * ActionClickListener.
 */
package com.torvozo.bassbooster.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.base.BaseActivity
import com.torvozo.bassbooster.databinding.LayoutSuggestPermisionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionOverlayActivity : Hilt_PermissionOverlayActivity<LayoutSuggestPermisionBinding>(){

    companion object {
        fun newIntent(activity: BaseActivity<*>): Intent {
            return Intent(activity, PermissionOverlayActivity::class.java)
        }
    }

    override fun bindingView(): LayoutSuggestPermisionBinding {
        return LayoutSuggestPermisionBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        with(window) {
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // Portrait is forced on every API level except 26, where the request is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        with(binding){
            with(Glide.with(this@PermissionOverlayActivity).load(R.drawable.bg_grientbutton)){
                into(ivBg)
            }
            with(Glide.with(this@PermissionOverlayActivity).load(R.raw.overlay_ep1_1)){
                into(ivOverlay)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        with(binding){
            // The app name fills the string's placeholder first, and the result is then parsed as
            // HTML; FROM_HTML_MODE_LEGACY requires API 24 or later.
            tvNotice.text = Html.fromHtml(getString(R.string.edgelightingdesduration,
                getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY)
            // 13 lies outside 0..12, so the click reaches ActionClickListener's fallback branch
            // and finishes this activity; an id in 0..12 would throw on the MainActivity cast.
            action1.setOnClickListener(ActionClickListener(this@PermissionOverlayActivity, 13))
        }
    }
}
