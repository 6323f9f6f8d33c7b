package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Delivers one captured rollouts state to one subscriber; every run repeats the delivery.
 */
public final class RolloutsNotifier implements Runnable {
    public final int type;

    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int type) {
        this.type = type;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }


    @Override
    public final void run() {
        // Both branches make the same call, so type has no effect on what runs.
        switch (type) {
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
        }
    }
}
