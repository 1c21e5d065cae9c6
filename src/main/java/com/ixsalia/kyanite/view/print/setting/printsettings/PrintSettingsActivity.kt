/*
 * Shows a printer settings screen with two table lists: an upper one of printers found by a search
 * and a lower one of selected printers, each held as a PrintPlan. The presenter fills the lists
 * through the view contract: addFoundPrinter and onInvalidateSearchResult build the upper table,
 * and clearSelections and addSelectedPrinter build the lower one. Tapping an upper item either
 * turns the found printer into a selection or opens PrintContentActivity, while tapping a lower
 * item opens editing or retries a Bluetooth connection. onActivityResult then uses
 * editingPrinterPosition and editingSelectionIndex, saved before each launch, to update, delete or
 * add selections. Every list method relies on mInflater and the tables that initView sets up.
 */
package com.ixsalia.kyanite.view.print.setting.printsettings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.print.PrintPlan
import com.ixsalia.print.UsageType
import com.ixsalia.print.bluetooth.BluetoothPrinterManager
import com.ixsalia.print.model.Printer
import com.ixsalia.print.usage.PrinterUsageConverter
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.DebugLog

class PrintSettingsActivity : BaseActivity<PrintSettingsContract.View, PrintSettingsPresenter>(), PrintSettingsContract.View {

    companion object {
        /**
         * Request codes passed to startActivityForResult and matched again in onActivityResult.
         */
        val REQUEST_BLUETOOTH = 1
        val REQUEST_PRINTER_EDIT = 2
    }

    /**
     * 最多一行显示几个view
     */
    private val MAX_COLUMN = 1

    /**
     * Lower-list position of the selection being edited; selectPrinter sets it to -1 so that an
     * edit result is added as a new selection instead of replacing one.
     */
    internal var editingPrinterPosition = -1

    /**
     * Index in the presenter's found-printer list that is removed once a result for that printer
     * comes back with RESULT_OK.
     */
    private var editingSelectionIndex = -1

    private var tvLower: TextView? = null
    private var tableUpper: TableLayout? = null

    private var tableLower: TableLayout? = null
    private var mInflater: LayoutInflater? = null
    /**
     * Created with no looper argument while the activity is being constructed, so it posts to that
     * thread's looper; addFoundPrinter relies on it when called from a worker thread.
     */
    var mHandler = Handler()



    /**
     * Flat lists of item views; an item's index here is the position stored in its
     * R.id.item_position tag.
     */
    private val upperItems = ArrayList<View>()
    private val lowerItems = ArrayList<View>()

    /**
     * TableRow containers already added to each table; each row holds at most MAX_COLUMN item
     * views.
     */
    private val upperRows = ArrayList<TableRow>()
    private val lowerRows = ArrayList<TableRow>()


    /**
     * View holder for one found printer in the upper table; it is inflated without a parent and
     * placed into a row later by appendUpperItem.
     */
    private inner class PrinterSettingItem
    (inflater: LayoutInflater) {
        private val mResId: Int
        val view: View
        val tvName: TextView
        val tvOperation: TextView
        var vRightArrow: ImageView

        init {
            mResId = R.layout.bluetooth_print_item_view
            view = inflater.inflate(mResId, null)

            tvName = view.findViewById(R.id.tv_name)
            tvOperation = view.findViewById(R.id.tv_operation)
            vRightArrow = view.findViewById(R.id.v_right_arrow)
        }

        // Used by onInvalidateSearchResult when the upper list is rebuilt from the presenter.
        fun setPrinter(printer: Printer) {
            tvName!!.text = printer.printerInfo.name
            tvOperation!!.text = getString(R.string.click_to_add)
        }
    }

