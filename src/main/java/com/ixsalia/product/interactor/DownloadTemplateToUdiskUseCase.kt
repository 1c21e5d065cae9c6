/*
 * Copies a bundled Excel product template from the app assets onto a USB drive path, choosing the
 * Chinese or English asset by locale. The target file name is a string resource plus ".xls", and
 * success is whatever ImageUtils.copyStreamTo reports.
 */
package com.ixsalia.product.interactor

import com.ixsalia.arch.clean.UseCase
import com.ixsalia.basic.RootApplication
import com.ixsalia.infrastructure.R
import com.ixsalia.util.ActivityTracker
import com.ixsalia.util.ImageUtils

class DownloadTemplateToUdiskUseCase : UseCase<DownloadTemplateToUdiskUseCase.Request, DownloadTemplateToUdiskUseCase.Response2>() {

    public override fun execute(requestValues: Request): Response2 {
        val app = RootApplication.getInstance()
        val name = if (ActivityTracker.isChineseLocale(app)) {
            "productTemplates_zh.xls"
        } else {
            "productTemplates_en.xls"
        }
        // use closes the asset stream even though the return happens inside the block.
        app.assets.open(name)
                .use {
                    return Response2(
                            ImageUtils.copyStreamTo(
                                    it,
                                    "${requestValues.udiskPath}/${RootApplication.getInstance().getString(R.string.pos_product_product_template_name)}.xls"
                            )
                    )
                }
    }

    class Request(val udiskPath: String) : UseCase.RequestValues

    class Response2(val success: Boolean) : UseCase.ResponseValues

    companion object
}
