/*
 * Declares the history screen's binding. It holds the back and clear buttons, the trips list and
 * an empty-state text as public final views, plus a handler and a HistoryViewModel that subclasses
 * store through the abstract setters. The inflate() overloads build it from layout
 * rd_fragment_history, and the getters only return what was stored.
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
import com.jalvibex.radar.ui.history.HistoryFragment;
import com.jalvibex.radar.ui.history.HistoryViewModel;

public abstract class HistoryFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView tripsList;
    @NonNull
    public final TextView emptyText;
    // variables
    protected HistoryFragment.UiHandler mHistoryHandler;
    /**
     * Its trips LiveData decides, in the subclass, whether the list or the empty message is
     * visible.
     */
    protected HistoryViewModel mHistoryViewModel;

    protected HistoryFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ImageView clearButton
        , RecyclerView tripsList
        , TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.tripsList = tripsList;
        this.emptyText = emptyText;
    }

    /**
     * The subclass stores the handler here and reads it again on each tap, not at bind time.
     */
    public abstract void setHistoryHandler(@Nullable HistoryFragment.UiHandler HistoryHandler);

    public abstract void setHistoryViewModel(@Nullable HistoryViewModel HistoryViewModel);

    @Nullable
    public HistoryFragment.UiHandler getHistoryHandler() { return mHistoryHandler; }

    @Nullable
    public HistoryViewModel getHistoryViewModel() { return mHistoryViewModel; }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding for rd_fragment_history extends
        // HistoryFragmentBinding. Otherwise ClassCastException is thrown here.
        return (HistoryFragmentBinding) inflateInternal(inflater, LayoutIds.rd_fragment_history, viewGroup, attachToRoot, bindingComponent);
    }
}
