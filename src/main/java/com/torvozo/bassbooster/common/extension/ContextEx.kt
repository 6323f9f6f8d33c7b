/*
 * Context helpers for converting dp, the permission-denied notice, launching other apps, links and
 * the settings page, and hiding the keyboard.
 */
package com.torvozo.bassbooster.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torvozo.bassbooster.R

fun Context.dpToPx(dp: Float): Float {
    // Scales dp by the screen density without rounding: 16 dp at density 2.75 gives 44 px.
    return dp * resources.displayMetrics.density
}

/**
 * Tells the user that a permission was refused and that it can be granted in the app settings.
 */
fun Context.onPermissionDenied() {
    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show()
}

fun Context.handlePermissionDenied() {
    onPermissionDenied()
}

/**
 * Starts the app with this package name; nothing happens when it has no launcher entry.
 */
fun Context.launchPackage(packageName: String) {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    // NEW_TASK lets this start from a non-activity context, which otherwise throws; openUrl and
    // openAppSettings set it for the same reason.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.openUrl(url: String) {
    // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Opens the system page of this app, where the user can grant refused permissions.
 */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A view that is not attached to a window has a null token, and then nothing is hidden.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
