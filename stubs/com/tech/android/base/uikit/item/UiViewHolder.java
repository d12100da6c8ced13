// Stand-in for the base kit's UiViewHolder: the view holder the list items bind into.
package com.tech.android.base.uikit.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class UiViewHolder extends RecyclerView.ViewHolder {
    public UiViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }
}
