/*
 * Renders the sort dialog's view model states. Action 0 turns query results into the row
 * highlights and passes a newly saved sort to the listener. Any other action shows progress or an
 * error toast for save states.
 */
package com.torvozo.bassbooster.common.dialog

import android.widget.Toast
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hideView
import com.torvozo.bassbooster.common.extension.showView

class SortFileDialogStateObserver(private val dialog: SortFileDialog, private val action: Int) : (Any?) -> Unit {
	override fun invoke(state: Any?) {
		when (action) {
			0 -> {
				state as SortFileDialogViewModel.QueryAudioSortTypeState?
				if (state == SortFileDialogViewModel.QueryAudioSortTypeState.Loading) {
					dialog.binding.progressBar.showView()
				} else {
					dialog.binding.progressBar.hideView()

					val sortType = dialog.viewModel.sortType
					dialog.binding.apply {
						// s1/s2 reflect the key and s3/s4 the direction, the same split the click
						// handlers in SortFileDialog use.
						s1.isActivated = sortType.isSortByName()
						s2.isActivated = sortType.isSortByTime()
						s3.isActivated = sortType.isDescending()
						s4.isActivated = sortType.isAscending()
					}

					// sortSaved is set only after a successful commit and is cleared here. The
					// listener therefore hears once per save and is not called by the query the
					// view model starts on creation.
					if (dialog.viewModel.sortSaved) {
						dialog.viewModel.sortSaved = false
						dialog.sortListener?.onSortTypeSelected(sortType)
					}
				}
			}
			else -> {
				state as SortFileDialogViewModel.SaveAudioSortTypeState?
				dialog.binding.progressBar.hideView()
				when (state) {
					SortFileDialogViewModel.SaveAudioSortTypeState.Saving -> {
						dialog.binding.progressBar.showView()
					}
					SortFileDialogViewModel.SaveAudioSortTypeState.SaveFailed -> {
						Toast.makeText(dialog.requireContext(), dialog.getString(R.string.data_retrieval_error), Toast.LENGTH_SHORT).show()
					}
					else -> {}
				}
			}
		}
	}
}
