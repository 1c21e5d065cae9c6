/*
 * Imports products from the first sheet of an .xls workbook into the product database and writes
 * every rejected row into a companion error workbook. createRx and execute follow the same path.
 * findHeaderRow locates the header row and stores column indices in instance fields, then each
 * later row passes through convertToProduct (cell checks) and importProduct (text, type, code and
 * duplicate checks, then insert) inside one transaction. Rejected rows go to a subject that
 * subscribeIllegalLines drains on a single-thread scheduler into the error sheet, and progress is
 * published through progressSubject. The column fields and lastPdId are shared instance state that
 * findHeaderRow must set before any row is handled.
 */
package com.ixsalia.product.interactor

import android.graphics.Color
import android.text.TextUtils
import com.ixsalia.arch.clean.UseCase
import com.ixsalia.basic.RootApplication
import com.ixsalia.brand.BrandManage
import com.ixsalia.infrastructure.R
import com.ixsalia.models.ProductTypeTableModel
import com.ixsalia.product.models.ProductBusinessModel
import com.ixsalia.product.models.ProductEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.processors.UnicastProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import jxl.Cell
import jxl.Sheet
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import com.ixsalia.util.StringUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

/**
 * Row data flows header detection → row conversion → product import, and every rejection is
 * reported as an IllegalLine rather than thrown.
 */
class ProductExcelImportUseCase : UseCase<ProductExcelImportUseCase.Request, ProductExcelImportUseCase.Response>() {
    /**
     * Required column indices stay -1 until findHeaderRow finds a header row.
     */
    private var colName = -1
    private var col2ndName = -1
    private var colSalePrice = -1
    private var colType = -1
    /**
     * Optional columns stay null when their label is absent from the header, and every check on
     * them is skipped.
     */
    private var colCode: Int? = null
    private var colStock: Int? = null
    private var colMemberPrice: Int? = null
    /**
     * Last product id handed out; it keeps ids strictly increasing even when two rows are inserted
     * in the same millisecond.
     */
    private var lastPdId = 0L
    /**
     * Any single character of this string in a name, type or code rejects the row through
     * checkSpecialSymbol.
     */
    private var specialSymbol = "+-_*&%\$#@:<>()?/\\"

    /**
     * Header labels come from string resources and are matched against header cells by substring
     * containment, so they follow the app's locale.
     */
    private val keyName = context3().getString(R.string.import_products_field_name)
    private val keySalePrice = context3().getString(R.string.import_products_field_sale_price)
    private val keyType = context3().getString(R.string.import_products_field_type)
    private val key2ndName = context3().getString(R.string.import_products_field_2nd_name)
    private val keyCode = context3().getString(R.string.import_products_field_code)
    private val keyStock = context3().getString(R.string.import_products_field_stock)
    private val keyMemberPrice = context3().getString(R.string.import_products_field_member_price)


    /**
     * Assigned only when a header row is found.
     */
    private lateinit var fieldColMap: MutableMap<String, Int>

    /**
     * Sentinel pair compared by identity (!==) in observeProgress, so no other pair can be
     * mistaken for it.
     */
    private val emptyProgress = Pair(Flowable.empty<ProgressFrame>(), ProgressExtras(""))

    /**
     * BehaviorSubject replays the latest pair, so a subscriber that arrives after a run has
     * started still gets that run's progress stream.
     */
    private val progressSubject = BehaviorSubject.createDefault(emptyProgress)

    /**
     * Emits the first real progress pair as a Single and ignores the sentinel. When a run finds no
     * header, no real pair is published, so the Single does not emit for that run.
     */
    fun observeProgress() = progressSubject.filter { pair -> pair !== emptyProgress }.take(1).singleOrError()

