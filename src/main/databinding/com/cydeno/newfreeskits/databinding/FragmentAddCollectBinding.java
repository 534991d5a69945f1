/*
 * Declares the picture view and the page and view model variables of fragment_add_collect. The
 * mapper builds FragmentAddCollectBindingImpl for that layout, and that class implements the two
 * setters. The getters read the protected fields directly, so they return whatever the subclass
 * stored, or null before any setter has run.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.collect.AddCollectFragment;
import com.cydeno.newfreeskits.collect.AddCollectViewModel;

/** Binding of fragment_add_collect; FragmentAddCollectBindingImpl binds it. */
public abstract class FragmentAddCollectBinding extends ViewDataBinding {
    public final ImageView ivPic;

    @Bindable
    protected AddCollectFragment mPage;

    @Bindable
    protected AddCollectViewModel mViewModel;

    /**
     * The picture view arrives already found, so this class does no view lookup of its own.
     */
    protected FragmentAddCollectBinding(DataBindingComponent component, View root, int localFieldCount, ImageView ivPic) {
        super(component, root, localFieldCount);
        this.ivPic = ivPic;
    }

    /**
     * The subclass stores the page into mPage, and that field is what getPage reads.
     */
    public abstract void setPage(AddCollectFragment page);

    public AddCollectFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(AddCollectViewModel viewModel);

    public AddCollectViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAddCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_collect, root, attachToRoot);
    }
}
