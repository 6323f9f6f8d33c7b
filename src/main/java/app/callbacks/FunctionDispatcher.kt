/*
 * Routes one-argument callbacks to the code chosen by caseIndex, acting on the stored receiver
 * with the single argument passed to invoke. Cases 0 and 5 to 13 change UI or saved settings on a
 * screen or dialog and return Unit. Cases 14 and 15 render a collection element or a map entry as
 * text. Case 16 is a keep-or-drop test that shares state across calls through its Ref.BooleanRef
 * receiver. Case 17 returns a rebuilt Throwable or null. A dispatcher holds no state of its own
 * beyond its two fields, so one instance can be invoked repeatedly.
 */
package app.callbacks

import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeEqualizerAssistanceView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeReverbAssistanceView
import com.torvozo.bassbooster.ui.base.rename_audio.AudioActionState
import com.torvozo.bassbooster.ui.base.rename_audio.ErrorActionState
import com.torvozo.bassbooster.ui.base.rename_audio.LoadingActionState
import com.torvozo.bassbooster.ui.base.rename_audio.RenameAudioUiState
import com.torvozo.bassbooster.ui.base.rename_audio.RenameException
import com.torvozo.bassbooster.ui.base.rename_audio.SuccessActionState
import com.torvozo.bassbooster.ui.edgelighting.EdgeLightingActivity
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor
import com.torvozo.bassbooster.ui.edgelighting.provider.EdgeConfigProvider
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.torvozo.bassbooster.ui.file.PreviewAudioActivity
import com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialog
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.ui.volume.VolumeFragment
import com.torvozo.bassbooster.utils.Common
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref

/**
 * Each caseIndex expects a particular receiver type and argument type, and a wrong pairing throws
 * ClassCastException. Any index outside 0 and 5..17 throws IllegalArgumentException.
 */
class FunctionDispatcher(val caseIndex: Int, val receiver: Any?) : Function1<Any?, Any?> {