    override fun createRx(requestValues: Request): Observable<Response> {
        // Resetting to the sentinel keeps a new subscriber from receiving a previous run's
        // finished stream.
        progressSubject.onNext(emptyProgress)
        // The import runs on the subscribing thread each time the Observable is subscribed.
        return Observable.create<Response> { emitter ->
            BufferedInputStream(FileInputStream(requestValues.excelFilePath)).use { inputStream ->
                val workbook = Workbook.getWorkbook(inputStream)
                try {
                    val sheet = workbook.getSheet(0)
                    val headRowIndex = findHeaderRow(sheet)
                    // No header row means nothing was read: the run answers with Response(false,
                    // 0) and creates no error file.
                    if (headRowIndex == -1) {
                        emitter.onNext(Response(false, 0))
                        emitter.onComplete()
                        return@create
                    }
                    // The error file is created before progress is published because its name
                    // travels in ProgressExtras.
                    val errorFile = getExportFile(requestValues.excelFilePath)
                    val illegalLines = PublishSubject.create<IllegalLine>()
                    // UnicastProcessor buffers frames until its single subscriber arrives, so
                    // frames sent before observeProgress is consumed are not lost.
                    val progressDataSubject = UnicastProcessor.create<ProgressFrame>()
                    progressSubject.onNext(Pair(progressDataSubject, ProgressExtras(errorFile.name)))
                    val pbm = ProductBusinessModel(context3())
                    val pttm = ProductTypeTableModel(context3())
                    // endTransaction runs whether or not setTransactionSuccessful was reached.
                    // Completing illegalLines triggers the error workbook write and close.
                    fun finish() {
                        pbm.endTransaction()
                        pbm.close()
                        pttm.close()
                        illegalLines.onComplete()
                    }
                    subscribeIllegalLines(illegalLines, errorFile)
                    // Every row after the header counts, including rows later rejected. For
                    // example, 11 sheet rows with the header at index 0 give a total of 10.
                    val totalCount = sheet.rows - headRowIndex - 1
                    var successCount = 0
                    try {
                        pbm.beginTransaction()
                        progressDataSubject.onNext(ProgressFrame(successCount, totalCount ))
                        for (i in headRowIndex + 1 until sheet.rows) {
                            // Disposal only stops the loop. Rows inserted so far still reach
                            // setTransactionSuccessful below.
                            if (emitter.isDisposed) {
                                break
                            }
                            val row = sheet.getRow(i)
                            convertToProduct(row, illegalLines)?.let { product ->
                                if (importProduct(illegalLines, product, pbm, pttm)) {
                                    // Only inserted rows advance the count, so the last frame can
                                    // show fewer successes than the total.
                                    successCount ++
                                    progressDataSubject.onNext(ProgressFrame(successCount, totalCount))
                                }
                            }
                        }
                        progressDataSubject.onComplete()
                        pbm.setTransactionSuccessful()
                        // Success is reported even when some rows were rejected; those rows are
                        // only visible in the error file.
                        if (!emitter.isDisposed) {
                            emitter.onNext(Response(true, null))
                        }
                    } finally {
                        finish()
                    }
                } finally {
                    try {
                        workbook.close()
                    } catch (e: Exception) {
                        // failures while closing the workbook are ignored
                    }
                }
            }
            // Reached only after the input stream and the workbook are closed.
            emitter.onComplete()
        }
    }

    @Throws(Exception::class)
    public override fun execute(requestValues: Request): Response {
        progressSubject.onNext(emptyProgress)
        BufferedInputStream(FileInputStream(requestValues.excelFilePath)).use { inputStream ->
            val workbook = Workbook.getWorkbook(inputStream)
            try {
                val sheet = workbook.getSheet(0)
                val headRowIndex = findHeaderRow(sheet)
                if (headRowIndex == -1) {
                    return Response(false, 0)
                }
                val errorFile = getExportFile(requestValues.excelFilePath)
                val illegalLines = PublishSubject.create<IllegalLine>()
                val progressDataSubject = UnicastProcessor.create<ProgressFrame>()
                progressSubject.onNext(Pair(progressDataSubject, ProgressExtras(errorFile.name)))
                val pbm = ProductBusinessModel(context3())
                val pttm = ProductTypeTableModel(context3())
                subscribeIllegalLines(illegalLines, errorFile)
                val totalCount = sheet.rows - headRowIndex - 1
                var successCount = 0
                try {
                    pbm.beginTransaction()
                    progressDataSubject.onNext(ProgressFrame(successCount, totalCount ))
                    for (i in headRowIndex + 1 until sheet.rows) {
                        val row = sheet.getRow(i)
                        convertToProduct(row, illegalLines)?.let { product ->
                            if (importProduct(illegalLines, product, pbm, pttm)) {
                                successCount ++
                                progressDataSubject.onNext(ProgressFrame(successCount, totalCount))
                            }
                        }
                    }
                    progressDataSubject.onComplete()
                    pbm.setTransactionSuccessful()
                } finally {
                    pbm.endTransaction()
                    pbm.close()
                    pttm.close()
                    illegalLines.onComplete()
                }
                return Response(true, null)
            } finally {
                try {
                    workbook.close()
                } catch (e: Exception) {
                    // failures while closing the workbook are ignored
                }
            }
        }
    }

