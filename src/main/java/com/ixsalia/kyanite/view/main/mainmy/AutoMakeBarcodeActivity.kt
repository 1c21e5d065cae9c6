package com.ixsalia.kyanite.view.main.mainmy

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.uimodule.itemview.ItemViewGroup
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar

class AutoMakeBarcodeActivity : AppCompatActivity() {
    /**
     * Read in initView and set again on every save, so each check compares against the stored value.
     */
    var autoMakeBarcode = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_make_barcode)
        initView()
    }

    private fun initView() {
        autoMakeBarcode = App.Companion.getInstance().getSettings().getAutoMakeBarcode()
        val itemViewGroup = findCachedView<ItemViewGroup>(R.id.ivAutoMakeBarcode)
        itemViewGroup.getEditText()?.setText("$autoMakeBarcode")
        with(findCachedView<CommonTitleBar>(R.id.titleBarAutoMakeBarcode)) {
            onClick(leftTextView, { onBackPressed() })
        }
        with(findCachedView<CommonTitleBar>(R.id.titleBarAutoMakeBarcode)) {
            onClick(rightTextView, {

                val barcode = findCachedView<ItemViewGroup>(R.id.ivAutoMakeBarcode).getText()
                // Parsed before the empty check, but the result is only used after the text is
                // known to be non-empty.
                val barcodeNum = ToastUtils.parseLong(barcode)
                if (TextUtils.isEmpty(barcode)) {
                    ToastUtils.show(R.string.pos_auto_code_not_empty)
                    return@onClick
                }
                // The new start must not be lower than the stored one. With 1000 stored, entering
                // 999 shows the warning, while 1000 or 1005 is saved.
                if (barcodeNum < autoMakeBarcode){
                    // The current stored value is formatted into the warning text.
                    ToastUtils.show("${String.format(getString(R.string.pos_auto_code_not_less_now), autoMakeBarcode)}")
                    return@onClick
                }
                var titleLeftView = findCachedView<CommonTitleBar>(R.id.titleBarAutoMakeBarcode).leftTextView
                // The left text is made focusable so requestFocus can succeed, which pulls focus
                // off the edit field.
                titleLeftView?.run {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                ToastUtils.show(R.string.pos_save_success)
                App.Companion.getInstance().getSettings().setAutoMakeBarcode(barcodeNum)
                autoMakeBarcode = barcodeNum
            })
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id once and keeps it for later calls
    fun <T : View> findCachedView(id: Int): T {
        // The map is created only on the first lookup.
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]

        // An id that findViewById could not resolve stays null in the map, so it is looked up
        // again on each call.
        if (view == null) {
            view = findViewById<T>(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong T fails where the caller uses the result.
        return view as T
    }
}
