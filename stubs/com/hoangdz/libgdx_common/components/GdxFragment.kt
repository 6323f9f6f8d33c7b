// Stand-in for com.hoangdz.libgdx_common.components.GdxFragment (hoangdz libgdx_common, not served here).
// The real one is a libGDX AndroidFragmentApplication that runs gdxApp on a GL surface. There is no GPU here, so this
// runs gdxApp through libGDX's headless backend (its loop thread in place of the GL thread), with BlankGL20 as the GL
// and the activity's assets as Gdx.files: created once the view has its size, resized with the view, rendered each
// frame while the fragment is resumed, paused, resumed and disposed with the fragment.
package com.hoangdz.libgdx_common.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.DefaultAndroidFiles
import com.badlogic.gdx.backends.headless.HeadlessApplication

abstract class GdxFragment : Fragment() {
    abstract val gdxApp: ApplicationListener

    /**
     * This does nothing here, whereas on libGDX's Android fragment it hides the system bars.
     */
    open fun useImmersiveMode(immersive: Boolean) {}

    private var application: HeadlessApplication? = null
    private var surface: Surface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val surface = Surface(DefaultAndroidFiles(requireActivity().assets, requireActivity(), false))
        this.surface = surface
        view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            surface.size = v.width to v.height
            if (this.surface === surface && application == null && v.width > 0 && v.height > 0) {
                // The headless backend's Gdx.input is a mock, so touches on this view never reach
                // gdxApp, unlike on a GL surface.
                application = HeadlessApplication(surface)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        surface?.active = true
    }

    override fun onPause() {
        surface?.active = false
        super.onPause()
    }

    override fun onDestroyView() {
        // The loop ends after its current frame, pausing and disposing the app on its own thread.
        application?.exit()
        application = null
        surface = null
        super.onDestroyView()
    }

    /** What the GL surface does: runs gdxApp on the loop thread, at the view's size, while the fragment is resumed. */
    private inner class Surface(private val files: DefaultAndroidFiles) : ApplicationListener {
        @Volatile var size = 0 to 0
        @Volatile var active = false
        private var applied = 0 to 0
        private var running = false
        private var paused = false

        override fun create() {
            Gdx.gl = BlankGL20.gl
            Gdx.gl20 = BlankGL20.gl
            Gdx.files = files
            gdxApp.create()
            applied = size
            gdxApp.resize(applied.first, applied.second)
        }

        override fun resize(width: Int, height: Int) = gdxApp.resize(width, height)

        override fun render() {
            if (active != running) if (active) resume() else pause()
            if (!running) return
            if (size != applied) {
                applied = size
                gdxApp.resize(applied.first, applied.second)
            }
            gdxApp.render()
        }

        override fun pause() {
            if (running) gdxApp.pause()
            running = false
            paused = true
        }

        override fun resume() {
            if (paused) gdxApp.resume()
            running = true
        }

        override fun dispose() = gdxApp.dispose()
    }
}
