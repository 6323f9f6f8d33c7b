/*
 * Base dialog fragment that owns a lazily built view binding and a fixed setup order. The binding
 * root becomes the view, then onViewReady, onSetup and initListener run, and onReleaseViews runs
 * before the view is torn down. onStart sizes the window: full screen for RedirectUserDialog, full
 * width with wrapped height otherwise. show skips a tag already present, and showDialog also skips
 * once state is saved.
 */
package com.tormero.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.torvozo.bassbooster.common.dialog.RedirectUserDialog

abstract class CoreDialogFragment<T: ViewBinding> : DialogFragment() {
    @Suppress("UNCHECKED_CAST")
    private val _binding: Lazy<T> = lazy { createBinding() as T }
    abstract fun createBinding(): ViewBinding
    open fun isRedirectDialog(): Boolean {
        return this is RedirectUserDialog
    }
    /**
     * When false, onStart makes the window background transparent; the default true leaves it
     * unchanged.
     */
    open val isFullScreen: Boolean
        get() = true

    val binding: T
        get() = _binding.value

    open fun onViewReady(v : View, savedInstanceState: Bundle?) {

    }
   open fun onSetup() {

    }
    open fun onReleaseViews() {

    }

    open fun initListener(){

    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return this.binding.root
    }
    override fun onDestroyView() {
        // Runs while the binding's views still exist, before super tears the view down.
        onReleaseViews()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        if (!isFullScreen) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // RedirectUserDialog fills the screen both ways; every other dialog spans the width and
        // wraps its height.
        when (true) {
            isRedirectDialog() -> {
                dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return
            }
            else -> dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    final override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        this.onViewReady(v, savedInstanceState)
        this.onSetup()
        this.initListener()
    }
    final override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when a fragment with this tag is already in the manager, so repeated calls
        // add only one dialog.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    /**
     * Like show, but does nothing once the manager has saved its state, when a commit would throw.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            show(manager, tag)
        }
    }

    /**
     * Dismisses only while added, allowing state loss.
     */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
