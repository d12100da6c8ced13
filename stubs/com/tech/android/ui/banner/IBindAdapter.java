// Stand-in for the banner widget's IBindAdapter: fills one banner page from its BannerMo.
package com.tech.android.ui.banner;

public interface IBindAdapter {
    void onBind(BannerAdapter.BannerViewHolder viewHolder, BannerMo mo, int position);
}
