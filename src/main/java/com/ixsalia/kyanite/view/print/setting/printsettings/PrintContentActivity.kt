/*
 * Shows a fixed sample label (spec text, member and sale prices and a barcode image) for a print
 * plan that arrives in the launching intent, and can send that sample to the plan's printer.
 * onCreate reads the intent first and builds the views only if the activity is not already
 * finishing. The test-print button builds one layout, starts a connection check, then queues a
 * print job, and both jobs report failures with a toast posted to the UI thread. Back returns the
 * edited plan with RESULT_OK, and the title bar's right text returns result code 3.
 */
package com.ixsalia.kyanite.view.print.setting.printsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ixsalia.kyanite.R
import com.ixsalia.basic.RootApplication
import com.ixsalia.print.PrintPlan
import com.ixsalia.print.bluetooth.BluetoothPrinterManager
import com.ixsalia.print.device.PrintJob
import com.ixsalia.print.device.PrintLayout
import com.ixsalia.print.device.Printer
import com.ixsalia.print.format.PrintLineBuilder
import com.ixsalia.print.job.PrintJobManager
import com.ixsalia.print.model.type.net.NetworkPrinter
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.BarcodeUtil
import java.io.Serializable

class PrintContentActivity : Activity() {
    /**
     * Working copy of the plan that the test print and saveEditAndExit dereference with !!. It
     * stays null in mode 2 when the "selection" extra is not a PrintPlan.
     */
    private var selection: PrintPlan? = null
    /**
     * Null in mode 1. In mode 2 it holds a second copy taken right after selection is copied.
     */
    private var originalSelection: PrintPlan? = null

    private var printTitleBar: CommonTitleBar? = null
    private var vBarcode: ImageView? = null
    private var btnTestPrint: Button? = null
    private var tvBarcode: TextView? = null
    private var tvMemberPrice: TextView? = null
    private var tvSizeColorInfo: TextView? = null
    private var tvSalePrice: TextView? = null

    // 1: new printer, 2: edit an existing selection
    private var mode: Int = 1

    /**
     * The "mode" and "selection" keys written here must match the ones getIntentData reads.
     */
    companion object Launcher {

        /**
         * The mode is passed through unchanged, and getIntentData throws for any value other than
         * 1 or 2.
         */
        fun getStarter(context: Context, selection: PrintPlan, mode: Int): Intent {
            val starter = Intent(context, PrintContentActivity::class.java)
            starter.putExtra("mode", mode)
            starter.putExtra("selection", selection)
            return starter
        }

        /**
         * Same as getStarter with the mode fixed to 2, so the received plan is copied into both
         * selection and originalSelection.
         */
        fun getEditStarter(context: Context, selection: PrintPlan): Intent {
            val starter = Intent(context, PrintContentActivity::class.java)
            starter.putExtra("mode", 2)
            starter.putExtra("selection", selection)
            return starter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_content)

        getIntentData()
        // getIntentData may already have thrown for an unsupported type or mode. This check skips
        // view setup when the activity is finishing.
        if (isFinishing) return

        initView()
    }

