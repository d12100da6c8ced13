/*
 * Asks the user to drag a slider to its end as a verification step and reports success through
 * onVerified. VerifySeekListener drives the whole flow: as progress changes, it swaps the hint and
 * completion texts and recolors the hint gradient. It locks the slider on reaching max and calls
 * reset when the finger lifts early. The close icon only dismisses the dialog, and outside touch
 * and back do not close it.
 */
package com.dallanex.common.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dallanex.common.R
import com.dallanex.common.slideverify.GradientTextView
import com.dallanex.common.slideverify.SlidingVerification
import com.dallanex.common.ui.component.BaseDialogFragment

class SlideVerifyDialog(
    val onVerified: ((SlideVerifyDialog) -> Unit)? = null
) : BaseDialogFragment(R.layout.dialog_slide_verify) {

    init {
        setCanceledOnTouchOutside(false)
        setBackCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv: ImageView = view.findViewById(R.id.btn_close)
        val slideDescTv: GradientTextView = view.findViewById(R.id.tv_slide_desc)
        val topTv: TextView = view.findViewById(R.id.tv_top)
        val verification: SlidingVerification = view.findViewById(R.id.slide_verify)

        verification.setOnSeekBarChangeListener(
            VerifySeekListener(
                slideDescTv,
                topTv,
                this,
                verification
            )
        )
        closeIv.setOnClickListener {
            dismiss()
        }
    }

    private class VerifySeekListener(
        private val descView: GradientTextView,
        private val topView: TextView,
        private val dialog: SlideVerifyDialog,
        private val verification: SlidingVerification
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Reaching max clamps progress, disables the slider so it cannot be dragged back,
            // shows the completion text and fires onVerified. The dialog is not dismissed here, so
            // the callback decides that.
            if (seekBar.progress >= seekBar.max) {
                seekBar.progress = seekBar.max
                seekBar.isEnabled = false
                descView.visibility = View.GONE
                topView.visibility = View.VISIBLE
                dialog.onVerified?.invoke(dialog)
            } else {
                descView.visibility = View.VISIBLE
                topView.visibility = View.GONE
            }
            // Any progress above 1 switches the hint to the active color pair; a progress of 0 or
            // 1 keeps the idle pair.
            if (seekBar.progress > 1) {
                descView.setGradientColors(Color.parseColor("#EC1740"), Color.parseColor("#FFFFFF"))
            } else {
                descView.setGradientColors(Color.parseColor("#FFFFFF"), Color.parseColor("#DFDFDF"))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Releasing short of max, for example at 80 of 100, calls verification.reset(); a
            // completed slide is left as it is.
            if (seekBar.progress < seekBar.max) {
                verification.reset()
            }
        }
    }
}
