package com.ixsalia.vip.view.overview

import com.ixsalia.base.BasePresenter
import com.ixsalia.basic.RootApplication
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.vip.view.MemberRequests
import java.util.Calendar

class VipOverviewReportPresenter : BasePresenter<VipOverviewReportContract.View>() {

    /**
     * Asks the server for the member figures of the period at the grid position (0 today,
     * 1 yesterday, 2 this week, 3 this month, in local time). The screen has no dates for the
     * custom period, so it shows no figures.
     */
    fun load(position: Int) {
        if (position > 3) {
            mView?.showOverview(arrayOf("-", "-", "-"))
            return
        }
        val begin = Calendar.getInstance()
        begin.set(Calendar.HOUR_OF_DAY, 0)
        begin.set(Calendar.MINUTE, 0)
        begin.set(Calendar.SECOND, 0)
        begin.set(Calendar.MILLISECOND, 0)
        when (position) {
            1 -> begin.add(Calendar.DAY_OF_MONTH, -1)
            2 -> begin.set(Calendar.DAY_OF_WEEK, begin.firstDayOfWeek)
            3 -> begin.set(Calendar.DAY_OF_MONTH, 1)
        }
        val end = begin.clone() as Calendar
        end.add(when (position) { 2 -> Calendar.WEEK_OF_YEAR; 3 -> Calendar.MONTH; else -> Calendar.DAY_OF_MONTH }, 1)
        val request = MemberRequests.who().put("nBeginTime", begin.timeInMillis).put("nEndTime", end.timeInMillis)
        MemberRequests.send(ApiUrls.memberOverviewUrl, request.toString()) { reply ->
            if (MemberRequests.ok(reply)) {
                val amount = CommonlyMethod.parseAmount(reply["amount"]?.toString())
                mView?.showOverview(arrayOf(reply["newMembers"].toString(), reply["consumers"].toString(),
                        CommonlyMethod.FormatOrRound(RootApplication.getInstance(), amount, true, true)))
            }
        }
    }
}
