/*
 * Handles clicks in a redirect dialog: action 0 opens the store details page for the app id saved
 * in shared preferences and closes the host activity if it launches, while any other action just
 * finishes the activity.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.torvozo.bassbooster.R

class RedirectUserDialogClickListener(private val dialog: RedirectUserDialog, private val action: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (action) {
			0 -> {
				val context = dialog.requireContext()
				val appId = dialog.adsSharedPref.sharedPrefs.getString("REDIRECT_APP_ID", "")
				// True when the stored id is empty or starting the view intent throws; the empty
				// check short-circuits, so no intent is started for an empty id.
				if (appId?.isEmpty() == true ||
						try {
							context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appId")))
							true
						} catch (e: Exception) {
							false
						}.not()
				) {
					Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
					dialog.dismiss()
				} else {
					dialog.requireActivity().finish()
				}
			}
			else -> {
				// The activity is null once the dialog is detached, and then nothing is finished.
				dialog.activity?.finish()
			}
		}
	}
}
