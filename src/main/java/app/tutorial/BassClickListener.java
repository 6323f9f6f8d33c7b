package app.tutorial;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.helpers.CommonHelpers;

import com.torvozo.bassbooster.ui.bass.BassFragment;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Click handler for the showcase on the bass screen. Depending on its kind it stores the
 * seen flag, closes the current showcase view and advances the showcase queue, or schedules
 * the fragment's follow-up task.
 */
public final class BassClickListener implements View.OnClickListener {

   public final int kind;
   public final BassFragment fragment;

   public BassClickListener(BassFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // Kind 0 and the default kind store the same flag as true. Kind 1 stores nothing.
      switch (this.kind) {
         case 0: {
            var pref = this.fragment.getSharePref();
            SharedPreferences.Editor editor = pref.getEditor();
            int keyRes = 2131886086;
            CommonHelpers.saveBoolean(pref.getContext(), keyRes, editor, true);

            FancyShowCaseQueue queue = this.fragment.tutorialQueue;
            // The queue may not exist yet; without it, only the flag is saved.
            if(queue != null){
               queue.c();
            }
            return;
         }
         case 1: {
            FancyShowCaseQueue queue = this.fragment.tutorialQueue;
            if (queue != null) {
               queue.c();
            }
            // run the fragment's follow-up task after 500 ms; the fragment keeps the handler
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TutorialSetup(this.fragment, 1), 500L);
            this.fragment.pendingHandlers.add(handler);
            return;
         }
         default: {
            var pref = this.fragment.getSharePref();
            SharedPreferences.Editor editor = pref.getEditor();
            CommonHelpers.saveBoolean(pref.getContext(), 2131886086, editor, true);
            // The default kind closes the current view before advancing the queue.
            FancyShowCaseView showCaseView = this.fragment.virtualizerTutorialView;
            if (showCaseView != null) {
               showCaseView.a();
            }
            FancyShowCaseQueue queue = this.fragment.tutorialQueue;
            if (queue != null) {
               queue.c();
            }
            return;
         }
      }
   }
}
