package com.ixsalia.uimodule.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.view.main.mainreport.MainTopMenuEntity
import com.ixsalia.uimodule.R

/**
 * The cells of a menu grid: each entry's icon above its title.
 */
class MainTopMenuAdapter : BaseQuickAdapter<MainTopMenuEntity, BaseViewHolder>(R.layout.item_main_top_menu) {

    override fun convert(helper: BaseViewHolder, item: MainTopMenuEntity) {
        helper.setText(R.id.tv_main_top_menu_title, item.title)
        helper.getView<ImageView>(R.id.iv_main_top_menu_icon).setImageResource(item.iconRes)
    }
}
