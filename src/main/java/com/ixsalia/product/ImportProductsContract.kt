package com.ixsalia.product

/**
 * The import screen and its presenter: find the USB disks and their .xls files, pick one,
 * import it with progress, and copy the template to the disk.
 */
interface ImportProductsContract {

    interface View {
        fun showSelectUdiskDialog(udisks: List<String>)
        fun showSelectExcelDialog(fileNames: List<String>)
        fun toggleWaitingDialog(show: Boolean)
        fun updateWaitingDialogProgress(progress: String)
        fun udiskSearching()
        fun excelFileFound(filePath: CharSequence)
        fun excelFileNotFound()
        fun udiskUnmounted()
        fun showMessage(msg: CharSequence)
    }

    interface Presenter {
        fun create()
        fun destory()
        fun searchUdisks()
        fun selectUdisk(udiskPath: String)
        fun selectFile(fileName: String)
        fun cancelSelect()
        fun downloadTemplateToUdisk()
        fun importProducts()
        fun cancelImport()
    }
}