    /**
     * Returns the index of the header row, or -1, and on success fills the column fields that
     * every later step reads.
     */
    private fun findHeaderRow(sheet: Sheet): Int {
        var headRowIndex = -1

        var isFind = false
        // The second name is only looked for when brand mode is on. requiredKeys holds the headers that
        // must be present.
        val array = if (BrandManage.getInstance().isBrandEnabled) arrayOf(keyName, key2ndName, keySalePrice, keyType, keyCode, keyStock, keyMemberPrice) else arrayOf(keyName, keySalePrice, keyType, keyCode, keyStock, keyMemberPrice)
        // A row is accepted as the header as soon as these three labels have all been seen.
        val requiredKeys = arrayOf(keyName, keySalePrice, keyType)
        val tmpMap = mutableMapOf<String, Int>()

        // tmpMap is not cleared between rows, so labels found in earlier rows still count toward
        // the required set.
        for (i in 0 until sheet.rows) {

            if (isFind) {
                break
            }
            val row = sheet.getRow(i)
            var breakCount = 0
            for (item in row) {
                for (f in array) {
                    // The first label contained in a cell's text claims that cell. A cell that
                    // contains two labels is counted for the one listed first in the array.
                    if (item.contents.contains(f)) {
                        tmpMap[f] = item.column
                        breakCount++
                        break
                    }
                }
                // Finding every label of the array in one row ends the search at once.
                if (breakCount == array.size) {
                    isFind = true
                    headRowIndex = item.row
                    break
                }
            }
            // Fallback acceptance: the whole row has been scanned and the three required labels
            // are known.
            if (requiredKeys.all { tmpMap[it] != null }) {
                isFind = true
                headRowIndex = row.first().row
            }
        }
        if (headRowIndex != -1) {
            fieldColMap = LinkedHashMap<String, Int>().also { it.putAll(tmpMap) }
            // The required keys are present here because both acceptance paths include them.
            colName = fieldColMap[keyName]!! // 商品名称
            if (BrandManage.getInstance().isBrandEnabled) {
                // A missing second-name column leaves -1, which later code treats as "no column".
                col2ndName = fieldColMap[key2ndName] ?: -1 // 第二名称
            }
            colSalePrice = fieldColMap[keySalePrice]!! // 售价
            colType = fieldColMap[keyType]!! // 类别
            colCode = fieldColMap[keyCode]
            colStock = fieldColMap[keyStock]
            colMemberPrice = fieldColMap[keyMemberPrice]
        }
        return headRowIndex
    }

