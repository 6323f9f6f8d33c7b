package com.tormero.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CoreFragment<T : ViewBinding> : Fragment() {
    /**
     * Tied to the fragment instance, not to its view.
     */
    private val binding: Lazy<T> = lazy { createBinding() }
    abstract fun createBinding(): T

    fun getBinding(): T {
        return binding.value
    }

    open fun onViewReady(v: View, savedInstanceState: Bundle?) {

    }

    open fun onSetup() {

    }

    /**
     * Throws IllegalStateException when the fragment is detached, and ClassCastException unless
     * the host is a CoreActivity.
     */
    fun navigateTo(intent: Intent) {
        (requireActivity() as CoreActivity<*>).navigateTo(intent)
    }
    open fun onReleaseViews() {

    }

    open fun initListener() {

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = this.getBinding().root
        return view
    }

    /**
     * Final so that cleanup goes through onReleaseViews, which runs before the view is torn down.
     */
    final override fun onDestroyView() {
        onReleaseViews()
        super.onDestroyView()
    }

    final override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Order is onViewReady, then onSetup, then listeners.
        this.onViewReady(v, savedInstanceState)
        this.onSetup()
        this.initListener()
    }
}
