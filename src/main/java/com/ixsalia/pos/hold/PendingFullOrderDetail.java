/*
 * An empty serializable type with no fields, kept from code shrinking by @Keep.
 */
package com.ixsalia.pos.hold;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class PendingFullOrderDetail implements Serializable {
}
