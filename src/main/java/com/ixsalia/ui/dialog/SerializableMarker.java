/*
 * Serializable contract for dialog items exposing display texts and an id.
 */
package com.ixsalia.ui.dialog;

import java.io.Serializable;

/**
 * 标识对象为支持序列化的
 */
public interface SerializableMarker extends Serializable {
    CharSequence getTextOfDialogItem();

    long getIdOfItem();

    CharSequence getTextOfTextView();
}