    /**
     * Builds the error workbook header and returns the subscription that appends one sheet row per
     * rejected line.
     */
    private fun subscribeIllegalLines(illegalLines: Observable<IllegalLine>, errorFile: File): Disposable {
        // Lazy, so it reads the column fields set by findHeaderRow for the current run.
        val headMap = lazy {
            val headMap = mutableListOf<Pair<Int, String>>(
                    Pair(colName, keyName),
                    Pair(colSalePrice, keySalePrice),
                    Pair(colType, keyType)
            )
            if (BrandManage.getInstance().isBrandEnabled && col2ndName >= 0) {
                headMap.add(Pair(col2ndName, key2ndName))
            }
            colCode?.let { headMap.add(Pair(it, keyCode)) }
            colStock?.let { headMap.add(Pair(it, keyStock)) }
            colMemberPrice?.let { headMap.add(Pair(it, keyMemberPrice)) }

            headMap
        }
        val outExcel = Workbook.createWorkbook(errorFile)
        val ws = outExcel.createSheet("output", 0)
        val fontHighlight = WritableFont(WritableFont.ARIAL)
        fontHighlight.setColour(Colour.RED)
        val formatCell = WritableCellFormat()
        formatCell.setAlignment(Alignment.LEFT)
        formatCell.setVerticalAlignment(VerticalAlignment.CENTRE)
        formatCell.setBorder(Border.ALL, BorderLineStyle.THIN)
        val formatHead = WritableCellFormat()
        formatHead.setAlignment(Alignment.CENTRE)
        formatHead.setVerticalAlignment(VerticalAlignment.CENTRE)
        formatHead.setBorder(Border.ALL, BorderLineStyle.THIN)
        val formatHighlightCell = WritableCellFormat(fontHighlight)
        // Redefines the palette entry LIGHT_ORANGE with a custom RGB, because jxl cell backgrounds
        // take palette colours only.
        val highlightRGB = Color.parseColor("#fec267")
        outExcel.setColourRGB(Colour.LIGHT_ORANGE, Color.red(highlightRGB), Color.green(highlightRGB), Color.blue(highlightRGB))
        formatHighlightCell.setBackground(Colour.LIGHT_ORANGE)
        formatHighlightCell.setAlignment(Alignment.LEFT)
        formatHighlightCell.setVerticalAlignment(VerticalAlignment.CENTRE)
        formatHighlightCell.setBorder(Border.ALL, BorderLineStyle.THIN)
        var rowIndex = 0
        // Header labels are written at their original column positions in row 0, so the rejected
        // data lines up under them.
        for (head in headMap.value) {
            ws.addCell(Label(head.first, rowIndex, head.second, formatHead))
        }
        // The reason column sits just right of the rightmost mapped column. For example, columns
        // 0, 2 and 5 put the reason in column 6.
        val msgCol = headMap.value.maxBy { it.first }!!.first + 1
        ws.addCell(Label(msgCol, rowIndex, context3().getString(R.string.import_products_field_bad_reason), formatHead))
        rowIndex++
        return illegalLines.observeOn(Schedulers.single())
                .doOnComplete(Action {
                    // write out the error workbook, and drop it when only the header row was written
                    outExcel.write()
                    outExcel.close()
                    // A rowIndex of 1 means only the header was written, so the empty error file
                    // is removed.
                    if (rowIndex == 1 && errorFile.exists()) {
                        errorFile.delete()
                    }
                })
                .subscribe { illegalLine ->
                    for ((col, content) in illegalLine.colContentMap) {
                        // The offending column is drawn with the highlight format; every other
                        // cell uses the plain bordered format.
                        ws.addCell(Label(col, rowIndex, content, if (illegalLine.illegalCol == col) formatHighlightCell else formatCell))
                    }
                    ws.addCell(Label(msgCol, rowIndex, illegalLine.reason, formatCell))

                    rowIndex++
                }
    }

    /**
     * Accepts digits with at most one dot, judged by StringUtils.isNumeric on each side. For
     * example, "12.5" checks "12" and "5", while "1.2.3" fails the single-dot test.
     */
    private fun isNumber(str: String): Boolean {
        val dotIndex = str.indexOf(".")
        return if (dotIndex < 0) StringUtils.isNumeric(str)
        else {
            val singleDot = str.lastIndexOf(".") == dotIndex
            singleDot && StringUtils.isNumeric(str.substring(0, dotIndex)) && StringUtils.isNumeric(str.substring(dotIndex + 1))
        }
    }

    /**
     * Returns a product, or null after reporting at most one problem. The checks run in order:
     * name, sale price, type, then the numeric formats.
     */
    private fun convertToProduct(row: Array<Cell>, illegalLines: Subject<IllegalLine>): ProductEntity? {

        val name = row.cellContents(colName)
        // The second name is blank unless brand mode is on and the column exists.
        val name2 = if (BrandManage.getInstance().isBrandEnabled && col2ndName >= 0) row.cellContents(col2ndName) ?: "" else ""
        val salePrice = row.cellContents(colSalePrice)
        val type = row.cellContents(colType)
        // Optional values are null when their column is absent or the row ends before it.
        val code = if (colCode == null || row.size <= colCode!!) null else row.cellContents(colCode)
        val stock = if (colStock == null || row.size <= colStock!!) null else row.cellContents(colStock)
        val memberPrice = if (colMemberPrice == null || row.size <= colMemberPrice!!) null else row.cellContents(colMemberPrice)
        return when {
            // An empty name cell inside the row drops the row without a report; only a row that
            // ends before the name column is reported.
            name == null -> {
                if (row.size <= colName) {
                    illegalLines.onNext(IllegalLine(row.toMap(), colName, context3().getString(R.string.import_error_correction_empty)))
                }
                null
            }
            salePrice == null -> {
                illegalLines.onNext(IllegalLine(row.toMap(), colSalePrice, context3().getString(R.string.import_error_correction_empty)))
                null
            }
            type == null -> {
                illegalLines.onNext(IllegalLine(row.toMap(), colType, context3().getString(R.string.import_error_correction_empty)))
                null
            }
            !isNumber(salePrice) -> {
                illegalLines.onNext(IllegalLine(row.toMap(), colSalePrice, context3().getString(R.string.import_error_correction_include_special_characters)))
                null
            }
            // Stock and member price are only format-checked when present. Empty cells fall back
            // to the defaults set below.
            colStock != null &&  stock != null && !isNumber(stock) -> {
                illegalLines.onNext(IllegalLine(row.toMap(), colStock!!, context3().getString(R.string.import_error_correction_include_special_characters)))
                null
            }
            colMemberPrice != null &&  memberPrice != null && !isNumber(memberPrice) -> {
                illegalLines.onNext(IllegalLine(row.toMap(), colMemberPrice!!, context3().getString(R.string.import_error_correction_include_special_characters)))
                null
            }
            else -> {
                // Missing stock becomes 0.0 and missing member price copies the sale price. For
                // example, sale "12" with no member price yields member price 12.0.
                ProductEntity.Builder(0L, name, name2)
                        .setCode(code)
                        .setTypeName(type)
                        .setQuantity(stock?.toDouble() ?: 0.0)
                        .setPrice(salePrice.toDouble())
                        .setMemberPrice(memberPrice?.toDouble() ?: salePrice.toDouble())
                        .build()
            }
        }
    }

