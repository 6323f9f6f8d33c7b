// Stand-in for me.toptas.fancyshowcase.FancyShowCaseQueue (FancyShowCaseView, not served here): shows its showcases
// one after another, the next when the current one is hidden. c() is the minified cancel(true): drop the rest and
// hide the current one.
package me.toptas.fancyshowcase;

import java.util.ArrayDeque;
import java.util.Deque;

public class FancyShowCaseQueue {
    private final Deque<FancyShowCaseView> queue = new ArrayDeque<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current != null) {
            current.setQueueListener(this::show);
            current.show();
        }
    }

    public void c() {
        queue.clear();
        if (current != null) {
            current.a();
            current = null;
        }
    }

    public FancyShowCaseView getCurrent() {
        return current;
    }
}
