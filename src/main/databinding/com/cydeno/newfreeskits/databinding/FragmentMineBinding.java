/*
 * Declares the avatar and the history list of fragment_mine and their two variables for
 * FragmentMineBindingImpl, which the mapper builds for this layout. It also offers two helpers the
 * subclass can use while binding. One pads a view below the status bar, and the other hides a view
 * when RemoteConfig reports a debug build.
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
import com.ahzy.common.util.RemoteConfig;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.ui.fragment.MineFragment;
import com.cydeno.newfreeskits.viewmodel.MineViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding of fragment_mine; FragmentMineBindingImpl binds it. */
public abstract class FragmentMineBinding extends ViewDataBinding {
    public final QMUIRadiusImageView ivHead;
    public final RecyclerView historyList;

    @Bindable
    protected MineFragment mOnClickListener;

    @Bindable
    protected MineViewModel mViewModel;

    protected FragmentMineBinding(DataBindingComponent component, View root, int localFieldCount,
                                  QMUIRadiusImageView ivHead, RecyclerView historyList) {
        super(component, root, localFieldCount);
        this.ivHead = ivHead;
        this.historyList = historyList;
    }

    public abstract void setOnClickListener(MineFragment onClickListener);

    public abstract void setViewModel(MineViewModel viewModel);

    /** Pads the view's top by the status bar's height and {@code extra} pixels. */
    protected void paddingStatusBar(View view, int extra) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier gives 0 when
        // that dimension is absent, and the height then counts as 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id == 0 ? 0 : view.getResources().getDimensionPixelSize(id);
        // Example: a 63-pixel status bar and an extra of 10 give a top padding of 73, and the
        // left, right and bottom padding keep their values.
        view.setPadding(view.getPaddingLeft(), height + extra, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** With {@code onlyOnline}, the view shows in release builds only, not in debug ones. */
    protected void isShowOnlyInOnLine(View view, boolean onlyOnline) {
        // Hides the view only when onlyOnline is true and RemoteConfig.isDebug() is true; every
        // other case shows it.
        view.setVisibility(onlyOnline && RemoteConfig.isDebug() ? View.GONE : View.VISIBLE);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
    }
}
