/*
 * Base binding for the brief-fragment layout. It holds final references to eight views that a
 * concrete subclass passes in. It also declares two variables, an action handler and a view model,
 * whose setters the subclass implements. Callers get an instance through inflate, which asks the
 * data-binding runtime to inflate rd_fragment_brief and casts the resulting binding to this type,
 * so the concrete class comes from the runtime's mapping for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.ui.brief.BriefFragment;
import com.jalvibex.radar.ui.brief.BriefViewModel;

public abstract class AbstractBriefFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    // variable values
    protected BriefFragment.Actions handler;
    protected BriefViewModel viewModel;

    // variable setters and getters
    public abstract void setHandler(@Nullable BriefFragment.Actions handler);
    public abstract void setViewModel(@Nullable BriefViewModel viewModel);

    /**
     * Only forwards the component, root view and observed-field count to ViewDataBinding and
     * stores the views; no inflation happens here.
     */
    protected AbstractBriefFragmentBinding(Object _bindingComponent, View _root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView1
        , ImageView imageView2
        , LinearLayout layout1
        , LinearLayout layout2
        , LinearLayout layout3
        , TextView textView1
        , TextView textView2
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @NonNull
    public static AbstractBriefFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractBriefFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout id resolves to a binding class that extends this
        // one, such as BriefFragmentBinding.
        return (AbstractBriefFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.jalvibex.radar.LayoutIds.rd_fragment_brief, root, attachToRoot, component);
    }
}
