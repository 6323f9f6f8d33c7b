/*
 * Runs the three-page onboarding flow. initConfig attaches the pager adapter, a page callback, the
 * dots indicator and the transformer. initListener wires the Next and Start buttons. On each page
 * selection the callback swaps the title and description. It also shows the ad container or hides
 * it, based on a shared-preferences flag for each page. Next is shown on the first two pages and
 * Start only on the last.
 */
package com.torvozo.bassbooster.ui.walkthrough

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.listeners.AdapterItemClickListener
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.animations.ZoomOutPageTransformer
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.ActivityWalkthroughBinding
import com.torvozo.bassbooster.ui.walkthrough.adapter.WalkthroughViewpagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class WalkthroughActivity : Hilt_WalkthroughActivity<ActivityWalkthroughBinding>() {
    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override val registerNativeListener: Boolean
        get() = true

    /**
     * Built when the field is initialized, from this activity's fragment manager and lifecycle.
     * The pages therefore live and are restored under this activity.
     */
    private val pagerAdapter = WalkthroughViewpagerAdapter(
        supportFragmentManager,
        lifecycle
    )

    override fun bindingView(): ActivityWalkthroughBinding {
        return ActivityWalkthroughBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.run {
                    // INVISIBLE rather than GONE keeps each button's space in the layout, so
                    // switching pages does not shift the other views.
                    this.nextButton.visibility =
                        if (position == 0 || position == 1) View.VISIBLE else View.INVISIBLE
                    this.startButton.visibility = if (position == 2) View.VISIBLE else
                        View.INVISIBLE

                    // The else branch handles position 2 and any higher position.
                    when (position) {
                        0 -> {
                            binding.titleText.text = getString(R.string.str_makes_everything_louder)
                            binding.descriptionText.text =
                                getString(R.string.str_description_of_boost_volume)
                            // A missing key reads as true, so the ad stays visible unless this
                            // flag was stored as false.
                            if (adsSharedPref.sharedPrefs.getBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_1", true)) {
                                binding.adContainer.show()
                            } else {
                                binding.adContainer.hide()
                            }
                        }
                        1 -> {
                            binding.titleText.text = getString(R.string.str_enhances_audio_quality)
                            binding.descriptionText.text =
                                getString(R.string.str_description_of_enhance_audio)
                            if (adsSharedPref.sharedPrefs.getBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_2", true)) {
                                binding.adContainer.show()
                            } else {
                                binding.adContainer.hide()
                            }
                        }

                        else -> {
                            binding.titleText.text = getString(R.string.str_improves_battery_life)
                            binding.descriptionText.text =
                                getString(R.string.str_description_of_battery_life)
                            if (adsSharedPref.sharedPrefs.getBoolean("SHOULD_SHOW_NATIVE_WALKTHROUGH_3", true)) {
                                binding.adContainer.show()
                            } else {
                                binding.adContainer.hide()
                            }
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        val springDotsIndicator = binding.indicator
        springDotsIndicator.setViewPager2(binding.pager)

        binding.pager.setPageTransformer(ZoomOutPageTransformer())
        // With only three pages, a limit of 3 keeps every page created while the user swipes.
        binding.pager.offscreenPageLimit = 3
    }

    @SuppressLint("SimpleDateFormat")
    override fun initListener() {
        super.initListener()


        // The date is formatted once, when the listeners are set up, not when Start is clicked. If
        // the screen stays open past midnight, the earlier day is saved. The pattern gives a
        // zero-padded year-month-day string.
        val calendar = Calendar.getInstance()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        // Start clears the first-open flag, saves the date as the last open date, opens the main
        // screen and finishes.
        binding.startButton.setOnClickListener(AdapterItemClickListener(this, 8, date))
        binding.nextButton.setOnClickListener {
            binding.run {
                // Next advances one page and wraps from the last page back to 0. With three pages
                // the order is 0 to 1, 1 to 2, then 2 to 0.
                if (this.pager.currentItem == pagerAdapter.itemCount - 1) {
                    this.pager.currentItem = 0
                } else {
                    this.pager.currentItem = this.pager.currentItem + 1
                }
            }
        }
    }


    companion object {
        val defaultPage = 0
    }
}
