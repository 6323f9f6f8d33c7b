/*
 * When the activity's context becomes available, this listener injects FeedBackActivity's
 * dependencies by casting the activity's component to FeedBackActivity_GeneratedInjector.
 */
package com.torvozo.bassbooster.ui.setting.feedback;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FeedBackActivity$1 implements OnContextAvailableListener {
    public final FeedBackActivity activity;

    public Hilt_FeedBackActivity$1(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        FeedBackActivity feedBackActivity = this.activity;
        // The injected flag lives on the activity and is set before injecting, so a repeated
        // context callback returns here and never injects a second time.
        if (feedBackActivity.injected) {
            return;
        }
        feedBackActivity.injected = true;
        ((FeedBackActivity_GeneratedInjector) feedBackActivity.generatedComponent()).injectFeedBackActivity(feedBackActivity);
    }
}
