/*
 * Sends any ARouter navigation whose route cannot be found to the global degrade activity, opened
 * with the failed navigation's context.
 */
package routing

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 全局降级：找不到路由时打开降级页面
 */
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        // The context may be null, and nothing from the lost postcard is passed on.
        ARouter.getInstance().build("/degrade/global/activity").navigation(context)
    }

    override fun init(context: Context?) {
    }
}
