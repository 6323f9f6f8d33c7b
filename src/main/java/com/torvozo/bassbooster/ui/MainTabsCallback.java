/*
 * Callback for MainActivity that plays two roles. As a tab configuration strategy it labels each
 * tab from the activity's tab title list. As an activity result callback it handles a boolean
 * permission outcome. The type passed at construction selects how a result is handled, and the
 * visualizer manager and shared preferences are reached through the activity.
 */
package com.torvozo.bassbooster.ui;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvozo.bassbooster.common.extension.ContextExKt;

public final class MainTabsCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Boolean> {
   public final int type;
   public final MainActivity activity;

   public MainTabsCallback(MainActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Boolean result) {
      // Unboxing here throws NullPointerException if the result is null.
      boolean granted = result;
      // Type 1 only reacts to a denial; every other type stores the result and starts the visualizer on a grant.
      switch (this.type) {
         default:
            if (granted) {
               this.activity.getVisualizerManager().initVisualizer();
               this.activity.getVisualizerManager().startListening();
               this.activity.getSharePref().setVisualizerEnabled(true);
            } else {
               this.activity.getSharePref().setVisualizerEnabled(false);
            }
            break;
         case 1:
            // A granted result in case 1 does nothing, and control leaves the switch without
            // needing a break.
            if (!granted) {
               ContextExKt.onPermissionDenied(this.activity);
            }
      }

   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      // The mediator passes each page position, which indexes directly into tabTitles, so the list
      // order must match the page order.
      tab.setText((CharSequence) this.activity.tabTitles.get(position));
   }
}
