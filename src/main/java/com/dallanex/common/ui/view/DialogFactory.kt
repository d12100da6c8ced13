/*
 * These helpers show the app's dialogs, toasts and option pickers, and play a scale-and-rotate
 * shake on a view. Most dialog helpers build a DialogFragment, set it up through chained setters
 * and show it on the activity's supportFragmentManager or a fragment's childFragmentManager under
 * a fixed tag, then return it so the caller can use it further. Tags are the only state the
 * helpers share. showLoadingDialog and dismissLoadingDialog both find the loading dialog by the
 * "loading" tag, and showProtocolDialog first removes any added "protocol" dialog. Picker helpers
 * build an OptionsPickerView, set its data and background after building, and show it last.
 */
package com.dallanex.common.ui.view

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.tech.android.base.uikit.pickerview.builder.OptionsPickerBuilder
import com.tech.android.base.uikit.pickerview.configure.PickerOptions
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectChangeListener
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.AdDialog
import com.dallanex.common.ui.dialog.ImageContentDialog
import com.dallanex.common.ui.dialog.ImageVerifyDialog
import com.dallanex.common.ui.dialog.LoadingDialog
import com.dallanex.common.ui.dialog.MerToDoTipDialog
import com.dallanex.common.ui.dialog.NotifyDialog
import com.dallanex.common.ui.dialog.PayPasswordDialog
import com.dallanex.common.ui.dialog.PermissionDescDialog
import com.dallanex.common.ui.dialog.PhotoChooseDialog
import com.dallanex.common.ui.dialog.ProtocolDialog
import com.dallanex.common.ui.dialog.ShareDialog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.dialog.WithdrawDialog

/**
 * Stateless singleton with no fields, so every helper can be called from any screen; dialogs live
 * only in the fragment manager they were shown on.
 */
object DialogFactory {
    /**
     * The parameter is a BaseFragment despite its name, so the dialog goes on its
     * childFragmentManager and is tied to that fragment's lifecycle.
     */
    fun showToDoTipDialog(activity: BaseFragment): MerToDoTipDialog {
        return MerToDoTipDialog().apply {
            show(activity.childFragmentManager, "toDoTip")
        }
    }

    /**
     * The callbacks go into the constructor and the text is set through setContent before show, so
     * the dialog has both when its view is built; the tag is "update".
     */
    fun showUpdateDialog(
        activity: BaseActivity,
        content: String,
        showClose: Boolean,
        onOk: ((UpdateVersionDialog) -> Unit)?,
        cancelCall: DialogInterface.OnKeyListener?,
        onClose: ((UpdateVersionDialog) -> Unit)?
    ): UpdateVersionDialog {
        return UpdateVersionDialog(showClose, onOk, cancelCall, onClose).setContent(content).apply {
            show(activity.supportFragmentManager, "update")
        }
    }

    /**
     * Same as showUpdateDialog, but the dialog goes on the fragment's childFragmentManager under
     * the same "update" tag.
     */
    fun showUpdateDialogForFragment(
        fragment: BaseFragment,
        content: String,
        showClose: Boolean,
        onOk: ((UpdateVersionDialog) -> Unit)?,
        cancelCall: DialogInterface.OnKeyListener?,
        onClose: ((UpdateVersionDialog) -> Unit)?
    ): UpdateVersionDialog {
        return UpdateVersionDialog(showClose, onOk, cancelCall, onClose).setContent(content).apply {
            show(fragment.childFragmentManager, "update")
        }
    }

    /**
     * Shown with no configuration on the activity's supportFragmentManager; the caller sets the
     * returned instance up further.
     */
    fun showWithdrawDialog(activity: BaseActivity): WithdrawDialog {
        return WithdrawDialog().apply {
            show(activity.supportFragmentManager, "withdraw")
        }
    }

