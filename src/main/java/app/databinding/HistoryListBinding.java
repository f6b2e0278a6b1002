/*
 * Binds the history layout. The trips LiveData of a HistoryViewModel decides whether the trips
 * list or an empty message is shown, and two click listeners forward back and clear taps to the
 * current UiHandler. Setters and the LiveData callback mark bits in dirtyFlags and request a
 * rebind. executeBindings() takes the bits under lock, re-registers the trips LiveData and updates
 * visibility. onClick() switches on the id each ClickHandler was created with and does nothing
 * while no handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.radar.BR;
import com.jalvibex.radar.ViewIds;
import com.jalvibex.radar.model.Trip;
import com.jalvibex.radar.ui.history.HistoryFragment;
import com.jalvibex.radar.ui.history.HistoryViewModel;

import java.util.List;

import callback.ClickHandler;

/**
 * Dirty bits: 0x1 trips LiveData, 0x2 handler, 0x4 view model, 0x8 full rebind. 0x10 to 0x80 are
 * set only on the local copy in executeBindings().
 */
public class HistoryListBinding extends HistoryFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the view with id textView is found by id, in slot 5, and it becomes emptyText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.textView, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView emptyMessage;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * All bits set until invalidateAll() narrows them to 0x8, so hasPendingBindings() reports pending work from construction.
     */
    private long dirtyFlags = -1;

    public HistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single watched LiveData, the trips list at id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                );
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 holds the message whose visibility executeBindings() toggles, which is a
        // different view from emptyText in slot 5.
        this.emptyMessage = (TextView) bindings[4];
        this.emptyMessage.setTag(null);
        this.tripsList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        // Ids must match the cases in onClick(): mCallback1 uses 2 (clear) and mCallback2 uses 1
        // (back).
        mCallback2 = new ClickHandler(this, 1);
        // Runs after every field is set, so the first pass attaches the listeners (0x8) and
        // computes visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of mask 0xd, so a full rebind both attaches the listeners and recomputes
            // visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the handler and viewModel ids. Any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHistoryHandler((HistoryFragment.UiHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setHistoryViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTripsLiveData((LiveData<List<Trip>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTripsLiveData(LiveData<List<Trip>> TripsLiveData, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1, which lies in mask 0xd, so a new trip
        // list reruns the visibility step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setHistoryHandler(@Nullable HistoryFragment.UiHandler HistoryHandler) {
        this.mHistoryHandler = HistoryHandler;
        synchronized(this) {
            // No mask in executeBindings() includes this bit. The listeners read mHistoryHandler when tapped, so
            // a new handler takes effect without a view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setHistoryViewModel(@Nullable HistoryViewModel HistoryViewModel) {
        this.mHistoryViewModel = HistoryViewModel;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xd, so swapping the view model re-registers its trips LiveData
            // and recomputes visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset together under the lock, so a change arriving mid-pass sets fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryViewModel historyViewModel = mHistoryViewModel;

        int emptyMessageVisibility = 0;
        int tripsListVisibility = 0;
        boolean hasTrips = false;
        LiveData<List<Trip>> tripsLiveData = null;
        List<Trip> trips = null;
        int tripsSize = 0;

        if ((dirtyFlags & 0xdL) != 0) {
                if (historyViewModel != null) {
                    tripsLiveData = historyViewModel.getTrips();
                }
                // Registered as field 0 even when null, so the binding follows the trips of the
                // current view model.
                updateLiveDataRegistration(0, tripsLiveData);

                if (tripsLiveData != null) {
                    trips = tripsLiveData.getValue();
                }

                // A null view model, LiveData or list all leave the size at 0, so the empty
                // message is shown.
                if (trips != null) {
                    tripsSize = trips.size();
                }

                // For example, three trips give hasTrips true, list visibility 0 (View.VISIBLE)
                // and message visibility 8 (View.GONE). Zero trips swap these two values.
                hasTrips = (tripsSize) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(hasTrips) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // the list shows when there are trips, the message when there are none
                tripsListVisibility = ((hasTrips) ? (0) : (8));
                emptyMessageVisibility = ((hasTrips) ? (8) : (0));
        }

        // Listeners are attached once per full rebind. mCallback2 (id 1) goes to the back button
        // and mCallback1 (id 2) to the clear button.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.clearButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyMessage.setVisibility(emptyMessageVisibility);
            this.tripsList.setVisibility(tripsListVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read fresh on every tap, and a null handler makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                // HistoryHandler != null
                boolean historyHandlerJavaLangObjectNull = false;
                // HistoryHandler
                HistoryFragment.UiHandler historyHandler = mHistoryHandler;

                historyHandlerJavaLangObjectNull = (historyHandler) != (null);
                if (historyHandlerJavaLangObjectNull) {
                    // Id 2 belongs to the clear button's listener.
                    historyHandler.onClearClicked();
                }
                break;
            }
            case 1: {
                // HistoryHandler != null
                boolean historyHandlerJavaLangObjectNull = false;
                // HistoryHandler
                HistoryFragment.UiHandler historyHandler = mHistoryHandler;

                historyHandlerJavaLangObjectNull = (historyHandler) != (null);
                if (historyHandlerJavaLangObjectNull) {
                    historyHandler.onBackClicked();
                }
                break;
            }
        }
    }
}
