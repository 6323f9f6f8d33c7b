/*
 * Base application that turns process-wide lifecycle events into two hooks subclasses can
 * override. onCreate registers this object both for activity callbacks and as an observer of
 * ProcessLifecycleOwner. Process ON_START reaches onForeground and ON_STOP reaches onBackground.
 * The activity callbacks are sealed as empty, and all other process events are ignored.
 */
package com.tormero.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

abstract class CoreApplication : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // The process ON_START fires when the first activity starts, and ON_STOP fires shortly
        // after the last one stops, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Final and empty, so subclasses cannot react to single activity events through this class.
     */
    final override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    final override fun onActivityStarted(activity: Activity) {

    }

    final override fun onActivityResumed(activity: Activity) {

    }

    final override fun onActivityPaused(activity: Activity) {

    }

    final override fun onActivityStopped(activity: Activity) {

    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    final override fun onActivityDestroyed(activity: Activity) {

    }

    open fun onForeground() {}

    open fun onBackground() {}

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {

            }
            Lifecycle.Event.ON_START -> onForeground()
            Lifecycle.Event.ON_RESUME -> {

            }
            Lifecycle.Event.ON_PAUSE -> {

            }
            Lifecycle.Event.ON_STOP -> onBackground()
            Lifecycle.Event.ON_DESTROY -> {

            }
            Lifecycle.Event.ON_ANY -> {

            }
        }
    }

}
