/*
 * Shows the view model's loading text above the drama list and hides it when there is none.
 * Setting the view model calls invalidateAll, which reruns bind(). bind() watches the loading
 * LiveData in field slot 0, so each change of its value marks the binding dirty and binds it
 * again, once the binding has a lifecycle owner.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.cydeno.newfreeskits.BR;
import com.cydeno.newfreeskits.R;
import com.cydeno.newfreeskits.viewmodel.IcpDramaViewModel;

/** Binding of fragment_icp_drama: the drama list, and the loading text while it shows. */
public class FragmentIcpDramaBinding extends SimpleBinding {
    public final TextView tvLoading;
    public final RecyclerView rvIcpDrama;
    private IcpDramaViewModel viewModel;

    public FragmentIcpDramaBinding(DataBindingComponent component, View root) {
        // One local field: slot 0 holds the registration of the loading LiveData.
        super(component, root, 1);
        tvLoading = root.findViewById(R.id.tvLoading);
        rvIcpDrama = root.findViewById(R.id.rvIcpDrama);
    }

    public IcpDramaViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(IcpDramaViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((IcpDramaViewModel) variable);
        return true;
    }

    @Override
    protected void bind() {
        MutableLiveData<String> loading = viewModel == null ? null : viewModel.getLoadingText();
        // With a null view model this clears slot 0, so an earlier view model's LiveData no longer
        // causes rebinds.
        updateLiveDataRegistration(0, loading);
        String text = loading == null ? null : loading.getValue();
        tvLoading.setText(text);
        // Null text hides the view, while an empty string still shows it with no text.
        tvLoading.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public static FragmentIcpDramaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_icp_drama, root, attachToRoot);
    }
}
