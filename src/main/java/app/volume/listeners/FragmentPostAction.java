/*
 * Runnable that picks one of the fragment's prepared showcase views by kind and puts the resulting
 * queue into the fragment's showCaseQueue field.
 */
package app.volume.listeners;

import com.torvozo.bassbooster.ui.volume.VolumeFragment;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Shows the next step of the volume tutorial in a new queue: kind 1 the second step, kind 2 the
 * third, any other kind the fourth. A step that was never built leaves an empty, unshown queue.
 */
public final class FragmentPostAction implements Runnable {
    public final int kind;
    public final VolumeFragment fragment;

    /**
     * The constructor takes the fragment first and the kind second, the reverse of the field
     * order.
     */
    public FragmentPostAction(VolumeFragment volumeFragment, int i) {
        this.kind = i;
        this.fragment = volumeFragment;
    }

    @Override
    public final void run() {
        FancyShowCaseView showCase;
        switch (this.kind) {
            case 1:
                showCase = this.fragment.secondShowCase;
                break;
            case 2:
                showCase = this.fragment.thirdShowCase;
                break;
            default:
                showCase = this.fragment.fourthShowCase;
                break;
        }
        FancyShowCaseQueue queue = new FancyShowCaseQueue();
        if (showCase != null) {
            queue.add(showCase);
            queue.show();
        }
        // The field is replaced even when no step was built, so the fragment then holds the new
        // empty queue and no longer the earlier one.
        this.fragment.showCaseQueue = queue;
    }
}
