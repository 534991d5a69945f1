/*
 * Exposes the collection grid and the add icon of fragment_mycollect. It has no variables, because
 * setVariable falls back to SimpleBinding's false, and bind() writes nothing.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.cydeno.newfreeskits.R;

/** Binding of fragment_mycollect: the collection grid and its add icon. */
public class FragmentMycollectBinding extends SimpleBinding {
    public final RecyclerView recyclerView;
    public final ImageView icAdd;

    public FragmentMycollectBinding(DataBindingComponent component, View root) {
        // Zero local fields. Both views are found once here and stay null if the layout lacks
        // their ids.
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        icAdd = root.findViewById(R.id.icAdd);
    }

    @Override
    protected void bind() {
    }

    public static FragmentMycollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mycollect, root, attachToRoot);
    }
}
