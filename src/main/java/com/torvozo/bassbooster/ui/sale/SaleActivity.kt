/*
 * Shows a time-limited sale offer backed by the shared billing repository. initConfig reads which
 * sale is running, sets the banner and buy label for it, and stores the matching SKU in
 * billingViewModel.selectedSku. initObserver then follows product details, purchase status and
 * owned purchases; the last of these switches between the buy panel and the premium panel.
 * fromMain, read from the launch intent, decides whether leaving the screen also opens the main
 * screen.
 */
package com.torvozo.bassbooster.ui.sale

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.applyGradientText
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.ActivitySaleBinding
import com.torvozo.bassbooster.databinding.LayoutMyPremiumBinding
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel
import com.torvozo.bassbooster.ui.sale.widgets.SaleBanner
import com.torvozo.bassbooster.utils.SaleUtil
import com.torvozo.bassbooster.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SaleActivity : Hilt_SaleActivity<ActivitySaleBinding>() {

    /**
     * True only when the launch intent carried sale_screen = true; onActivityBackPressed reads it.
     */
    private var fromMain = false

    /**
     * Activity-scoped through viewModels(), so it outlives configuration changes. Creating it
     * resets the repository's purchase status to Unit in BillingViewModel's init.
     */
    val billingViewModel: BillingViewModel by viewModels()

    /**
     * Injected by Hilt. Used only in initConfig, for the current sale type and for each countdown.
     */
    @Inject
    lateinit var saleUtil: SaleUtil

    companion object {}

    /**
     * Inflates activity_sale unattached and checks seventeen views in order. Eleven of them go
     * into ActivitySaleBinding next to the root. iv_feature_1 to iv_feature_3, layout_content,
     * ln_feature and tv_sale_title only have to exist.
     */
    override fun bindingView(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sale, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btn_buy
        val btnBuy = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_buy)
        if (btnBuy != null) {
            id = R.id.fl_banner
            val flBanner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_banner)
            if (flBanner != null) {
                id = R.id.iv_feature_1
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_feature_1) != null) {
                    id = R.id.iv_feature_2
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_feature_2) != null) {
                        id = R.id.iv_feature_3
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_feature_3) != null) {
                            id = R.id.layout_back
                            val layoutBack = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout_back)
                            if (layoutBack != null) {
                                id = R.id.layout_buy
                                val layoutBuy = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.layout_buy)
                                if (layoutBuy != null) {
                                    id = R.id.layout_content
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_content) != null) {
                                        id = R.id.layout_my_premium
                                        val myPremiumView = ViewBindings.findChildViewById<View>(view, R.id.layout_my_premium)
                                        if (myPremiumView != null) {
                                            // Bound as its own LayoutMyPremiumBinding, whose
                                            // lnPremium setPremiumState shows or hides.
                                            val layoutMyPremium = LayoutMyPremiumBinding.bind(myPremiumView)
                                            id = R.id.ln_feature
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ln_feature) != null) {
                                                id = R.id.sale_banner
                                                val saleBanner = ViewBindings.findChildViewById<SaleBanner>(view, R.id.sale_banner)
                                                if (saleBanner != null) {
                                                    id = R.id.tv_sale_title
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_sale_title) != null) {
                                                        id = R.id.tv_term
                                                        val tvTerm = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_term)
                                                        if (tvTerm != null) {
                                                            id = R.id.tv_info_1
                                                            val tvInfo1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_info_1)
                                                            if (tvInfo1 != null) {
                                                                id = R.id.tv_info_2
                                                                val tvInfo2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_info_2)
                                                                if (tvInfo2 != null) {
                                                                    id = R.id.tv_restore
                                                                    val tvRestore = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_restore)
                                                                    if (tvRestore != null) {
                                                                        id = R.id.tv_sale_buy
                                                                        val tvSaleBuy = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_sale_buy)
                                                                        if (tvSaleBuy != null) {
                                                                            // Reached only when every lookup found its view. The
                                                                            // root is cast to ConstraintLayout, so a layout with
                                                                            // another root type fails here with
                                                                            // ClassCastException.
                                                                            return ActivitySaleBinding(
                                                                                view as ConstraintLayout,
                                                                                btnBuy, flBanner, layoutBack, layoutBuy,
                                                                                layoutMyPremium, saleBanner, tvTerm, tvInfo1,
                                                                                tvInfo2, tvRestore, tvSaleBuy
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view. For
        // example, it reports layout_buy when btn_buy through layout_back were all found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Defaults to false, so a launch without the extra finishes on back without opening
        // MainActivity.
        fromMain = intent.getBooleanExtra("sale_screen", false)
        // Lets links inside the terms text respond to taps.
        binding.tvTerm.movementMethod = LinkMovementMethod.getInstance()
        // The four fixed colours are passed to applyGradientText for the buy label, in this order.
        applyGradientText(
            binding.tvSaleBuy, intArrayOf(
                Color.parseColor("#00D1FF"),
                Color.parseColor("#BD00FF"),
                Color.parseColor("#FAFF0E"),
                Color.parseColor("#FF820E")
            )
        )

        // touch_anim is started on the buy button once, while the screen is set up.
        binding.btnBuy.startAnimation(AnimationUtils.loadAnimation(this, R.anim.touch_anim))
        // An unmatched sale type leaves the banner as laid out and selectedSku at
        // BillingViewModel's default, premium_user_year. Each matched type replaces the SKU with a
        // discounted ID from BillingConstant's subscription or in-app list.
        when (saleUtil.getCurrentSaleType()) {
            "Yearly Discount" -> {
                binding.saleBanner.setImageBackground(R.drawable.img_bg_banner_sale_yearly)
                // Only the yearly sale sets top text, and it uses today's date. For example, March
                // 5 is formatted as 03/05 with the default locale.
                binding.saleBanner.setTopText(
                    getString(
                        R.string.year_will_off_to_25,
                        SimpleDateFormat("MM/dd", Locale.getDefault()).format(Calendar.getInstance().time)
                    )
                )
                // Each sale case hands saleUtil.showSaleCountdown the time view found inside
                // saleBanner.
                saleUtil.showSaleCountdown(binding.saleBanner.findViewById<TextView>(R.id.time))
                binding.tvSaleBuy.text = getString(R.string.buy_yearly)
                billingViewModel.selectedSku = "premium_yearly_discount_25"
            }

            "middle_of_month" -> {
                binding.saleBanner.setImageBackground(R.drawable.img_bg_banner_sale_middle_of_month)
                saleUtil.showSaleCountdown(binding.saleBanner.findViewById<TextView>(R.id.time))
                binding.tvSaleBuy.text = getString(R.string.buy_unlock_all_mid_of_month)
                // The only one-time product among the sale SKUs: premium_lifetime_discount_25 is
                // in BillingConstant.inAppProductIds, while the other three are subscriptions.
                billingViewModel.selectedSku = "premium_lifetime_discount_25"
            }

            "end_of_month" -> {
                binding.saleBanner.setImageBackground(R.drawable.img_bg_banner_sale_end_of_month)
                saleUtil.showSaleCountdown(binding.saleBanner.findViewById<TextView>(R.id.time))
                binding.tvSaleBuy.text = getString(R.string.buy_monthly_sale)
                billingViewModel.selectedSku = "premium_monthly_discount_25"
            }

            "weekly_of_month" -> {
                // Only the weekly sale shows the banner's bottom text and hides tvInfo1; the other
                // cases leave both as inflated.
                binding.saleBanner.setVisibleBotText(true)
                binding.saleBanner.setImageBackground(R.drawable.img_bg_banner_sale_weekly)
                saleUtil.showSaleCountdown(binding.saleBanner.findViewById<TextView>(R.id.time))
                binding.tvSaleBuy.text = getString(R.string.buy_weekly)
                binding.tvInfo1.hide()
                billingViewModel.selectedSku = "remove_ads_weekly"
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Back leaves like the system back (onActivityBackPressed), so a start from the launch
        // screen still reaches the main screen.
        binding.layoutBack.setOnClickListener(SaleClickListener(this, 0))
        // The three listeners share one class, told apart by the index: 0 for layoutBack, 1 for
        // tvRestore, 2 for btnBuy.
        binding.tvRestore.setOnClickListener(SaleClickListener(this, 1))

        binding.btnBuy.setOnClickListener(SaleClickListener(this, 2))
    }

    /**
     * All three sources come from the repository held by billingViewModel. They are observed with
     * this activity as lifecycle owner, so values arrive only while it is started and observation
     * ends on destroy. The purchase status starts as Unit, set when billingViewModel was created,
     * so its first delivery is not a billing result.
     */
    override fun initObserver() {
        super.initObserver()
        billingViewModel.billingConfig.getProductDetails().observe(this, Observer(SaleEventHandler(this, 0)))
        // Success or already-owned shows the premium panel; any other billing state opens the error dialog.
        billingViewModel.billingConfig.getPurchaseStatus().observe(this, Observer(SaleEventHandler(this, 1)))
        // Only isNotEmpty decides: zero purchases shows the buy panel, and one or more shows the
        // premium panel. Which products were bought is not checked.
        billingViewModel.billingConfig.getPurchases().observe(this) { purchases ->
            setPremiumState(purchases.isNotEmpty())
        }
    }

    /**
     * super runs first. MainActivity is then started only when fromMain is true, and finish()
     * closes this screen in every case.
     */
    override fun onActivityBackPressed() {
        super.onActivityBackPressed()
        if (fromMain) {
            startActivity(MainActivity.createIntent(this))
        }
        finish()
    }

    /**
     * Each call shows one of lnPremium and layoutBuy and hides the other, so the two always change
     * together. Called from the purchases observer.
     */
    fun setPremiumState(isPremium: Boolean) {
        if (isPremium) {
            binding.layoutMyPremium.lnPremium.show()
            binding.layoutBuy.hide()
        } else {
            binding.layoutMyPremium.lnPremium.hide()
            binding.layoutBuy.show()
        }
    }

}
