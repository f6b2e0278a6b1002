/*
 * Base binding for the head-up display layout, keeping ten view references and four bindable
 * variables: a track view model, a point of interest, a mirrored flag and a head-up state. The
 * getters read the protected fields straight back, so they return whatever a subclass setter last
 * stored there, or null before that. The setters are abstract and must be provided by the concrete
 * binding. inflate asks the data-binding runtime for rd_fragment_head_up_display and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.model.RadarPoiEntity;
import com.jalvibex.radar.ui.TrackViewModel;
import com.jalvibex.radar.ui.headupdisplay.HudViewModel;

public abstract class AbstractHeadUpDisplayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final ImageView imageView6;

    // variable values
    protected TrackViewModel viewModel;
    protected RadarPoiEntity poi;
    /**
     * Boxed, so besides true and false it can be null, which getMirrored returns until a value is
     * stored.
     */
    protected Boolean mirrored;
    protected HudViewModel headUpState;

    // variable setters and getters
    @Nullable
    public Boolean getMirrored() { return mirrored; }

    @Nullable
    public TrackViewModel getViewModel() { return viewModel; }

    @Nullable
    public HudViewModel getHeadUpState() { return headUpState; }

    @Nullable
    public RadarPoiEntity getPoi() { return poi; }
    /**
     * Abstract setters; the getters above see a new value only once an implementation writes it
     * into the matching field.
     */
    public abstract void setMirrored(@Nullable Boolean mirrored);
    public abstract void setHeadUpState(@Nullable HudViewModel headUpState);
    public abstract void setPoi(@Nullable RadarPoiEntity poi);
    public abstract void setViewModel(@Nullable TrackViewModel viewModel);

    protected AbstractHeadUpDisplayBinding(Object _bindingComponent, View _root, int localFieldCount
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , ImageView imageView6
    ) {
        // Hands the observed-field count to ViewDataBinding and keeps the ten views in parameter
        // order.
        super(_bindingComponent, _root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView6 = imageView6;
    }

    @NonNull
    public static AbstractHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractHeadUpDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid only when this layout id resolves to a binding that extends this
        // class.
        return (AbstractHeadUpDisplayBinding) ViewDataBinding.inflateInternal(inflater, com.jalvibex.radar.LayoutIds.rd_fragment_head_up_display, root, attachToRoot, component);
    }
}
