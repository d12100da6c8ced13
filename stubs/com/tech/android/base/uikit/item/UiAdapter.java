// Stand-in for the base kit's UiAdapter: a RecyclerView adapter over a list of UiDataItem rows.
package com.tech.android.base.uikit.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<UiDataItem<?, ? extends RecyclerView.ViewHolder>> dataSets = new ArrayList<>();
    /** One item of each view type, to create that type's holders from. */
    private final SparseArray<UiDataItem<?, ?>> typeSamples = new SparseArray<>();

    public UiAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void addItems(List<? extends UiDataItem<?, ? extends RecyclerView.ViewHolder>> items, boolean notify) {
        int start = dataSets.size();
        for (UiDataItem<?, ? extends RecyclerView.ViewHolder> item : items) {
            item.setAdapter(this);
            dataSets.add(item);
        }
        if (notify) {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void addItemAt(int index, UiDataItem<?, ? extends RecyclerView.ViewHolder> item, boolean notify) {
        int position = Math.max(0, Math.min(index, dataSets.size()));
        item.setAdapter(this);
        dataSets.add(position, item);
        if (notify) {
            notifyItemInserted(position);
        }
    }

    public void removeItem(UiDataItem<?, ?> item) {
        int index = dataSets.indexOf(item);
        if (index >= 0) {
            dataSets.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void refreshItem(UiDataItem<?, ?> item) {
        int index = dataSets.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void clearItems() {
        dataSets.clear();
        notifyDataSetChanged();
    }

    /** The rows, in order (read-only view). */
    public List<UiDataItem<?, ? extends RecyclerView.ViewHolder>> getOriginalData() {
        return Collections.unmodifiableList(dataSets);
    }

    @Override
    public int getItemCount() {
        return dataSets.size();
    }

    @Override
    public int getItemViewType(int position) {
        UiDataItem<?, ?> item = dataSets.get(position);
        int type = item.getClass().getName().hashCode();
        if (typeSamples.get(type) == null) {
            typeSamples.put(type, item);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UiDataItem<?, ?> sample = typeSamples.get(viewType);
        int layoutRes = sample.getItemLayoutRes();
        if (layoutRes == 0) {
            throw new IllegalStateException(sample.getClass().getName() + " gives no item layout");
        }
        View view = inflater.inflate(layoutRes, parent, false);
        return createHolder(sample, view);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UiDataItem item = dataSets.get(position);
        item.onBindData(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanCount = grid.getSpanCount();
                    if (position < 0 || position >= dataSets.size()) {
                        return spanCount;
                    }
                    int span = dataSets.get(position).getSpanSize();
                    return span <= 0 ? spanCount : Math.min(span, spanCount);
                }
            });
        }
    }

    /** A holder of the item's declared VH class when it can be built from a View, else a UiViewHolder. */
    private static RecyclerView.ViewHolder createHolder(UiDataItem<?, ?> item, View view) {
        Class<?> holderClass = holderClass(item.getClass());
        if (holderClass != null && holderClass != UiViewHolder.class
                && !Modifier.isAbstract(holderClass.getModifiers())) {
            try {
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (RecyclerView.ViewHolder) c.newInstance(view);
            } catch (ReflectiveOperationException ignored) {
                // not buildable from a View alone: fall back to the plain holder
            }
        }
        return new UiViewHolder(view);
    }

    private static Class<?> holderClass(Class<?> cls) {
        while (cls != null && cls != Object.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == UiDataItem.class) {
                Type vh = ((ParameterizedType) sup).getActualTypeArguments()[1];
                if (vh instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) vh)) {
                    return (Class<?>) vh;
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
