/*
 * Hosts the visualizer in a fragment. gdxApp hands the framework a VisualizerApp that is created
 * on first access and then reused.
 */
package com.torvozo.bassbooster.ui.visualizer

import app.runtime.factory.AppSingletonFactory
import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.graphics.Color
import com.hoangdz.libgdx_common.components.GdxFragment
import com.torvozo.bassbooster.ui.visualizer.app.VisualizerApp

class VisualizerFragment : GdxFragment() {

    private val app by lazy { AppSingletonFactory(6).invoke() as VisualizerApp }

    override val gdxApp: ApplicationListener
        get() = app

    /**
     * Left empty, so immersive requests do nothing here.
     */
    override fun useImmersiveMode(immersive: Boolean) {}

    companion object
}
