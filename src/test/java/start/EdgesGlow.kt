/*
 * Lets a start run turn the edges glow on before launch and, after launch, print which libGDX
 * visualizers the screen hosts. Both functions do nothing unless the start.edgesglow property is
 * on. switchOn runs before the main screen is built, so that screen reads the setting as on.
 * report walks the launched activity's whole fragment tree to find every GdxFragment and prints
 * each one's sprite batch counters.
 */
package start

import android.Manifest
import android.app.Activity
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hoangdz.libgdx_common.components.GdxApp
import com.hoangdz.libgdx_common.components.GdxFragment
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.setting.SettingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Start option -Dstart.edgesglow=on: before the launch, grants RECORD_AUDIO (the host's grant, which the switch asks
 * for) and turns the edges glow on as a user does, with Settings' switch_visualizer; after the start, reports the
 * libGDX visualizer the screen hosts and what its app has drawn. With -Dstart.tones=HZ[,HZ...] music plays meanwhile.
 */
object EdgesGlow {
    /**
     * Read on every call, so the property only has to be set before switchOn or report runs.
     */
    private val on get() = System.getProperty("start.edgesglow") == "on"

    fun switchOn() {
        if (!on) return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val switch = settings.get().findViewById<CompoundButton>(R.id.switch_visualizer)
        // The switch starts on (the flag's default): off and on again, as a user turns it on.
        if (switch.isChecked) switch.performClick()
        switch.performClick()
        println("START edges glow on: switch_visualizer checked=${switch.isChecked}")
        settings.pause().stop().destroy()
    }

    fun report(activity: Activity) {
        if (!on) return
        // Flattens the tree depth-first: each fragment is followed by everything its child manager
        // holds, so visualizers nested inside tab fragments are found.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // An activity that is not a FragmentActivity yields an empty list and therefore the
        // none-hosted line.
        val hosted = all((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()).filterIsInstance<GdxFragment>()
        if (hosted.isEmpty()) println("START visualizer: none hosted")
        for (fragment in hosted) {
            val batch = (fragment.gdxApp as GdxApp).drawingBatch.spriteBatch()
            // Gives the resource name of the view that holds the fragment's view, or null when the
            // fragment has no view or that view has no View parent.
            val parent = (fragment.view?.parent as? android.view.View)?.let { it.resources.getResourceEntryName(it.id) }
            println("START visualizer ${fragment.javaClass.name} in @id/$parent of ${fragment.parentFragment?.javaClass?.simpleName}: " +
                "${batch.totalRenderCalls} batches drawn, up to ${batch.maxSpritesInBatch} sprites in one")
        }
    }
}
