/*
 * Builds the settings screen. Before any view exists it locks the activity to portrait, then puts
 * the shared view model and two feature flags into the binding. Each row gets its own action:
 * navigation, rating, the store, a licences message, the premium flow, a privacy link or the
 * subscription dialog. The switch and slider write into the activity-scoped view model. The
 * subscription dialog picks its layout by purchase state; the premium layout gets
 * gradient-coloured annotated text through GradientSpan and a clickable subscriptions link.
 */
package com.talralio.map.kozalakug.ui.settings

import analytics.trackSource
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.talralio.map.kozalakug.R
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.ui.BaseFragment
import app.binding.SettingsScreenBinding
import app.extensions.getDefaultPrefs
import app.extensions.launchActivity
import app.extensions.openLinkFromFragment
import app.extensions.setScaleAnimationClickListener
import host.FragmentHostType
import messages.showMessage
import premium.PremiumFlow
import app.prompts.isPaywallEnabled
import app.prompts.isPurchased
import app.prompts.openStoreFromFragment
import app.prompts.showRateDialogFromFragment
import source.PremiumSource
import viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment<SettingsScreenBinding>(
    R.layout.fragment_settings,
    FragmentHostType.MAIN
) {
    /**
     * activityViewModels returns the instance scoped to the host activity, so values set here
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before onViewCreated, so the activity is already asked for portrait
        // when the layout is built.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The qualified this is required because inside with(binding) a bare viewModel
            // resolves to the binding's own property.
            viewModel = this@SettingsFragment.viewModel

            // notificationsEnabled is written from the callback, not from a return value, so the
            // binding gets the flag whenever checkEnabled invokes it.
            PremiumFlow.checkEnabled(PremiumSource.ADS_TAB, mActivity) { isEnabled ->
                notificationsEnabled = isEnabled
            }
            locationEnabled = isPaywallEnabled()
        }

        bindClickListeners()
    }

    /**
     * Every row passes its own key string next to its action, so each key must stay unique to tell
     * the rows apart.
     */
    private fun bindClickListeners() = with(binding) {
        // Back icon
        btnBack.setScaleAnimationClickListener("settings_menu_clicked_back") {
            findNavController().popBackStack()
        }

        // Rate row
        btnRate.setScaleAnimationClickListener("settings_menu_clicked_rate") {
            showRateDialogFromFragment(
                { },
                { }
            )
        }

        // Share row
        btnShare.setScaleAnimationClickListener("settings_menu_clicked_share") {
            openStoreFromFragment(this@SettingsFragment)
        }

        // Licences row
        btnLicences.setScaleAnimationClickListener("settings_menu_clicked_licences") {
            showMessage(mContext, R.string.show_licences)
        }

        // Ad preferences row
        btnAdPreferences.setScaleAnimationClickListener("settings_menu_clicked_ad_preferences") {
            PremiumFlow.open(PremiumSource.ADS_TAB, mActivity, true)
        }

        // Privacy policy row
        btnPrivacyPolicy.setScaleAnimationClickListener("settings_menu_clicked_privacy_policy") {
            openLinkFromFragment("https://www.app-developer.example/privacy-policy/")
        }

        // Subscription management row
        btnSubscriptionManager.setScaleAnimationClickListener("settings_menu_clicked_subs_manager") {
            showSubscriptionDialog()
        }

        // Switch
        warningSwitch.setOnCheckedChangeListener { _, isChecked ->
            this@SettingsFragment.viewModel.setWarningEnabled(isChecked)
        }

        // Slider, only changes made by the user are stored
        soundSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // The fromUser guard means values set in code, such as the binding showing a
                // stored volume, are not written back to the view model.
                this@SettingsFragment.viewModel.setSoundVolume(value)
            }
        }
    }

    private fun showSubscriptionDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // isPurchased is read again below, and both reads must agree. The premium layout must
        // contain textPremiumMember, textLink and buttonClose. The other layout must contain
        // buttonContinue and buttonClose.
        val dialogLayout = if (isPurchased()) R.layout.dialog_sm_premium else R.layout.dialog_sm_non_premium
        val view = LayoutInflater.from(requireContext()).inflate(dialogLayout, null, false)
        // Stays null in the premium branch, so the safe call further down attaches no continue
        // listener there.
        var buttonContinue: AppCompatButton? = null

        if (isPurchased()) {
            val text = view.findViewById<TextView>(R.id.textPremiumMember)
            // The string resource must carry annotation markup. A plain string comes back from
            // getText as a String, and this cast would then throw.
            val spannable = getText(R.string.you_are_a_premium_member) as SpannedString
            val spanAnnotations = spannable.getSpans(0, spannable.length, Annotation::class.java)

            // Only the first annotation's range is coloured. With no annotations the let block is
            // skipped, so the TextView keeps the text from its layout.
            SpannableString(spannable).apply {
                spanAnnotations.takeIf { it.isNotEmpty() }?.let { annotations ->
                    val spanStart = spannable.getSpanStart(annotations.first())
                    val spanEnd = spannable.getSpanEnd(annotations.first())
                    val gradientColors = intArrayOf(
                        Color.parseColor("#00D7FF"),
                        Color.parseColor("#026DFF")
                    )
                    // With CLAMP, the first colour fills the first 57% of the span's width and
                    // then blends into the second by the right edge. For a 100 px span: 0–57 px
                    // stay the first colour and 57–100 px blend.
                    val pos = floatArrayOf(.57f, 1f)

                    setSpan(
                        GradientSpan(requireContext(), gradientColors, pos),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text.text = this
                }
            }
            val link = view.findViewById<TextView>(R.id.textLink)
            applySubscriptionLink(link)
        } else {
            buttonContinue = view.findViewById(R.id.buttonContinue)
        }

        builder.setView(view)
        val alertDialog = builder.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)

        buttonContinue?.setScaleAnimationClickListener("click_dialog_subs_management_continue") {
            alertDialog.dismiss()
            // The source string is stored in the default preferences before SubscriptionActivity
            // starts, so it is already saved when that activity opens.
            mContext.getDefaultPrefs().trackSource("premium_subscription_service")
            mActivity.launchActivity(SubscriptionActivity::class.java)
        }

        buttonClose.setScaleAnimationClickListener("click_dialog_subs_management_close") {
            alertDialog.dismiss()
        }
    }

    private fun applySubscriptionLink(textView: TextView) {
        // The visible text is this word, a space, then the resource string. The span covers the
        // full length, so both parts open the same link.
        val glue = "Google Play"
        val link = getString(R.string.subscription_management)
        val str = "$glue $link"

        val ss = SpannableString(str)
        // The whole text is one clickable link
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLinkFromFragment("https://play.google.com/store/account/subscriptions")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
                ds.isUnderlineText = true
            }
        }, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = ss
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // no highlight when the link is tapped
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * A ReplacementSpan takes over both measuring and drawing of its range. getSize and draw
     * measure the same range with the same paint, so the space reserved matches the gradient's
     * width.
     */
    inner class GradientSpan(
        private val context: Context,
        private val colors: IntArray,
        private val stops: FloatArray?
    ) : ReplacementSpan() {
        /**
         * Draws the text at baseline y with a LinearGradient running from (x, top) to (x + width,
         * bottom). Because the end points also differ in y, the gradient runs diagonally. For
         * example, with width 200, top 0 and bottom 50, the colour changes along that slanted line
         * and not purely left to right.
         */
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // 1. Save the current paint state
            val origColor = paint.color
            // The paint is shared with the rest of the line, so its shader is put back after
            // drawing. Otherwise text drawn after this span would keep the gradient.
            val origShader = paint.shader

            // 2. compute full width
            val textWidth = paint.measureText(text, start, end)

            // 3. build our gradient shader covering the text from x to x + width
            paint.shader = LinearGradient(
                x,
                top.toFloat(),            // left, top
                x + textWidth,
                bottom.toFloat(),         // right, bottom
                colors,
                stops,
                Shader.TileMode.CLAMP
            )

            // 4. draw the text
            canvas.drawText(text, start, end, x, y.toFloat(), paint)

            // 5. restore previous paint state
            paint.shader = origShader
            paint.color = origColor
        }

        /**
         * The float width is truncated to an Int: 120.7 reserves 120 px, while draw paints the
         * full 120.7. The font metrics are left unchanged, so the span adds no height of its own.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // use full width
            return paint.measureText(text, start, end).toInt()
        }
    }
}
