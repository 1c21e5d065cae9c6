/*
 * Shows colors in a four-column grid so the user can pick one or more and return them to the
 * caller. The caller's earlier picks arrive in the "selectColorList" extra and go back under the
 * same key with RESULT_OK. Each onResume asks the view model to load colors, and the subscription
 * set up in initColorList rebuilds the grid from the list it emits, re-marking earlier picks.
 * Long-pressing a color opens ColorEditActivity for that color unless it is a default color, and
 * the title bar's right text opens it with a new ColorInfo.
 */
package com.ixsalia.kyanite.view.product.color

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseClassActivity
import com.ixsalia.kyanite.utils.ActivityLauncher
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.product.models.ProductImageModel
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod

class ColorSelectActivity : BaseClassActivity() {

    private lateinit var colorListAdapter: ColorListAdapter
    private lateinit var viewModel: ColorCreateViewModel

    private var selectColorList = arrayListOf<ColorInfo>()

    companion object {
        val TAG = "ColorSelectActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_select)
        viewModel = ViewModelProviders.of(this).get(ColorCreateViewModel::class.java)
        initView()
        initColorList()
    }

    private fun initView() {
        ActivityLauncher.setOnClick(findViewById<CommonTitleBar>(R.id.title_color_select).leftTextView) {
            onBackPressed()
        }
        ActivityLauncher.setOnClick(findViewById<TextView>(R.id.clothColorSelectConfirm)) {
            // Confirming with nothing selected only shows a toast and keeps the screen open.
            if (colorListAdapter.select.size == 0) {
                CommonlyMethod.showToast(getString(R.string.atleast_select_one_color))
            } else {
                setResult(RESULT_OK, Intent().putExtra("selectColorList", colorListAdapter.select))
                finish()
            }
        }
        ActivityLauncher.setOnClick(findViewById<CommonTitleBar>(R.id.title_color_select).rightTextView) {
            ActivityLauncher.launch(
                    this@ColorSelectActivity, ColorEditActivity::class.java, Intent().putExtra(ColorEditActivity.COLOR_INFO, ColorInfo()))
        }
    }

    private fun initColorList() {
        colorListAdapter = ColorListAdapter()

        // Without the "singleSelect" extra the adapter runs in multi-select mode.
        val singleSelect = intent.getBooleanExtra("singleSelect", false)
        // The extra is cast to ArrayList<ColorInfo> without a check; when it is missing,
        // selectColorList stays an empty list.
        val intentSelect = intent.getSerializableExtra("selectColorList")
        if (intentSelect != null) {
            selectColorList = intentSelect as ArrayList<ColorInfo>
        }
        // Starts empty; rows are added only when the view model emits a COLOR_LIST message.
        val colorList : ArrayList<ColorInfo> = arrayListOf()

        colorListAdapter.setSingleSelect(singleSelect)
        colorListAdapter.select = selectColorList
        findViewById<RecyclerView>(R.id.colorSelectList).adapter = colorListAdapter
        findViewById<RecyclerView>(R.id.colorSelectList).layoutManager = GridLayoutManager(this@ColorSelectActivity, 4)
        colorListAdapter.setNewData(colorList)
        colorListAdapter.setOnItemClickListener { _, _, position ->
            colorListAdapter.changeSelected(position)
        }
        colorListAdapter.setOnItemLongClickListener { adapter, itemView, position ->
            val color = colorListAdapter.getItem(position)

            if (color != null) {
                if (ProductImageModel.isDefaultColor(color.id)) {
                    Toast.makeText(this@ColorSelectActivity, R.string.default_color_cannot_be_update, Toast.LENGTH_SHORT)
                            .show()
                } else {
                    ActivityLauncher.launch(
                            this@ColorSelectActivity, ColorEditActivity::class.java, Intent().putExtra(ColorEditActivity.COLOR_INFO, color))
                }
            }

            // Returning true consumes the long press.
            return@setOnItemLongClickListener true
        }

        // Messages of any other type are ignored. Each incoming color is matched by id against the
        // caller's picks. For example, if a pick has id 5 and the color at index 2 has id 5,
        // position 2 is marked selected and the copy is built with true as its third argument.
        viewModel.getMessageObservable().subscribe { message ->
            if (message.type == ColorMessageType.COLOR_LIST) {
                // Clears the adapter's data before refilling.
                colorListAdapter.data.clear()

                val list = message.data as MutableList<ColorInfo>

                list.forEachIndexed { index, colorInfo ->
                    val find = selectColorList.find {
                        it.id == colorInfo.id
                    }

                    if (find != null) {
                        colorListAdapter.initSelectPosition(index)
                    }
                    colorList.add(ColorInfo(colorInfo.color, colorInfo.name, find != null, true, colorInfo.id))
                }
                colorListAdapter.notifyDataSetChanged()
                Log.i(TAG, "list =${colorList.size}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from ColorEditActivity reloads the colors.
        viewModel.loadColors()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the title bar window setup once the window is attached.
        TitleBarWindowUtils.setupWindow(window)
    }
}
