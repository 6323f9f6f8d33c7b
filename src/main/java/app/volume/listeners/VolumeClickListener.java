/*
 * Handles taps on the volume screen, with the kind fixed at construction choosing the action on
 * the shared VolumeFragment. Most kinds call the fragment's booster volume manager with a fixed
 * level. The rest drive the onboarding showcase: they save a flag through the fragment's
 * SharePref, call c() on its FancyShowCaseQueue when one exists, or post a delayed
 * FragmentPostAction. Each Handler created for a delayed action is added to the fragment's
 * handlers list, so the fragment holds a reference to every one it posted.
 */
package app.volume.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.helpers.CommonHelpers;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.data.shared.SharePref;
import com.torvozo.bassbooster.ui.volume.VolumeFragment;

import me.toptas.fancyshowcase.FancyShowCaseQueue;

public final class VolumeClickListener implements View.OnClickListener {
    public final int kind;
    public final VolumeFragment fragment;

    public VolumeClickListener(VolumeFragment volumeFragment, int i) {
        this.kind = i;
        this.fragment = volumeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 step the level from 100 to 200 in steps of 25, so kind 2 gives 150;
                // kind 5 sets 0.
                this.fragment.getBoosterVolumeManager().changeVolume(100, true);
                break;
            case 1:
                this.fragment.getBoosterVolumeManager().changeVolume(125, true);
                break;
            case 2:
                this.fragment.getBoosterVolumeManager().changeVolume(150, true);
                break;
            case 3:
                this.fragment.getBoosterVolumeManager().changeVolume(175, true);
                break;
            case 4:
                this.fragment.getBoosterVolumeManager().changeVolume(200, true);
                break;
            case 5:
                this.fragment.getBoosterVolumeManager().changeVolume(0, true);
                break;
            // Kinds 6 and 10 run identical steps: the first showcase key is stored as true before
            // the queue is touched, so the flag is saved even when showCaseQueue is null.
            case 6:
                VolumeFragment volumeFragment = this.fragment;
                SharePref sharePref = volumeFragment.getSharePref();
                CommonHelpers.saveBoolean(sharePref.getContext(), R.string.key_new_user_show_case_1, sharePref.getEditor(), true);
                FancyShowCaseQueue fancyShowCaseQueue = volumeFragment.showCaseQueue;
                if (fancyShowCaseQueue != null) {
                    fancyShowCaseQueue.c();
                    break;
                }
                break;
            // Kinds 7, 8 and 9 differ only in the index passed to FragmentPostAction (1, 2 and 0)
            // and in scrolling; kind 9 posts its action without scrolling.
            case 7:
                VolumeFragment volumeFragment2 = this.fragment;
                FancyShowCaseQueue fancyShowCaseQueue2 = volumeFragment2.showCaseQueue;
                if (fancyShowCaseQueue2 != null) {
                    fancyShowCaseQueue2.c();
                }
                // A main-looper Handler runs the action on the UI thread 500 ms later. Kinds 7 and
                // 8 also scroll straight to the bottom (View.FOCUS_DOWN) before that
                // delayed action runs.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new FragmentPostAction(volumeFragment2, 1), 500L);
                volumeFragment2.handlers.add(handler);
                volumeFragment2.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case 8:
                VolumeFragment volumeFragment3 = this.fragment;
                FancyShowCaseQueue fancyShowCaseQueue3 = volumeFragment3.showCaseQueue;
                if (fancyShowCaseQueue3 != null) {
                    fancyShowCaseQueue3.c();
                }
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new FragmentPostAction(volumeFragment3, 2), 500L);
                volumeFragment3.handlers.add(handler2);
                volumeFragment3.getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case 9:
                VolumeFragment volumeFragment4 = this.fragment;
                FancyShowCaseQueue fancyShowCaseQueue4 = volumeFragment4.showCaseQueue;
                if (fancyShowCaseQueue4 != null) {
                    fancyShowCaseQueue4.c();
                }
                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new FragmentPostAction(volumeFragment4, 0), 500L);
                volumeFragment4.handlers.add(handler3);
                break;
            case 10:
                VolumeFragment volumeFragment5 = this.fragment;
                SharePref sharePref2 = volumeFragment5.getSharePref();
                CommonHelpers.saveBoolean(sharePref2.getContext(), R.string.key_new_user_show_case_1, sharePref2.getEditor(), true);
                FancyShowCaseQueue fancyShowCaseQueue5 = volumeFragment5.showCaseQueue;
                if (fancyShowCaseQueue5 != null) {
                    fancyShowCaseQueue5.c();
                    break;
                }
                break;
            // Kinds 11 and 12 set 0 and 30; every other value, including negatives and anything
            // above 12, falls to default and sets 60.
            case 11:
                this.fragment.getBoosterVolumeManager().changeVolume(0, true);
                break;
            case 12:
                this.fragment.getBoosterVolumeManager().changeVolume(30, true);
                break;
            default:
                this.fragment.getBoosterVolumeManager().changeVolume(60, true);
                break;
        }
    }
}