    /**
     * Returns true on the first character of specialSymbol found in str.
     */
    private fun checkSpecialSymbol(str: String): Boolean {
        for (item in specialSymbol.toCharArray()) {
            if (str.contains(item)) {
                return true
            }
        }
        return false
    }

    /**
     * Runs the remaining checks in order, reporting the first failure and returning false. It
     * creates the product type if needed and returns the insert result.
     */
    private fun importProduct(illegalLines: Subject<IllegalLine>, product: ProductEntity, pbm: ProductBusinessModel, pttm: ProductTypeTableModel): Boolean {
        // 先判断商品是否为套餐或者热销商品
        if (product.getTypeName() == context3().getString(R.string.pos_product_mealset) || product.getTypeName() == context3().getString(R.string.pos_product_hot_product_type)) {
            // Reserved type names, such as the meal-set type, cannot be used for imported
            // products.
            illegalLines.onNext(IllegalLine(product.toMap(), colType, context3().getString(R.string.import_error_connot_be_user_product_name)))
            return false
        }
        // 判断商品名
        when {
            product.getName().contains("'") -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colName, context3().getString(R.string.import_error_correction_product_contain_english_quotain_mark)))
                return false
            }
            product.getName().contains("’") -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colName, context3().getString(R.string.import_error_correction_product_contain_chinese_quotain_mark)))
                return false
            }
            checkSpecialSymbol(product.getName()) -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colName, context3().getString(R.string.import_error_correction_include_special_characters)))
                return false
            }
        }
        // 判断商品类别
        when {
            product.getTypeName().contains("'") -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colType, context3().getString(R.string.import_error_correction_type_contain_english_quotain_mark)))
                return false
            }
            product.getTypeName().contains("’") -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colType, context3().getString(R.string.import_error_correction_type_contain_chinese_quotain_mark)))
                return false
            }
            checkSpecialSymbol(product.getTypeName()) -> {
                illegalLines.onNext(IllegalLine(product.toMap(), colType, context3().getString(R.string.import_error_correction_include_special_characters)))
                return false
            }
        }
        // 判断商品条码
        if (colCode != null && product.code != null && pbm.findProductByCode(product.code) != null) {
            illegalLines.onNext(IllegalLine(product.toMap(), colCode!!, context3().getString(R.string.import_error_correction_duplicate)))
            return false
        }
        // colCode is non-null here because a code is only read when its column exists.
        if (product.getCode() != null && checkSpecialSymbol(product.getCode())) {
            illegalLines.onNext(IllegalLine(product.toMap(), colCode!!, context3().getString(R.string.import_error_correction_include_special_characters)))
            return false
        }
        // 商品重名
        if (pbm.findProductByName(product.name) != null) {
            illegalLines.onNext(IllegalLine(product.toMap(), colName, context3().getString(R.string.import_error_correction_duplicate)))
            return false
        }

        // 获取类别ID，不存在时先创建类别
        var category = pttm.findTypeIdByName(product.typeName)
        if (TextUtils.isEmpty(category)) {
            // The new type gets "1" for its stock flag when this first product has a positive
            // quantity.
            pttm.addProductType(product.typeName, product.name2, if (product.quantity > 0) "1" else "0", null, "0")
            category = pttm.findTypeIdByName(product.typeName)
        }

        val cat = pttm.getProductType(category.toLong())
        // Zero quantity in a stock-tracking type is stored as 9999.0. A nonzero quantity marks the
        // type as stock-tracking for later rows.
        if (product.quantity == 0.0) {
            if (cat.hasQty) {
                product.quantity = 9999.0
            }
        } else {
            // 若类别判断是否库存属性
            pttm.updateHasQty(cat.ID, true)
        }
        val now = System.currentTimeMillis()
        // Ids follow the clock but never repeat. For example, with now = 1000 and lastPdId = 1000,
        // the new id is 1001.
        lastPdId = if (now > lastPdId) now else lastPdId + 1
        val pdID = lastPdId.toString()
        // A member price of 0.0 falls back to the sale price.
        val mPrice = (if (product.getMemberPrice() == 0.0) product.getPrice() else product.getMemberPrice()).toString()
        // A false result is not counted as a success and writes no error line.
        return pbm.insertProduct(pdID, product.name, category, product.getPrice().toString(), product.quantity.toString(), product.code ?: "", mPrice, product.name2)
    }

    /**
     * 生成文件
     */
    private fun getExportFile(importFilePath: String): File {
        val packageManager = context3().packageManager
        packageManager.getPackageInfo(context3().packageName, 0)

        // The name is built from the text before the first ".xls" plus "_error_data_" and the date
        // in yyyyMMdd form. For example, "/sd/goods.xls" gives
        // "/sd/goods_error_data_<yyyyMMdd>.xls".
        val filePath = StringBuilder(
                importFilePath.split(".xls").first())
                .append("_")
                .append("error_data")
        val date = Date(System.currentTimeMillis()) // 获取当前时间
        val formatter = SimpleDateFormat("yyyyMMdd") // 格式化时间

        filePath.append("_").append(formatter.format(date)).append(".xls")
        val file = File(filePath.toString())
        file.deleteOnExit()
        // createNewFile leaves an existing file of the same name in place; the workbook written
        // later replaces its contents.
        file.createNewFile()
        return file
    }

    /**
     * Maps each cell's position to its raw text and keeps every cell of the row, so the error
     * sheet shows the row as it was read.
     */
    private fun Array<Cell>.toMap(): Map<Int, String?> {

        val map = LinkedHashMap<Int, String?>()
        forEachIndexed { index, cell ->
            map[index] = cell.contents
        }
        return map
    }

    /**
     * Rebuilds a row from parsed values, so numbers appear in Double form. For example, a price
     * entered as "12" is shown as "12.0".
     */
    private fun ProductEntity.toMap(): Map<Int, String?> {
        return LinkedHashMap<Int, String?>().also {
            it[colName] = name
            it[colSalePrice] = getPrice().toString()
            it[colType] = typeName
            colCode?.let { col ->
                it[col] = code
            }
            colStock?.let { col ->
                it[col] = quantity.toString()
            }
            colMemberPrice?.let { col ->
                it[col] = getMemberPrice().toString()
            }
        }
    }
    private fun Array<Cell>.cellContents(colIndex: Int?): String? {
        // Null covers three cases: a missing column, a row too short for the column, and an empty
        // cell.
        return if (colIndex == null || colIndex >= size || TextUtils.isEmpty(get(colIndex).contents)) {
            null
        } else get(colIndex).contents
    }

    /**
     * Application singleton that supplies the string resources and the database models.
     */
    private fun context3() = RootApplication.getInstance()

    /**
     * One rejected row: column index to text, the column to highlight, and the reason written in
     * the last column.
     */
    private class IllegalLine(val colContentMap: Map<Int, String?>, val illegalCol: Int, val reason: String) {
    }

    /**
     * Name of the error workbook, published with the progress stream.
     */
    class ProgressExtras(val outputFileName: String)
    /**
     * successCount counts inserted rows only; total counts every row after the header.
     */
    class ProgressFrame(val successCount: Int, val total: Int)

    /**
     * Path of the .xls file to import.
     */
    class Request(val excelFilePath: String) : UseCase.RequestValues

    /**
     * success is false only when no header row was found; errorCode is 0 in that case and null
     * otherwise.
     */
    class Response(val success: Boolean, val errorCode: Int?) : UseCase.ResponseValues

}
