/*
 * Builds a banner view that inflates its own layout once XML inflation finishes, then exposes
 * setters for its three text lines, the left background and the visibility of the bottom text.
 * onFinishInflate checks that seven child views exist before attaching the inflated root, and it
 * throws with the missing view's resource name otherwise. Each setter looks its child up by id on
 * every call and does nothing when that child is absent.
 */
package com.torvozo.bassbooster.ui.sale.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show

/**
 * JvmOverloads generates the one- and two-argument constructors, and the two-argument one is the
 * form used when the banner is declared in XML.
 */
class SaleBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Because it is inflated with no parent, the root's XML layout params are dropped, and
        // addView below applies this FrameLayout's defaults.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_sale_banner, null, false)
        // Every required child must exist before the root is attached
        val missingId = when {
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.frLeft) == null -> R.id.frLeft
            ViewBindings.findChildViewById<TextView>(view, R.id.botText) == null -> R.id.botText
            ViewBindings.findChildViewById<TextView>(view, R.id.centerText) == null -> R.id.centerText
            ViewBindings.findChildViewById<TextView>(view, R.id.topText) == null -> R.id.topText
            // Three children are checked by raw numeric id, and only their presence matters
            // because no setter here touches them.
            ViewBindings.findChildViewById<View>(view, 2131363022) == null -> 2131363022
            ViewBindings.findChildViewById<View>(view, 2131363023) == null -> 2131363023
            ViewBindings.findChildViewById<View>(view, 2131363024) == null -> 2131363024
            else -> {
                // This branch is reached only when every check passes, and the cast requires the
                // layout's root to be a ConstraintLayout.
                addView(view as ConstraintLayout)
                return
            }
        }
        // getResourceName returns the full package:type/name form, which makes the error name the
        // exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setTopText(text: String) {
        // The ?. call turns a missing topText, such as before onFinishInflate has run, into a
        // no-op.
        findViewById<TextView>(R.id.topText)?.text = text
    }

    fun setCenterText(text: String) {
        findViewById<TextView>(R.id.centerText)?.text = text
    }

    fun setBotText(text: String) {
        findViewById<TextView>(R.id.botText)?.text = text
    }

    fun setImageBackground(@DrawableRes drawable: Int) {
        findViewById<View>(R.id.frLeft)?.setBackgroundResource(drawable)
    }

    /**
     * Passing true shows the bottom line and false hides it, using the project's show and hide
     * extensions.
     */
    fun setVisibleBotText(boolean: Boolean) {
        if (boolean) {
            findViewById<TextView>(R.id.botText)?.show()
        } else {
            findViewById<TextView>(R.id.botText)?.hide()
        }
    }
}
