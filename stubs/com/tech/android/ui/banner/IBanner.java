// Stand-in for the banner widget's IBanner: the contract of Banner and its click listener.
package com.tech.android.ui.banner;

import java.util.List;

public interface IBanner {
    void setBannerData(List<BannerMo> models);

    void setAutoPlay(boolean autoPlay);

    /** Duration in ms of the slide from one page to the next. */
    void setScrollDuration(int duration);

    void setOnBannerClickListener(OnBannerClickListener listener);

    void setBindAdapter(IBindAdapter bindAdapter);

    interface OnBannerClickListener {
        void onBannerClick(BannerAdapter.BannerViewHolder viewHolder, BannerMo bannerMo, int position);
    }
}
