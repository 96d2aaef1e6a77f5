/*
 * Prepares the process at start: Utils gets the application context, the arouter route group is
 * registered by hand, ARouter is initialized, and /UI/TiepieceActivity is mapped to
 * TiepieceActivity in group UI.
 */
package com.example.yunmeibao.yunmeibao

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.example.yunmeibao.yunmeibao.car.activity.TiepieceActivity
import com.example.yunmeibao.yunmeibao.utils.Utils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.context = this
        // ARouter finds routes by scanning dex files; registered here, they work where there are none.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // ARouter.getInstance() throws until init has run, so init must come before the
        // addRouteGroup call below.
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup {
            it["/UI/TiepieceActivity"] = RouteMeta.build(RouteType.ACTIVITY, TiepieceActivity::class.java,
                "/UI/TiepieceActivity", "UI", null, -1, Int.MIN_VALUE)
        }
    }
}
