/*
 * Declares the history list view and the two bindable variables of activity_drama_history, and
 * leaves setting them to a subclass. The mapper builds ActivityDramaHistoryBindingImpl for this
 * layout, so inflate returns that subclass typed as this class. The constructor receives rvHistory
 * already found and passes localFieldCount on to ViewDataBinding.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.ui.activity.DramaHistoryActivity;
import com.cydeno.newfreeskits.viewmodel.DramaHistoryViewModel;

/** Binding of activity_drama_history; ActivityDramaHistoryBindingImpl binds it. */
public abstract class ActivityDramaHistoryBinding extends ViewDataBinding {
    public final RecyclerView rvHistory;

    /**
     * The m-prefixed fields hold the values last given to the setters, for the subclass to read
     * when it binds.
     */
    @Bindable
    protected DramaHistoryActivity mOnClickListener;

    @Bindable
    protected DramaHistoryViewModel mViewModel;

    protected ActivityDramaHistoryBinding(DataBindingComponent component, View root, int localFieldCount, RecyclerView rvHistory) {
        super(component, root, localFieldCount);
        this.rvHistory = rvHistory;
    }

    public abstract void setOnClickListener(DramaHistoryActivity onClickListener);

    public abstract void setViewModel(DramaHistoryViewModel viewModel);

    public static ActivityDramaHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_drama_history, root, attachToRoot);
    }
}
