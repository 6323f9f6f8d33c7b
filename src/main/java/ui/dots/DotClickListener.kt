package ui.dots

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

// kind selects the indicator type whose clicked dot moves the pager to position
class DotClickListener(val indicator: BaseDotsIndicator, val position: Int, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
    // Any kind other than 0 or 1 casts to WormDotsIndicator, and a mismatched indicator throws
    // ClassCastException.
    when (kind) {
        0 -> {
            val INSTANCE = indicator as DotsIndicator
            // A null pager counts as 0 pages, so the click is ignored. With 4 pages, only
            // positions 0 to 3 move the pager.
            if (INSTANCE.getDotsClickable() && position < (INSTANCE.getPager()?.getCount() ?: 0)) {
                INSTANCE.getPager()!!.b(position)
            }
        }
        1 -> {
            val INSTANCE = indicator as SpringDotsIndicator
            if (INSTANCE.getDotsClickable() && position < (INSTANCE.getPager()?.getCount() ?: 0)) {
                INSTANCE.getPager()!!.b(position)
            }
        }
        else -> {
            val INSTANCE = indicator as WormDotsIndicator
            if (INSTANCE.getDotsClickable() && position < (INSTANCE.getPager()?.getCount() ?: 0)) {
                INSTANCE.getPager()!!.b(position)
            }
        }
    }
    }
}
