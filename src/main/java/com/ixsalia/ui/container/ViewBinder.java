/*
 * Holds a view ID until init receives the matching view. init then binds that view and,
 * recursively, each public ViewBinder field of the subclass, looking up each field's ID under this
 * view.
 */
package com.ixsalia.ui.container;

import android.view.View;

import java.lang.reflect.Field;

public class ViewBinder<V extends View>
{
	/** view */
	protected V mView;
	protected final int mId;

	public ViewBinder(int id)
	{
		mId = id;
	}

	/**
	 * 绑定本binder的view，并通过反射初始化所有公开的子binder
	 * @param view 本binder的view
	 */
	public void init(View view)
	{
		//noinspection unchecked
		mView = (V) view;

		for (Field subBinderField : getClass().getFields())
		{
			Object subBinder = null;
			try
			{
				subBinder = subBinderField.get(this);
			} catch (IllegalAccessException ignore)
			{
			}
			// Public fields that are null or are not binders are skipped.
			if (subBinder == null || !(subBinder instanceof ViewBinder))
			{
				continue;
			}

			ViewBinder binder = (ViewBinder) subBinder;
			binder.init(mView.findViewById(binder.getId()));
		}
	}

	public int getId()
	{
		return mId;
	}

	/**
	 * 获取由本binder绑定的view
	 */
	public V getView()
	{
		return mView;
	}

}
