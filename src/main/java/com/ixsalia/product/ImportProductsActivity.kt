/*
 * Drives a screen that imports products from a USB disk. The activity builds an MvpView over its
 * layout and hands it to ImportProductsPresenter. The presenter updates the screen through the
 * contract methods, and the view sends clicks and dialog choices back to the presenter. While the
 * activity is resumed, a broadcast receiver feeds media mount, remove and scan actions into a
 * subject, and a change of action triggers presenter.searchUdisks. The import click first passes a
 * runtime permission check, and the action waits in pendingTasks until the permission result
 * arrives.
 */
package com.ixsalia.product

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.Window
import android.widget.TextView
import com.ixsalia.infrastructure.R
import com.ixsalia.ui.ActivityRoot
import com.ixsalia.ui.dialog.CancelableWaitingDialog
import com.ixsalia.ui.dialog.PosSelectDialog
import com.ixsalia.ui2.setOnClickAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ImportProductsActivity : ActivityRoot() {
    private lateinit var view: ImportProductsContract.View
    private lateinit var presenter: ImportProductsContract.Presenter
    /**
     * Carries raw intent actions from the receiver into Rx; it lives as long as the activity, so
     * it outlasts each subscription made in onResume.
     */
    private val usbEventSubject = PublishSubject.create<String>()
    private val disposable = CompositeDisposable()
    /**
     * Maps a permission request code to the action to run once the permission is granted; the
     * entry is removed when the result arrives, so a stored task runs at most once.
     */
    private val pendingTasks = mutableMapOf<Int, Runnable>()
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            usbEventSubject.onNext(intent.action)
        }

    }

    /**
     * requestWindowFeature must come before setContentView or Android throws, and setFeatureInt
     * must come after it; MvpView is built only after setContentView because its field
     * initializers call findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        setContentView(R.layout.activity_import_product)
        window.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pos_title)
        setTitleFromResource(R.string.pos_product_import)
        view = MvpView()
        presenter = ImportProductsPresenter(view)
        presenter.create()
    }

    /**
     * Example for the change filter: the seed pair (SCANNER_FINISHED, SCANNER_FINISHED) is
     * dropped, MOUNTED gives (SCANNER_FINISHED, MOUNTED) and searches, a second MOUNTED gives
     * (MOUNTED, MOUNTED) and is dropped, and REMOVED gives (MOUNTED, REMOVED) and searches; each
     * resume builds a new subscription, so the history restarts from the seed.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(usbReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED)
            addAction(Intent.ACTION_MEDIA_MOUNTED)
            addAction(Intent.ACTION_MEDIA_REMOVED)
            addDataScheme("file") //这个必须要，否则收不到USB插拔的广播
        })
        // Pairs each event with the previous one and searches again only when the event changes
        disposable.add(usbEventSubject
                .scan(Intent.ACTION_MEDIA_SCANNER_FINISHED to Intent.ACTION_MEDIA_SCANNER_FINISHED) { (_, last), event -> last to event }
                .filter { (previous, current) -> previous != current }
                .subscribe { presenter.searchUdisks() })
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscription but leaves the container usable, so the next
        // onResume can add a new one.
        disposable.clear()
        unregisterReceiver(usbReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destory()
    }

    /**
     * Only request code 1 is handled; its task is removed whether the permission was granted or
     * denied, and only the first permission's result decides whether it runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                val task = pendingTasks.remove(1)
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    task?.run()
                }
            }
        }
    }

    /**
     * If every listed permission is already granted, next runs at once; otherwise the system
     * request is shown and next is stored under key 1 for onRequestPermissionsResult to run.
     */
    private fun requestPermission(requestCode: Int, next: () -> Unit, vararg permissions: String) {
        if (permissions.all { ContextCompat.checkSelfPermission(this@ImportProductsActivity.asRoot(), it) == PackageManager.PERMISSION_GRANTED }) {
            next()
        } else {
            ActivityCompat.requestPermissions(asRoot(), permissions, requestCode)
            pendingTasks[1] = Runnable(next)
        }
    }

    /**
     * An inner class, so it can use the activity's findViewById, getString, requestPermission and
     * presenter directly.
     */
    inner class MvpView : ImportProductsContract.View {
        private val vStatusPane: View = findViewById(R.id.rl_status)
        private val tvPathLabel: TextView = findViewById(R.id.tv_import_path_title)
        private val tvPathText: TextView = findViewById(R.id.tv_import_path)
        private val vSelectedIcon: View = findViewById(R.id.v_ok)
        private val tvPromptText: TextView = findViewById(R.id.tv_udisk_status)
        private val vPromptArrow: View = findViewById(R.id.v_right_arrow)
        private val vUdiskSearchingProgress: View = findViewById(R.id.ivProgress)
        private val vImport: View = findViewById(R.id.frameLayout_import_lqk)
        private val tvMgsBoard: TextView = findViewById(R.id.tv_import_result)
        private val vDownloadTemplate: View = findViewById(R.id.tv_download_template)
        /**
         * Null whenever no waiting dialog is on screen.
         */
        private var waitingDialog: CancelableWaitingDialog? = null

        init {
            vDownloadTemplate.setOnClickAction { onDownloadTemplateClick() }
            vImport.setOnClickAction { onImportClick() }
            vStatusPane.setOnClickAction { onStatusPaneClick() }
        }

        /**
         * The dialog reports the chosen index, which is mapped back to the matching entry of the
         * list given here.
         */
        override fun showSelectUdiskDialog(udisks: List<String>) {
            innerSelectDialog(udisks.toTypedArray(), { presenter.selectUdisk(udisks[it]) }).show()
        }

        override fun showSelectExcelDialog(fileNames: List<String>) {
            innerSelectDialog(fileNames.toTypedArray(), { presenter.selectFile(fileNames[it]) }).show()
        }

        /**
         * Any dialog already showing is dismissed before a new one is created, so at most one is
         * visible; cancelling it calls presenter.cancelImport.
         */
        override fun toggleWaitingDialog(show: Boolean) {
            if (show) {
                waitingDialog?.dismiss()
                waitingDialog = CancelableWaitingDialog(this@ImportProductsActivity, { presenter.cancelImport() })
                waitingDialog!!.show()
            } else {
                waitingDialog?.dismiss()
                waitingDialog = null
            }
        }

        /**
         * Does nothing if no waiting dialog is showing.
         */
        override fun updateWaitingDialogProgress(progress: String) {
            waitingDialog?.setProgress(progress)
        }

        /**
         * innerSwitchState hides the spinner, so this method shows it again and hides the arrow
         * afterwards.
         */
        override fun udiskSearching() {
            innerSwitchState(false)
            vPromptArrow.visibility = View.GONE
            vUdiskSearchingProgress.visibility = View.VISIBLE
            tvPromptText.text = getString(R.string.pos_product_searching_for_udisk)
        }

        override fun excelFileFound(filePath: CharSequence) {
            innerSwitchState(true)
            tvPathText.text = filePath
        }

        override fun excelFileNotFound() {
            innerSwitchState(false)
            tvPromptText.text = getString(R.string.pos_no_match_file)
        }

        override fun udiskUnmounted() {
            innerSwitchState(false)
            tvPromptText.text = getString(R.string.pos_product_insert_udisk)
        }

        override fun showMessage(msg: CharSequence) {
            tvMgsBoard.text = msg
        }

        private fun onDownloadTemplateClick() {
            presenter.downloadTemplateToUdisk()
        }

        /**
         * presenter.importProducts runs only once both storage permissions are granted; request
         * code 1 matches the branch handled in onRequestPermissionsResult.
         */
        private fun onImportClick() {
            requestPermission(1, { presenter.importProducts() },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        private fun onStatusPaneClick() {
            presenter.searchUdisks()
        }

        /**
         * Cancelling either selection dialog calls presenter.cancelSelect, so the presenter hears
         * about a dismissal as well as a choice.
         */
        private fun innerSelectDialog(list: Array<String>, selectedBlock: (Int) -> Unit): PosSelectDialog<String> {
            return PosSelectDialog(this@ImportProductsActivity, list, selectedBlock).apply {
                setOnCancelListener { presenter.cancelSelect() }
                setWidth(500)
                setSelectedIndex(-1)
            }
        }

        /**
         * With active true, the path label, path text and selected icon are shown and import is
         * enabled; with false, the prompt and arrow are shown and import is disabled. The search
         * spinner is hidden in both cases.
         */
        private fun innerSwitchState(active: Boolean) {
            val toVisibility: (Boolean) -> Int = { if (it) View.VISIBLE else View.GONE }
            tvPathLabel.visibility = toVisibility(active)
            tvPathText.visibility = toVisibility(active)
            vSelectedIcon.visibility = toVisibility(active)
            tvPromptText.visibility = toVisibility(!active)
            vPromptArrow.visibility = toVisibility(!active)
            vImport.isEnabled = active
            vUdiskSearchingProgress.visibility = View.GONE
        }
    }

}
