/*
 * Builds and shows a cancelable exit dialog with a transparent window, then wires its two buttons.
 * Both buttons close the dialog, and one of them also runs onConfirm. A dismiss listener runs
 * onDismiss whenever the dialog closes.
 */
package app.prompts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.binding.ExitDialogBinding
import app.extensions.setScaleAnimationClickListener

fun AppCompatActivity.showExitDialog(
    onDialog: Runnable,
    onConfirm: Runnable,
    onDismiss: Runnable
) {
    // The inflated root becomes the dialog's content view, so the button references below belong
    // to this dialog.
    val binding = ExitDialogBinding.inflate(LayoutInflater.from(this))

    var mDialog: AlertDialog? = null
    mDialog = AlertDialog.Builder(this)
        .setCancelable(true)
        .setView(binding.root)
        .create()

    // Transparent background
    mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // When the activity is finishing, the dialog is not shown and onDialog does not run, but the
    // listeners below are still attached.
    if (!isFinishing) {
        mDialog.show()
        onDialog.run()
    }

    binding.buttonYesExit.setScaleAnimationClickListener(
        analyticsKey = "click_dialog_exit_yes",
        onClick = {
            mDialog?.dismiss()
        }
    )

    binding.buttonNoExit.setScaleAnimationClickListener(
        analyticsKey = "click_dialog_exit_no",
        onClick = {
            mDialog?.dismiss()
            onConfirm.run()
        }
    )

    // Because setCancelable(true) lets a back press close the dialog, onDismiss runs on that path
    // as well as after either button.
    mDialog.setOnDismissListener {
        onDismiss.run()
    }
}
