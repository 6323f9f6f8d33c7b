/*
 * Base fragment that inflates its view binding once per instance and uses its root as the view.
 * After the view is created it runs onViewReady, onSetup and initListener in that order.
 * onDestroyView, which subclasses cannot override, calls onReleaseViews first.
 */
package com.tormero.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torvozo.bassbooster.base.BaseActivity

abstract class CoreFragment<T : ViewBinding> : Fragment() {
    @Suppress("UNCHECKED_CAST")
    private val _binding: Lazy<T> = lazy { createBinding() as T }
    abstract fun createBinding(): ViewBinding

    val binding: T
        get() = _binding.value

    open fun onViewReady(v: View, savedInstanceState: Bundle?) {

    }

    open fun onSetup() {

    }

    /**
     * Throws IllegalStateException when the fragment is detached, and ClassCastException unless
     * the host is a BaseActivity.
     */
    fun navigateTo(intent: Intent) {
        (requireActivity() as BaseActivity<*>).navigateTo(intent)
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
        return this.binding.root
    }

    final override fun onDestroyView() {
        onReleaseViews()
        super.onDestroyView()
    }

    final override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // onViewReady sees the view before onSetup runs, and listeners are attached last.
        this.onViewReady(v, savedInstanceState)
        this.onSetup()
        this.initListener()
    }
}
