package com.ixsalia.kyanite.view.product.color

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseClassActivity
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod
import io.reactivex.disposables.Disposable

/**
 * Creates a colour (a ColorInfo with id 0) or changes one: its name and its value (#RRGGBB).
 */
class ColorEditActivity : BaseClassActivity() {
    companion object {
        const val COLOR_INFO = "colorInfo"
    }

    private lateinit var viewModel: ColorCreateViewModel
    private var messages: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_edit)
        viewModel = ViewModelProviders.of(this).get(ColorCreateViewModel::class.java)
        val color = intent.getSerializableExtra(COLOR_INFO) as? ColorInfo ?: ColorInfo()
        val name = findViewById<EditText>(R.id.etColorName)
        val value = findViewById<EditText>(R.id.etColorValue)
        val preview = findViewById<View>(R.id.vColorPreview)
        name.setText(color.name)
        if (color.color != 0) {
            value.setText(String.format("#%06X", color.color and 0xFFFFFF))
            preview.setBackgroundColor(color.color)
        }
        val titleBar = findViewById<CommonTitleBar>(R.id.title_color_edit)
        titleBar.leftTextView.onClick { onBackPressed() }
        titleBar.rightTextView.onClick {
            val text = name.text.toString().trim()
            val argb = try {
                Color.parseColor(value.text.toString().trim())
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: StringIndexOutOfBoundsException) {
                null
            }
            when {
                text.isEmpty() -> CommonlyMethod.showToast(R.string.please_input_color_name)
                argb == null -> CommonlyMethod.showToast(R.string.please_input_color_value)
                else -> viewModel.saveColor(color.copy(name = text, color = argb))
            }
        }
        messages = viewModel.getMessageObservable().subscribe { message ->
            if (message.type == ColorMessageType.COLOR_SAVED) {
                CommonlyMethod.showToast(if (color.id == 0L) R.string.create_success else R.string.update_success)
                setResult(RESULT_OK)
                finish()
            } else if (message.type == ColorMessageType.COLOR_ERROR) {
                CommonlyMethod.showToast(R.string.save_fail)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

    override fun onDestroy() {
        messages?.dispose()
        super.onDestroy()
    }
}
