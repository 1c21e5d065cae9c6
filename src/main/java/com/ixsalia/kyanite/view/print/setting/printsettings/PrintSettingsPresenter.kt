package com.ixsalia.kyanite.view.print.setting.printsettings

import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.print.PrintPlan
import com.ixsalia.print.PrintPlanStore
import com.ixsalia.print.bluetooth.BluetoothPrinterManager
import com.ixsalia.print.model.Printer
import com.ixsalia.print.model.type.net.NetworkPrinter

/**
 * Searches for printers (the network printer at the configured address, found when its port takes
 * a connection, and Bluetooth printers through the host's adapter) and keeps the selected printers
 * in PrintPlanStore. A printer already found or selected is not listed again. View calls are made
 * on the main thread.
 */
class PrintSettingsPresenter : BasePresenter<PrintSettingsContract.View>(), PrintSettingsContract.Presenter,
        BluetoothPrinterManager.DiscoveryListener {

    companion object {
        /** The network printer's address when the setting NetworkPrinter.ADDRESS_SETTING is unset. */
        const val NETWORK_PRINTER_HOST = "192.168.1.200"
        const val NETWORK_PRINTER_PORT = 9100
    }

    private val foundPrinters = ArrayList<Printer>()
    private val selections = ArrayList<PrintPlan>()
    private var searchesRunning = 0
    private var searchGeneration = 0

    override fun start() {
        selections.clear()
        selections.addAll(PrintPlanStore.load(App.getInstance()))
        showSelections()
        search()
    }

    override fun refresh() {
        foundPrinters.clear()
        mView?.onInvalidateSearchResult()
        search()
    }

    private fun search() {
        if (searchesRunning > 0) {
            mView?.onSearchCancelled()
        }
        searchesRunning = 2
        val generation = ++searchGeneration
        mView?.onSearchStarted()
        val connection = BluetoothPrinterManager.getPrinter(
                NetworkPrinter.configured(NETWORK_PRINTER_HOST, NETWORK_PRINTER_PORT)).createConnection(null)
        connection.setStatusListener { job, status ->
            if (job.isFinished) {
                RootApplication.runOnUiThread {
                    if (generation == searchGeneration) {
                        if (status == 4) {
                            onPrinterFound(job.printer)
                        }
                        searchDone()
                    }
                }
            }
        }
        BluetoothPrinterManager.connect(connection)
        BluetoothPrinterManager.closeBluetoothPrinterDiscoverySession(this)
        BluetoothPrinterManager.openBluetoothPrinterDiscoverySession(this)
    }

    override fun onPrinterFound(printer: com.ixsalia.print.device.Printer) {
        val known = foundPrinters.map { it.printerInfo } + selections.map { it.printer }
        if (known.any { it.type == printer.type && it.identifier == printer.identifier }) {
            return
        }
        val found = BluetoothPrinterManager.getPrinter(printer)
        foundPrinters.add(found)
        mView?.addFoundPrinter(found)
    }

    override fun onDiscoveryFinished() {
        searchDone()
    }

    private fun searchDone() {
        if (searchesRunning > 0 && --searchesRunning == 0) {
            mView?.onSearchCompleted()
        }
    }

    override fun updateConnection(selection: PrintPlan) {
        for (stored in selections) {
            if (stored.printer == selection.printer) {
                stored.printer.isConnected = selection.printer.isConnected
            }
        }
    }

    override fun getFoundPrinters(): List<Printer> = foundPrinters

    override fun getFoundPrinter(position: Int): Printer? = foundPrinters.getOrNull(position)

    override fun getSelection(position: Int): PrintPlan? = selections.getOrNull(position)

    override fun removeFoundPrinter(position: Int) {
        if (position in foundPrinters.indices) {
            foundPrinters.removeAt(position)
            mView?.onInvalidateSearchResult()
        }
    }

    override fun addSelection(selection: PrintPlan) {
        selections.add(selection)
        PrintPlanStore.save(App.getInstance(), selections)
        mView?.addSelectedPrinter(BluetoothPrinterManager.getPrinter(selection.printer), selection.usages)
    }

    override fun deleteSelection(position: Int) {
        if (position in selections.indices) {
            selections.removeAt(position)
            PrintPlanStore.save(App.getInstance(), selections)
            showSelections()
        }
    }

    override fun updateSelection(position: Int, selection: PrintPlan) {
        if (position in selections.indices) {
            selections[position] = selection
            PrintPlanStore.save(App.getInstance(), selections)
            showSelections()
        }
    }

    /** The lower list again from the selections, each marked as its last link went. */
    private fun showSelections() {
        mView?.clearSelections()
        for (selection in selections) {
            selection.printer.isConnected = BluetoothPrinterManager.isConnected(selection.printer)
            mView?.addSelectedPrinter(BluetoothPrinterManager.getPrinter(selection.printer), selection.usages)
        }
    }

    override fun detachView() {
        BluetoothPrinterManager.closeBluetoothPrinterDiscoverySession(this)
        super.detachView()
    }
}
