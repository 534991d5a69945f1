/*
 * Declares the click listener and CollectBean variables of item_my_collect for
 * ItemCollectBindingImpl, which the mapper builds for that layout despite the different name. It
 * has no views and no inflate method, so it is only obtained through DataBindingUtil and the
 * mapper.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydeno.newfreeskits.data.db.CollectBean;

/** Binding of item_my_collect; ItemCollectBindingImpl binds it. */
public abstract class ItemCollectBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnItemClickListener;

    @Bindable
    protected CollectBean mViewModel;

    protected ItemCollectBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setOnItemClickListener(View.OnClickListener onItemClickListener);

    public abstract void setViewModel(CollectBean viewModel);
}
