/*
 * Every call posts a separate long toast, and Toast resolves its text from the resource id.
 */
package messages

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a string resource as a long toast.
 */
fun showMessage(context: Context, @StringRes messageRes: Int) {
    Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
}
