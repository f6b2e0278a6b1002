/*
 * Declares the binding for the HUD style screen, with a back button, a style list and a title as
 * public final views and no variables. The three-argument inflate() passes the default binding
 * component to the four-argument form. That form inflates layout rd_fragment_hud_style and casts
 * the result, and the cast throws ClassCastException if the layout's binding class does not extend
 * this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.radar.LayoutIds;

public abstract class HudStyleFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView styleList;
    @NonNull
    public final TextView styleTitle;

    /**
     * No variables are declared, so only the three views are stored, and localFieldCount is
     * whatever the subclass passes.
     */
    protected HudStyleFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , RecyclerView styleList
        , TextView styleTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.styleList = styleList;
        this.styleTitle = styleTitle;
    }

    @NonNull
    public static HudStyleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HudStyleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HudStyleFragmentBinding) inflateInternal(inflater, LayoutIds.rd_fragment_hud_style, viewGroup, attachToRoot, bindingComponent);
    }
}
