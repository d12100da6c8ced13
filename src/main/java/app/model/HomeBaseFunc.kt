/*
 * Describes one home-screen menu entry; every field is nullable with a default, so a record with
 * missing values still builds.
 */
package app.model

import java.io.Serializable

data class HomeBaseFunc(
    val menuName: String? = "",
    val icon: String? = "",//后台图片地址
    val imageResId: Int? = -1,//加载本地drawable图标资源id -1为不加载
    val jumpPath: String? = "", //页面保存的jump path
    val id: String? = "",
    val menuCode: String? = "",
    val jumpType: String? = "", //0本包跳转 1.http跳转
    val sort: String? = "",
    val belongOrigin: String? = "",
    val status: String? = "",
    val tipResId: Int? = -1,//tip图片资源  -1为不加载
    var tipNum: Int? = 0, //tip消息数   0为不加载
) : Serializable {
    //是否为网页跳转
    fun isHttpJump(): Boolean {
        // A null jumpPath gives false, and any path beginning with "http", including "https",
        // counts as a web jump.
        return this.jumpPath?.startsWith("http") ?: false
    }
}
