package com.torvozo.bassbooster.ui.setting.languages

import android.os.Bundle
import androidx.activity.viewModels
import app.runtime.factory.ValueProvider
import com.torvozo.bassbooster.base.BaseActivity
import com.torvozo.bassbooster.databinding.ActivityLanguageBinding
import com.torvozo.bassbooster.model.LanguageContent

/**
 * Language list shared by onboarding and settings. Done stores the picked language
 * (LanguageClickListener) and then calls applyLanguage, which each screen defines.
 */
abstract class BaseLanguagesActivity : BaseActivity<ActivityLanguageBinding>() {

    @JvmField
    var selectedLanguage: LanguageContent? = null

    private val viewModel: LanguageViewModel by viewModels()

    val adapter: LanguagesAdapter by lazy { ValueProvider(21, this).invoke() as LanguagesAdapter }

    override fun bindingView(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        selectedLanguage = adapter.selectedLanguage
        adapter.listener = LanguageListener { selectedLanguage = it }
        adapter.setItems(viewModel.languages)
        binding.rvLanguages.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setOnClickListener(LanguageClickListener(this, 0))
        binding.btnDone.setOnClickListener(LanguageClickListener(this, 1))
    }

    abstract fun applyLanguage()
}
