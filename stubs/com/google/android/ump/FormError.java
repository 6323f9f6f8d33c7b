// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: a consent form error.
// Consent is never required here, so the stand-in reports none.
package com.google.android.ump;

/**
 * It has no error code, unlike the SDK's FormError.
 */
public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
