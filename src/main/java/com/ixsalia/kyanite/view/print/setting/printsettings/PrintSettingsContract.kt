package com.ixsalia.kyanite.view.print.setting.printsettings

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.print.PrintPlan
import com.ixsalia.print.UsageType
import com.ixsalia.print.model.Printer

/**
 * Printer settings: the printers a search finds (upper list) and the selected printers with their
 * usages (lower list).
 */
object PrintSettingsContract {
    interface View : IBaseView {
        fun addFoundPrinter(printer: Printer)

        fun clearSelections()

        fun addSelectedPrinter(printer: Printer, usage: Collection<UsageType>)

        fun onInvalidateSearchResult()

        fun onSearchStarted()

        fun onSearchCancelled()

        fun onSearchCompleted()
    }

    interface Presenter {
        fun start()

        fun refresh()

        fun updateConnection(selection: PrintPlan)

        fun getFoundPrinters(): List<Printer>

        fun getFoundPrinter(position: Int): Printer?

        fun getSelection(position: Int): PrintPlan?

        fun removeFoundPrinter(position: Int)

        fun addSelection(selection: PrintPlan)

        fun deleteSelection(position: Int)

        fun updateSelection(position: Int, selection: PrintPlan)
    }
}
