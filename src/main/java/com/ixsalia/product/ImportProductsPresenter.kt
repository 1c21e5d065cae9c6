/*
 * Drives a product import screen: it finds mounted USB disks, then Excel files on the chosen disk,
 * lets the view pick one, then runs an import and reports progress and a result summary. Selection
 * state fills in order: searchUdisks, then selectUdisk, then selectFile, and importProducts and
 * downloadTemplateToUdisk read what those calls stored. Every background call runs on an io thread
 * and delivers its result on the Android main thread, so view callbacks happen on the UI thread.
 * All subscriptions go into one CompositeDisposable, which cancelImport clears and destory
 * disposes.
 */
package com.ixsalia.product

import com.ixsalia.basic.RootApplication
import com.ixsalia.infrastructure.R
import com.ixsalia.product.interactor.DownloadTemplateToUdiskUseCase
import com.ixsalia.product.interactor.ProductExcelImportUseCase as ImportProductsFromExcelUseCase
import com.ixsalia.product.interactor.ProductExcelImportUseCase.ProgressFrame as Progress
import com.ixsalia.product.interactor.ProductExcelImportUseCase.ProgressExtras as Summary
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ImportProductsPresenter(private val view: ImportProductsContract.View) : ImportProductsContract.Presenter {
    /**
     * Stays null until selectUdisk runs; cancelSelect and downloadTemplateToUdisk branch on that
     * null.
     */
    private var selectedUdiskPath: String? = null
    /**
     * Each map is read by its "name" and "path" keys; the whole list is replaced on every disk
     * scan.
     */
    private var fileInfoCandidates = emptyList<Map<String, Any>>()
    /**
     * Stays empty until selectFile runs; importProducts reads its "path" entry.
     */
    private var selectedFileInfo = emptyMap<String, Any>()
    /**
     * After destory calls dispose(), any subscription added later is disposed at once rather than
     * kept.
     */
    private val disposable = CompositeDisposable()

    private val downloadTemplateToUdiskUseCase = DownloadTemplateToUdiskUseCase()
    private val importProductsFromExcelUseCase = ImportProductsFromExcelUseCase()

    override fun create() {
        searchUdisks()
    }

    override fun destory() {
        disposable.dispose()
    }

    override fun searchUdisks() {
        // The view is told a search has started before the asynchronous scan begins.
        view.udiskSearching()
        disposable.add(innerSeachingUdisks().applySchedulers()
                .subscribe(Consumer { udiskPaths ->
                    when (udiskPaths.size) {
                        0 -> view.udiskUnmounted()
                        1 -> selectUdisk(udiskPaths.first())
                        else -> view.showSelectUdiskDialog(udiskPaths)
                    }
                }, Consumer(::defaultErrorHandler)))
    }

    override fun selectUdisk(udiskPath: String) {
        // Stored before the file scan, so cancelSelect and the template download see the disk even
        // if the scan fails.
        selectedUdiskPath = udiskPath
        disposable.add(innerSeachingExcelFiles(udiskPath).applySchedulers()
                .subscribe(Consumer { localFileInfoCandidates ->
                    fileInfoCandidates = localFileInfoCandidates

                    when {
                        localFileInfoCandidates.isEmpty() -> view.excelFileNotFound()
                        // A single file is selected automatically by its name.
                        1 == localFileInfoCandidates.size -> selectFile(localFileInfoCandidates.first()["name"].toString())
                        else -> view.showSelectExcelDialog(localFileInfoCandidates.map { it["name"].toString() })
                    }
                }, Consumer(::defaultErrorHandler)))
    }

    override fun selectFile(fileName: String) {
        // Takes the first candidate whose name matches; if none matches, !! throws
        // NullPointerException.
        selectedFileInfo = fileInfoCandidates.firstOrNull { it["name"] == fileName }!!
        view.excelFileFound(selectedFileInfo["path"].toString())
    }

    override fun cancelSelect() {
        // Nothing was chosen: the screen shows that no disk or no file is selected.
        if (selectedUdiskPath == null) view.udiskUnmounted() else view.excelFileNotFound()
    }

    override fun downloadTemplateToUdisk() {
        when (selectedUdiskPath) {
            // With no disk chosen, an error message is shown and no download starts.
            null -> view.showMessage(R.string.diagnose_state_error.string)
            else -> downloadTemplateToUdiskUseCase(DownloadTemplateToUdiskUseCase.Request(selectedUdiskPath!!))
                    .applySchedulers()
                    .subscribe(
                            Consumer {
                                // A result with success false shows the same error text as a
                                // thrown error.
                                when {
                                    it.success -> view.showMessage(R.string.pos_product_down_success.string)
                                    else -> view.showMessage(R.string.diagnose_state_error.string)
                                }
                            },
                            Consumer {
                                it.printStackTrace()
                                view.showMessage(R.string.diagnose_state_error.string)
                            }
                    ).apply(disposable::add)
        }
    }

    /**
     * Two subscriptions run side by side: the request result only reports failures, while the
     * progress stream updates the dialog and builds the final summary.
     */
    override fun importProducts() {
        view.toggleWaitingDialog(true)
        importProductsFromExcelUseCase(ImportProductsFromExcelUseCase.Request(selectedFileInfo["path"].toString()))
                .applySchedulers()
                .subscribe(
                        Consumer {
                            if (!it.success) {
                                // errorCode 0 picks the specification-failure text and any other
                                // code the common one; a successful result shows nothing here.
                                view.showMessage(when (it.errorCode) {
                                    0 -> R.string.import_fail_unconform_specifications
                                    else -> R.string.import_fail_common
                                }.string)
                            }
                        },
                        Consumer(::defaultErrorHandler)
                ).apply(disposable::add)
        // Each emission is a pair of a progress Flowable and a Summary, and each one opens its own
        // inner subscription.
        importProductsFromExcelUseCase.observeProgress()
                .applySchedulers()
                .subscribe(Consumer { (first: Flowable<Progress>, summary: Summary) ->
                    // Keeps the last progress frame so the result can be summarized on completion
                    var progressFrame = Progress(0, 0)
                    first.applySchedulers()
                            .subscribe(
                                    Consumer { it: Progress ->
                                        progressFrame = it
                                        // For example, a frame with successCount 7 and total 10
                                        // shows "7/10".
                                        view.updateWaitingDialogProgress("${it.successCount}/${it.total}")
                                    },
                                    Consumer(::defaultErrorHandler),
                                    Action {
                                        // On completion the last frame gives the counts: total 10
                                        // with successCount 7 gives 7 successes and 3 errors, so
                                        // the repair prompt naming summary.outputFileName is
                                        // appended.
                                        val successNumber: Int = progressFrame.successCount
                                        val errorNumber: Int = progressFrame.total - progressFrame.successCount
                                        val resultText = StringBuilder().apply {
                                            append(context.resources.getString(R.string.import_result_count, successNumber, errorNumber)).append("\n")
                                            if (errorNumber > 0) {
                                                append(R.string.import_result_promt_repair.string.format(summary.outputFileName))
                                            }
                                        }
                                        view.showMessage(resultText)
                                        // The waiting dialog closes only here on completion or in
                                        // defaultErrorHandler.
                                        view.toggleWaitingDialog(false)
                                    }
                            )
                            .apply(disposable::add)
                }).apply(disposable::add)
    }

    /**
     * clear() disposes the current subscriptions but keeps the shared CompositeDisposable usable,
     * so a later search or import still runs.
     */
    override fun cancelImport() {
        disposable.clear()
    }

    /**
     * fromCallable runs the callable once per subscription, and anything it throws goes to the
     * error consumer.
     */
    private fun innerSeachingUdisks(): Observable<List<String>> = Observable.fromCallable(UdisksCallable)

    private fun innerSeachingExcelFiles(udiskPath: String): Observable<List<Map<String, Any>>> =
            Observable.fromCallable(ExcelFilesCallable(udiskPath))

    /**
     * Shared by every error path: it shows the common failure text and closes the waiting dialog.
     */
    private fun defaultErrorHandler(throwable: Throwable) {
        throwable.printStackTrace()
        view.showMessage(R.string.import_fail_common.string)
        view.toggleWaitingDialog(false)
        try {
            throwable.stackTrace
        } catch (exception: Exception) {
        }
    }

    /**
     * The application singleton serves as the context for resource lookups.
     */
    private val context get() = RootApplication.getInstance()
    /**
     * Turns a resource id into its text, for example R.string.import_fail_common.string.
     */
    private val Int.string get() = context.resources.getString(this)
    /**
     * These three overloads do the same job: they subscribe on the io scheduler and observe on the
     * main thread.
     */
    private fun <T : Any> Observable<T>.applySchedulers(): Observable<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Single<T>.applySchedulers(): Single<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Flowable<T>.applySchedulers(): Flowable<T> {
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
