package signals;

import android.adservices.signals.UpdateSignalsRequest;

public abstract class SignalsRequests {
    /**
     * Each call returns a separate builder, constructed with a null argument.
     */
    public static UpdateSignalsRequest.Builder createBuilder() {
        return new UpdateSignalsRequest.Builder(null);
    }

    public static void noop() {
    }
}
