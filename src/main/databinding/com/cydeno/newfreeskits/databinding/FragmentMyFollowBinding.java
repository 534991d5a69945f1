/*
 * Declares the followed list and the history list of fragment_my_follow, with the page and view
 * model variables, for FragmentMyFollowBindingImpl. The mapper builds that class for this layout,
 * and it implements the setters. Both RecyclerViews arrive already found through the constructor,
 * and this class does no binding itself.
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
import com.cydeno.newfreeskits.ui.fragment.MyFollowFragment;
import com.cydeno.newfreeskits.viewmodel.MyFollowViewModel;

/** Binding of fragment_my_follow; FragmentMyFollowBindingImpl binds it. */
public abstract class FragmentMyFollowBinding extends ViewDataBinding {
    public final RecyclerView rvFollow;
    public final RecyclerView rvHistory;

    /**
     * Only the subclass's setters write these fields; this class never does.
     */
    @Bindable
    protected MyFollowFragment mOnClickListener;

    @Bindable
    protected MyFollowViewModel mViewModel;

    protected FragmentMyFollowBinding(DataBindingComponent component, View root, int localFieldCount,
                                      RecyclerView rvFollow, RecyclerView rvHistory) {
        super(component, root, localFieldCount);
        this.rvFollow = rvFollow;
        this.rvHistory = rvHistory;
    }

    public abstract void setOnClickListener(MyFollowFragment onClickListener);

    public abstract void setViewModel(MyFollowViewModel viewModel);

    /**
     * The returned binding is the Impl subclass, typed as this class.
     */
    public static FragmentMyFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_follow, root, attachToRoot);
    }
}
