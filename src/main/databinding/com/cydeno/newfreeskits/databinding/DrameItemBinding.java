package com.cydeno.newfreeskits.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.cydeno.newfreeskits.BR;
import com.cydeno.newfreeskits.R;

/** Binding of drame_item: one picture; the theater page sets the picture and its click itself. */
public class DrameItemBinding extends SimpleBinding {
    public final ImageView imageshow;

    public DrameItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        imageshow = root.findViewById(R.id.imageshow);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return variableId == BR.viewModel || variableId == BR.onItemClickListener;
    }

    @Override
    protected void bind() {
    }
}