    /**
     * A null view returns at once with no animation. Scale runs 1 → scaleBig at a quarter of the
     * time → scaleSmall at half, holds until three quarters → 1 at the end. Rotation swings to the
     * opposite sign every tenth, so rotateAngle 10 and duration 1000 give nine swings of ±10
     * degrees about 100 ms apart and end at 0. The view finishes unscaled and unrotated.
     */
    fun playShakeAnimation(
        view: View?,
        scaleBig: Float,
        scaleSmall: Float,
        rotateAngle: Float,
        duration: Long
    ) {
        if (view == null) {
            return
        }
        // X and Y use the same keyframes, so the view scales evenly without stretching.
        val pvhX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),  // 初始状态
            Keyframe.ofFloat(0.25f, scaleBig),
            Keyframe.ofFloat(0.5f, scaleSmall),
            Keyframe.ofFloat(0.75f, scaleSmall),
            Keyframe.ofFloat(1f, 1f)  // 结束状态
        )

        // Y轴缩放值变化
        val pvhY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleBig),
            Keyframe.ofFloat(0.5f, scaleSmall),
            Keyframe.ofFloat(0.75f, scaleSmall),
            Keyframe.ofFloat(1f, 1f)
        )

        // 旋转角度变化
        val pvhRotate = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -rotateAngle),
            Keyframe.ofFloat(0.2f, rotateAngle),
            Keyframe.ofFloat(0.3f, -rotateAngle),
            Keyframe.ofFloat(0.4f, rotateAngle),
            Keyframe.ofFloat(0.5f, -rotateAngle),
            Keyframe.ofFloat(0.6f, rotateAngle),
            Keyframe.ofFloat(0.7f, -rotateAngle),
            Keyframe.ofFloat(0.8f, rotateAngle),
            Keyframe.ofFloat(0.9f, -rotateAngle),
            Keyframe.ofFloat(1f, 0f)  // 恢复初始角度
        )

        // 创建动画实例
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            pvhX,
            pvhY,
            pvhRotate
        )

        // 设置动画持续时间（毫秒）
        animator.duration = duration
        // No repeat count is set, so the shake plays once; the animator is not returned, so
        // callers cannot cancel it.
        animator.start()
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so such text shows no toast. The offsets are
     * 0, so the toast sits exactly at the given gravity.
     */
    fun showToastWithBackground(context: Context?, gravity: Int, text: CharSequence?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        ToastUtils.make()
            .setBgResource(R.drawable.shape_toast_bg)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .setGravity(gravity, 0, 0) // 使用传递的 gravity 参数
            .show(text)
    }

    /**
     * Centred version of showToastWithBackground with the same background and white text.
     */
    fun showCenteredToast(context: Context?, text: CharSequence?) {
        showToastWithBackground(context, Gravity.CENTER, text)
    }

    /**
     * -1 is the sentinel for the default success icon; any other value is used as a drawable
     * resource id.
     */
    fun showSuccessToast(messages: String, icon: Int = -1) {
        val finalIcon = if (icon == -1) {
            R.drawable.ic_toast_success
        } else {
            icon
        }
        ToastUtils.make()
            .setMode("dark")
            .setTopIcon(finalIcon)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .setGravity(Gravity.CENTER, 0, 0)
            .setDurationIsLong(true)
            .show(messages);
    }

    /**
     * Cancels the toast currently shown through ToastUtils, including those from the helpers
     * above.
     */
    fun cancelToast() {
        ToastUtils.cancel()
    }

    /**
     * Finds the dialog by the "loading" tag that showLoadingDialog uses. It dismisses only when
     * the fragment is added, and dismissAllowingStateLoss does not throw after the activity has
     * saved its state.
     */
    fun dismissLoadingDialog(activity: FragmentActivity) {
        val f = (activity.supportFragmentManager.findFragmentByTag("loading") as DialogFragment?)
            ?.takeIf { it.isAdded }
        f?.dismissAllowingStateLoss()
    }


    /**
     * The image URL list goes into the constructor and the click callback is set before show; the
     * tag is "ad" on the fragment's childFragmentManager.
     */
    fun showAdDialog(
        fragment: BaseFragment,
        imgUrl: List<String>,
        callback: ((AdDialog, Int) -> Unit)?
    ): AdDialog {
        return AdDialog(imgUrl).setAdClickCallback(callback).apply {
            show(fragment.childFragmentManager, "ad")
        }
    }

    /**
     * The first two columns start at index 0. The submit listener and the column-change listener
     * are given to the builder, and the lists are set only after build. The second and third lists
     * may be null.
     */
    fun showCityPicker(
        context: Activity?,
        options1Items: List<String>,
        options2Items: List<String>?,
        options3Items: List<String>?,
        optionsSelectListener: OnOptionsSelectListener?,
        changeListener: OnOptionsSelectChangeListener
    ): com.tech.android.base.uikit.pickerview.view.OptionsPickerView<String> {
        val optionsPickerView: OptionsPickerView<String> =
            OptionsPickerBuilder(context, optionsSelectListener)
                .setTitleText("城市选择")
                .setSelectOptions(0, 0)
                .setTitleColor(Color.parseColor("#666666"))
                .setTitleSize(16)
                .setTitleBgColor(Color.TRANSPARENT)
                .setSubmitColor(Color.parseColor("#EC1740"))
                .setCancelColor(Color.parseColor("#EC1740"))
                .setTextColorCenter(Color.parseColor("#EC1740"))
                .setContentTextSize(15)
                .setDividerColor(Color.parseColor("#F3F3F3"))
                .setLineSpacingMultiplier(2.0f)
                .setOptionsSelectChangeListener(changeListener)
                .build<String>()
        // The container exists only after build, so its background is set here and not on the
        // builder.
        val containerLayout = optionsPickerView.getDialogContainerLayout()
        containerLayout.setBackgroundResource(R.drawable.shape_white_top_r12)
        // The data must be set before show so the wheels show values when the picker opens.
        optionsPickerView.setNPicker(options1Items, options2Items, options3Items)
        optionsPickerView.show()
        return optionsPickerView
    }

    /**
     * The picker is set up through a PickerOptions object and the OptionsPickerView constructor
     * rather than the builder; confirm and cancel texts are set here.
     */
    fun showOptionsPicker(
        context: Activity?,
        pvOptions: List<String>?,
        title: String?,
        dialogBgRes: Int,
        optionsSelectListener: OnOptionsSelectListener?
    ): OptionsPickerView<*> {
        val pickerOptions: PickerOptions =
            com.tech.android.base.uikit.pickerview.configure.PickerOptions(1)
        pickerOptions.context = context
        pickerOptions.textColorCancel = Color.TRANSPARENT
        pickerOptions.textContentTitle = title
        pickerOptions.textContentConfirm = "确定"
        pickerOptions.textContentCancel = "取消"
        pickerOptions.textColorTitle = Color.parseColor("#666666")
        pickerOptions.textSizeTitle = 16
        pickerOptions.bgColorTitle = Color.TRANSPARENT
        pickerOptions.textSizeSubmitCancel = 14
        pickerOptions.textColorConfirm = Color.parseColor("#EC1740")
        // This replaces the transparent cancel colour set earlier, so the cancel text shows in
        // this colour.
        pickerOptions.textColorCancel = Color.parseColor("#EC1740")
        pickerOptions.textColorCenter = Color.parseColor("#EC1740")
        pickerOptions.textSizeContent = 15
        pickerOptions.dividerColor = Color.parseColor("#F3F3F3")
        pickerOptions.lineSpacingMultiplier = 2.0f
        pickerOptions.optionsSelectListener = optionsSelectListener
        val optionsPickerView: OptionsPickerView<String> = OptionsPickerView<String>(pickerOptions)
        // Resource ids are positive, so passing 0 or a negative value keeps the picker's default
        // background.
        if (dialogBgRes > 0) {
            optionsPickerView.getDialogContainerLayout().setBackgroundResource(dialogBgRes)
        }
        // Fills a single column from pvOptions before the picker is shown.
        optionsPickerView.setPicker(pvOptions)
        optionsPickerView.show()
        return optionsPickerView
    }

    /**
     * The picker uses the custom picker_calendar layout with its own title, confirm and close
     * views. Columns are linked: monthList holds one month list per year and pvDay one day list
     * per year and month. selectList must have at least three entries or the indexing below
     * throws.
     */
    fun showCalendarPicker(
        context: Activity?,
        title: String?,
        yearList: List<String>,
        monthList: List<List<String>>,
        pvDay: List<List<List<String>>>?,
        selectList: IntArray,
        optionsSelectListener: OnOptionsSelectListener?
    ): OptionsPickerView<String> {
        // Declared before the builder as a nullable var because the layout callback captures it
        // before build returns a value.
        var optionsPickerView: OptionsPickerView<String>? = null
        val optionsPickerBuilder: OptionsPickerBuilder =
            OptionsPickerBuilder(context, optionsSelectListener)
                .setLayoutRes(
                    R.layout.picker_calendar
                ) { view: View? ->
                    val tvTitle: TextView? = view?.findViewById(R.id.tv_title)
                    // The safe calls mean a layout without one of these ids skips that view
                    // instead of crashing.
                    val tvConfirm: TextView? = view?.findViewById(R.id.tv_confirm)
                    val imgClose: ImageView? = view?.findViewById(R.id.img_close)
                    tvTitle?.setText(title)
                    // Confirm calls returnData before dismiss, so the selection is handled while
                    // the picker is still open.
                    tvConfirm?.setOnClickListener { v: View? ->
                        optionsPickerView?.returnData()
                        optionsPickerView?.dismiss()
                    }
                    // Close only dismisses, so the selection listener is not called.
                    imgClose?.setOnClickListener { v: View? ->
                        optionsPickerView?.dismiss()
                    }
                }
                .setSelectOptions(
                    selectList[0],
                    selectList[1],
                    selectList[2]
                )
                .setTextColorCenter(Color.parseColor("#EC1740"))
                .setContentTextSize(15)
                .setDividerColor(Color.parseColor("#F3F3F3"))
                .setLabels("", "月", "日")
                .setLineSpacingMultiplier(2.0f)
        // This assignment is what the click handlers above read; clicks only come after show, so
        // by then it is set.
        optionsPickerView = optionsPickerBuilder.build<String>()
        // Three linked lists: choosing a year picks its month list, and choosing a month picks the
        // matching day list.
        optionsPickerView.setPicker(yearList, monthList, pvDay)
        optionsPickerView.show()
        return optionsPickerView
    }


    /**
     * The content string goes to setTitle; the drawable is set first and the tag is "image".
     */
    fun showImageContentDialog(
        activity: AppCompatActivity,
        Img: Drawable,
        content: String
    ): ImageContentDialog {
        return ImageContentDialog().setImage(Img).setTitle(content).apply {
            show(activity.supportFragmentManager, "image")
        }
    }

    /**
     * The callback goes into the constructor and gets the dialog and a Boolean; the tag is
     * "image_verify".
     */
    fun showImageVerifyDialog(
        activity: AppCompatActivity,
        callback: (ImageVerifyDialog, Boolean) -> Unit
    ): ImageVerifyDialog {
        return ImageVerifyDialog(callback).apply {
            show(activity.supportFragmentManager, "image_verify")
        }
    }

    /**
     * Same as showImageVerifyDialog, but the dialog goes on the fragment's childFragmentManager.
     */
    fun showImageVerifyDialogForFragment(
        fragment: BaseFragment,
        callback: (ImageVerifyDialog, Boolean) -> Unit
    ): ImageVerifyDialog {
        return ImageVerifyDialog(callback).apply {
            show(fragment.childFragmentManager, "image_verify")
        }
    }

    /**
     * Removing any earlier dialog first keeps one loading dialog per activity: calling this twice
     * dismisses the first and adds a second under "loading".
     */
    fun showLoadingDialog(activity: FragmentActivity): LoadingDialog {
        dismissLoadingDialog(activity)
        return LoadingDialog().apply {
            show(activity.supportFragmentManager, "loading")
        }
    }

    /**
     * In a builder chain the last setCancelColor call wins, so the cancel text ends up in the
     * coloured shade rather than transparent. selectIndex sets the first wheel's starting
     * position.
     */
    fun showSingleOptionsPicker(
        context: Activity?,
        title: String?,
        pvOptions: List<String>?,
        selectIndex: Int,
        optionsSelectListener: OnOptionsSelectListener?
    ): OptionsPickerView<*> {
        val
                optionsPickerView: OptionsPickerView<String> = OptionsPickerBuilder(
            context,
            optionsSelectListener
        )
            .setCancelColor(Color.TRANSPARENT)
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#666666"))
            .setTitleSize(16)
            .setTitleBgColor(Color.WHITE)
            .setSubmitColor(Color.parseColor("#EC1740"))
            .setCancelColor(Color.parseColor("#EC1740"))
            .setTextColorCenter(Color.parseColor("#EC1740"))
            .setContentTextSize(15)
            .setDividerColor(Color.parseColor("#F3F3F3"))
            .setLineSpacingMultiplier(2.0f)
            .setSelectOptions(selectIndex)
            .build<String>()
        optionsPickerView.setPicker(pvOptions)
        optionsPickerView.show()
        return optionsPickerView
    }

    /**
     * Text and image URL go in through one setContent call before the dialog is shown on the child
     * manager under "notify".
     */
    fun showNotifyDialog(fragment: BaseFragment, content: String, imgUrl: String): NotifyDialog {
        return NotifyDialog().setContent(content, imgUrl).apply {
            show(fragment.childFragmentManager, "notify")
        }
    }

    /**
     * Shown on the activity's supportFragmentManager under "pay" with no configuration.
     */
    fun showPayPasswordDialog(activity: BaseActivity): PayPasswordDialog {
        return PayPasswordDialog().apply {
            show(
                activity.supportFragmentManager,
                "pay"
            )
        }
    }

    /**
     * The description is set before show, so it is in place when the dialog's view is built.
     */
    fun showPermissionDescDialog(activity: FragmentActivity, content: String): PermissionDescDialog {
        return PermissionDescDialog().setDesc(content).apply {
            show(activity.supportFragmentManager, "permissionDesc")
        }
    }

    /**
     * Shown on the fragment's childFragmentManager under "photoChoose".
     */
    fun showPhotoChooseDialog(fragment: BaseFragment): PhotoChooseDialog {
        return PhotoChooseDialog().apply {
            show(fragment.childFragmentManager, "photoChoose")
        }
    }

    /**
     * The as? cast yields null for a non-dialog fragment under the tag, so only an added protocol
     * dialog is dismissed before the new one is shown, leaving one at a time.
     */
    fun showProtocolDialog(
        activity: AppCompatActivity,
        onCancel: ((ProtocolDialog) -> Unit)?,
        onConfirm: ((ProtocolDialog) -> Unit)?,
        onLinkClick: ((String) -> Unit)?
    ): ProtocolDialog {
        val dialog = ProtocolDialog(onCancel, onConfirm, onLinkClick)
        val f = (activity.supportFragmentManager.findFragmentByTag("protocol") as? DialogFragment)
            ?.takeIf { it.isAdded }
        f?.dismissAllowingStateLoss()
        dialog.show(activity.supportFragmentManager, "protocol")
        return dialog
    }

    /**
     * The callback goes into the constructor and gets the dialog and a String; the tag is "share".
     */
    fun showShareDialog(
        activity: BaseActivity,
        callback: ((ShareDialog, String) -> Unit)?
    ): ShareDialog {
        return ShareDialog(callback).apply {
            show(activity.supportFragmentManager, "share")
        }
    }

    /**
     * Unlike the other tips helpers it also sets a second text line; contentDesc defaults to ""
     * and both colours to white.
     */
    fun showTipsDialog(
        activity: AppCompatActivity,
        title: String,
        content: String,
        gravity: Int = Gravity.START,
        contentColor: Int = Color.WHITE,
        contentDesc: String = "",
        tipsColor: Int = Color.WHITE
    ): TipsContentDialog {
        return TipsContentDialog()
            .setTitle(title)
            .setContentStyle(content, gravity, 0, contentColor)
            .setContentSec(contentDesc, tipsColor, 0)
            .apply {
                show(activity.supportFragmentManager, "tips")
            }
    }

    /**
     * 显示简单的带标题和内容的提示框
     *
     * @param activity 基础Activity
     * @param title 标题
     * @param content 内容
     * @param gravity 文本对齐方式
     * @param contentColor 内容字体颜色
     */
    fun showSimpleTipsDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        gravity: Int = Gravity.START,
        contentColor: Int = Color.WHITE
    ): TipsContentDialog {
        // No second text line is set here; the dialog shares the "tips" tag with the other tips
        // helpers.
        return TipsContentDialog()
            .setTitle(title)
            .setContentStyle(content, gravity, 0, contentColor)
            .apply {
                show(activity.supportFragmentManager, "tips")
            }
    }

    /**
     * Uses the two-argument setContentStyle and leaves the other style values to the dialog. None
     * of the tips helpers dismiss an earlier "tips" dialog, so several can be shown at once.
     */
    fun showTipsDialogForFragment(
        fragment: BaseFragment,
        title: String,
        content: String,
        gravity: Int = Gravity.START
    ): TipsContentDialog {
        return TipsContentDialog().setTitle(title).setContentStyle(content, gravity).apply {
            show(fragment.childFragmentManager, "tips")
        }
    }
}
