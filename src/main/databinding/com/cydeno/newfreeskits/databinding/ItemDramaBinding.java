/*
 * Shows one drama in a list row: bind() paints the cover with a colour and writes the title and
 * the episode count. setVariable stores the drama under the viewModel id and calls invalidateAll,
 * so the row binds again. The onItemClickListener id is accepted but does nothing.
 */
package com.cydeno.newfreeskits.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.cydeno.newfreeskits.BR;
import com.cydeno.newfreeskits.R;

/** Binding of item_drama: a drama's cover colour, title and episode count. */
public class ItemDramaBinding extends SimpleBinding {
    public final View cover;
    public final TextView title;
    public final TextView episodes;
    private DJXDrama drama;

    public ItemDramaBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        cover = root.findViewById(R.id.cover);
        title = root.findViewById(R.id.title);
        episodes = root.findViewById(R.id.episodes);
    }

    public void setDrama(DJXDrama drama) {
        this.drama = drama;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return variableId == BR.onItemClickListener;
        setDrama((DJXDrama) variable);
        return true;
    }

    @Override
    protected void bind() {
        // Until a drama is set, bind() leaves the views as they are.
        if (drama == null) return;
        // parseColor throws IllegalArgumentException unless the cover string is a colour such as
        // #RRGGBB or a known colour name.
        cover.setBackgroundColor(Color.parseColor(drama.getCoverImage()));
        title.setText(drama.getTitle());
        // Example: a total of 80 gives 共80集.
        episodes.setText("共" + drama.getTotal() + "集");
    }
}
