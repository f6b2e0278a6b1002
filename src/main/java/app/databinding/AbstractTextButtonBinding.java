/*
 * Base binding pairing a title text view with one Material button, both supplied by a subclass
 * constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractTextButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton actionButton;

    protected AbstractTextButtonBinding(Object _bindingComponent, View _root, int localFieldCount
        , TextView titleText
        , MaterialButton actionButton
    ) {
        // Stores the two views after the base class records the root and field count.
        super(_bindingComponent, _root, localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

}
