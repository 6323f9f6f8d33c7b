/*
 * A bottom sheet that shows one audio file's cover, artist, name and last-modified date, with rows
 * to share, delete and rename it. newInstance stores the audio as a JSON string, and onViewReady
 * decodes it into `audio`. MoreAudioClickListener then reads `audio` and the three listeners,
 * which onAttach resolves. Dismissing the sheet hides the system bars on the activity window
 * again.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.DialogMoreAudioFileBinding
import com.wz.domain.models.Audio
import com.tormero.core.CoreBottomSheetDialog
import com.tormero.core.hideSystemBars
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoreAudioBottomSheetDialog :
    CoreBottomSheetDialog<DialogMoreAudioFileBinding>() {

    companion object {
        /**
         * Setting previewAudio to true hides the share row. The audio JSON goes under
         * "File_audio", which is the key onViewReady reads back.
         */
        fun newInstance(audio: String, previewAudio: Boolean) =
            MoreAudioBottomSheetDialog().apply {
                arguments = bundleOf(
                    "File_audio" to audio,
                    "preview_audio" to previewAudio
                )
            }
    }

    /**
     * Assigned in onViewReady; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var audio: Audio

    /**
     * Stays null when neither the parent fragment nor the context implements the interface; the
     * matching row then only dismisses the sheet.
     */
    var shareListener: OnShareAudioListener? = null

    var deleteListener: OnDeleteAudioListener? = null

    var renameListener: OnRenameAudioListener? = null

    /**
     * Each listener is resolved on its own, and the parent fragment takes priority over the host
     * context. So a fragment that implements an interface gets the callback even when its activity
     * also does.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is OnDeleteAudioListener) {
            deleteListener = parent
        } else if (context is OnDeleteAudioListener) {
            deleteListener = context
        }

        if (parent is OnRenameAudioListener) {
            renameListener = parent
        } else if (context is OnRenameAudioListener) {
            renameListener = context
        }

        if (parent is OnShareAudioListener) {
            shareListener = parent
        } else if (context is OnShareAudioListener) {
            shareListener = context
        }
    }

    /**
     * The codes 0, 1 and 2 mean share, delete and rename in MoreAudioClickListener; any other code
     * would also act as rename.
     */
    override fun initListener() {
        binding.layoutShare.setOnClickListener(MoreAudioClickListener(this, 0))
        binding.layoutDelete.setOnClickListener(MoreAudioClickListener(this, 1))
        binding.layoutRename.setOnClickListener(MoreAudioClickListener(this, 2))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { it.window.hideSystemBars() }
    }

    override fun createBinding(): DialogMoreAudioFileBinding {
        return DialogMoreAudioFileBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the sheet was built without newInstance, because the argument would
        // then be missing.
        audio = Audio.fromJson(requireArguments().getString("File_audio")!!)
        val previewBoolean = requireArguments().getBoolean("preview_audio")

        if (previewBoolean) binding.layoutShare.gone()
        else binding.layoutShare.visible()

        Glide.with(requireContext())
            .load(audio.uri)
            .placeholder(R.drawable.image_placeholder)
            .centerCrop()
            .into(binding.imageCover)
        binding.textArtist.text = audio.artist
        binding.textName.text = audio.displayName
        // File.lastModified returns 0 for a missing file, so the date then shows a day around 1
        // January 1970.
        val date = Date(File(audio.path).lastModified())
        binding.textDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
    }

    /**
     * Each action has its own interface, so a host can implement only some of them; actions with
     * no listener just close the sheet.
     */
    interface OnShareAudioListener {
        fun shareAudio(audio: Audio)
    }

    interface OnDeleteAudioListener {
        fun deleteAudio(audio: Audio)
    }

    interface OnRenameAudioListener {
        fun renameAudio(audio: Audio)
    }
}