    /**
     * View holder for one selected printer in the lower table; its own click handler chooses
     * between opening the editor and reconnecting.
     */
    private inner class PrinterSelectionItem(inflater: LayoutInflater) {
        val view: View
        val tvName: TextView
        var tvStatus: TextView
        val tvOperation: TextView
        var vRightArrow: ImageView
        val onClickListener: View.OnClickListener = View.OnClickListener { }

        // custom information
        lateinit var selection: PrintPlan

        init {
            view = inflater.inflate(R.layout.bluetooth_print_item_view, null)

            tvName = view.findViewById(R.id.tv_name)
            tvStatus = view.findViewById(R.id.tv_status)
            tvOperation = view.findViewById(R.id.tv_operation)
            vRightArrow = view.findViewById(R.id.v_right_arrow)
            // The position tag is read at click time, after appendLowerItem has set it; selection
            // must already be bound by setPrinterSelection, or reading the lateinit field throws.
            view.setOnClickListener { v ->
                editingPrinterPosition = v.getTag(R.id.item_position) as Int
                val printer = selection.printer
                //点击后已连接蓝牙的话进入打印设置
                if (printer.isConnected) {
                    // The editor's result returns under REQUEST_PRINTER_EDIT, and onActivityResult
                    // uses the editingPrinterPosition stored above to update or delete this
                    // selection.
                    val intent = PrintContentActivity.getEditStarter(
                            App.getInstance(),
                            selection
                    )
                    startActivityForResult(intent, REQUEST_PRINTER_EDIT)
                }
                //点击后未连接蓝牙，再连接一次，连接后状态变为已连接，点击打印设置；若连接失败，状态变为未连接，再次点击重新连接
                else {
                    // Each tap on a disconnected item creates a new connection and attaches a
                    // status listener to it.
                    val connection = BluetoothPrinterManager.getPrinter(selection.printer).createConnection(null)
                    // View changes are wrapped in runOnUiThread so that they run on the UI thread
                    // whatever thread reports the status.
                    connection.setStatusListener { printerConnection, status ->
                        RootApplication.runOnUiThread {
                            // 4: connected, 5: disconnected
                            if (status == 4) {
                                selection.printer.isConnected = true
                                // The flag is set first so that the presenter receives the
                                // selection already marked as connected.
                                mPresenter.updateConnection(selection)
                                tvStatus.text = "(" + App.getInstance()
                                    .getString(R.string.printer_connected) + ")"
                                    tvOperation.text = App.getInstance()
                                    .getString(R.string.printer_settings_tip_click_to_test)
                                vRightArrow.visibility = View.VISIBLE
                            } else if (status == 5) {
                                    selection.printer.isConnected = false
                                    tvStatus.text = "(" + App.getInstance()
                                    .getString(R.string.printer_disconnected) + ")"
                                    tvOperation.text = App.getInstance()
                                    .getString(R.string.connect_try_again)
                                    vRightArrow.visibility = View.INVISIBLE
                                    mPresenter.updateConnection(selection)
                            }
                        }
                    }
                    // The connection starts only after the listener is attached, so status changes
                    // from the start of the connection reach it.
                    BluetoothPrinterManager.connect(connection)
                }

            }
        }

        @SuppressLint("NewApi")
        fun setPrinterSelection(selection: PrintPlan) {
            this.selection = selection
            val printer = selection.printer
            tvName.text = printer.name
            tvStatus.text =printer.getTypeName()

            // The two branches match the listener's connected and disconnected states, so a
            // freshly bound item and a reconnected one look the same.
            if (printer.isConnected) {
                tvStatus!!.text = "(" + App.getInstance().getString(R.string.printer_connected) + ")"
                tvOperation.text = App.getInstance().getString(R.string.printer_settings_tip_click_to_test)
                vRightArrow.visibility = View.VISIBLE
            } else {
                tvStatus!!.text = "(" + App.getInstance().getString(R.string.printer_disconnected) + ")"
                tvOperation.text = App.getInstance().getString(R.string.connect_try_again)
                vRightArrow.visibility = View.INVISIBLE
            }
        }
    }

    private val generalLowerItemClickListener = View.OnClickListener { view ->
        val position = view.getTag(R.id.item_position) as Int
        onPrinterItemClick(position)
    }

    /**
     * A missing is_uninitialized tag counts as false; appendUpperItem never sets that tag, so
     * items added by it go to onSavedPrinterItemClick.
     */
    private val generalUpperItemClickListener = View.OnClickListener { view ->
        val position = view.getTag(R.id.item_position) as Int
        val uninitialized = view.getTag(R.id.is_uninitialized) as Boolean?
        var isUninitialized = false
        if (uninitialized != null) {
            isUninitialized = uninitialized
        }

        if (isUninitialized) {
            onUninitializedPrinterItemClick(position)
        } else {
            onSavedPrinterItemClick(position)
        }
    }

    override var mPresenter: PrintSettingsPresenter = PrintSettingsPresenter()

