/*
 * Turns a RecyclerView into a self-advancing list that smooth-scrolls to the next position every
 * four seconds and lets the user tap items but not drag them. start() cancels any earlier job,
 * resets the shared counter and launches a collector on the main thread over the interval flow.
 * The flow emits whatever counter holds on each tick, and the collector raises counter after each
 * scroll, so the two advance in step. Scrolling ends through stop() when there is no adapter,
 * fewer than two items, or an exception, or when counter reaches 1000.
 */
package com.dallanex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.tech.android.base.uikit.log.VLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 自动滚动Recyclerview view
 */
class AutoScrollRecyclerView : RecyclerView {
    val coroutineScope = CoroutineScope(SupervisorJob())
    private var counter = 0L
    private var job: Job? = null
    private var touchDownX = 0F
    private var touchDownY = 0F

    constructor(mContext: Context, attributeSet: AttributeSet?) : super(mContext, attributeSet) {

    }

    /**
     * 重写事件 为减少误差 用相对位置 判断
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        var x = event?.x ?: 0f;
        var y = event?.y ?: 0f;
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = x
                touchDownY = y;
                return super.dispatchTouchEvent(event)
            }

            MotionEvent.ACTION_UP -> {
                // A release within 8 px of the press on both axes counts as a tap and reaches the
                // children; for example, a press at (100,200) and release at (105,207) passes,
                // while a release at (100,210) is consumed.
                if ((abs(x - touchDownX) < 8) && (abs(y - touchDownY) < 8)) {
                    return super.dispatchTouchEvent(event)
                } else {
                    return true;
                }
            }

        }
        // Every other action, moves included, is consumed without reaching super, so the list
        // cannot be scrolled by hand.
        return true
    }

    /**
     * Converts the period to milliseconds, so (4, SECONDS) gives 4000; MILLISECONDS falls through
     * unchanged. The loop reads counter, which only the collector in start() changes.
     */
    private fun interval(time: Long, timeUnit: TimeUnit) = flow {
        // 换算为毫秒
        val period = when (timeUnit) {
            TimeUnit.MICROSECONDS -> time / 1000
            TimeUnit.NANOSECONDS -> time / 1000000
            TimeUnit.SECONDS -> time * 1000
            TimeUnit.MINUTES -> 60 * time * 1000
            TimeUnit.HOURS -> 3600 * time * 1000
            TimeUnit.DAYS -> 86400 * time * 1000
            else -> time
        }
        while (counter < 1000) {
            delay(period)
            emit(counter)
        }
    }

    fun start() {
        this.stop()
        counter = 0
        job = coroutineScope.launch(Dispatchers.Main) {
            interval(4, TimeUnit.SECONDS).onEach {
                VLog.d("Auto Scroll RecyclerView current position = $it ")
                // The first emission is 0, which only sets counter to 1, so the first scroll, to
                // position 1, happens on the second tick, eight seconds after start().
                if (it > 0) {
                    try {
                        if (adapter != null) {
                            if ((adapter?.itemCount ?: 0) > 1) {
                                VLog.d("Auto Scroll RecyclerView state start scroll!!! ")
                                smoothScrollToPosition(it.toInt())
                                // Raising counter makes the next tick emit, and scroll to, the
                                // following position.
                                counter++
                            } else {
                                VLog.d("Auto Scroll RecyclerView state stoped!!! ")
                                stop()
                            }
                        } else {
                            VLog.d("Auto Scroll RecyclerView state stoped!!! ")
                            stop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        stop()
                    }
                } else {
                    counter = 1
                }
            }.collect()
        }
    }

    /**
     * The job is cancelled and cleared only while it is active; a finished job stays referenced
     * until the next start().
     */
    fun stop() {
        try {
            job?.apply {
                if (isActive) {
                    cancel();
                    job = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
