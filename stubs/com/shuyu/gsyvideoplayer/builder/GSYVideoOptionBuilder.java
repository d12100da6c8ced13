// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects the options of a video.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    protected View thumbImageView;
    protected String url;
    protected boolean cacheWithPlay;
    protected String videoTitle;
    protected boolean isTouchWiget = true;
    protected boolean autoFullWithSize;
    protected boolean rotateViewAuto = true;
    protected boolean lockLand;
    protected boolean showFullAnimation = true;
    protected boolean needLockFull;
    protected float seekRatio = 1f;

    public GSYVideoOptionBuilder setThumbImageView(View view) { thumbImageView = view; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { videoTitle = title; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) { isTouchWiget = touch; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) { autoFullWithSize = auto; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { rotateViewAuto = auto; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lock) { lockLand = lock; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { showFullAnimation = show; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { needLockFull = need; return this; }
    public GSYVideoOptionBuilder setSeekRatio(float ratio) { seekRatio = ratio; return this; }

    /** Hands the collected video to the player. */
    public void build(StandardGSYVideoPlayer player) {
        // Only url, cacheWithPlay and videoTitle reach the player, while GSYVideoPlayer's builder
        // also applies the thumb, touch, rotation, lock, animation and seek options collected
        // above.
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