    // find a printer and show it in upper list
    override fun addFoundPrinter(printer: Printer) {
        DebugLog.log("addFoundPrinter")
        // Views are built directly on the main thread; from any other thread the same work is
        // posted to mHandler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val item = PrinterSettingItem(mInflater!!)
            item.tvName!!.setText(printer.getPrinterInfo().getName())
            item.tvOperation!!.setText(getString(R.string.click_to_add))

            appendUpperItem(item.view)
        } else {
            mHandler.post {
                val item = PrinterSettingItem(mInflater!!)
                item.tvName!!.setText(printer.getPrinterInfo().getName())
                item.tvOperation!!.setText(getString(R.string.click_to_add))

                appendUpperItem(item.view)
            }
        }
    }

    // clear all printer item in lower list
    override fun clearSelections() {
        // Empties both the table and the row and item lists, so the positions of newly appended
        // items start again at 0.
        RootApplication.runOnUiThread{

            tableLower?.removeAllViews()// remove rows from table
            lowerRows.clear() // clear row list
            lowerItems.clear() // clear item list

            if (null != tvLower) {
                tvLower!!.visibility = View.INVISIBLE
            }

        }
    }

    // insert a new selected printer to selected list
    override  fun addSelectedPrinter(printer: Printer, usage: Collection<UsageType>) {
        // Makes the lower header visible when it exists, then builds a PrintPlan from the printer
        // info and the usage collection.
        RootApplication.runOnUiThread{
            if (null != tvLower) {
                if (tvLower!!.visibility != View.VISIBLE) {
                    tvLower!!.visibility = View.VISIBLE
                }
            }

            val item = PrinterSelectionItem(mInflater!!)
            item.setPrinterSelection(
                PrintPlan(
                    printer.getPrinterInfo(),
                    PrinterUsageConverter.fromUsages(usage)
                )
            )
            appendLowerItem(item.view)
        }

    }

    /**
     * These contract callbacks only log.
     */
    override  fun showMsg(res: Int) {
        DebugLog.log("showMsg")
    }

    override  fun hideRefreshView() {
        DebugLog.log("hideRefreshView")
    }

    override  fun hideLoadMoreView() {
        DebugLog.log("hideLoadMoreView")
    }

    // get last upper row or create one if no upper row found or the last row
    // is full
    private val lastUpperRow: TableRow
        get() {
            // Example with MAX_COLUMN 1 and two rows that each hold one child: the loop adds a
            // third row, and that empty row is returned.
            var rowCount = upperRows.size
            if (rowCount == 0) {
                addUpperRow(mInflater!!)
                rowCount = upperRows.size
            }
            var row = upperRows[rowCount - 1]

            while (row.childCount >= MAX_COLUMN) {
                addUpperRow(mInflater!!)
                rowCount = upperRows.size
                row = upperRows[rowCount - 1]
            }
            return upperRows[rowCount - 1]
        }

    // get last lower row or create one if no lower row found or the last row
    // is full
    private val lastLowerRow: TableRow
        get() {
            // Same rule as lastUpperRow, applied to the lower table.
            var rowCount = lowerRows.size
            if (rowCount == 0) {
                addLowerRow(mInflater!!)
                rowCount = lowerRows.size
            }
            var row = lowerRows[rowCount - 1]

            while (row.childCount >= MAX_COLUMN) {
                Log.i("tag", "no sufficient rows, adding new row")
                addLowerRow(mInflater!!)
                rowCount = lowerRows.size
                row = lowerRows[rowCount - 1]
            }
            return lowerRows[rowCount - 1]
        }

    /**
     * The row is added to tableUpper only when the table exists, but it is tracked in upperRows
     * either way.
     */
    private fun addUpperRow(inflater: LayoutInflater): TableRow {
        // construct the TableRow from xml
        val row = inflater.inflate(R.layout.row_printer_settings, null) as TableRow
        tableUpper?.addView(row)
        // save the row for later using
        upperRows.add(row)
        return row
    }

    private fun addLowerRow(inflater: LayoutInflater): TableRow {
        // construct the TableRow from xml
        val row = inflater.inflate(R.layout.row_printer_settings, null) as TableRow
        tableLower?.addView(row)
        // save the row for later using
        lowerRows.add(row)
        return row
    }

    override fun initData() {
    }

    /**
     * The inflater and tables are set before presenter.start, because presenter callbacks append
     * items through them.
     */
    override fun initView() {
        mInflater = LayoutInflater.from(this)
        tableUpper = findViewById<View>(R.id.table_uppper) as TableLayout
        tableLower = findViewById<View>(R.id.table_lower) as TableLayout
        findViewById<CommonTitleBar>(R.id.print_title_bar).centerTextView.setText(getString(R.string.main_menu_print_setting))
        findViewById<CommonTitleBar>(R.id.print_title_bar).leftTextView.setOnClickListener({v -> finish()})

        findViewById<TextView>(R.id.tv_refresh).setOnClickListener({
            mPresenter.refresh()
        })
        mPresenter.start()
    }

    /**
     * The upper list is rebuilt from the presenter's found printers, so each item's position tag
     * again equals its index in getFoundPrinters.
     */
    override fun onInvalidateSearchResult() {
        // remove all views and data
        tableUpper?.removeAllViews()
        upperRows.clear()
        upperItems.clear()

        for (printer in mPresenter.getFoundPrinters()) {
            val i = PrinterSettingItem(mInflater!!)
            i.setPrinter(printer)
            appendUpperItem(i.view)
        }
    }

    override fun onSearchStarted() {
    }

    override fun onSearchCancelled() {
    }

    override fun onSearchCompleted() {
    }

    override fun layoutResID(): Int {
        return R.layout.activity_print_settings
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * The selection is read from the presenter at the given position, which is stored before the
     * editor starts so that its result can be applied to it.
     */
    private fun onPrinterItemClick(position: Int) {
        val itemView = lowerItems.get(position - 1)
        val selection = mPresenter.getSelection(position)
        val intent =PrintContentActivity.getEditStarter(
            this,
            selection!!
        )
        editingPrinterPosition = position
        startActivityForResult(intent, REQUEST_PRINTER_EDIT)
    }

    private fun onUninitializedPrinterItemClick(position: Int) {}

    /**
     * An item is selected only when the presenter still has a found printer at that position, and
     * it is always selected with TAG usage.
     */
    private fun onSavedPrinterItemClick(position: Int) {
        val printer = mPresenter.getFoundPrinter(position)
        if (printer != null) {
            selectPrinter(position, UsageType.TAG)
        }
    }

    private fun selectPrinter(position: Int, usage: UsageType) {
        // Positions outside the found-printer list are ignored.
        if (position < 0 || position >= mPresenter.getFoundPrinters().size) {
            return
        }

        val printer = mPresenter.getFoundPrinters().get(position)
        // The connection flag is refreshed from the Bluetooth manager before the PrintPlan is
        // built from this printer info.
        printer.printerInfo.isConnected = BluetoothPrinterManager.isConnected(printer.printerInfo)

        // a tag printer without a set protocol (0) gets protocol 2
        if (printer.printerInfo.protocol == 0 && usage == UsageType.TAG) {
            printer.protocol = 2
        }


        // type 3 printers are opened for editing before being added
        if (printer.type != 3) {
            // The printer leaves the found list and is added straight to the selections, with no
            // editor step.
            mPresenter.removeFoundPrinter(
                position
            )
            val selection = PrintPlan(printer.printerInfo, PrinterUsageConverter.fromUsage(usage))
            mPresenter.addSelection(selection)
        } else {
            // The found index is kept so that onActivityResult can drop it on RESULT_OK, and
            // editingPrinterPosition -1 marks the result as a new selection.
            editingSelectionIndex = position
            val selection=PrintPlan(printer.printerInfo, PrinterUsageConverter.fromUsage(usage))

            editingPrinterPosition = -1
            startActivityForResult(
                PrintContentActivity.getStarter(
                    this,
                    selection,
                    1
                ),
                REQUEST_PRINTER_EDIT
            )
        }
    }

    /**
     * The tag is the 0-based index in upperItems: for example, the third item appended gets tag 2,
     * which selectPrinter uses as an index into getFoundPrinters.
     */
    private fun appendUpperItem(view: View): View {
        val lastUpperRow = lastUpperRow
        lastUpperRow.addView(view)
        upperItems.add(view)

        // setTag for clicking event
        view.setTag(R.id.item_position, upperItems.size - 1)
        // setOnClickListener for clicking event
        view.setOnClickListener(generalUpperItemClickListener)

        return view
    }

    /**
     * Only the position tag is set here; click handling comes from the listener that
     * PrinterSelectionItem installs on its own view.
     */
    private fun appendLowerItem(view: View): View {
        val lastLowerRow = lastLowerRow

        lastLowerRow.addView(view)

        lowerItems.add(view)

        view.setTag(R.id.item_position, lowerItems.size - 1)

        return view
    }

    /**
     * Each request code is handled separately, and both branches depend on the editing indices
     * saved before the launch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                if (editingSelectionIndex != -1) {
                    mPresenter.removeFoundPrinter(
                        editingSelectionIndex
                    )
                }
            }
        }else if (requestCode == REQUEST_PRINTER_EDIT) {
            // result code 3: the edited printer was deleted
            if (resultCode == 3) {
                if (editingPrinterPosition != -1) {
                    mPresenter.deleteSelection(editingPrinterPosition)
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // Without a "selection" extra, a RESULT_OK result changes nothing.
                val selection = data?.getSerializableExtra("selection") as PrintPlan?
                if (selection != null) {
                    // A known lower position means an existing selection was edited; otherwise the
                    // plan is new and its found printer is removed.
                    if (editingPrinterPosition != -1) {
                        mPresenter.updateSelection(editingPrinterPosition, selection)
                    } else {
                        mPresenter.addSelection(selection)
                        if (editingSelectionIndex != -1) {
                            mPresenter.removeFoundPrinter(
                                editingSelectionIndex
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The title-bar window setup runs once the window is attached.
        TitleBarWindowUtils.setupWindow(this.window)
    }

}
