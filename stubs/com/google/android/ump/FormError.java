// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: a consent form error; field a is its message (getMessage in the SDK).
// Consent is never required here, so the stand-in reports none.
package com.google.android.ump;

public final class FormError {
    public final String a;

    public FormError(String message) {
        this.a = message;
    }
}
