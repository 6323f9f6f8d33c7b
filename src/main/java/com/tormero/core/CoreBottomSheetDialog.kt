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
     * Built on the first getBinding call and kept for the lifetime of this fragment instance.
     */
    private val binding: Lazy<T> = lazy { createBinding() }
    abstract fun createBinding(): T
    open fun isVolumeWarning(): Boolean {
        return this is BoosterVolumeWarningDialog
    }
    fun getBinding(): T {
        return binding.value
    }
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
        return this.getBinding().root
    }
    override fun onDestroyView() {
        onReleaseViews()
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        // BoosterVolumeWarningDialog keeps its default window background; every other sheet gets a
        // transparent one.
        if (!isVolumeWarning()) {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
    final override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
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
}
