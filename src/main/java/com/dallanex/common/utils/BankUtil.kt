/*
 * Maps bank names to a logo and a card-background drawable, and turns those resource IDs into
 * Drawable objects, with a fallback for names that are not in the table. Both getters read the
 * same private map and match names exactly, so a lookup only hits when the string matches a key
 * character for character. getBankInfoMap hands out that same map, so callers and the getters
 * share one piece of state.
 */
package com.dallanex.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.dallanex.common.R

/**
 * Both getters need a Context only to reach its resources; the object keeps no other state besides
 * the map.
 */
object BankUtil {

    /**
     * Keys are exact bank names. Several banks appear under both a long and a short name, such as
     * 中国工商银行 and 工商银行, so either spelling finds the same logo. Entries are grouped by background:
     * red, then blue, green and yellow.
     */
    private val bankInfoMap = hashMapOf(
        "中国银行" to BankInfo(R.drawable.zhongguo, R.drawable.settle_info_red_bg),
        "中国工商银行" to BankInfo(R.drawable.gongshang, R.drawable.settle_info_red_bg),
        "工商银行" to BankInfo(R.drawable.gongshang, R.drawable.settle_info_red_bg),
        "华夏银行" to BankInfo(R.drawable.huaxia, R.drawable.settle_info_red_bg),
        "中信银行" to BankInfo(R.drawable.zhongxin, R.drawable.settle_info_red_bg),
        "招商银行" to BankInfo(R.drawable.zhaoshang, R.drawable.settle_info_red_bg),
        "河北银行" to BankInfo(R.drawable.hebei, R.drawable.settle_info_red_bg),
        "广发银行" to BankInfo(R.drawable.guangfa, R.drawable.settle_info_red_bg),
        "北京银行" to BankInfo(R.drawable.beijing, R.drawable.settle_info_red_bg),
        "晋商银行" to BankInfo(R.drawable.jinshang, R.drawable.settle_info_red_bg),
        "宁夏银行" to BankInfo(R.drawable.ningxia, R.drawable.settle_info_red_bg),
        "广东南粤银行" to BankInfo(R.drawable.nanyue, R.drawable.settle_info_red_bg),
        "长安银行" to BankInfo(R.drawable.changan, R.drawable.settle_info_red_bg),
        "广州银行" to BankInfo(R.drawable.guangzhou, R.drawable.settle_info_red_bg),
        "东莞银行" to BankInfo(R.drawable.dongguan, R.drawable.settle_info_red_bg),
        "北京农村商业银行" to BankInfo(R.drawable.beijingnongshang, R.drawable.settle_info_red_bg),
        "青岛银行" to BankInfo(R.drawable.qingdao, R.drawable.settle_info_red_bg),
        "徽商银行" to BankInfo(R.drawable.huishang, R.drawable.settle_info_red_bg),
        "湖北农信" to BankInfo(R.drawable.hubeinongxin, R.drawable.settle_info_red_bg),
        "南京银行" to BankInfo(R.drawable.nanjing, R.drawable.settle_info_red_bg),
        "湖北银行" to BankInfo(R.drawable.hubei, R.drawable.settle_info_red_bg),
        "东亚银行" to BankInfo(R.drawable.dongya, R.drawable.settle_info_red_bg),
        "汇丰银行" to BankInfo(R.drawable.huifeng, R.drawable.settle_info_red_bg),

        "中国建设银行" to BankInfo(R.drawable.jianshe, R.drawable.settle_info_blue_bg),
        "建设银行" to BankInfo(R.drawable.jianshe, R.drawable.settle_info_blue_bg),
        "兴业银行" to BankInfo(R.drawable.xingye, R.drawable.settle_info_blue_bg),
        "浦东发展银行" to BankInfo(R.drawable.pufa, R.drawable.settle_info_blue_bg),
        "浦发银行" to BankInfo(R.drawable.pufa, R.drawable.settle_info_blue_bg),
        "交通银行" to BankInfo(R.drawable.jiaotong, R.drawable.settle_info_blue_bg),
        "天津银行" to BankInfo(R.drawable.tianjin, R.drawable.settle_info_blue_bg),
        "渤海银行" to BankInfo(R.drawable.bohai, R.drawable.settle_info_blue_bg),
        "西安银行" to BankInfo(R.drawable.xian, R.drawable.settle_info_blue_bg),
        "福建海峡银行" to BankInfo(R.drawable.fujianhaixia, R.drawable.settle_info_blue_bg),
        "恒丰银行" to BankInfo(R.drawable.hengfeng, R.drawable.settle_info_blue_bg),
        "江苏银行" to BankInfo(R.drawable.jiangsu, R.drawable.settle_info_blue_bg),

        "中国农业银行" to BankInfo(R.drawable.nongye, R.drawable.settle_info_green_bg),
        "农业银行" to BankInfo(R.drawable.nongye, R.drawable.settle_info_green_bg),
        "中国邮政储蓄银行" to BankInfo(R.drawable.youzheng, R.drawable.settle_info_green_bg),
        "中国民生银行" to BankInfo(R.drawable.minsheng, R.drawable.settle_info_green_bg),
        "民生银行" to BankInfo(R.drawable.minsheng, R.drawable.settle_info_green_bg),
        "韩亚银行" to BankInfo(R.drawable.hanya, R.drawable.settle_info_green_bg),
        "南昌银行" to BankInfo(R.drawable.nanchang, R.drawable.settle_info_green_bg),
        "福建农村信用社" to BankInfo(R.drawable.fujiannongcun, R.drawable.settle_info_green_bg),
        "苏州银行" to BankInfo(R.drawable.suzhou, R.drawable.settle_info_green_bg),

        "宁波银行" to BankInfo(R.drawable.ningbo, R.drawable.settle_info_yellow_bg),
        "中国光大银行" to BankInfo(R.drawable.guangda, R.drawable.settle_info_yellow_bg),
        "光大银行" to BankInfo(R.drawable.guangda, R.drawable.settle_info_yellow_bg),
        "平安银行" to BankInfo(R.drawable.pingan, R.drawable.settle_info_yellow_bg),
        "上海银行" to BankInfo(R.drawable.shanghai, R.drawable.settle_info_yellow_bg),
        "厦门银行" to BankInfo(R.drawable.xiamen, R.drawable.settle_info_yellow_bg),
        "包商银行" to BankInfo(R.drawable.baoshang, R.drawable.settle_info_yellow_bg)
    )

    /**
     * Returns the map object itself, not a copy, so any entry a caller adds or removes changes
     * what getBankLogo and getBankbg return afterwards.
     */
    fun getBankInfoMap(): HashMap<String, BankInfo> {
        return bankInfoMap
    }

    fun getBankLogo(context: Context, name: String): Drawable {
        // Unknown names, including an empty string or a name with extra spaces, fall back to the
        // bank_default logo instead of failing.
        val bankInfo = bankInfoMap[name] ?: return context.resources.getDrawable(R.drawable.bank_default)

        // A hit such as 招商银行 yields the zhaoshang drawable.
        return context.resources.getDrawable(bankInfo.logo)
    }

    fun getBankbg(context: Context, name: String): Drawable {
        // The fallback reuses the red group's background, so an unknown bank is drawn like a
        // red-group card.
        val bankInfo = bankInfoMap[name] ?: return context.resources.getDrawable(R.drawable.settle_info_red_bg)

        // A hit such as 兴业银行 returns its group's background, here settle_info_blue_bg.
        return context.resources.getDrawable(bankInfo.bg)
    }
}
