package com.torvozo.bassbooster.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.databinding.ActivityPremiumBinding
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Premium plans (yearly, monthly, lifetime). Clicks go through PremiumClickListener and billing
 * updates through PremiumUpdateHandler.
 */
@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity<ActivityPremiumBinding>() {

    val billingViewModel: BillingViewModel by viewModels()

    /**
     * True when the launch screen opened this screen; leaving it then opens the main screen.
     */
    private var fromLaunch = false

    override fun bindingView(): ActivityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        fromLaunch = intent.getBooleanExtra(EXTRA_FROM_LAUNCH, false)
        selectYearPlan()
        // Connecting loads the products and the purchases, which the observers below show.
        billingViewModel.billingConfig.reconnect()
    }

    override fun initListener() {
        super.initListener()
        binding.btnContinue.setOnClickListener(PremiumClickListener(this, 0))
        binding.tvRestore.setOnClickListener(PremiumClickListener(this, 1))
        binding.ivBack.setOnClickListener(PremiumClickListener(this, 2))
        binding.yearlyPlan.setOnClickListener(PremiumClickListener(this, 3))
        binding.monthlyPlan.setOnClickListener(PremiumClickListener(this, 4))
        binding.lifetimePlan.setOnClickListener(PremiumClickListener(this, 5))
        binding.btnRetry.setOnClickListener(PremiumClickListener(this, 6))
    }

    override fun initObserver() {
        super.initObserver()
        billingViewModel.billingConfig.getProductDetails().observe(this, Observer(PremiumUpdateHandler(this, 0)))
        billingViewModel.billingConfig.getPurchaseStatus().observe(this, Observer(PremiumUpdateHandler(this, 1)))
        billingViewModel.billingConfig.getPurchases().observe(this, Observer(PremiumUpdateHandler(this, 2)))
    }

    fun selectYearPlan() {
        billingViewModel.selectedSku = "premium_user_year"
        binding.yearlyPlan.isSelected = true
        binding.monthlyPlan.isSelected = false
        binding.lifetimePlan.isSelected = false
    }

    /**
     * Premium users get no purchase bar; otherwise the product list decides it. Any pending
     * restore has finished once this runs.
     */
    fun updateVipState(isVip: Boolean) {
        binding.loadingView.hide()
        if (isVip) {
            binding.layoutBottom.hide()
        }
    }

    override fun onActivityBackPressed() {
        super.onActivityBackPressed()
        if (fromLaunch) {
            startActivity(MainActivity.createIntent(this))
        }
        finish()
    }

    companion object {
        private const val EXTRA_FROM_LAUNCH = "from_launch"

        fun createIntent(context: Context, fromLaunch: Boolean): Intent =
            Intent(context, PremiumActivity::class.java).putExtra(EXTRA_FROM_LAUNCH, fromLaunch)
    }
}
