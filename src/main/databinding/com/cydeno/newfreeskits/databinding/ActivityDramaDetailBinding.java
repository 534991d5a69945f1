/*
 * Holds the player page's click listener and view model for the frame layout without writing
 * either to a view. setVariable routes the two binding ids to the typed setters. Because bind() is
 * empty, the setters have no need to call invalidateAll.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.cydeno.newfreeskits.BR;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.ui.activity.DramaDetailActivity;
import com.cydeno.newfreeskits.viewmodel.DramaDetailViewModel;

/** Binding of activity_drama_detail: the frame of the player page; its variables bind no view. */
public class ActivityDramaDetailBinding extends SimpleBinding {
    private DramaDetailActivity onClickListener;
    private DramaDetailViewModel viewModel;

    public ActivityDramaDetailBinding(DataBindingComponent component, View root) {
        // Zero local fields, so nothing in this layout is watched for LiveData changes.
        super(component, root, 0);
    }

    public void setOnClickListener(DramaDetailActivity onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setViewModel(DramaDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException here. Any id other than 28 or 10
        // returns false, which tells the caller that the variable is not in this layout.
        if (variableId == BR.viewModel) setViewModel((DramaDetailViewModel) variable);
        else if (variableId == BR.onClickListener) setOnClickListener((DramaDetailActivity) variable);
        else return false;
        return true;
    }

    @Override
    protected void bind() {
    }

    public static ActivityDramaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_drama_detail, root, attachToRoot);
    }
}