    /**
     * The result type depends on the case: Unit for the UI cases, a String for 14 and 15, a
     * Boolean for 16, and a nullable Throwable for 17.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> run {
                with((receiver as RateUsDialog)) {
                    // The hide flag is written and the rating day is saved before the counter is
                    // reset and the dialog is dismissed, so these writes happen even though the
                    // dialog then closes.
                    rateRepository.sharedPref.editor.putBoolean("is_hide_rate", true).apply()
                    rateRepository.saveRatingDay()
                    Common.counter = 0
                    dismiss()
                }
                Unit
            }
            5 -> run {// TypeEqualizerAssistanceView
                with((receiver as TypeEqualizerAssistanceView)) {
                    // The adapter must mark the category first, because applySelectedCategory acts
                    // on whatever the adapter currently holds as selected.
                    mAdapter.selectCategory((p1 as Category))
                    applySelectedCategory()
                }
                Unit
            }
            6 -> run {// TypeReverbAssistanceView
                TypeReverbAssistanceView.selectReverb(receiver as TypeReverbAssistanceView, p1 as Reverb)
                Unit
            }
            7 -> run {
                with(receiver as EdgeLightingActivity) {
                    val color = p1 as ConfigColor
                    // The preview view, the config's colorId and the saved config are updated in
                    // that order, so the config that gets saved already carries the new colour id.
                    binding.viewEdge.colorConfig = color
                    configEdgeLighting.colorId = color.id
                    EdgeConfigProvider.saveConfig(sharePref, configEdgeLighting)
                }
                Unit
            }
            8 -> run {
                with(receiver as CategoryBottomSheetDialog) {
                    val category = (p1 as Category)
                    try {
                        // The host activity is tried first and the parent fragment second. A
                        // failed cast or a missing host in either call moves on to the next
                        // option. If neither implements the listener, the selection is dropped
                        // without any message, and the dialog still closes.
                        val listener = requireActivity() as CategoryBottomSheetDialog.OnCategorySelectedListener
                        listener.onCategorySelected(category)
                    } catch (e: Exception) {
                        try {
                            val listener = requireParentFragment() as CategoryBottomSheetDialog.OnCategorySelectedListener
                            listener.onCategorySelected(category)
                        } catch (e1: Exception) { }
                    }
                    dismiss()
                }
                Unit
            }
            9 -> run {
                with(receiver as ReverbBottomSheetDialog) {
                    val category = (p1 as Reverb)
                    try {
                        // Same fallback order as the category dialog, from the activity to the
                        // parent fragment. The selection is lost without notice if neither
                        // implements OnReverbListener, and the dismiss below runs in every case.
                        val listener = requireActivity() as ReverbBottomSheetDialog.OnReverbListener
                        listener.onReverbSelected(category)
                    } catch (e: Exception) {
                        try {
                            val listener = requireParentFragment() as ReverbBottomSheetDialog.OnReverbListener
                            listener.onReverbSelected(category)
                        } catch (e1: Exception) { }
                    }
                    dismiss()
                }
                Unit
            }
            10 -> run {
                with(receiver as PreviewAudioActivity) {
                    // The loading overlay is hidden first, so every state except
                    // LoadingActionState leaves it hidden.
                    binding.layoutLoading.gone()
                    when (val action = p1 as AudioActionState) {
                        is LoadingActionState -> binding.layoutLoading.show()
                        is SuccessActionState -> {
                            Toast.makeText(this, getString(R.string.rename_success), Toast.LENGTH_SHORT).show()
                            viewModel.reloadAudio()
                            binding.tvName.text = action.newAudio.displayName
                        }
                        is ErrorActionState -> {
                            // A missing exception becomes a plain Exception, which is not a
                            // RecoverableSecurityException and so ends in the cant_update_it
                            // toast.
                            val exception = action.exception ?: Exception()
                            if (
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                                exception is RecoverableSecurityException
                            ) {
                                // On API 29 and later, a RecoverableSecurityException carries a
                                // system intent that asks the user for write access. It is
                                // launched through intentSenderLauncher rather than shown as an
                                // error.
                                val intentSender = exception.userAction
                                    .actionIntent
                                    .intentSender
                                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                                intentSenderLauncher.launch(intentSenderRequest)
                            } else {
                                Toast.makeText(this, getString(R.string.cant_update_it), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                Unit
            }
            11 -> run {
                with(receiver as RenameAudioDialog) {
                    val state = p1 as RenameAudioUiState
                    // Rename is allowed only when the name changed, passes validation and an audio
                    // item is loaded. For example, a changed name with TOO_LONG leaves the button
                    // disabled.
                    binding.btnRename.isEnabled =
                        state.isChanged && state.exception == null && state.audio != null
                    val exception = state.exception
                    // When there is neither an exception nor an audio item, no branch matches and
                    // the error text keeps its previous visibility.
                    when {
                        exception == null && state.audio != null -> {
                            binding.txtError.gone()
                        }
                        exception != null -> {
                            binding.txtError.show()
                            val message = when (exception) {
                                RenameException.TOO_EMPTY -> getString(R.string.error_name_empty)
                                // The characters in brackets are appended after the resource
                                // string, so the user sees which characters to remove.
                                RenameException.BAD_CHARACTER -> getString(R.string.name_exisit) + " [.<>?/\":|*]"
                                RenameException.TOO_LONG -> getString(R.string.name_too_long)
                            }
                            binding.txtError.text = message
                        }
                    }
                }
                Unit
            }
            12 -> run {
                with(receiver as FeedBackActivity) {
                    val message = binding.edtFeedBack.text.toString()

                    // Only an empty string is rejected. Text made only of spaces passes this check
                    // and is sent.
                    if (message.isEmpty()) {
                        Toast.makeText(this, getString(R.string.msg_please_enter), Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.company_email)))

                            var subjectName = "Feedback-Video to audio"
                            try {
                                // The fixed subject above stays in place if building the formatted
                                // title throws.
                                subjectName = getString(R.string.title_feedback, getString(R.string.app_name))
                            } catch (e: Exception) { }

                            putExtra(Intent.EXTRA_SUBJECT, subjectName) // Title Email
                            putExtra(Intent.EXTRA_TEXT, message) // Body Email
                        }

                        try {
                            // The chooser lists apps that handle mailto. If starting it throws,
                            // the user gets the no-email toast instead of a crash.
                            startActivity(Intent.createChooser(intent, getString(R.string.title_send_email)))
                        } catch (ex: Exception) {
                            Toast.makeText(this, getString(R.string.msg_no_email), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Unit
            }
            13 -> run {
                with(receiver as VolumeFragment) {
                    // The argument must be a non-null Boolean, otherwise the cast throws before
                    // either notify call is made.
                    if (p1 as Boolean) {
                        boosterVolumeManager.notifyEnabled()
                    } else {
                        boosterVolumeManager.notifyDisabled()
                    }
                }
                Unit
            }
            14 -> run {
                val it = (receiver as AbstractCollection<*>)
                // The identity check stops a collection that contains itself from rendering itself
                // again. For a list [1, list], the second element renders as "(this Collection)".
                if (p1 === it) "(this Collection)" else p1.toString()
            }
            15 -> run {
                val it = (receiver as AbstractMap<*, *>)
                val entry = p1 as Map.Entry<*, *>
                // The key and the value are each checked against the map by identity. For example,
                // an entry whose value is the map itself renders as "k=(this Map)".
                val key = if (entry.key === it) "(this Map)" else entry.key.toString()
                val value = if (entry.value === it) "(this Map)" else entry.value.toString()
                "$key=$value"
            }
            16 -> run {
                val it = (receiver as Ref.BooleanRef)
                // Only the first null is rejected
                var keep = true
                // The ref's element stays true after the first null is seen, so the state lasts
                // across calls on the same ref. For the sequence a, null, b, null, the results are
                // true, false, true, true.
                if (!it.element && p1 == null) {
                    it.element = true
                    keep = false
                }
                keep
            }
            17 -> run {
                @Suppress("UNCHECKED_CAST")
                val factory = (receiver as Function1<Throwable, Throwable>)
                val exception = p1 as Throwable
                // The created exception is kept only if it carries the original message
                runCatching {
                    val created = factory(exception)
                    // The result is kept if its message equals the original message, or equals the
                    // original's toString. For an IllegalStateException with message "x", a
                    // created message of "java.lang.IllegalStateException: x" also passes. If the
                    // factory throws, runCatching turns that into null as well.
                    if (exception.message != created.message && created.message != exception.toString()) {
                        null
                    } else {
                        created
                    }
                }.getOrNull()
            }
            else -> throw IllegalArgumentException("caseIndex $caseIndex")
        }
    }
}
