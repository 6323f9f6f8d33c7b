package signals;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public abstract class SignalsRequests {
    /**
     * Each call returns a separate builder for the given update address (it must not be null).
     */
    public static UpdateSignalsRequest.Builder createBuilder(Uri updateUri) {
        return new UpdateSignalsRequest.Builder(updateUri);
    }

    public static void noop() {
    }
}
