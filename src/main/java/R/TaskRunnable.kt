/*
 * Runs the action chosen by kind on target; other kinds do nothing, and kind 13 throws for another
 * target type.
 */
package R

import com.soldatia.ads.open_app_ad.admob_ads.AdmobAdOpenManager

/**
 * Posted task; [kind] selects what runs on [target]. Kind 13 retries the app-open ad load.
 */
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as AdmobAdOpenManager).load()
        }
    }
}
