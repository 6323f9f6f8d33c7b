/*
 * Dialog that asks for a name to save an equalizer preset under. In onAttach it takes a
 * SaveNameEqualizer callback from the parent fragment or, failing that, from the host context. The
 * save button passes the trimmed text to that callback and dismisses; the cancel button only
 * dismisses. A text watcher keeps the save button enabled only while the trimmed input is
 * non-empty.
 */
package com.torvozo.bassbooster.ui.equalizer.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.torvozo.bassbooster.common.extension.hideKeyboard
import com.torvozo.bassbooster.databinding.DialogSaveEqualizerBinding
import com.tormero.core.CoreDialogFragment
import com.tormero.core.hideSystemBars

class SaveEqualizerDialog : CoreDialogFragment<DialogSaveEqualizerBinding>(){

    companion object {

    }

    @JvmField var nameListener: SaveNameEqualizer? = null

    override fun initListener() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.saveButton.setOnClickListener {
            nameListener?.onNameEntered(binding.nameEditText.text.toString().trim())
            dismiss()
        }
        binding.nameEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input made only of whitespace, such as "   ", trims to length 0, so it disables
                // the button just as empty text does.
                if (s.toString().trim().length == 0) {
                    binding.saveButton.isEnabled = false
                    binding.saveButton.setTextColor(requireContext().getColor(2131099942))
                } else {
                    binding.saveButton.isEnabled = true
                    binding.saveButton.setTextColor(requireContext().getColor(2131099944))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parentFragment, or one that does not implement SaveNameEqualizer, makes the cast
        // throw, and the code falls back to the context; if the context does not implement it
        // either, the ClassCastException escapes onAttach.
        nameListener = try {
            parentFragment as SaveNameEqualizer
        } catch (_: Exception) {
            context as SaveNameEqualizer
        }
    }

    override fun createBinding(): ViewBinding {
        return DialogSaveEqualizerBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        // Called before super so the keyboard is hidden while the name field's view still exists.
        hideKeyboard(requireContext(), binding.nameEditText)
        super.onDestroyView()
    }

    /**
     * Always reports false.
     */
    fun isVolumeWarning(): Boolean {
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            it.window?.let { window -> hideSystemBars(window) }
        }
    }

    interface SaveNameEqualizer{
        fun onNameEntered(name: String)
    }
}
