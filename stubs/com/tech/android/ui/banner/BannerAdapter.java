// Stand-in for the banner widget's BannerAdapter: one full-size image page per BannerMo, bound by an IBindAdapter.
package com.tech.android.ui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    private final List<BannerMo> models = new ArrayList<>();
    private IBindAdapter bindAdapter;
    private IBanner.OnBannerClickListener clickListener;

    public void setBannerData(List<BannerMo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setBindAdapter(IBindAdapter bindAdapter) {
        this.bindAdapter = bindAdapter;
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(IBanner.OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView image = new ImageView(context);
        // the page's image carries the id banner_img (from the resources, when the app defines it)
        int id = context.getResources().getIdentifier("banner_img", "id", context.getPackageName());
        if (id != 0) {
            image.setId(id);
        }
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        BannerMo mo = models.get(position);
        if (bindAdapter != null) {
            bindAdapter.onBind(holder, mo, position);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                clickListener.onBannerClick(holder, models.get(pos), pos);
            }
        });
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