    fun initView() {
        printTitleBar = findViewById(R.id.print_content_title_bar)
        printTitleBar?.getCenterTextView()?.text = getString(R.string.main_menu_print_setting)
        // The left text routes through onBackPressed, so it saves and exits like the system back
        // key.
        printTitleBar?.getLeftTextView()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }

        })
        printTitleBar?.getRightTextView()?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                deleteAndExit()
            }

        })
        printTitleBar?.getRightTextView()?.setVisibility(View.VISIBLE)


        vBarcode = findViewById(R.id.v_barcode)
        tvBarcode = findViewById(R.id.tv_barcode)
        tvSizeColorInfo = findViewById(R.id.tv_size_color_info)
        // The preview uses fixed sample values, and 10 and 12 below match the prices the test
        // print formats.
        tvSizeColorInfo?.setText(":" + getString(R.string.printer_usage_size) + "/" + getString(R.string.clothes_color))
        tvMemberPrice = findViewById<TextView>(R.id.tv_member_price)
        tvMemberPrice?.setText(getString(R.string.product_member_price) + ":10")
        tvSalePrice = findViewById<TextView>(R.id.tv_sale_price)
        tvSalePrice?.setText(getString(R.string.pos_product_sale_price) + ":12")

        // The barcode image is drawn from a fixed sample digit string at 400 by 100 and set as the
        // view background, not as its image.
        val drawable = BitmapDrawable(BarcodeUtil.createBarcode(this, "34343434344343", 400, 100, false))
        vBarcode?.setBackground(drawable)

        btnTestPrint = findViewById(R.id.btn_test_print)
        btnTestPrint?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val contents = ArrayList<PrintLayout>()
                val printJobManager = PrintJobManager.getInstance()

                // PrintLineBuilder wraps this same builder, so its lines and the barcode added
                // directly land in one layout in call order.
                val builder = PrintLayout.Builder()
                val builder2 = PrintLineBuilder(builder)
                builder2.setSize(0)
                builder2.setWidth(40)
                builder2.addLine(getString(R.string.printer_name_lab))
                val tvSizeColor = String.format("%s:%s",
                    getString(R.string.pos_tag_template_label_product_specification),
                    getString(R.string.printer_usage_size) + "/" + getString(R.string.clothes_color) )
                builder2.addLine(tvSizeColor)
                val memberPrice = String.format("%s:%s", getString(R.string.product_member_price), 10)
                val saleprice = String.format("%s:%s", getString(R.string.pos_product_sale_price), 12)
                builder2.addRow(memberPrice,saleprice);
                // The barcode content is taken from tvBarcode's text, not from the string drawn
                // above. If tvBarcode is null, the safe call yields null and toString gives
                // "null".
                builder.addBarcode(tvBarcode?.getText().toString(),"128", 50, 2, 4)
                builder2.addLine(tvBarcode?.getText().toString()
                )
                // This first build only checks that items exist before any job starts. The layout
                // is built again after copies and options are set.
                val data = builder.build()
                if (data.getItems().size==0) return
                builder.setCopies(1);
                builder.setOptions(false,true);
                contents.add(builder.build());
                // The connection check runs as its own job and is not awaited, so the print job
                // below is created and queued right after it.
                testConnection(selection!!.printer, contents)

                val job = BluetoothPrinterManager.getPrinter(selection!!.printer).createJob(contents)
                job.setStatusListener(object : PrintJob.StatusListener {
                    override fun onStatusChanged(printJob: PrintJob, status: Int) {
                        // check for current job's fail status
                        if (job.isFinished() && status != 4) {
                            // Shown through RootApplication.runOnUiThread rather than directly
                            // from the listener.
                            RootApplication.runOnUiThread(object:Runnable{
                                override fun run() {
                                    Toast.makeText(this@PrintContentActivity, getString(R.string.printer_notify_connected_failed),Toast.LENGTH_SHORT).show()
                                }
                            })
                        }

                        // Runs on every status change, not only when the job is finished.
                        printJobManager.remove(job)
                    }
                })
                BluetoothPrinterManager.print(job)
            }
        })

    }

    /**
     * Returns result code 3 with an empty intent, so no plan is sent back.
     */
    private fun deleteAndExit() {
        setResult(3,Intent())
        finish()
    }

    private fun saveEditAndExit() {
        // With no usages the activity stays open, so back does nothing but show the toast. A new
        // network plan starts with an empty usage list.
        if (selection!!.usages.size==0) {
            Toast.makeText(this,getString(R.string.printer_notify_usage_unspecified),Toast.LENGTH_SHORT).show()
            return
        }

        val data = Intent()
        // The cast selects the Serializable overload of putExtra.
        data.putExtra("selection", selection as Serializable)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun getIntentData() {
        val intent = intent
        // A missing "mode" extra defaults to 1, the new-printer path.
        mode = intent.getIntExtra("mode", 1)
        val printerSelection = intent.getSerializableExtra("selection")
        when(mode) {
            1 -> {
                originalSelection = null

                if (printerSelection is PrintPlan) {
                    // The copy constructor keeps edits off the object that came from the intent.
                    selection = PrintPlan(printerSelection)
                } else {
                    // "type" is read only when no plan was passed. Only the network type creates a
                    // printer, from the presenter's host and port constants and with no usages,
                    // and other types throw.
                    val printerType = intent.getIntExtra("type", -1)
                    when (printerType) {
                        Printer.TYPE_USB -> throw RuntimeException("usb printer create not supported")
                        Printer.TYPE_NET -> {
                            val printer = NetworkPrinter.configured(PrintSettingsPresenter.NETWORK_PRINTER_HOST, PrintSettingsPresenter.NETWORK_PRINTER_PORT)
                            selection = PrintPlan(printer, listOf())
                        }
                        Printer.TYPE_BLUETOOTH -> throw RuntimeException("bluetooth printer create not supported")
                        else -> throw RuntimeException("no such type")
                    }
                }
            }
            2 -> {
                if (printerSelection is PrintPlan) {
                    selection = PrintPlan(printerSelection)
                    originalSelection = PrintPlan(selection)
                }
            }
            else -> throw RuntimeException("no such mode: $mode")
        }

    }

    /**
     * Connects without printing and records the outcome on the printer's connected flag. Statuses
     * other than 4 and 5 leave the flag unchanged.
     */
    private fun testConnection(printer: Printer, contents:ArrayList<PrintLayout>) {
        val job = BluetoothPrinterManager.getPrinter(printer).createJob(contents)
        job.setStatusListener(object : PrintJob.StatusListener {
            override fun onStatusChanged(job: PrintJob, status: Int) {
                // status 4 marks a successful connection, 5 a failed one
                if (status == 4) {
                    printer.setConnected(true)
                } else if (status == 5) {
                    printer.setConnected(false)
                    RootApplication.runOnUiThread(object : Runnable {
                        override fun run() {
                            Toast.makeText(
                                this@PrintContentActivity,
                                getString(R.string.printer_notify_connected_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            }
        })
        BluetoothPrinterManager.connect(job)
    }

    /**
     * super.onBackPressed is never called, so the activity closes only through finish in
     * saveEditAndExit.
     */
    override fun onBackPressed() {
        saveEditAndExit()
    }
}
