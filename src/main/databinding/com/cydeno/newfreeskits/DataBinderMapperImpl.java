/*
 * Maps each layout id of the app to a new binding built on an inflated root view. DataBindingUtil
 * reaches this mapper through the androidx DataBinderMapperImpl. Layouts whose binding class is
 * abstract get its Impl subclass here, and the others get their concrete SimpleBinding class. A
 * new data-binding layout needs its own line here, or DataBindingUtil.inflate returns null for it.
 */
package com.cydeno.newfreeskits;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydeno.newfreeskits.databinding.*;

/** Makes the binding of each data-binding layout of the app. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new ActivityMainBinding(component, view);
        if (layoutId == R.layout.activity_drama_detail) return new ActivityDramaDetailBinding(component, view);
        if (layoutId == R.layout.activity_drama_history) return new ActivityDramaHistoryBindingImpl(component, view);
        if (layoutId == R.layout.fragment_mine) return new FragmentMineBindingImpl(component, view);
        if (layoutId == R.layout.fragment_my_follow) return new FragmentMyFollowBindingImpl(component, view);
        if (layoutId == R.layout.fragment_mycollect) return new FragmentMycollectBinding(component, view);
        // The layout item_my_collect maps to ItemCollectBindingImpl, although the two names
        // differ.
        if (layoutId == R.layout.item_my_collect) return new ItemCollectBindingImpl(component, view);
        if (layoutId == R.layout.fragment_add_collect) return new FragmentAddCollectBindingImpl(component, view);
        if (layoutId == R.layout.fragment_dramatext) return new FragmentDramatextBinding(component, view);
        if (layoutId == R.layout.drame_item) return new DrameItemBinding(component, view);
        if (layoutId == R.layout.fragment_icp_drama) return new FragmentIcpDramaBinding(component, view);
        if (layoutId == R.layout.item_drama) return new ItemDramaBinding(component, view);
        // Gives null for any other id, so the merged mapper can ask the next mapper it holds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Gives null for every layout id, so no layout here is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0 for every tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
