package app.common

import com.dallanex.common.R

/**
 * 常用提示文案，取自资源文件
 */
object ResourceTexts {
    private fun text(id: Int): String = AppConfig.application?.getString(id).orEmpty()

    val phoneNumError get() = text(R.string.error_phone_num)
    val sendVerifyCodeSuccess get() = text(R.string.send_verify_code_succ)
    val uncheckedProtocolText get() = text(R.string.unchecked_protocol)
    val invitationCodeError get() = text(R.string.error_invitation_code)
    val verifyCodeError get() = text(R.string.error_verify_code)
    val verifyCodeText get() = text(R.string.get_verify_code)
    val twicePwdNotSame get() = text(R.string.twice_pwd_no_same)
}
