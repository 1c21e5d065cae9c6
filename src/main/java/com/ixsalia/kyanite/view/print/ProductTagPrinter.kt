package com.ixsalia.kyanite.view.print

import android.widget.Toast
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.print.PrintPlanStore
import com.ixsalia.print.UsageType
import com.ixsalia.print.bluetooth.BluetoothPrinterManager
import com.ixsalia.print.device.PrintLayout
import com.ixsalia.print.format.PrintLineBuilder
import com.ixsalia.print.job.PrintJobManager

/**
 * Prints a product's tag on every printer selected for tags: the same tag as the test print of
 * PrintContentActivity (name, specification, member and sale price, Code 128 barcode and its
 * digits). A failed print shows a toast.
 */
object ProductTagPrinter {

    /** Whether a printer is selected for tags. */
    @JvmStatic
    fun hasTagPrinter(): Boolean = PrintPlanStore.withUsage(App.getInstance(), UsageType.TAG).isNotEmpty()

    /**
     * Sends the tag; false when no printer is selected for tags. An empty barcode leaves the bars
     * out.
     */
    @JvmStatic
    fun print(name: String, specification: String, memberPrice: String, salePrice: String, barcode: String): Boolean {
        val context = App.getInstance()
        val plans = PrintPlanStore.withUsage(context, UsageType.TAG)
        if (plans.isEmpty()) {
            return false
        }
        val builder = PrintLayout.Builder()
        val lines = PrintLineBuilder(builder)
        lines.setSize(0)
        lines.setWidth(40)
        lines.addLine(name)
        lines.addLine(String.format("%s:%s", context.getString(R.string.pos_tag_template_label_product_specification), specification))
        lines.addRow(String.format("%s:%s", context.getString(R.string.product_member_price), memberPrice),
                String.format("%s:%s", context.getString(R.string.pos_product_sale_price), salePrice))
        if (barcode.isNotEmpty()) {
            builder.addBarcode(barcode, "128", 50, 2, 4)
            lines.addLine(barcode)
        }
        builder.setCopies(1)
        builder.setOptions(false, true)
        val tag = builder.build()
        for (plan in plans) {
            val job = BluetoothPrinterManager.getPrinter(plan.printer).createJob(listOf(tag))
            job.setStatusListener { printJob, status ->
                if (printJob.isFinished) {
                    PrintJobManager.getInstance().remove(printJob)
                    if (status != 4) {
                        RootApplication.runOnUiThread {
                            Toast.makeText(context, context.getString(R.string.printer_notify_connected_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            BluetoothPrinterManager.print(job)
        }
        return true
    }
}
