/*
 * Lists the palettes for one color count and keeps the selection in a view model shared with the
 * activity. newInstance puts the count in the arguments, and onViewReady reads it, attaches the
 * adapter and picks the palette list. A tap writes the chosen ConfigColor into edgeLightingState,
 * and the observer in onSetup copies its id into the adapter, so the check mark moves only through
 * the view model.
 */
package com.torvozo.bassbooster.ui.edgelighting.page

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.torvozo.bassbooster.databinding.FragmentEdgeColorBinding
import com.torvozo.bassbooster.ui.edgelighting.adapter.ColorAdapter
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider
import com.torvozo.bassbooster.ui.edgelighting.viewmodel.EdgeLightingViewModel
import com.tormero.core.CoreFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EdgeColorFragment : Hilt_EdgeColorFragment<FragmentEdgeColorBinding>() {

    companion object {
        fun newInstance(numberOfColor: Int): EdgeColorFragment {
            val result = EdgeColorFragment()
            result.arguments = bundleOf(ARG_NUMBER_OF_COLOR to numberOfColor)
            return result
        }
        private const val ARG_NUMBER_OF_COLOR = "arg_number_of_color"
    }

    // edge colors
    private var colorAdapter: ColorAdapter? = null
    /**
     * Starts at the default palette's size, 2, and is replaced by the argument in onViewReady.
     */
    private var numberOfColors = ColorProvider.defaultColor.colorResIds.size

    private val viewModel: EdgeLightingViewModel by activityViewModels()

    override fun createBinding(): FragmentEdgeColorBinding = FragmentEdgeColorBinding.inflate(layoutInflater)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key both fall back to 2, which selects the standard
        // palettes.
        numberOfColors = arguments?.getInt(
            ARG_NUMBER_OF_COLOR,
            ColorProvider.defaultColor.colorResIds.size
        ) ?: ColorProvider.defaultColor.colorResIds.size

        // The adapter is attached to the recycler view before its listener and items are set.
        colorAdapter = ColorAdapter().also {
            binding.recyclerView.adapter = it
        }?.apply {
            listener = {
                viewModel.edgeLightingState.value = it
            }

            run {
                // Counts of 1, 2 and anything unlisted all give the two-color standard palettes. A
                // count of 3 gives the extended palettes with ids 31 to 37, and a count of 4 gives
                // the premium palettes with ids 41 to 47.
                when(numberOfColors) {
                    1 -> ColorProvider.standardColors
                    2 -> ColorProvider.standardColors
                    3 -> ColorProvider.extendedColors
                    4 -> ColorProvider.premiumColors
                    else -> ColorProvider.standardColors
                }
            }.also { items = it }
        }
    }

    override fun onSetup() {
        // This is tied to the view's lifecycle, so it stops delivering updates once the view is
        // destroyed.
        viewModel.edgeLightingState.observe(viewLifecycleOwner) {
            colorAdapter?.apply {
                selectedColorId = it.id
                // Every row is rebound because both the previously checked row and the newly
                // checked row must redraw.
                notifyDataSetChanged()
            }
        }
    }
}
