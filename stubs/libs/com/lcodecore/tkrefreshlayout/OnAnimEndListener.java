/* Stand-in for TwinklingRefreshLayout (not served by the registry): only the members this app calls, doing the real work. */
package com.lcodecore.tkrefreshlayout;

/** Told by a header when its finishing animation is over. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
