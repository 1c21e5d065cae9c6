/*
 * Builds one form or title row inside a RelativeLayout, with a left, centre and right slot whose
 * kind is picked by integer attributes. Construction runs in a fixed order: loadAttributes copies
 * the styled attributes into private fields, initMainViews creates the chosen child views from
 * those fields, and setInput adds decimal filters to any edit texts just created. The left views
 * are built first, then the right, then the centre, so later views can anchor to the ids of
 * earlier ones with RIGHT_OF and LEFT_OF rules. The public getters return whichever child views
 * exist and null for the rest. Listeners on the search box swap or hide its right icon and pass
 * the keyboard search action to an OnTitleBarListener, while the companion functions set text or
 * checked state and report edits back through InverseBindingListener.
 */
package com.ixsalia.uimodule.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.databinding.InverseBindingListener
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsalia.uimodule.R
import com.ixsalia.uimodule.edittext.DecimalInputFilters
import com.ixsalia.uimodule.titlebar.util.DensityUtils
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils

/**
 * The only constructor needs a non-null AttributeSet, so rows are built from layout XML attributes
 * and the layout cannot change after construction apart from the setXxxView methods below.
 */
class ItemViewGroup(context: Context, attrs: AttributeSet) :
        RelativeLayout(context, attrs) {

    //<editor-fold desc="全局属性">
    val searchKey: String
        get() {
            // Reads the live text of the centre search box, which exists only when centerType is
            // 3; any other row returns "".
            return centerSearchEditText?.text?.run {
                toString()
            }
                    ?: ""
        }
    /**
     * ItemColor defaults to white, but loadAttributes applies it as the background only when the
     * attribute is given.
     */
    private var ItemColor: Int = 0
    /**
     * Height in pixels, defaulting to the 44dp conversion; it is applied as minimumHeight only
     * when the attribute is present.
     */
    private var ItemHeight: Int = 0
    /** 头部按钮左侧区域控件类型  0为没有，1文字，2图片，3自定义**/
    private var leftType: Int = 0
    /** 头部按钮左侧文本内容  **/
    private var leftText: String? = null
    /** 头部按钮左侧文本颜色  **/
    private var leftTextColor: Int = 0
    /** 头部按钮左侧文本尺寸  **/
    private var leftTextSize: Float = 0f
    /** 头部按钮左侧drawable资源  **/
    private var leftDrawable: Int = 0
    /** 头部按钮左侧drawablePadding  **/
    private var leftDrawablePadding: Float = 0f
    /** 头部按钮左侧输入类型及小数位数  **/
    private var leftInputType: Int = 0
    /**
     * Records whether leftInputDecimal was set in XML, because getInt would otherwise return the
     * default 3 and the two cases could not be told apart.
     */
    private var hasLeftInputDecimal: Boolean = false
    private var leftInputDecimal: Int = 0
    /** 头部按钮左侧图片资源  **/
    private var leftImageResource: Int = 0
    /** 头部按钮左侧自定义view布局资源  **/
    private var leftCustomViewRes: Int = 0
    /** 头部按钮右侧区域控件类型  0为没有，1文字，2EditText，3图片，4自定义，5CheckBox**/
    private var rightType: Int = 0
    /** 头部按钮右侧文本内容  **/
    private var rightText: String? = null
    /** 头部按钮右侧文本颜色  **/
    private var rightTextColor: Int = 0
    /** 头部按钮右侧文本尺寸  **/
    private var rightTextSize: Float = 0f
    /** 头部按钮右侧drawableLeft资源  **/
    private var rightDrawableLeft: Int = 0

    //<editor-fold desc="右侧Checked">
    private var rightChecked: Boolean = false

    /**
     * Non-null only when rightType is 5; getRightChecked, setRightChecked and the checked-change
     * setters all do nothing or fall back to false without it.
     */
    var rightCheckBox: CheckBox? = null
        private set
    //</editor-fold>

    /** 头部按钮右侧drawableRight资源  **/
    private var rightDrawableRight: Int = 0
    /** 头部按钮右侧drawablePadding  **/
    private var rightDrawablePadding: Float = 0f
    /** 头部按钮右侧图片资源  **/
    private var rightImageResource: Int = 0
    /** 头部按钮右侧自定义view布局资源  **/
    private var rightCustomViewRes: Int = 0

    //<editor-fold desc="中间部分属性">
    /** 中间区域控件类型  0为没有，1文字，2EditText，3搜索框，4自定义**/
    private var centerType: Int = 0
    /** 头部按钮中间文本内容  **/
    private var centerText: String? = null
    /** 头部按钮中间文本颜色  **/
    private var centerTextColor: Int = 0
    /** 头部按钮中间文本尺寸  **/
    private var centerTextSize: Float = 0f
    /** 头部按钮中间副文本内容  **/
    private var centerSubText: String? = null
    /** 头部按钮中间副文本颜色  **/
    private var centerSubTextColor: Int = 0
    /** 头部按钮中间副文本尺寸  **/
    private var centerSubTextSize: Float = 0f
    /** 头部按钮中间自定义view布局资源  **/
    private var centerCustomViewRes: Int = 0

    /**
     * Defaults to true when centerType is 3; when false the search box is made non-focusable in
     * initMainCenterViews.
     */
    private var centerSearchEdiable: Boolean = false
    /** 搜索框背景  **/
    private var centerSearchBgResource: Int = 0
    /**
     * A value of 0 shows a voice icon that centerSearchWatcher swaps for a delete icon once text
     * is typed; any other value shows the delete icon, hidden until the box has text.
     */
    private var centerSearchRightType: Int = 0
    //</editor-fold>

    /** TextView全局的padding  **/
    private val PADDING_5: Int = DensityUtils.dipToPxInt(context, 5f)
    /**
     * Paddings are converted once, when the field initialisers run, and are shared by every child
     * view built later.
     */
    private val PADDING_4: Int = DensityUtils.dipToPxInt(context, 4f)
    private val PADDING_12: Int = DensityUtils.dipToPxInt(context, 12f)
    /** 输入框高度及外边距  **/
    private var px_32: Int = 0
    /**
     * px_32 (height of the edit boxes and checkbox) and px_8 (their side margins) are only filled
     * in by loadAttributes, so they are 0 until the constructor's init block runs.
     */
    private var px_8: Int = 0
    /** 默认RelativeLayout的属性  **/
    private val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
    private val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
    //</editor-fold>

    //<editor-fold desc="左侧元素">
    var leftTextView: TextView? = null
        private set
    var leftImageButton: ImageButton? = null
        private set
    var leftCustomView: View? = null
        private set
    //</editor-fold>

    //<editor-fold desc="右侧元素">
    var rightTextView: TextView? = null
    /**
     * Set only when rightType is 1; initMainCenterViews and the search layout read it to anchor
     * the centre view with LEFT_OF.
     */
    var rightEditText: EditText? = null
    var rightImageButton: ImageButton? = null
        private set
    var rightCustomView: View? = null
        private set
    //</editor-fold>

    //<editor-fold desc="中间元素：纯文本">
    var centerLayout: LinearLayout? = null
        private set
    var centerTextView: TextView? = null
        private set
    var centerSubTextView: TextView? = null
        private set
    /**
     * Created only for centerType 1, starting GONE and sitting just left of centerLayout; the row
     * never shows it, so callers toggle its visibility.
     */
    var progressCenter: ProgressBar? = null
    //</editor-fold>

    //<editor-fold desc="中间元素：搜索框布局">
    var centerSearchView: RelativeLayout? = null
        private set
    var centerSearchEditText: EditText? = null
        private set
    var centerSearchLeftImageView: ImageView? = null
        private set
    var centerSearchRightImageView: ImageView? = null
        private set
    //</editor-fold>

    //<editor-fold desc="中间元素：自定义布局">
    var centerCustomView: View? = null
        private set
    //</editor-fold>


    //<editor-fold desc="方法-EditText">
    private fun setInput() {
        // The flags are true only when the attribute is given in XML, so with a flag set the
        // decimal count is always the XML value and the default 3 never reaches createFilters;
        // both calls pass the fixed 9 along with the count.
        if (hasRightInputDecimal) {
            rightEditText?.filters = DecimalInputFilters.createFilters(9, rightInputDecimal)
        }
        if (hasCenterInputDecimal) {
            centerEditText?.filters = DecimalInputFilters.createFilters(9, centerInputDecimal)
        }
    }

    /**
     * These fields are declared after setInput but before the init block, so their initialisers
     * have already run by the time the constructor calls loadAttributes.
     */
    private var rightInputDecimal: Int = 0
    private var rightTextGravity: Int = 0

    private var centerEditText: EditText? = null
    private var hasRightInputDecimal: Boolean = false
    private var hasCenterInputDecimal: Boolean = false
    private var centerInputType: Int = 0
    private var centerInputDecimal: Int = 0
    private var rightInputType: Int = 0
    //</editor-fold>

    //<editor-fold desc="方法-属性">
    /**
     * 读取属性
     * @param context
     * *
     * @param attrs
     */
    @SuppressLint("RtlHardcoded")
    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        // Every read from this TypedArray must happen before array.recycle() at the end of this
        // method, which is why the three get*Attributes helpers take the array as a parameter.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ItemViewGroup)
        px_32 = DensityUtils.dipToPxInt(context, 32f)
        px_8 = DensityUtils.dipToPxInt(context, 8f)

        ItemColor = array.getColor(R.styleable.ItemViewGroup_ItemColor, Color.parseColor("#ffffff"))
        // getDimension returns pixels as a Float, which is truncated to Int; the 44dp fallback is
        // an Int already converted to pixels and then widened back to Float.
        ItemHeight = array.getDimension(R.styleable.ItemViewGroup_ItemHeight, DensityUtils.dipToPxInt(context, 44f).toFloat()).toInt()
        if (array.hasValue(R.styleable.ItemViewGroup_ItemColor)) {
            setBackgroundColor(ItemColor)
        }
        if (array.hasValue(R.styleable.ItemViewGroup_ItemHeight)) {
            minimumHeight = ItemHeight
        }

        //<editor-fold desc="左侧部分">
        getLeftAttributes(context, array)
        //</editor-fold>

        //<editor-fold desc="右侧部分">
        getRightAttributes(context, array)
        //</editor-fold>

        //<editor-fold desc="中间部分">
        getCenterAttributes(context, array)
        //</editor-fold>

        array.recycle()
    }

    private fun getCenterAttributes(context: Context, array: TypedArray) {
        // Only the attributes for the chosen type are read; fields for the other types keep their
        // initial 0, null or false values, which the init methods treat as "absent".
        centerType = array.getInt(R.styleable.ItemViewGroup_item_view_centerType, 0)
        when (centerType) {
            // Text (1) and edit-box (2) centres share the same attributes: centerText is the label
            // for type 1 and the starting content for type 2.
            1, 2 -> {
                centerText = array.getString(R.styleable.ItemViewGroup_centerText)
                centerTextColor = array.getColor(R.styleable.ItemViewGroup_centerTextColor, Color.parseColor("#333333"))
                centerTextSize = array.getDimension(R.styleable.ItemViewGroup_centerTextSize, DensityUtils.dipToPxInt(context, 18f).toFloat())

                centerSubText = array.getString(R.styleable.ItemViewGroup_centerSubText)
                centerSubTextColor = array.getColor(R.styleable.ItemViewGroup_centerSubTextColor, Color.parseColor("#666666"))
                centerSubTextSize = array.getDimension(R.styleable.ItemViewGroup_centerSubTextSize, DensityUtils.dipToPxInt(context, 11f).toFloat())

                centerInputType = array.getInt(R.styleable.ItemViewGroup_centerInputType, InputType.TYPE_CLASS_TEXT)
                hasCenterInputDecimal = array.hasValue(R.styleable.ItemViewGroup_centerInputDecimal)
                // Read even for type 1, where no edit text exists, so setInput's centerEditText?.
                // call then does nothing.
                centerInputDecimal = array.getInt(R.styleable.ItemViewGroup_centerInputDecimal, 3)
            }
            3 -> {
                centerSearchEdiable = array.getBoolean(R.styleable.ItemViewGroup_centerSearchEditable, true)
                // If no centerSearchBg is given, the search container gets the gray search shape
                // drawable.
                centerSearchBgResource = array.getResourceId(R.styleable.ItemViewGroup_centerSearchBg, R.drawable.comm_titlebar_search_gray_shape)
                centerSearchRightType = array.getInt(R.styleable.ItemViewGroup_centerSearchRightType, 0)
            }
            // A missing centerCustomView leaves 0, which initMainCenterViews still passes to
            // inflate.
            4 -> centerCustomViewRes = array.getResourceId(R.styleable.ItemViewGroup_centerCustomView, 0)
            else -> {
            }
        }
    }

    private fun getRightAttributes(context: Context, array: TypedArray) {
        // rightType picks one view: 1 text, 2 edit text, 3 image button, 4 inflated layout, 5
        // checkbox; 0 or any other value builds nothing.
        rightType = array.getInt(R.styleable.ItemViewGroup_item_view_rightType, 0)
        when (rightType) {
            1, 2 -> {
                // Defaults to Gravity.RIGHT and is also used as the gravity of the centre edit
                // text, so a row with a centre edit box and a right type other than 1 or 2 gives
                // it gravity 0.
                rightTextGravity = array.getInt(R.styleable.ItemViewGroup_rightTextGravity, Gravity.RIGHT)

                rightText = array.getString(R.styleable.ItemViewGroup_rightText)
                rightTextColor = array.getColor(R.styleable.ItemViewGroup_rightTextColor, resources.getColor(R.color.text_color_text_blue))
                rightTextSize = array.getDimension(R.styleable.ItemViewGroup_rightTextSize, DensityUtils.dipToPxInt(context, 16f).toFloat())
                rightDrawableLeft = array.getResourceId(R.styleable.ItemViewGroup_rightDrawableLeft, 0)
                rightDrawableRight = array.getResourceId(R.styleable.ItemViewGroup_rightDrawableRight, 0)
                // The 5f fallback is passed straight through as pixels, unlike the text-size
                // fallbacks that are converted from dp first.
                rightDrawablePadding = array.getDimension(R.styleable.ItemViewGroup_rightDrawablePadding, 5f)
                rightInputType = array.getInt(R.styleable.ItemViewGroup_rightInputType, InputType.TYPE_CLASS_TEXT)
                hasRightInputDecimal = array.hasValue(R.styleable.ItemViewGroup_rightInputDecimal)
                rightInputDecimal = array.getInt(R.styleable.ItemViewGroup_rightInputDecimal, 3)
            }
            3 -> rightImageResource = array.getResourceId(R.styleable.ItemViewGroup_rightImageResource, 0)
            4 -> rightCustomViewRes = array.getResourceId(R.styleable.ItemViewGroup_rightCustomView, 0)
            // The checkbox type only reads rightChecked; its size and look are fixed in
            // initMainRightViews.
            5 ->
                //<editor-fold desc="右侧的checkbox">
                rightChecked = array.getBoolean(R.styleable.ItemViewGroup_rightChecked, false)
            //</editor-fold>
            else -> {
            }
        }
    }

    private fun getLeftAttributes(context: Context, array: TypedArray) {
        // leftType picks 1 text, 2 image button or 3 inflated layout; any other value leaves the
        // left slot empty.
        leftType = array.getInt(R.styleable.ItemViewGroup_leftType, 0)
        when (leftType) {
            1 -> {
                leftText = array.getString(R.styleable.ItemViewGroup_leftText)
                leftTextColor = array.getColor(R.styleable.ItemViewGroup_leftTextColor, resources.getColor(R.color.ui201404_edittext_lable_textcolor))
                leftTextSize = array.getDimension(R.styleable.ItemViewGroup_leftTextSize, DensityUtils.dipToPxInt(context, 16f).toFloat())

                leftDrawable = array.getResourceId(R.styleable.ItemViewGroup_leftDrawable, 0)
                leftDrawablePadding = array.getDimension(R.styleable.ItemViewGroup_leftDrawablePadding, 5f)

                leftInputType = array.getInt(R.styleable.ItemViewGroup_leftInputType, 0)
                hasLeftInputDecimal = array.hasValue(R.styleable.ItemViewGroup_leftInputDecimal)
                leftInputDecimal = array.getInt(R.styleable.ItemViewGroup_leftInputDecimal, 3)
            }
            // An image-button left slot falls back to the back-arrow selector drawable when no
            // image is given.
            2 -> leftImageResource = array.getResourceId(R.styleable.ItemViewGroup_leftImageResource, R.drawable.comm_titlebar_reback_selector)
            3 -> leftCustomViewRes = array.getResourceId(R.styleable.ItemViewGroup_leftCustomView, 0)
            else -> {
            }
        }
    }

    /**
     * Only delegates to RelativeLayout; loadAttributes calls it when ItemColor is set.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    /**
     * 设置主界面的View元素
     * @param context
     */
    private fun initMainViews(context: Context) {
        // Left must be built before right and right before centre: the right text and edit text
        // use leftTextView's id, and the centre edit and search views use the ids of both sides.
        if (leftType != 0) {
            initMainLeftViews(context)
        }
        if (rightType != 0) {
            initMainRightViews(context)
        }
        if (centerType != 0) {
            initMainCenterViews(context)
        }
    }

    /**
     * 初始化左侧元素
     * @param context
     */
    private fun initMainLeftViews(context: Context) {
        // These params are shared by all three left kinds, pinning the view to the parent's left
        // edge at full height.
        val rlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        rlp.addRule(ALIGN_PARENT_LEFT)
        rlp.addRule(CENTER_VERTICAL)
        //<editor-fold desc="文字类型">
        when (leftType) {
            1 -> {
                leftTextView = TextView(context)
                // A generated id is needed so the right and centre views can refer to this label
                // with RIGHT_OF.
                leftTextView!!.id = TitleBarWindowUtils.generateViewId()
                leftTextView!!.text = leftText
                leftTextView!!.setTextColor(leftTextColor)
                leftTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
                // The label is at least 90dp wide, so the right view laid RIGHT_OF it starts at
                // least that far from the row's left edge.
                leftTextView!!.minWidth = DensityUtils.dipToPxInt(context, 90f)
                leftTextView!!.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                leftTextView!!.setSingleLine(true)
                if (leftDrawable != 0) {
                    leftTextView!!.compoundDrawablePadding = leftDrawablePadding.toInt()
                    // The relative setter puts the drawable at the start side of the text, with
                    // leftDrawablePadding between the two.
                    leftTextView!!.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, 0, 0, 0)
                }
                leftTextView!!.setPadding(PADDING_12, 0, PADDING_12, 0)
                addView(leftTextView, rlp)
                //</editor-fold>
            }
        //<editor-fold desc="图片类型">
            2 -> {
                leftImageButton = ImageButton(context)
                leftImageButton!!.id = TitleBarWindowUtils.generateViewId()
                leftImageButton!!.setBackgroundColor(Color.TRANSPARENT)
                leftImageButton!!.setImageResource(leftImageResource)
                leftImageButton!!.setPadding(PADDING_12, 0, PADDING_12, 0)
                addView(leftImageButton, rlp)
                //</editor-fold>
            }
        //<editor-fold desc="自定义布局">
            3 -> {
                // Inflated against this row with attachToRoot false, so the view is added only
                // once, by the addView below, with rlp replacing its XML layout params.
                leftCustomView = LayoutInflater.from(context).inflate(leftCustomViewRes, this, false)
                // An id set in the inflated XML is kept; one is generated only when the layout has
                // none, so RELATIVE rules can still anchor to it.
                if (leftCustomView!!.id == View.NO_ID) {
                    leftCustomView!!.id = TitleBarWindowUtils.generateViewId()
                }
                addView(leftCustomView, rlp)
                //</editor-fold>
            }
            else -> {
            }
        }
    }

    /**
     * 初始化主右侧控件
     * @param context
     */
    private fun initMainRightViews(context: Context) {
        // Shared by the text, image and custom right views; the edit text and checkbox build their
        // own params below.
        val rlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        rlp.addRule(ALIGN_PARENT_RIGHT)
        rlp.addRule(CENTER_VERTICAL)

        when (rightType) {
            1 -> {  //右侧文字
                rightTextView = TextView(context)
                rightTextView!!.id = TitleBarWindowUtils.generateViewId()
                rightTextView!!.text = rightText
                rightTextView!!.setTextColor(rightTextColor)
                rightTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
                rightTextView!!.gravity = rightTextGravity
                rightTextView!!.setSingleLine(true)
                rightTextView!!.setTextColor(rightTextColor)
                if (rightDrawableLeft != 0 || rightDrawableRight != 0) {
                    rightTextView!!.compoundDrawablePadding
                    rightTextView!!.compoundDrawablePadding = rightDrawablePadding.toInt()
                    rightTextView!!.setCompoundDrawablesRelativeWithIntrinsicBounds(rightDrawableLeft, 0, rightDrawableRight, 0)
                }
                if (leftTextView != null && centerType != 2) {// 有左侧文字且中间不是编辑框时，置于左侧文字的右边并填满宽度
                    rlp.addRule(RIGHT_OF, leftTextView!!.id)
                    // Combined with ALIGN_PARENT_RIGHT, RIGHT_OF plus MATCH_PARENT stretches the
                    // text from the label's right edge to the row's right edge, where
                    // rightTextGravity then aligns it; without a left label it stays wrap-content
                    // at the right.
                    rlp.width = MATCH_PARENT
                }
                rightTextView!!.setPadding(PADDING_12, 0, PADDING_12, 0)
                addView(rightTextView, rlp)
            }
        //<editor-fold desc="右侧编辑输入框">
            2 -> {//右侧编辑输入框
                rightEditText = EditText(context)
                // A full-width box px_32 high; with a left label it spans from the label to the
                // right edge, minus px_8 on each side.
                val rightEditTextRlp = RelativeLayout.LayoutParams(MATCH_PARENT, px_32)
                rightEditTextRlp.addRule(ALIGN_PARENT_RIGHT)
                rightEditTextRlp.addRule(CENTER_VERTICAL)
                rightEditTextRlp.setMargins(px_8, 0, px_8, 0)
                // Text size is fixed at 16sp here; rightTextSize is read for this type but only
                // applied to the right TextView.
                rightEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                rightEditText!!.setTextColor(rightTextColor)
                rightEditText!!.setSingleLine(true)
                // inputType is set before setText below, so the initial text is shown under the
                // chosen input type.
                rightEditText!!.inputType = rightInputType
                rightEditText!!.setBackgroundResource(R.drawable.ixsalia_201404_machine_text_background_input)
                if (leftTextView != null) {

                    rightEditTextRlp.addRule(RIGHT_OF, leftTextView!!.id)
                }
                if (rightDrawableLeft != 0 || rightDrawableRight != 0) {
                    rightEditText!!.compoundDrawablePadding = rightDrawablePadding.toInt()
                    rightEditText!!.setCompoundDrawablesRelativeWithIntrinsicBounds(rightDrawableLeft, 0, rightDrawableRight, 0)
                }
                // Selecting all on focus lets a tap replace the current value in one go.
                rightEditText!!.setSelectAllOnFocus(true)
                rightEditText!!.gravity = rightTextGravity
                rightEditText!!.setPadding(PADDING_4, PADDING_4, PADDING_4, PADDING_4)
                rightEditText!!.setText(rightText)
                addView(rightEditText, rightEditTextRlp)
            }

        //</editor-fold>

        //<editor-fold desc="右侧图片">
            3 -> {//右侧图片
                rightImageButton = ImageButton(context)
                rightImageButton!!.id = TitleBarWindowUtils.generateViewId()
                rightImageButton!!.setImageResource(rightImageResource)
                rightImageButton!!.setBackgroundColor(Color.TRANSPARENT)
                rightImageButton!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                rightImageButton!!.setPadding(PADDING_12, 0, PADDING_12, 0)
                addView(rightImageButton, rlp)
            }
        //</editor-fold>

        //<editor-fold desc="右侧自定义布局">
            4 -> {//右侧自定义
                rightCustomView = LayoutInflater.from(context).inflate(rightCustomViewRes, this, false)
                if (rightCustomView!!.id == View.NO_ID) {
                    rightCustomView!!.id = TitleBarWindowUtils.generateViewId()
                }
                addView(rightCustomView, rlp)
            }
        //</editor-fold>

        //<editor-fold desc="右侧CheckBox">
            5 -> {

                // The checkbox has a fixed 53dp width and px_32 height, pinned right with px_8
                // margins.
                val rightEditTextRlp = RelativeLayout.LayoutParams(DensityUtils.dipToPxInt(context, 53f), px_32)
                rightEditTextRlp.addRule(ALIGN_PARENT_RIGHT)
                rightEditTextRlp.addRule(CENTER_VERTICAL)
                rightEditTextRlp.setMargins(px_8, 0, px_8, 0)
                rightCheckBox = CheckBox(context)
                rightCheckBox!!.id = TitleBarWindowUtils.generateViewId()
                rightCheckBox!!.isClickable = true
                // The button drawable is cleared so only the switch background shows the state;
                // the later setButtonDrawable(0) clears it again by resource id.
                rightCheckBox!!.setButtonDrawable(null as Drawable?)
                rightCheckBox!!.background = context.resources.getDrawable(R.drawable.ui201408_check_switch)
                rightCheckBox!!.setButtonDrawable(0)
                // The initial state is applied before any listener is attached, since listeners
                // are only set later through the setters, so this does not fire a change callback.
                rightCheckBox!!.isChecked = rightChecked
                addView(rightCheckBox, rightEditTextRlp)

            }
            else -> {
            }
        }
        //</editor-fold>


    }

    /**
     * 初始化中间部分
     * @param context
     */
    private fun initMainCenterViews(context: Context) {
        when (centerType) {
            1 -> {//中间有文本和副文本
                centerLayout = LinearLayout(context)
                centerLayout!!.id = TitleBarWindowUtils.generateViewId()
                centerLayout!!.gravity = Gravity.CENTER
                centerLayout!!.orientation = LinearLayout.VERTICAL
                val centerRlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                centerRlp.leftMargin = PADDING_12
                centerRlp.rightMargin = PADDING_12
                // CENTER_IN_PARENT centres on the whole row regardless of side views; long titles
                // are held back by the maxWidth below rather than by layout rules.
                centerRlp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
                addView(centerLayout, centerRlp)

                centerTextView = TextView(context)
                centerTextView!!.text = centerText
                centerTextView!!.setTextColor(centerTextColor)
                centerTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize)
                centerTextView!!.gravity = Gravity.CENTER
                centerTextView!!.setSingleLine(true)
                // Three fifths of the first element of DensityUtils.getScreenSize; for a value of
                // 1080, 1080 * 3 = 3240, divided by 5.0 gives 648.0, so maxWidth is 648.
                centerTextView!!.maxWidth = (DensityUtils.getScreenSize(context)[0] * 3 / 5.0).toInt()
                centerTextView!!.ellipsize = TextUtils.TruncateAt.MARQUEE
                // A repeat limit of -1 scrolls the marquee forever; the focus and selected calls
                // that follow are needed because a TextView marquee only runs while the view is
                // selected or focused.
                centerTextView!!.marqueeRepeatLimit = -1
                centerTextView!!.isFocusable = true
                centerTextView!!.isFocusableInTouchMode = true
                centerTextView!!.requestFocus()
                centerTextView!!.isSelected = true
                var llp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                centerLayout!!.addView(centerTextView, llp)

                progressCenter = ProgressBar(context)
                progressCenter!!.indeterminateDrawable = resources.getDrawable(R.drawable.comm_titlebar_progress_draw)
                progressCenter!!.visibility = View.GONE
                val progressSize = DensityUtils.dipToPxInt(context, 18f)
                val progressParams = RelativeLayout.LayoutParams(progressSize, progressSize)
                progressParams.addRule(RelativeLayout.CENTER_VERTICAL)
                // Anchored to centerLayout's generated id, so the spinner sits just left of the
                // centred title block.
                progressParams.addRule(RelativeLayout.LEFT_OF, centerLayout!!.id)
                addView(progressCenter, progressParams)

                centerSubTextView = TextView(context)
                centerSubTextView!!.text = centerSubText
                centerSubTextView!!.setTextColor(centerSubTextColor)
                centerSubTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSubTextSize)
                centerSubTextView!!.gravity = Gravity.CENTER
                centerSubTextView!!.setSingleLine(true)
                // A null or empty subtitle is hidden, so the title alone is centred in the
                // vertical LinearLayout.
                if (TextUtils.isEmpty(centerSubText)) {
                    centerSubTextView!!.visibility = View.GONE
                }
                llp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                centerLayout!!.addView(centerSubTextView, llp)
            }
            2 -> {//中间有编辑输入框
                // The centre edit box gets no generated id because no other view anchors to it.
                centerEditText = EditText(context)
                val centerEditTextRlp = RelativeLayout.LayoutParams(MATCH_PARENT, px_32)
                centerEditTextRlp.addRule(CENTER_VERTICAL)
                // Only a left margin of px_8; the right side is bounded by the LEFT_OF rule or by
                // the parent.
                centerEditTextRlp.setMargins(px_8, 0, 0, 0)
                centerEditText?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    inputType = centerInputType
                    setTextColor(context.resources.getColor(R.color.text_color_text_blue))
                    setBackgroundResource(R.drawable.ixsalia_201404_machine_text_background_input)
                    setSelectAllOnFocus(true)
                    // RelativeLayout keeps one anchor per verb, so if several right views existed
                    // the last LEFT_OF added here would win.
                    if (leftTextView != null) {
                        centerEditTextRlp.addRule(RIGHT_OF, leftTextView!!.id)
                    }
                    if (rightTextView != null) {
                        centerEditTextRlp.addRule(LEFT_OF, rightTextView!!.id)
                    }
                    if (rightImageButton != null) {
                        centerEditTextRlp.addRule(LEFT_OF, rightImageButton!!.id)
                    }
                    if (rightCheckBox != null) {
                        centerEditTextRlp.addRule(LEFT_OF, rightCheckBox!!.id)
                    }

                    gravity = rightTextGravity
                    setPadding(PADDING_4, PADDING_4, PADDING_4, PADDING_4)
                    setText(centerText)
                    // Inside apply, this is the EditText; EditText has no addView, so the call
                    // goes to the enclosing ItemViewGroup and adds the edit text to the row.
                    addView(this, centerEditTextRlp)

                }
            }
            // The search container fills the height minus 7dp top and bottom margins and is
            // bounded on each side by whichever side view exists.
            3 -> {//中间搜索框
                centerSearchView = RelativeLayout(context)
                centerSearchView!!.setBackgroundResource(centerSearchBgResource)
                val searchParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                searchParams.topMargin = DensityUtils.dipToPxInt(context, 7f)
                searchParams.bottomMargin = DensityUtils.dipToPxInt(context, 7f)
                // The !! reads are valid because left views are built before this method; leftType
                // 1 anchors RIGHT_OF the text with a PADDING_5 gap, while leftType 0 leaves no
                // anchor and uses PADDING_12 from the parent's edge.
                if (leftType == 1) {
                    searchParams.addRule(RelativeLayout.RIGHT_OF, leftTextView!!.id)
                    searchParams.leftMargin = PADDING_5
                } else if (leftType == 2) {
                    searchParams.addRule(RelativeLayout.RIGHT_OF, leftImageButton!!.id)
                    searchParams.leftMargin = PADDING_5
                } else if (leftType == 3) {
                    searchParams.addRule(RelativeLayout.RIGHT_OF, leftCustomView!!.id)
                    searchParams.leftMargin = PADDING_5
                } else {
                    searchParams.leftMargin = PADDING_12
                }

                // Only right types 1, 3 and 4 give an anchor; the edit text (2) and checkbox (5)
                // fall to the else branch, so the box runs to the row's right edge with a
                // PADDING_12 margin.
                if (rightType == 1) {
                    searchParams.addRule(RelativeLayout.LEFT_OF, rightTextView!!.id)
                    searchParams.rightMargin = PADDING_5
                } else if (rightType == 3) {
                    searchParams.addRule(RelativeLayout.LEFT_OF, rightImageButton!!.id)
                    searchParams.rightMargin = PADDING_5
                } else if (rightType == 4) {
                    searchParams.addRule(RelativeLayout.LEFT_OF, rightCustomView!!.id)
                    searchParams.rightMargin = PADDING_5
                } else {
                    searchParams.rightMargin = PADDING_12
                }
                addView(centerSearchView, searchParams)

                centerSearchLeftImageView = ImageView(context)
                centerSearchLeftImageView!!.id = TitleBarWindowUtils.generateViewId()
                val leftSize = DensityUtils.dipToPxInt(context, 15f)
                // The magnifier icon is a 15dp square pinned to the container's left edge with
                // PADDING_12 inset.
                val searchLeftParams = RelativeLayout.LayoutParams(leftSize,
                        leftSize)
                searchLeftParams.addRule(RelativeLayout.CENTER_VERTICAL)
                searchLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                searchLeftParams.leftMargin = PADDING_12
                centerSearchView!!.addView(centerSearchLeftImageView, searchLeftParams)
                centerSearchLeftImageView!!.setImageResource(R.drawable.comm_titlebar_search_normal)

                centerSearchRightImageView = ImageView(context)
                centerSearchRightImageView!!.id = TitleBarWindowUtils.generateViewId()
                val searchRightParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                searchRightParams.addRule(RelativeLayout.CENTER_VERTICAL)
                searchRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                searchRightParams.rightMargin = PADDING_12
                centerSearchView!!.addView(centerSearchRightImageView, searchRightParams)
                // Type 0 starts with the voice icon showing; any other type starts with the delete
                // icon hidden, because the box is empty at this point.
                if (centerSearchRightType == 0) {
                    centerSearchRightImageView!!.setImageResource(R.drawable.comm_titlebar_voice)
                } else {
                    centerSearchRightImageView!!.setImageResource(R.drawable.comm_titlebar_delete_normal)
                    centerSearchRightImageView!!.visibility = View.GONE
                }
                centerSearchEditText = EditText(context)
                centerSearchEditText!!.setBackgroundColor(Color.TRANSPARENT)
                centerSearchEditText!!.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                centerSearchEditText!!.hint = resources.getString(R.string.titlebar_search_hint)
                centerSearchEditText!!.setTextColor(Color.parseColor("#666666"))
                centerSearchEditText!!.setHintTextColor(Color.parseColor("#999999"))
                centerSearchEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dipToPxInt(context, 14f).toFloat())
                centerSearchEditText!!.setPadding(PADDING_5, 0, PADDING_5, 0)
                // A non-editable box also loses focusability, so it cannot receive typing or
                // trigger focusChangeListener through focus.
                if (!centerSearchEdiable) {
                    centerSearchEditText!!.isCursorVisible = false
                    centerSearchEditText!!.clearFocus()
                    centerSearchEditText!!.isFocusable = false
                }
                // The cursor starts hidden even when editable; the click listener below turns it
                // on at the first tap.
                centerSearchEditText!!.isCursorVisible = false
                centerSearchEditText!!.setSingleLine(true)
                centerSearchEditText!!.ellipsize = TextUtils.TruncateAt.END
                // IME_ACTION_SEARCH makes the keyboard show a search key whose press reaches
                // editorActionListener.
                centerSearchEditText!!.imeOptions = EditorInfo.IME_ACTION_SEARCH
                centerSearchEditText!!.addTextChangedListener(centerSearchWatcher)
                centerSearchEditText!!.onFocusChangeListener = focusChangeListener
                centerSearchEditText!!.setOnEditorActionListener(editorActionListener)

                //<editor-fold desc="CenterSearchEditText的OnClickListener">
                centerSearchEditText!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        centerSearchEditText!!.isCursorVisible = true
                    }
                })
                //</editor-fold>

                val centerSearchEditTextParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                // Placed between the two icons by their generated ids, with PADDING_5 gaps on each
                // side.
                centerSearchEditTextParams.addRule(RelativeLayout.RIGHT_OF, centerSearchLeftImageView!!.id)
                centerSearchEditTextParams.addRule(RelativeLayout.LEFT_OF, centerSearchRightImageView!!.id)
                centerSearchEditTextParams.addRule(RelativeLayout.CENTER_VERTICAL)
                centerSearchEditTextParams.leftMargin = PADDING_5
                centerSearchEditTextParams.rightMargin = PADDING_5
                centerSearchView!!.addView(centerSearchEditText, centerSearchEditTextParams)
            }
            4 -> {
                // Same id handling as the other custom slots; the view is centred on the row like
                // the type-1 title block.
                centerCustomView = LayoutInflater.from(context).inflate(centerCustomViewRes, this, false)
                if (centerCustomView!!.id == View.NO_ID) {
                    centerCustomView!!.id = TitleBarWindowUtils.generateViewId()
                }
                val centerCutsomRlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                centerCutsomRlp.leftMargin = PADDING_12
                centerCutsomRlp.rightMargin = PADDING_12
                centerCutsomRlp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
                addView(centerCustomView, centerCutsomRlp)
            }
            else -> {
            }
        }
    }

    /**
     * 设置左侧自定义视图
     * @param leftView
     */
    fun setLeftView(leftView: View) {
        // Adds another left view without removing what initMainLeftViews built and without setting
        // leftCustomView, so existing anchors keep pointing at the original views.
        if (leftView.id == View.NO_ID) {
            leftView.id = TitleBarWindowUtils.generateViewId()
        }
        val llp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        llp.addRule(ALIGN_PARENT_LEFT)
        llp.addRule(CENTER_VERTICAL)
        addView(leftView, llp)

    }

    /**
     * Like setLeftView, this only adds a view; CENTER_IN_PARENT already centres vertically, so
     * CENTER_VERTICAL adds nothing to the placement.
     */
    fun setCenterView(centerView: View) {
        if (centerView.id == View.NO_ID) {
            centerView.id = TitleBarWindowUtils.generateViewId()
        }
        val rlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        rlp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        rlp.addRule(CENTER_VERTICAL)
        addView(centerView, rlp)
    }

    /**
     * 设置右侧自定义view
     * @param rightView
     */
    fun setRightView(rightView: View) {
        // Pins the view to the right edge; the centre views built earlier do not anchor to it.
        if (rightView.id == View.NO_ID) {
            rightView.id = TitleBarWindowUtils.generateViewId()
        }
        val rlp = RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        rlp.addRule(ALIGN_PARENT_RIGHT)
        rlp.addRule(CENTER_VERTICAL)
        addView(rightView, rlp)
    }

    /**
     * 返回当前rightEditText中的字符
     * @return
     */
    fun getRightText(): String {
        // Trimmed text of the right edit box, or "" when rightType is not 2.
        return rightEditText?.text?.toString()?.trim() ?: ""
    }

    /**
     * 返回当前centerEditText中的字符
     * @return
     */
    fun getCenterText(): String {
        // Trimmed text of the centre edit box, or "" when centerType is not 2.
        return centerEditText?.text?.toString()?.trim() ?: ""
    }

    /** The row's input field: the right edit text, else the centre one; null when the row has none. */
    fun getEditText(): EditText? {
        return rightEditText ?: centerEditText
    }

    /** The text of the row's input field, trimmed ("" when the row has none). */
    fun getText(): String {
        return getEditText()?.text?.toString()?.trim() ?: ""
    }

    fun getRightChecked(): Boolean {
        // Returns false when the row has no checkbox as well as when it is unchecked.
        return rightCheckBox?.run {
            isChecked
        } ?: false
    }

    /**
     * 设置搜索的右侧图标
     * @param res
     */
    fun setSearchRightImageResource(res: Int) {
        // Does nothing without a search box; with centerSearchRightType 0 the next text change
        // replaces this image again.
        centerSearchRightImageView?.setImageResource(res)
    }

    //<editor-fold desc="CenterSearchEditText的内容改变监听">
    private val centerSearchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // For type 0 the icon toggles between voice (empty) and delete (text), and the method
        // returns early; for other types the delete icon is shown while there is text and hidden
        // when the box is emptied, whatever the focus.
        override fun afterTextChanged(s: Editable) {
            if (centerSearchRightType == 0) {
                if (TextUtils.isEmpty(s)) {
                    centerSearchRightImageView!!.setImageResource(R.drawable.comm_titlebar_voice)
                } else {
                    centerSearchRightImageView!!.setImageResource(R.drawable.comm_titlebar_delete_normal)
                }
                return
            }
            if (TextUtils.isEmpty(s)) {
                centerSearchRightImageView!!.visibility = View.GONE
            } else {
                centerSearchRightImageView!!.visibility = View.VISIBLE
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="CenterSearchEditText的焦点监听">
    private val focusChangeListener =  // 如果搜索框获得焦点，而且输入框不为空，则显示删除按钮
            View.OnFocusChangeListener { view, hasFocus ->
                if (centerSearchRightType == 1) {
                    // Only type 1 reacts to focus: gaining focus with text shows the delete icon,
                    // and losing focus or an empty box hides it.
                    val key = centerSearchEditText!!.text.toString()
                    if (hasFocus && !TextUtils.isEmpty(key)) {
                        centerSearchRightImageView!!.visibility = View.VISIBLE
                    } else {
                        centerSearchRightImageView!!.visibility = View.GONE
                    }
                }
            }
    //</editor-fold>

    //<editor-fold desc="点击右侧监听">
    interface OnTitleBarListener {
        /**
         * 点击事件回调
         * @param action 动作类型，6 为软键盘搜索
         * @param extra  扩展内容
         */
        fun onClicked(v: View, action: Int, extra: String?)
    }

    /**
     * Read only by editorActionListener; without it the search key does nothing beyond the default
     * handling.
     */
    private var listener: OnTitleBarListener? = null
    //</editor-fold>

    //<editor-fold desc="setListener">
    fun setListener(listener: OnTitleBarListener) {
        this.listener = listener
    }
    //</editor-fold>

    /** 双击事件接口  **/
    interface OnTitleBarDoubleClickListener {

    }

    /** 双击事件接口  **/
    private var doubleClickListener: OnTitleBarDoubleClickListener? = null

    fun setDoubleClickListener(doubleClickListener: OnTitleBarDoubleClickListener) {
        this.doubleClickListener = doubleClickListener
    }

    //<editor-fold desc="软键盘监听事件">
    private val editorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        if (listener != null) {
            // Only the search action is forwarded, with action code 6 and the box's current text
            // as extra; other actions are ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 点击软键盘搜索按钮
                listener!!.onClicked(view, 6, centerSearchEditText!!.text.toString())
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after the callback.
        false
    }
    //</editor-fold>

    //<editor-fold desc="Checkbox选中状态变化监听">
    private var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * The listener is stored and, when the row has a checkbox (rightType 5), attached at once; a
     * later setRightCheckedChanged call replaces it, since a CompoundButton holds a single
     * listener.
     */
    fun setOnRightCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
        rightCheckBox?.setOnCheckedChangeListener(listener)
    }
    //</editor-fold>

    //<editor-fold desc="构造函数">
    // 所有属性初始化完成后再读取属性并构建视图
    init {
        // The three calls must stay in this order: views are built from fields filled by
        // loadAttributes, and setInput filters edit texts that only exist after initMainViews.
        loadAttributes(context, attrs)
        initMainViews(context)
        setInput()
    }
    //</editor-fold>

    companion object {

        @JvmStatic
        fun setRightText(operator: ItemViewGroup, s: String?) {
            // Writes to whichever right view exists; selectAll runs after setText so the new value
            // is fully selected.
            operator.rightEditText?.setText(s)
            operator.rightTextView?.setText(s)
            operator.rightEditText?.selectAll()
        }

        @JvmStatic
        fun setCenterText(operator: ItemViewGroup, value: String?) {
            operator.centerEditText?.selectAll()
            operator.centerEditText?.setText(value)
            // For a type-1 centre the value becomes the title text; for type 2 it replaces the
            // edit box content.
            operator.centerTextView?.setText(value)
        }

        @JvmStatic
        fun setCenterTextWatcher(itemViewGroup: ItemViewGroup, attrChange: InverseBindingListener?) {
            // A null attrChange adds nothing; otherwise each call adds a further watcher without
            // removing earlier ones, and every later edit calls onChange.
            attrChange?.let {
                itemViewGroup.centerEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        it.onChange()
                    }
                })
            }
        }

        @JvmStatic
        fun setRightTextWatcher(itemViewGroup: ItemViewGroup, attrChange: InverseBindingListener?) {
            // Same pattern for the right edit box; nothing is added when the row has no right
            // EditText.
            attrChange?.let {
                itemViewGroup.rightEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        it.onChange()
                    }
                })
            }
        }

        @JvmStatic
        fun setRightChecked(operator: ItemViewGroup, b1: Boolean?) {

            // A null value unchecks the box; rows without a checkbox ignore the call.
            operator.rightCheckBox?.isChecked = b1 ?: false
        }

        @JvmStatic
        fun setRightCheckedChanged(itemViewGroup: ItemViewGroup, listener: CompoundButton.OnCheckedChangeListener?, attrChange: InverseBindingListener?) {
            // With no attrChange the given listener, possibly null, is attached directly;
            // otherwise a wrapper calls the listener first and then onChange, so both see each
            // state change.
            if (attrChange == null) {
                itemViewGroup.rightCheckBox?.setOnCheckedChangeListener(listener)
            } else {
                itemViewGroup.rightCheckBox?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        listener?.onCheckedChanged(buttonView, isChecked)
                        attrChange.onChange()
                    }
                })
            }
        }

    }

    // The names the product editors use for the row's parts.
    val etScanContent: EditText? get() = getEditText()
    /**
     * These aliases return the same objects as the properties above, so they are null exactly when
     * those views were not built.
     */
    val ibScan: ImageButton? get() = rightImageButton
    val tvRightButton: TextView? get() = rightTextView
    val tvLeftTitle: TextView? get() = leftTextView
    val etRightContent: EditText? get() = rightEditText
    val tvRightContent: TextView? get() = rightTextView
    val checkView: View? get() = rightCheckBox
    fun isChecked(): Boolean = getRightChecked()
    fun setContentTextColor(colorRes: Int) {
        // colorRes is a color resource id resolved through resources.getColor, applied to the
        // right edit box or else the centre one; without either it does nothing.
        getEditText()?.setTextColor(resources.getColor(colorRes))
    }
}
