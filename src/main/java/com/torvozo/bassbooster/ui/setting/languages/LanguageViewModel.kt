package com.torvozo.bassbooster.ui.setting.languages

import androidx.lifecycle.ViewModel
import com.torvozo.bassbooster.model.LanguageContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(
    repository: LanguageRepository
) : ViewModel() {
    val languages: List<LanguageContent> = repository.getLanguages()
}
