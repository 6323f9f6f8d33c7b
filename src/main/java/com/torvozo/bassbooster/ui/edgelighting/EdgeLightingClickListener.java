/*
 * Routes a click to one of three edge lighting actions on the activity, chosen by the action code
 * fixed at construction.
 */
package com.torvozo.bassbooster.ui.edgelighting;

import android.view.View;

public final class EdgeLightingClickListener implements View.OnClickListener {
    public final int action;
    public final EdgeLightingActivity activity;

    public EdgeLightingClickListener(EdgeLightingActivity edgeLightingActivity, int action) {
        this.action = action;
        this.activity = edgeLightingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 goes back, code 1 turns edge lighting on, and every other value, negatives
        // included, turns it off.
        switch (this.action) {
            case 0:
                this.activity.onActivityBackPressed();
                break;
            case 1:
                this.activity.applyEdgeLightingState(true);
                break;
            default:
                this.activity.applyEdgeLightingState(false);
                break;
        }
    }
}
