// Stand-in for SmartSwipe's SwipeConsumer: a swipe behaviour added to a wrapper.
package com.billy.android.swipe;

public abstract class SwipeConsumer {

    protected SmartSwipeWrapper mWrapper;
    protected float mMoveFactor = 0.5f;

    /** Called when added to a wrapper. */
    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    public SwipeConsumer setMoveFactor(float factor) {
        mMoveFactor = factor;
        return this;
    }

    public float getMoveFactor() {
        return mMoveFactor;
    }
}
