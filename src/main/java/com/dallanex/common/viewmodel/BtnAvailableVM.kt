/*
 * Derives button-enable flags for several forms from data-binding fields. Each input field
 * registers change callbacks in its apply block. When a field's value changes, each callback runs
 * one update method. That method reads the current values, measures them with
 * ValidationUtils.countNonSpaceChars and writes one ObservableBoolean for the layout to observe.
 * Callbacks fire only on a real change after construction, so every derived flag keeps its default
 * until an input changes or its update method is called directly.
 */
package com.dallanex.common.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.ValidationUtils

class BtnAvailableVM : BaseVM() {
    /**
     * A phone change refreshes five flags. The callbacks fire in registration order, but each
     * writes a different flag, so reordering them gives the same final state.
     */
    val phone = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitA()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmit()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanVerify()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitD()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSendEnabled()
            }
        })
    }
    /**
     * verifyCode only matters to canSubmitA, and only while useSmsMode is true. In password mode
     * its changes still re-run updateCanSubmitA, but the result ignores it.
     */
    val verifyCode = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitA()
            }
        })
    }
    val tip = ObservableField<String>()
    /**
     * canSubmitA reads password only when useSmsMode is false. canSubmitD, sendEnabled and
     * canSubmit read it in every mode.
     */
    val password = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitD()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitA()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanVerify()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateSendEnabled()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmit()
            }
        })
    }
    /**
     * oldPassword feeds only canSubmitB, which also needs newPassword and confirmPassword to count
     * at least 6.
     */
    val oldPassword = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitB()
            }
        })
    }
    /**
     * newPassword and confirmPassword are each checked only for length. The two values are never
     * compared with each other in this class.
     */
    val newPassword = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitB()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanUpdate()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmit()
            }
        })
    }
    val confirmPassword = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmitB()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanUpdate()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanSubmit()
            }
        })
    }
    /**
     * For canVerify, agreed works inversely: setting it to true turns verification off even with a
     * valid phone.
     */
    val agreed = ObservableBoolean().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanVerify()
            }
        })
    }
    /**
     * idCard and cardNumber both refresh idVerified, so changing either one re-checks the pair.
     */
    val idCard = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateIdVerified()
            }
        })
    }
    /**
     * cardNumber needs a count of at least 12 for both canBind and idVerified. For example, a
     * count of 16 passes both card checks.
     */
    val cardNumber = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanBind()
            }
        })
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateIdVerified()
            }
        })
    }
    /**
     * cvv only needs a count above zero; no upper length is checked.
     */
    val cvv = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanBind()
            }
        })
    }
    /**
     * bankPhone is checked apart from phone, so the login phone and the bank phone can differ.
     */
    val bankPhone = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateCanBind()
            }
        })
    }
    /**
     * These flags start false, except enabledFlag and visible, which start true. enabledFlag,
     * visible, savedPhone and savedPassword are never written in this class.
     */
    val canSubmitA = ObservableBoolean()
    val enabledFlag = ObservableBoolean(true)
    val sendEnabled = ObservableBoolean()
    val canSubmitB = ObservableBoolean()
    val canVerify = ObservableBoolean()  // 校验按钮可用标记
    val canSubmitD = ObservableBoolean()
    val canUpdate = ObservableBoolean()
    val canBind = ObservableBoolean()
    val visible = ObservableBoolean(true)
    val savedPhone = ObservableField<String?>()
    val savedPassword = ObservableField<String?>()
    // 登录按钮校验方式：true=手机号+验证码，false=手机号+密码
    val useSmsMode = ObservableBoolean(false)
    // 验证码倒计时状态
    val countdownRunning = ObservableBoolean().apply {
        // countdownRunning and sendingCode are the only inputs of resendEnabled. Setting either
        // one refreshes it, so callers change these rather than resendEnabled.
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateResendEnabled()
            }
        })
    }
    // 验证码发送中状态
    val sendingCode = ObservableBoolean().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateResendEnabled()
            }
        })
    }
    // 倒计时中或发送中时为 true
    val resendEnabled = ObservableBoolean()
    // 身份证与卡号联动校验
    val idVerified = ObservableBoolean()
    // 手机号、密码、新密码、确认密码均满足要求时可提交
    val canSubmit = ObservableBoolean()
    // 登录按钮可用性：短信=phone+code，密码=phone+password
    fun updateCanSubmitA() {
        // useSmsMode is read at call time and has no callback. Switching mode therefore leaves
        // canSubmitA stale until phone, verifyCode or password changes or this method is called.
        // Example: phone count 11 with code count 6 gives true in SMS mode. The same phone with
        // password count 5 gives false in password mode.
        canSubmitA.set(
            if (useSmsMode.get()) {
                val p = ValidationUtils.countNonSpaceChars(phone.get())
                val c = ValidationUtils.countNonSpaceChars(verifyCode.get())
                p == 11 && c >= 6
            } else {
                val p = ValidationUtils.countNonSpaceChars(phone.get())
                val pwd = ValidationUtils.countNonSpaceChars(password.get())
                p == 11 && pwd >= 6
            }
        )
    }

    // 重置并提交按钮可用状态：三项均不少于6位（忽略空格）
    fun updateCanSubmitB() {
        // Example: counts 6, 8 and 5 give false, because confirmPassword is below 6.
        val op = ValidationUtils.countNonSpaceChars(oldPassword.get())
        val np = ValidationUtils.countNonSpaceChars(newPassword.get())
        val cp = ValidationUtils.countNonSpaceChars(confirmPassword.get())
        val enable = op >= 6 && np >= 6 && cp >= 6
        canSubmitB.set(enable)
    }

    // 提交信息按钮可用状态（忽略空格）
    fun updateCanUpdate() {
        // This is canSubmitB's test without oldPassword, so canSubmitB true implies canUpdate
        // true, but not the reverse.
        val np = ValidationUtils.countNonSpaceChars(newPassword.get())
        val cp = ValidationUtils.countNonSpaceChars(confirmPassword.get())
        val enable = np >= 6 && cp >= 6
        canUpdate.set(enable)
    }

    // 倒计时中或发送中时置为 true
    fun updateResendEnabled() {
        // The result is false only when both states are false. For example, countdown false with
        // sending true gives true.
        resendEnabled.set(countdownRunning.get() || sendingCode.get())
    }

    // 验证按钮可用：手机号11位 且 未勾选勾选框(叉态)
    fun updateCanVerify() {
        // Example: phone count 11 with agreed false gives true. The same phone with agreed true
        // gives false.
        val phoneOk = ValidationUtils.countNonSpaceChars(phone.get()) == 11
        val uncheck = !agreed.get()
        canVerify.set(phoneOk && uncheck)
    }
    // 绑定卡按钮可用状态：银行手机号11位、卡号≥12、CVV非空
    fun updateCanBind() {
        // bankPhone must count exactly 11, so 10 or 12 both fail. Counts of 11, 16 and 3 give
        // true.
        val phoneOk = ValidationUtils.countNonSpaceChars(bankPhone.get()) == 11
        val cardOk = ValidationUtils.countNonSpaceChars(cardNumber.get()) >= 12
        val cvvOk = ValidationUtils.countNonSpaceChars(cvv.get()) > 0
        canBind.set(phoneOk && cardOk && cvvOk)
    }

    // 确认按钮可用状态：手机号11位 且 密码6位及以上（忽略空格）
    fun updateCanSubmitD() {
        // This applies the same phone and password test as updateSendEnabled but writes a
        // different flag. The same phone and password callbacks refresh both flags.
        val p = ValidationUtils.countNonSpaceChars(phone.get())
        val pw = ValidationUtils.countNonSpaceChars(password.get())
        canSubmitD.set(p == 11 && pw >= 6)
    }

    // 获取验证码按钮可用状态：手机号11位 且 密码>=6位（忽略空格）
    fun updateSendEnabled() {
        val p = ValidationUtils.countNonSpaceChars(phone.get())
        val pw = ValidationUtils.countNonSpaceChars(password.get())
        sendEnabled.set(p == 11 && pw >= 6)
    }
    fun updateIdVerified() {
        // idCard must count exactly 18. For example, counts 18 and 12 give true, and 17 and 20
        // give false.
        val idOk = ValidationUtils.countNonSpaceChars(idCard.get()) == 18
        val cardOk = ValidationUtils.countNonSpaceChars(cardNumber.get()) >= 12
        idVerified.set(idOk && cardOk)
    }
    fun updateCanSubmit() {
        // The second check reads password, not oldPassword. All four must hold, so phone 11 with
        // counts 6, 6 and 5 gives false.
        val p = ValidationUtils.countNonSpaceChars(phone.get()) == 11
        val op = ValidationUtils.countNonSpaceChars(password.get()) >= 6
        val np = ValidationUtils.countNonSpaceChars(newPassword.get()) >= 6
        val cp = ValidationUtils.countNonSpaceChars(confirmPassword.get()) >= 6
        canSubmit.set(p && op && np && cp)
    }
}
