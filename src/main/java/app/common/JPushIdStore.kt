package app.common

/**
 * 极光推送 ID 持久化存取
 */
object JPushIdStore {
    // 获取极光推送ID
    val jpushId: String
        get() = MmkvStore.getString("jpushId") ?: ""

    // 保存极光推送ID
    fun setJpushId(id: String) {
        // Same key the getter reads; an unset id reads back as "".
        MmkvStore.putString("jpushId", id)
    }
}
