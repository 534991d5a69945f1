/*
 * Exposes the theater page's picture grid and nothing else. The binding has no variables, and
 * bind() does nothing.
 */
package com.cydeno.newfreeskits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.cydeno.newfreeskits.R;

/** Binding of fragment_dramatext: the picture grid of the theater page. */
public class FragmentDramatextBinding extends SimpleBinding {
    public final RecyclerView recyclerView;

    public FragmentDramatextBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Looked up once; it is null if the layout has no view with this id.
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    protected void bind() {
    }

    /**
     * Goes through DataBindingUtil, so the mapper builds this class for fragment_dramatext.
     */
    public static FragmentDramatextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dramatext, root, attachToRoot);
    }
}
