/*
 * Lists device audio so the user can pick one, then hands the pick to ModifyActivity for editing.
 * The view model loads or searches audios under a sort type restored from shared preferences. The
 * list state and search text are observed through SelectAudioObserver instances, and the adapter's
 * itemCallback is a third instance. Every change in the search box reruns the search, and a new
 * sort reruns whichever query fits the box. Opening the editor updates the import counter and
 * import day in preferences before this screen finishes.
 */
package com.torvozo.bassbooster.ui.file.selectaudio

import android.content.Intent
import com.torvozo.bassbooster.R
import java.util.Calendar
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.torvozo.bassbooster.common.dialog.SortFileDialog
import com.torvozo.bassbooster.common.extension.gone
import com.torvozo.bassbooster.common.extension.visible
import com.torvozo.bassbooster.databinding.ActivitySelectAudioBinding
import com.torvozo.bassbooster.ui.file.FileActivity
import com.torvozo.bassbooster.ui.file.adapter.AudioAdapter
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.viewmodel.SelectAudioViewModel
import com.torvozo.bassbooster.utils.FirebaseUtils
import com.wz.domain.models.AudioSortType
import com.torvozo.bassbooster.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectAudioActivity :
    Hilt_SelectAudioActivity<ActivitySelectAudioBinding>(), SortFileDialog.SortListener, FileActivity {

    companion object {
        const val requestCode = 0
    }

    override val hideNavigationButton = true

    override fun bindingView(): ActivitySelectAudioBinding {
        return ActivitySelectAudioBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<SelectAudioViewModel>()

    val audioAdapter = AudioAdapter()

    override fun initObserver() {
        super.initObserver()
        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.uiState.observe(this, SelectAudioObserver(this, 0))
        viewModel.searchResult.observe(this, SelectAudioObserver(this, 1))
    }

    override val fullScreen: Boolean
        get() = true

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Loads only when the view model has no finished, error-free load, so a view model kept
        // across a rotation reuses its list instead of fetching again. A sort saved under
        // audio_sort_type wins; without one the view model's current sort stays.
        if (!viewModel.loadingState.isComplete || viewModel.loadingState.error != null) {
            viewModel.sortType = AudioSortType.valueOf(sharePref.sharedPreferences.getString("audio_sort_type", null) ?: viewModel.sortType.name)
            viewModel.fetchAudios()
        }
        binding.rvAudio.adapter = audioAdapter
    }

    override fun initListener() {
        super.initListener()
        // Item events from the adapter go to a third observer instance.
        audioAdapter.itemCallback = SelectAudioObserver(this, 2)
        binding.btnBack.setOnClickListener(SelectAudioClickListener(this, 0))
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the search icon, any text shows the clear icon.
                if (sequence?.isEmpty() == true) {
                    binding.imgClear.gone()
                    binding.imgSearch.visible()
                } else {
                    binding.imgClear.visible()
                    binding.imgSearch.gone()
                }
                // Each change runs a search and publishes the text to searchResult, which the
                // observer registered in initObserver receives.
                sequence?.let {
                    viewModel.searchAudio(it.toString())
                    viewModel.searchResult.value = it.toString()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the box drops focus; any text keeps it.
                if (editable.isNullOrEmpty()) {
                    binding.edtSearch.clearFocus()
                } else {
                    binding.edtSearch.requestFocus()
                }
            }

        })
        binding.imgClear.setOnClickListener(SelectAudioClickListener(this, 1))
        binding.btnSort.setOnClickListener(SelectAudioClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logScreenView("files_choose_file")
    }

    override fun onSortTypeSelected(
        sortType: AudioSortType
    )
    {
        // Picking the active sort again does nothing; a new sort reloads the full list when the
        // box is empty, or repeats the current search otherwise.
        if (sortType != viewModel.sortType) {
            viewModel.sortType = sortType
            if (binding.edtSearch.text.isNullOrEmpty()) viewModel.fetchAudios() else viewModel.searchAudio(binding.edtSearch.text.toString())
        }
    }

    /**
     * Opens the editor with the chosen audio; each import counts towards the free limit of 2.
     */
    override fun finishToEdit() {
        // Only the first selected audio is passed on; with none selected the screen stays open.
        val audio = viewModel.getAudioSelected().firstOrNull() ?: return
        val count = sharePref.sharedPreferences.getInt("count_import_file", 0)
        // The counter stops at 2: 0 becomes 1, 1 becomes 2, and 2 stays 2.
        if (count < 2) {
            sharePref.editor.putInt("count_import_file", count + 1).apply()
        }
        // The day of the import: LaunchActivity renews the free imports on another day.
        sharePref.editor.putLong(getString(R.string.save_date_unlock_file), Calendar.getInstance()[Calendar.DAY_OF_YEAR].toLong()).apply()
        // The audio travels as JSON under arg_audio; finish removes this screen, so going back
        // does not return to the list.
        startActivity(Intent(this, ModifyActivity::class.java).putExtra("arg_audio", audio.toJson()))
        finish()
    }

    /**
     * An audio was already chosen: the editor opens with that one.
     */
    override fun finishToCreateAudio() {
        finishToEdit()
    }
}
