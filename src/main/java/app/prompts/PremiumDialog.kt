/*
 * Shows a non-cancelable premium dialog over a dimmed screen, with an upgrade button and a close
 * button. Each button dismisses the dialog first. The upgrade button then runs onConfirm, and the
 * close button runs the optional onDismiss. The optional onDialog runs only when the dialog is
 * actually shown.
 */
package app.prompts

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.binding.PremiumDialogBinding
import app.extensions.setScaleAnimationClickListener

fun AppCompatActivity.showPremiumDialog(
    onDialog: Runnable? = null,
    onConfirm: Runnable,
    onDismiss: Runnable? = null
) {
    val binding = PremiumDialogBinding.inflate(LayoutInflater.from(this))
    var mDialog: AlertDialog? = null
    mDialog = AlertDialog.Builder(this)
        .setCancelable(false)
        .setView(binding.root)
        .create()

    // dialog arka planı transparan
    mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // FLAG_DIM_BEHIND darkens whatever is behind the transparent dialog window, and
    // setDimAmount(0.8f) sets how strong that is on the 0 to 1 scale.
    mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    mDialog.window?.setDimAmount(0.8f)

    // On a finishing activity nothing is shown and onDialog is skipped, although the click
    // listeners are still set.
    if (!isFinishing) {
        mDialog.show()
        if (onDialog!=null) onDialog.run()
    }

    // Dialogu kapatmak ve onConfirm çağırmak için tıklama
    binding.btnUpgrade.setScaleAnimationClickListener(
        analyticsKey = "click_dialog_premium_yes",
        onClick = {
            mDialog?.dismiss()
            onConfirm.run()
        }
    )

    // The dialog is non-cancelable and has no dismiss listener, so this click is the only path
    // that runs onDismiss.
    binding.buttonClose.setScaleAnimationClickListener(
        analyticsKey = "click_dialog_premium_no",
        onClick = {
            mDialog?.dismiss()
            onDismiss?.run()
        }
    )
}
