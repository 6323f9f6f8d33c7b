/*
 * Registers the in-memory AndroidKeyStore provider when the runner is constructed, before
 * Robolectric builds the application for any test.
 */
package start

import org.robolectric.RobolectricTestRunner

/** Robolectric's runner with the device parts the app needs and Robolectric lacks (the AndroidKeyStore). */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init { FakeAndroidKeyStore.install() }
}
