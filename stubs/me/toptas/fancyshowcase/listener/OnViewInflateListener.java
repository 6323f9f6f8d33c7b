// Stand-in for me.toptas.fancyshowcase.listener.OnViewInflateListener (FancyShowCaseView, not served here).
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
