package com.ixsalia.kyanite.view.product.productedit.image;

import android.app.Dialog;
import android.content.Context;

/**
 * The bottom dialog that asks where a picture comes from (camera or gallery); it carries the
 * picture it was opened for as its tag.
 */
public class PictureSourceDialog extends Dialog {
    private Object tag;

    public PictureSourceDialog(Context context) {
        super(context);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
