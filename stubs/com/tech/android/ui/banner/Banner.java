// Stand-in for the banner widget's Banner: a horizontally paged image carousel with optional auto play.
package com.tech.android.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Banner extends FrameLayout implements IBanner {
    private static final long INTERVAL_MS = 5000;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final BannerAdapter adapter = new BannerAdapter();
    private boolean autoPlay = true;
    private boolean playing;
    private int scrollDuration = 500;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (!playing || count < 2) {
                return;
            }
            int current = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (current == RecyclerView.NO_POSITION) {
                current = layoutManager.findFirstVisibleItemPosition();
            }
            int next = current + 1;
            if (next >= count) {
                pager.scrollToPosition(0);
            } else {
                LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        int width = Math.max(1, pager.getWidth());
                        return (float) scrollDuration / width;
                    }
                };
                scroller.setTargetPosition(next);
                layoutManager.startSmoothScroll(scroller);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // a finger on the banner holds the auto play; it goes on from the page left there
                if (!playing) {
                    return;
                }
                removeCallbacks(nextPage);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postDelayed(nextPage, INTERVAL_MS);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setBannerData(List<BannerMo> models) {
        adapter.setBannerData(models);
        pager.scrollToPosition(0);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopPlay();
        }
    }

    @Override
    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        adapter.setOnBannerClickListener(listener);
    }

    @Override
    public void setBindAdapter(IBindAdapter bindAdapter) {
        adapter.setBindAdapter(bindAdapter);
    }

    /** Starts paging every few seconds, when auto play is on. */
    public void startPlay() {
        removeCallbacks(nextPage);
        playing = autoPlay;
        if (playing) {
            postDelayed(nextPage, INTERVAL_MS);
        }
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, INTERVAL_MS);
        }
    }
}
