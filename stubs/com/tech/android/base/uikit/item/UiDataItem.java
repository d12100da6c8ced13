// Stand-in for the base kit's UiDataItem: one row of a UiAdapter, holding its data, layout and binding.
package com.tech.android.base.uikit.item;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiDataItem<DATA, VH extends RecyclerView.ViewHolder> {
    protected DATA mData;
    private UiAdapter adapter;

    public UiDataItem(DATA data) {
        this.mData = data;
    }

    public DATA getData() {
        return mData;
    }

    /** The row's layout, inflated by the adapter. */
    public int getItemLayoutRes() {
        return 0;
    }

    /** Columns taken in a GridLayoutManager; 0 or less takes the whole row. */
    public int getSpanSize() {
        return 0;
    }

    public abstract void onBindData(@NonNull VH holder, int position);

    /** Redraws this row. */
    public void refreshItem() {
        if (adapter != null) {
            adapter.refreshItem(this);
        }
    }

    /** Removes this row from its adapter. */
    public void removeItem() {
        if (adapter != null) {
            adapter.removeItem(this);
        }
    }

    void setAdapter(UiAdapter adapter) {
        this.adapter = adapter;
    }
}
