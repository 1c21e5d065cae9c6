/*
 * Binds a row layout that holds a left and a right text view. ViewBinder.init finds each of them
 * by ID through the public leftText and rightText fields.
 */
package com.ixsalia.ui.container;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;

/**
 * 打印文本项
 * <p>
 * 由“左标题+右内容”组成
 * 
 */
public class PrinterTextItem extends ViewBinder<ViewGroup>
{
	/**
	 * 打印条目布局
	 */
	public final static int printerTextLayout = R.layout.item_layout_printer_text;
	/** 左 */
	public ViewBinder<TextView> leftText = new ViewBinder<>(R.id.item_layout_tv_left);
	/** 右 */
	public ViewBinder<TextView> rightText = new ViewBinder<>(R.id.item_layout_tv_right);
	
	
	/**
	 * 构造打印机条目binder<br>
	 * 此binder由“左标题+右内容”组成
	 * @param id 本条目view的ID
	 */
	public PrinterTextItem(int id)
	{
		super(id);
	}
}
