/*
 * Declares the home screen's binding. It holds public final views for the module buttons, icons,
 * content area, guideline, modules layout and location title, and two variables, a HomeActions
 * handler and a FlagViewModel, that subclasses set through the abstract setters. Getters return
 * the stored variables as they are. The inflate() overloads build it from layout rd_fragment_home
 * with the default or a given binding component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.radar.LayoutIds;
import com.jalvibex.radar.ui.FlagViewModel;
import com.jalvibex.radar.ui.home.HomeFragment;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView radarButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline edgeGuideline;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final ImageView headUpDisplayButton;
    /**
     * moduleIcon to moduleIcon4 carry no binding; the subclass fills them from the id-mapped slots
     * 11 to 14.
     */
    @NonNull
    public final ImageView moduleIcon;
    @NonNull
    public final ImageView moduleIcon2;
    @NonNull
    public final ImageView moduleIcon3;
    @NonNull
    public final ImageView moduleIcon4;
    @NonNull
    public final ImageView locationFinderButton;
    @NonNull
    public final LinearLayout modulesLayout;
    @NonNull
    public final TextView locationTitle;
    // variables
    protected HomeFragment.HomeActions mHomeHandler;
    /**
     * Its flag LiveData drives the content area's visibility in the subclass.
     */
    protected FlagViewModel mHomeViewModel;

    /**
     * Each view parameter is assigned to the field of the same name, and the caller chooses which
     * layout slot feeds each one.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView radarButton
        , ConstraintLayout contentLayout
        , Guideline edgeGuideline
        , ImageView settingsButton
        , ImageView headUpDisplayButton
        , ImageView moduleIcon
        , ImageView moduleIcon2
        , ImageView moduleIcon3
        , ImageView moduleIcon4
        , ImageView locationFinderButton
        , LinearLayout modulesLayout
        , TextView locationTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.radarButton = radarButton;
        this.contentLayout = contentLayout;
        this.edgeGuideline = edgeGuideline;
        this.settingsButton = settingsButton;
        this.headUpDisplayButton = headUpDisplayButton;
        this.moduleIcon = moduleIcon;
        this.moduleIcon2 = moduleIcon2;
        this.moduleIcon3 = moduleIcon3;
        this.moduleIcon4 = moduleIcon4;
        this.locationFinderButton = locationFinderButton;
        this.modulesLayout = modulesLayout;
        this.locationTitle = locationTitle;
    }

    /**
     * The implementation stores the handler in mHomeHandler and marks the binding for a rebind;
     * clicks read it again when tapped.
     */
    public abstract void setHomeHandler(@Nullable HomeFragment.HomeActions HomeHandler);

    public abstract void setHomeViewModel(@Nullable FlagViewModel HomeViewModel);

    @Nullable
    public HomeFragment.HomeActions getHomeHandler() { return mHomeHandler; }

    @Nullable
    public FlagViewModel getHomeViewModel() { return mHomeViewModel; }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding for rd_fragment_home extends HomeFragmentBinding.
        // Otherwise ClassCastException is thrown here.
        return (HomeFragmentBinding) inflateInternal(inflater, LayoutIds.rd_fragment_home, viewGroup, attachToRoot, bindingComponent);
    }
}
