/*
 * Gives the main activity its pager, tab bar, view model and click listener in one object. The
 * constructor looks up both views once. setVariable and the setters only store values and the
 * getters hand them back, because bind() writes nothing to the views.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.cydeno.newfreeskits.BR;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.ui.activity.MainActivity;
import com.cydeno.newfreeskits.viewmodel.MainViewModel;
import com.flyco.tablayout.CommonTabLayout;

/** Binding of activity_main: the pages and the tab bar; its variables bind no view. */
public class ActivityMainBinding extends SimpleBinding {
    public final ViewPager2 vpMain;
    public final CommonTabLayout ctlTab;
    private MainViewModel viewModel;
    private MainActivity onClickListener;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null if the inflated layout lacks the id, and vpMain or ctlTab is
        // then null.
        vpMain = root.findViewById(R.id.vpMain);
        ctlTab = root.findViewById(R.id.ctlTab);
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public MainActivity getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(MainActivity onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: setVariable(28, vm) stores vm and returns true, while setVariable(21, x)
        // returns false and changes nothing.
        if (variableId == BR.viewModel) setViewModel((MainViewModel) variable);
        else if (variableId == BR.onClickListener) setOnClickListener((MainActivity) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
    }

    /**
     * Inflates with no parent and does not attach, so the caller must set the root as its content
     * view.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }
}
