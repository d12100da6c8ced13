// Stand-in for SmartSwipe's SlidingConsumer: slides a wrapped view to show the drawer views laid out under it (gestures are not handled here).
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
}
