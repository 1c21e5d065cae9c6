/* Stand-in for BaseRecyclerViewAdapterHelper (not served by the registry): only the members this app calls, doing the real work. */
package com.chad.library.adapter.base.entity;

/** An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}. */
public interface MultiItemEntity {
    /** The view type of this item, registered with {@code addItemType}. */
    int getItemType();
}
