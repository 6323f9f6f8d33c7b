/*
 * Shows one walkthrough page whose data travels through the fragment's arguments: newInstance
 * stores a BoardingData there, and once the view is ready the fragment reads it back and loads its
 * image resource into the bound image view with Glide.
 */
package com.torvozo.bassbooster.ui.walkthrough.page

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.databinding.FragmentWalkthroughDetailBinding
import com.torvozo.bassbooster.ui.walkthrough.model.BoardingData
import com.tormero.core.CoreFragment

class WalkthroughDetailFragment :
    CoreFragment<FragmentWalkthroughDetailBinding>() {

    override fun createBinding(): FragmentWalkthroughDetailBinding =
        FragmentWalkthroughDetailBinding.inflate(layoutInflater)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Any exception while reading arguments or starting the load is swallowed, so the page
        // stays blank instead of crashing.
        try {

            val boardingData = arguments?.let {
                // The typed getParcelable exists from Android 13; older releases need the
                // deprecated call, whose safe cast gives null for a missing or foreign value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_DATA, BoardingData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_DATA) as? BoardingData
                }
            }
            if (boardingData != null)
                Glide
                    .with(this)
                    .load(boardingData.imageRes)
                    .into(binding.image)
        } catch (_: Exception) {
        }
    }


    companion object {

        private const val ARG_DATA = "arg_data"

        fun newInstance(data: BoardingData): WalkthroughDetailFragment {
            val fragment = WalkthroughDetailFragment()
            val args = bundleOf(ARG_DATA to data)
            fragment.arguments = args
            return fragment
        }
    }
}
