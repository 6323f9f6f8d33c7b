/*
 * A feedback screen where the user types a message and sends it by email. The send button is
 * enabled only while the text field holds non-blank text. While the field has focus, a tap on the
 * root view hides the keyboard; that root listener is removed when focus leaves. The back and send
 * taps go to handler objects built with fixed indexes and this activity. mail builds the message
 * body from the trimmed text.
 */
package com.torvozo.bassbooster.ui.setting.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.callbacks.FunctionDispatcher
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.databinding.ActivityFeedBackBinding
import com.torvozo.bassbooster.utils.Common
import com.torvozo.bassbooster.common.extension.hideKeyboard
import com.torvozo.bassbooster.base.BaseActivity
import com.tormero.core.onClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedBackActivity : Hilt_FeedBackActivity<ActivityFeedBackBinding>() {

    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override fun bindingView(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()

        binding.imvBack.setOnClickListener {
            ClickHandler(15, this).onClick(it)
        }
        binding.edtFeedBack.onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                // This listener is set anew each time the field gains focus and cleared when it
                // loses focus, so taps on empty space do nothing while the field is unfocused.
                binding.root.onClick {
                    hideKeyboard(this, binding.edtFeedBack)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
        binding.edtFeedBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace alone does not enable the button.
                // The send (FunctionDispatcher 12) then mails that text as it is.
                binding.btnSendFeedback.isEnabled = binding.edtFeedBack.text.toString().isNotBlank()
                // Activated mirrors enabled, so both states flip together on every edit.
                binding.btnSendFeedback.isActivated = binding.edtFeedBack.text.toString().isNotBlank()
            }
        })
        binding.btnSendFeedback.onClick {
            FunctionDispatcher(12, this).invoke(it)
        }
    }

    private fun mail() {
        val subject = "Feedback Email"
        // Trimming drops leading and trailing whitespace, so "  hi  " is sent as "hi".
        val content = binding.edtFeedBack.text.toString().trim()
        val recipient = "feedback@example.com"
        // The recipient and subject are fixed; only the body comes from what the user typed.
        Common.shareEmail(this, recipient, subject, content)
    }

    companion object

}
