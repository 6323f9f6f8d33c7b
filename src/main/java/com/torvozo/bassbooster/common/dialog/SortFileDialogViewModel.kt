package com.torvozo.bassbooster.common.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.data.shared.BaseSharedPref
import com.wz.domain.models.AudioSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SortFileDialogViewModel(private val sharedPref: BaseSharedPref) : ViewModel() {

	private val _queryState = MutableLiveData<QueryAudioSortTypeState>()
	val queryState: LiveData<QueryAudioSortTypeState> = _queryState
	private val _saveState = MutableLiveData<SaveAudioSortTypeState>()
	val saveState: LiveData<SaveAudioSortTypeState> = _saveState

	enum class QueryAudioSortTypeState {
		Loading, Success
	}

	enum class SaveAudioSortTypeState {
		Saving, Saved, SaveFailed
	}

	@Volatile
	var sortType: AudioSortType = AudioSortType.DescendingTime
	@Volatile
	var sortSaved: Boolean = false

	/**
	 * The value is stored under the enum's name so that valueOf can restore it. The stored value
	 * is re-queried whether or not commit succeeded, so the buttons show what is actually
	 * persisted.
	 */
	fun saveAudioSortType(type: AudioSortType) {
		viewModelScope.launch(Dispatchers.IO) {
			_saveState.postValue(SaveAudioSortTypeState.Saving)
			val success = sharedPref.editor.putString("audio_sort_type", type.name).commit()
			if (success) {
				// This is set before Saved is posted. The query observer consumes it to notify the
				// listener once.
				sortSaved = true
				_saveState.postValue(SaveAudioSortTypeState.Saved)
			} else {
				_saveState.postValue(SaveAudioSortTypeState.SaveFailed)
			}

			queryAudioSortType()
		}
	}

	@Volatile
	private var queryJob: Job? = null

	init {
		// The stored sort is shown as soon as the dialog opens.
		queryAudioSortType()
	}
	private fun queryAudioSortType() {
		// A query already in flight may have read the value before this save, so it gives way to
		// a new one. The finally block clears the job.
		queryJob?.cancel()

		queryJob = viewModelScope.launch(Dispatchers.IO) {
			_queryState.postValue(QueryAudioSortTypeState.Loading)
			val audioSortType = try {
				val sortTypeStr = sharedPref.sharedPreferences.getString("audio_sort_type", "DescendingTime")
				// A missing or unrecognised stored name falls back to DescendingTime.
				AudioSortType.valueOf(sortTypeStr ?: "DescendingTime")
			} catch (e: Exception) {
				AudioSortType.DescendingTime
			} finally {
				queryJob = null
			}

			// Assigned before Success is posted, so the observer reads the new value.
			sortType = audioSortType
			_queryState.postValue(QueryAudioSortTypeState.Success)
		}
	}
}
