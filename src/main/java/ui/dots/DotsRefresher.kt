package ui.dots

import android.widget.ImageView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.ExtensionsKt

// kind selects which of the merged refresh tasks runs
class DotsRefresher(val indicator: BaseDotsIndicator, val kind: Int) :
    Runnable {
    override fun run() {

    val INSTANCE = indicator

    // Kinds 0, 2 and every value other than 1 run the same single call.
    when (kind) {
        0 -> {
            INSTANCE.e()
        }
        1 -> {
            val dots = INSTANCE.a
            // Add or remove dots until their number matches the pager's page count
            if (dots.size < INSTANCE.g!!.getCount()) {
                // With 5 pages and 3 dots, i is 2, so the loop runs twice.
                val i = INSTANCE.g!!.getCount() - dots.size
                for (n in 0 until i) {
                    INSTANCE.a(n)
                }
            } else if (dots.size > INSTANCE.g!!.getCount()) {
                val i = dots.size - INSTANCE.g!!.getCount()
                for (n in 0 until i) {
                    INSTANCE.g()
                }
            }
            // Runs whether or not the dot count changed.
            INSTANCE.f()
            for (dot in dots) {
                ExtensionsKt.a(dot as ImageView, INSTANCE.d.toInt())
            }
            // The animator block runs only when g!!.d() is true.
            if (INSTANCE.g!!.d()) {
                INSTANCE.g!!.e()
                val animator = INSTANCE.b()
                INSTANCE.g!!.c(animator)
                animator.b(0f, INSTANCE.g!!.a())
            }
        }
        2 -> {
            INSTANCE.e()
        }
        else -> {
            INSTANCE.e()
        }
    }
    }
}
