/*
 * Dialog that shows and changes the stored audio sort order. Each click hands a new AudioSortType
 * to the view model, which saves it and then queries it again. Observers registered in onSetup
 * update the rows and the progress bar. They also pass a saved choice to the SortListener found in
 * onAttach.
 */
package com.torvozo.bassbooster.common.dialog

import android.content.Context
import androidx.fragment.app.viewModels
import com.torvozo.bassbooster.databinding.DialogSortBinding
import com.wz.domain.models.AudioSortType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SortFileDialog : Hilt_SortFileDialog<DialogSortBinding>() {

	val viewModel: SortFileDialogViewModel by viewModels()
	var sortListener: SortListener? = null

	override fun initListener() {
		binding.apply {
			// s1/s2 pick the key and keep the direction; s3/s4 pick the direction and keep the key,
			// matching the rows the query observer activates.
			s1.setOnClickListener { viewModel.saveAudioSortType(if (viewModel.sortType.isAscending()) AudioSortType.AscendingName else AudioSortType.DescendingName) }
			s2.setOnClickListener { viewModel.saveAudioSortType(if (viewModel.sortType.isAscending()) AudioSortType.AscendingTime else AudioSortType.DescendingTime) }
			// For example, with DescendingTime stored, s3 keeps the time key and saves
			// DescendingTime again, while s4 saves AscendingTime.
			s3.setOnClickListener { viewModel.saveAudioSortType(if (viewModel.sortType.isSortByName()) AudioSortType.DescendingName else AudioSortType.DescendingTime) }
			s4.setOnClickListener { viewModel.saveAudioSortType(if (viewModel.sortType.isSortByName()) AudioSortType.AscendingName else AudioSortType.AscendingTime) }
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The parent fragment is tried first and the host context second. A failed cast throws and
		// moves on to the next one, so sortListener stays null if neither implements it.
		try {
			sortListener = parentFragment as SortListener
		} catch (e: Exception) {
			try {
				sortListener = context as SortListener
			} catch (e: Exception) {
				// Neither the parent fragment nor the host implements SortListener
			}
		}
	}

	override fun createBinding(): DialogSortBinding {
		return DialogSortBinding.inflate(layoutInflater)
	}

	override fun onSetup() {
		// The action code picks the branch in SortFileDialogStateObserver: 0 handles query states
		// and any other value handles save states.
		viewModel.queryState.observe(viewLifecycleOwner, SortFileDialogStateObserver(this, 0))
		viewModel.saveState.observe(viewLifecycleOwner, SortFileDialogStateObserver(this, 1))
	}

	interface SortListener {
		fun onSortTypeSelected(type: AudioSortType)
	}
}
