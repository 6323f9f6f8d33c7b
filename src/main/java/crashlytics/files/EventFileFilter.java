package crashlytics.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int type;

    public EventFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Type 0 accepts every name starting with "event"; any other type also rejects such names
        // when they end with an underscore.
        switch (type) {
            case 0: {
                Charset charset = CrashlyticsReportPersistence.e;
                return name.startsWith("event");
            }
            default: {
                Charset charset = CrashlyticsReportPersistence.e;
                return name.startsWith("event") && !name.endsWith("_");
            }
        }
    }
}
