/*
 * Base binding for a close/continue dialog layout that keeps seven view references handed in by a
 * subclass; it declares no variables and has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCloseContinueBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ImageView imageView45;
    @NonNull
    public final ImageView imageView44;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView44;

    /**
     * The first view argument, named imageView, is stored in the field imageView3; each other
     * argument goes to the field of the same name.
     */
    protected AbstractCloseContinueBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageView imageView
        , ConstraintLayout layoutRoot
        , ImageView imageView45
        , ImageView imageView44
        , ImageView imageView1
        , TextView textView11
        , TextView textView44
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.imageView3 = imageView;
        this.layoutRoot = layoutRoot;
        this.imageView45 = imageView45;
        this.imageView44 = imageView44;
        this.imageView1 = imageView1;
        this.textView11 = textView11;
        this.textView44 = textView44;
    }

}
