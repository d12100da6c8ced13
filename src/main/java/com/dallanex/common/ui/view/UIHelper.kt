/*
 * Shows toasts, dialogs, option pickers and a shake animation so that screens need only one call
 * for each. Most show methods build a dialog, show it on the given activity's
 * supportFragmentManager or the fragment's childFragmentManager under a fixed tag, and return it
 * so the caller can keep configuring or dismissing it. The tags are what let later calls find a
 * dialog again: dismissLoading and showProtocolDialog look up "loading" and "protocol" before
 * acting. The pickers are built on the OptionsPicker classes with the same red highlight, divider
 * color, text size and line spacing, and each is shown before it is returned.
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
import com.dallanex.common.ui.dialog.MerIsYkDialog
import com.dallanex.common.ui.dialog.MerToDoTipDialog
import com.dallanex.common.ui.dialog.MerUpgradeDescDialog
import com.dallanex.common.ui.dialog.MerUpgradeDialog
import com.dallanex.common.ui.dialog.NotifyDialog
import com.dallanex.common.ui.dialog.PayPasswordDialog
import com.dallanex.common.ui.dialog.PermissionDescDialog
import com.dallanex.common.ui.dialog.PhotoChooseDialog
import com.dallanex.common.ui.dialog.ProtocolDialog
import com.dallanex.common.ui.dialog.ShareDialog
import com.dallanex.common.ui.dialog.SlideVerifyDialog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.dialog.UserInfoDialog
import com.dallanex.common.ui.dialog.WithdrawDialog
import com.dallanex.common.utils.CacheUtil
import com.dallanex.common.utils.XUtils

object UIHelper {

    /**
     * Only resolves the string resource here; the empty-text check and display happen in the
     * gravity overload.
     */
    fun toast(context: Context,  resId: Int){
        toast(context, context.getString(resId))
    }

    /**
     * Defaults to centered placement, so every toast shown without a gravity ends up in the middle
     * of the screen.
     */
    fun toast(context: Context?, text: CharSequence?){
        toast(context, Gravity.CENTER,  text)
    }

    /**
     * Like the first overload, context must be non-null here because getString is called on it
     * directly.
     */
    fun toast(context: Context,  gravity: Int,resId: Int){
        toast(context, gravity,context.getString(resId))
    }

    /**
     * Cancels whatever ToastUtils is currently showing, including toasts from toastSuccess, since
     * both go through ToastUtils.
     */
    fun cancelToast(){
        ToastUtils.cancel()
    }
    /**
     * Every text toast ends up here; context is not used in this method, and null or empty text
     * returns without showing anything.
     */
    fun toast(context: Context?, gravity: Int, text: CharSequence?){
        if(text.isNullOrEmpty()){
           return
        }
        // The x and y offsets are always 0, so gravity alone decides where the toast appears.
        ToastUtils.make()
            .setBgResource(R.drawable.shape_toast_bg)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .setGravity(gravity,0,0)
            .show(text)

    }

    /**
     * Dismisses any existing "loading" dialog first, so repeated calls replace the spinner instead
     * of stacking another one with the same tag.
     */
    fun showLoading(activity: FragmentActivity): LoadingDialog {
        dismissLoading(activity)
        val dialog = LoadingDialog()
        dialog.show(activity.supportFragmentManager, "loading")
        return dialog
    }

    fun dismissLoading(activity: FragmentActivity) {
        // The plain cast throws if a fragment of another type holds the "loading" tag; a missing
        // fragment gives null and the method does nothing.
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag("loading") as DialogFragment?
        if (dialogFragment != null && dialogFragment.isAdded) {
            // Dismissing with state loss allowed lets this run after the activity has saved its
            // state, where a normal dismiss would throw.
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Shows under the tag "tips"; gravity and color go into setContent along with a literal 0 for
     * the third argument.
     */
    fun showTipDialog(
        activity: FragmentActivity,
        title: String,
        content: String,
        gravity: Int = Gravity.START,
        color: Int = Color.WHITE
    ): TipsContentDialog {
        val dialog = TipsContentDialog().setTitle(title).setContent(content, gravity, 0, color)
        dialog.show(activity.supportFragmentManager, "tips")
        return dialog
    }

    /**
     * Unlike the activity overloads, this one passes no color, so the content color is whatever
     * setContent uses when color is omitted.
     */
    fun showTipDialog(
        fragment: BaseFragment,
        title: String,
        content: String,
        gravity: Int = Gravity.START,
    ): TipsContentDialog {
        val dialog = TipsContentDialog().setTitle(title).setContent(content, gravity)
        dialog.show(fragment.childFragmentManager, "tips")
        return dialog
    }

    /**
     * contentDesc has no default even though it follows defaulted parameters, so callers that skip
     * gravity or color must pass contentDesc by name.
     */
    fun showTipDialog(
        activity: AppCompatActivity,
        title: String,
        content: String,
        gravity: Int = Gravity.START,
        color: Int = Color.WHITE,
        contentDesc: String,
        contentDescColor: Int = Color.WHITE,
    ): TipsContentDialog {
        val dialog =
            TipsContentDialog().setTitle(title).setContent(content, gravity, 0, color)
                .setContentSec(contentDesc, contentDescColor, 0)
        dialog.show(activity.supportFragmentManager, "tips")
        return dialog
    }

    fun showImageDialog(
        activity: AppCompatActivity,
        Img: Drawable,
        content: String
    ): ImageContentDialog {
        val dialog = ImageContentDialog().setImage(Img).setContent(content)
        dialog.show(activity.supportFragmentManager, "image")
        return dialog
    }

    /**
     * The callback receives the dialog and a Boolean; the dialog itself decides when to call it.
     */
    fun showImageVerifyDialog(
        activity: AppCompatActivity,
        callback: (ImageVerifyDialog, Boolean) -> Unit
    ): ImageVerifyDialog {
        val dialog = ImageVerifyDialog(callback)
        dialog.show(activity.supportFragmentManager, "image_verify")
        return dialog
    }

    fun showImageVerifyDialog(
        fragment: BaseFragment,
        callback: (ImageVerifyDialog, Boolean) -> Unit
    ): ImageVerifyDialog {
        val dialog = ImageVerifyDialog(callback)
        dialog.show(fragment.childFragmentManager, "image_verify")
        return dialog
    }


    /**
     * okDownCallback has no default and follows the defaulted cancelable, so callers leaving
     * cancelable at true must name okDownCallback.
     */
    fun showUpdateDialog(
        fragment: BaseFragment,
        content: String,
        cancelable: Boolean = true,
        okDownCallback: ((UpdateVersionDialog) -> Unit)?,
        onKeyListener: DialogInterface.OnKeyListener? = null,
        installCallback: ((UpdateVersionDialog) -> Unit)? = null
    ): UpdateVersionDialog {
        val dialog = UpdateVersionDialog(
            cancelable,
            okDownCallback,
            onKeyListener,
            installCallback
        ).setContent(content)
        dialog.show(fragment.childFragmentManager, "update")
        return dialog
    }

    /**
     * Same construction as the fragment overload but shown on the activity's
     * supportFragmentManager, so the two never see each other's "update" tag.
     */
    fun showUpdateDialog(
        activity: BaseActivity,
        content: String,
        cancelable: Boolean = true,
        okDownCallback: ((UpdateVersionDialog) -> Unit)?,
        onKeyListener: DialogInterface.OnKeyListener? = null,
        installCallback: ((UpdateVersionDialog) -> Unit)? = null
    ): UpdateVersionDialog {
        val dialog = UpdateVersionDialog(
            cancelable,
            okDownCallback,
            onKeyListener,
            installCallback
        ).setContent(content)
        dialog.show(activity.supportFragmentManager, "update")
        return dialog
    }

    /**
     * Both content and imgUrl default to empty strings; how empty values are shown is left to
     * NotifyDialog.setContent.
     */
    fun showNotifyDialog(
        fragment: BaseFragment,
        content: String = "",
        imgUrl: String = "",
    ): NotifyDialog {
        val dialog = NotifyDialog().setContent(content, imgUrl)
        dialog.show(fragment.childFragmentManager, "notify")
        return dialog
    }

    /**
     * The click callback gets the dialog and an Int, which presumably identifies the tapped image
     * in imgUrl; null means no click handling.
     */
    fun showAdDialog(
        fragment: BaseFragment,
        imgUrl: List<String>, clickCallback: ((AdDialog, Int) -> Unit)? = null
    ): AdDialog {
        val dialog = AdDialog(imgUrl).setClickCallback(clickCallback)
        dialog.show(fragment.childFragmentManager, "ad")
        return dialog
    }

    fun showProtocolDialog(
        activity: AppCompatActivity,
        refuseCallback: ((ProtocolDialog) -> Unit)?,
        agreeCallback: ((ProtocolDialog) -> Unit)?,
        onLinkListener: ((String) -> Unit)?
    ): ProtocolDialog {
        // The new dialog is created before the old one is removed, and unlike dismissLoading the
        // lookup uses as?, so a non-dialog fragment with this tag is simply ignored.
        val dialog = ProtocolDialog(refuseCallback, agreeCallback, onLinkListener)
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag("protocol") as? DialogFragment
        if (dialogFragment != null && dialogFragment.isAdded) {
            dialogFragment.dismissAllowingStateLoss()
        }
        // Shown after the dismissal so that only the newest protocol dialog keeps the "protocol"
        // tag.
        dialog.show(activity.supportFragmentManager, "protocol")
        return dialog
    }

    fun showShareDialog(
        activity: BaseActivity,callback: ((ShareDialog, String) -> Unit)? = null
    ): ShareDialog {
        val dialog = ShareDialog(callback)
        dialog.show(activity.supportFragmentManager, "share")
        return dialog
    }

    fun showWithdrawDialog(activity: BaseActivity): WithdrawDialog {
        val dialog = WithdrawDialog()
        dialog.show(activity.supportFragmentManager, "withdraw")
        return dialog
    }

    fun showPayPwdDialog(activity: BaseActivity): PayPasswordDialog {
        val dialog = PayPasswordDialog()
        dialog.show(activity.supportFragmentManager,"pay")
        return dialog
    }
    fun showPhotoChooseDialog(fragment: BaseFragment): PhotoChooseDialog {
        val dialog = PhotoChooseDialog()
        dialog.show(fragment.childFragmentManager,"photoChoose")
        return dialog
    }

    /**
     * Before showing, hands the merchant text to XUtils.copyText: with an empty name only the
     * number line, otherwise the name, a space-newline-space separator, then the number. The
     * dialog reuses the "tips" tag.
     */
    fun showUserInfoDialog(activity: BaseFragment,name:String,userId:String): UserInfoDialog {
        if(name.isEmpty()){
            XUtils.copyText("商户编号："+userId)
        }else{
            XUtils.copyText("商户名称："+name+" \n "+"商户编号："+userId)
        }
        val dialog = UserInfoDialog().setContent(name,userId)
        dialog.show(activity.childFragmentManager,"tips")
        return dialog
    }
    fun showUpGradeDescDialog(activity: BaseFragment): MerUpgradeDescDialog {
        val dialog = MerUpgradeDescDialog()
        dialog.show(activity.childFragmentManager,"upgradeDesc")
        return dialog
    }

    fun showMerIsYkDialog(activity: BaseFragment): MerIsYkDialog {
        val dialog = MerIsYkDialog()
        dialog.show(activity.childFragmentManager,"merisyk")
        return dialog
    }
    /**
     * confirmListener is passed straight to the dialog, which decides when to call it.
     */
    fun showUpGradeDialog(
        activity: BaseFragment,
        confirmListener: ((MerUpgradeDialog) -> Unit)?
    ): MerUpgradeDialog {
        val dialog = MerUpgradeDialog(confirmListener)
        dialog.show(activity.childFragmentManager,"upgrade")
        return dialog
    }

    /**
     * selectList must hold at least three entries, since indexes 0, 1 and 2 become the initial
     * year, month and day selection; fewer throws before the picker is built.
     */
    fun showDatePicker(activity: Activity?, title: String?, yearList: List<String>,monthList:List<List<String>>,
                       dayList:List<List<List<String>>>?, selectList: IntArray, listener: OnOptionsSelectListener?): OptionsPickerView<String> {
        // Declared as a nullable var before the builder runs because the layout lambda refers to
        // it; the click handlers only run after build has assigned it.
        var pvOptions:OptionsPickerView<String> ?= null
        pvOptions= OptionsPickerBuilder(activity, listener)
            //自定义布局中的控件初始化及事件处理
            .setLayoutRes(R.layout.picker_calendar) { v ->
                val tvTitle: TextView? = v?.findViewById(R.id.tv_title)
                val tvConfirm: TextView? = v?.findViewById(R.id.tv_confirm)
                val imgClose: ImageView? = v?.findViewById(R.id.img_close)
                tvTitle?.text=title
                // returnData runs before dismiss so the chosen options reach the listener while
                // the picker is still showing; closing with the image skips returnData and reports
                // nothing.
                tvConfirm?.setOnClickListener {
                    pvOptions?.returnData()
                    pvOptions?.dismiss()
                }
                imgClose?.setOnClickListener {
                    pvOptions?.dismiss()
                }

            }
            .setSelectOptions(selectList[0], selectList[1], selectList[2])
            .setTextColorCenter(Color.parseColor("#EC1740"))
            .setContentTextSize(15)
            .setDividerColor(Color.parseColor("#F3F3F3"))
            .setLabels("","月","日")
            .setLineSpacingMultiplier(2.0f).build<String>()

        // The three lists are nested by position: monthList[i] belongs to yearList[i], and
        // dayList[i][j] to monthList[i][j]; dayList may be null.
        pvOptions?.setPicker(yearList,monthList,dayList)
        pvOptions?.show()
        return pvOptions!!
    }

    /**
     * Builds PickerOptions directly instead of using OptionsPickerBuilder, so every option has to
     * be set by hand on the apply block.
     */
    fun showDateFilterPicker(
        activity: Activity?,
        dateList: List<String>?,
        title: String? = "",
        bgResId: Int,
        listener: OnOptionsSelectListener?
    ): OptionsPickerView<*> {
        // 1: options picker type
        val pvOptions = PickerOptions(1).apply {
            context = activity
            textColorCancel = Color.TRANSPARENT
            textContentTitle = title
            textContentConfirm = "确定"
            textContentCancel = "取消"
            textColorTitle = Color.parseColor("#666666")
            textSizeTitle = 16
            bgColorTitle = Color.TRANSPARENT
            textSizeSubmitCancel = 14
            textColorConfirm = Color.parseColor("#EC1740")
            textColorCancel = Color.parseColor("#EC1740")
            textColorCenter = Color.parseColor("#EC1740")
            textSizeContent = 15
            dividerColor = Color.parseColor("#F3F3F3")
            lineSpacingMultiplier = 2.0f
            optionsSelectListener = listener
        }.let { OptionsPickerView<Any>(it) }
        // Zero or a negative bgResId keeps the container's own background; any positive id
        // replaces it.
        if (bgResId > 0) {
            pvOptions.dialogContainerLayout.setBackgroundResource(bgResId)
        }
        // Only one column of data is set, so the listener's first index is the one that matters.
        pvOptions.setPicker(dateList)
        pvOptions.show()
        return pvOptions
    }
    /**
     * The initial selection is fixed at the first entry of the first two columns, and
     * changeListener is called while the wheels move, before any confirm.
     */
    fun showCitiesPicker(activity: Activity?,options1Items:List<String>,options2Items:List<String>?,options3Items:List<String>?,listener: OnOptionsSelectListener?,changeListener:OnOptionsSelectChangeListener): OptionsPickerView<String> {
        val pvOptions= OptionsPickerBuilder(activity, listener)
             .setTitleText("城市选择").setSelectOptions(0, 0) //默认设置默认选中项
            .setTitleColor(Color.parseColor("#666666"))
            .setTitleSize(16)
            .setTitleBgColor(Color.TRANSPARENT)
            .setSubmitColor(Color.parseColor("#EC1740"))
            .setCancelColor(Color.parseColor("#EC1740")).setTextColorCenter(Color.parseColor("#EC1740"))
            .setContentTextSize(15)
            .setDividerColor(Color.parseColor("#F3F3F3")).setLineSpacingMultiplier(2.0f)
            .setOptionsSelectChangeListener(changeListener)
            .build<String>()

        // The container background is replaced after build, so it always uses this drawable
        // regardless of the builder settings.
        pvOptions.dialogContainerLayout.setBackgroundResource(R.drawable.shape_white_top_r12)
        // setNPicker takes three separate lists rather than nested ones; options2Items and
        // options3Items may be null.
        pvOptions.setNPicker(options1Items,options2Items,options3Items)
        pvOptions.show()
        return pvOptions
    }
    /**
     * Uses the same styling as the city picker but with a white title background and the caller's
     * title, and shows a single list.
     */
    fun showMerchantPicker(activity: Activity?,title: String?,list:List<String>?,select:Int = 0,listener:OnOptionsSelectListener?): OptionsPickerView<*> {

        val pvOptions= OptionsPickerBuilder(activity, listener).setCancelColor(Color.TRANSPARENT)
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#666666"))
            .setTitleSize(16)
            .setTitleBgColor(Color.WHITE)
            .setSubmitColor(Color.parseColor("#EC1740"))
            .setCancelColor(Color.parseColor("#EC1740")).setTextColorCenter(Color.parseColor("#EC1740"))
            .setContentTextSize(15)
            .setDividerColor(Color.parseColor("#F3F3F3")).setLineSpacingMultiplier(2.0f).build<String>()
        pvOptions.setPicker(list)
        pvOptions.show()
        return pvOptions
    }

    /**
     * A resId of -1 picks the built-in success icon; any other value is used as the top icon. The
     * toast is dark, centered and long.
     */
    fun toastSuccess(messages: String, resId: Int = -1) {
        ToastUtils.make().setMode("dark").setTopIcon(if(resId == -1)R.drawable.ic_toast_success else resId)
            .setTextColor(Color.parseColor("#FFFFFF"))
            .setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(messages)
    }

    /**
     * [View] 复杂摇晃动画：先缩放到较小值，后放大到较大值，最后恢复原来状态；旋转到负值，旋转到正值，旋转到0值
     *
     * @param scaleSmall  较小缩放值
     * @param scaleLarge  较大缩放值
     * @param shakeDegrees      摇晃角度
     * @param duration   摇晃持续时长, 单位毫秒
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
    ) {
        // A null view returns at once, so callers can pass a view that is not yet bound.
        view ?: return
        // Both scale holders use the same keyframes, so the view shrinks and grows evenly. With
        // duration 1000 it reaches scaleSmall at 250 ms, scaleLarge at 500 ms, holds until 750 ms
        // and returns to 1 at 1000 ms.
        val holderScaleX: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val holderScaleY: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        // Rotation swings nine times between -shakeDegrees and +shakeDegrees, one step each tenth
        // of the duration, starting and ending at 0; with duration 1000 that is a swing every 100
        // ms.
        val holderRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        // One animator drives all three properties, so scale and rotation share the same duration
        // and timeline.
        val objectAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            holderScaleX,
            holderScaleY,
            holderRotation
        )
        objectAnimator.duration = duration
        objectAnimator.start()
    }

    fun showSlideVerifyDialog(
        activity: AppCompatActivity,
        continueCallback: ((SlideVerifyDialog?) -> Unit)? = null
    ): SlideVerifyDialog? {
        // When the cached value for this key equals XUtils.nowDayStr, no dialog is shown: the
        // callback gets null and the method returns null, so callers must handle a null dialog in
        // both places.
        if(CacheUtil.getString("SEND_VERIDY_CODE") == XUtils.nowDayStr){
            continueCallback?.invoke(null)
            return null
        }
        // Otherwise the same callback goes to the dialog, which passes itself when it continues.
        val dialog = SlideVerifyDialog(continueCallback)
        dialog.show(activity.supportFragmentManager, "slide_verify")
        return dialog
    }

    /**
     * The content text is passed to setDesc; the dialog shows under the "permissionDesc" tag.
     */
    fun showPermissionDescDialog(activity:FragmentActivity,content:String): PermissionDescDialog {
        val dialog = PermissionDescDialog().setDesc(content)
        dialog.show(activity.supportFragmentManager, "permissionDesc")
        return dialog
    }
    fun showToDoTipDialog(activity:BaseFragment): MerToDoTipDialog {
        val dialog = MerToDoTipDialog()
        dialog.show(activity.childFragmentManager,"toDoTip")
        return dialog
    }
}
