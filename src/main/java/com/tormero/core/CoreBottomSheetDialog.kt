package com.tormero.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog

abstract class CoreBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Built on the first binding read and kept for the lifetime of this fragment instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val _binding: Lazy<T> = lazy { createBinding() as T }
    abstract fun createBinding(): ViewBinding
    open val isVolumeWarning: Boolean
        get() = this is BoosterVolumeWarningDialog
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
        onReleaseViews()
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        // BoosterVolumeWarningDialog keeps its default window background; every other sheet gets a
        // transparent one.
        if (!isVolumeWarning) {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
    /**
     * Whether a tap outside or back closes the sheet; applied when the view is created.
     */
    open val cancelable: Boolean
        get() = true
    final override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        isCancelable = cancelable
        // Here onSetup runs before onViewReady, the reverse of CoreDialogFragment and
        // CoreFragment.
        this.onSetup()
        this.onViewReady(v, savedInstanceState)
        this.initListener()
    }
    final override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped when a fragment with this tag is already in the manager, so repeated
        // calls don't stack copies.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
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
