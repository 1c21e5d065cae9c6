/* Stand-in for SwipeBackHelper (not served by the registry): only the members this app calls, doing the real work. */
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-right-to-close for activities. Call {@link #onCreate}, {@link #onPostCreate} and
 * {@link #onDestroy} from the matching activity callbacks; configure the activity's page with
 * {@link #getCurrentPage}. Main thread only.
 */
public final class SwipeBackHelper {

    /** Pages of the live activities, oldest first. */
    private static final List<SwipeBackPage> PAGES = new ArrayList<>();

    private SwipeBackHelper() {
    }

    /** Creates the activity's page (once). */
    public static void onCreate(Activity activity) {
        if (find(activity) == null) {
            PAGES.add(new SwipeBackPage(activity));
        }
    }

    /** Wraps the activity's content so it can be swiped. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    /** Forgets the activity's page. */
    public static void onDestroy(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            PAGES.remove(page);
            page.detach();
        }
    }

    /** The page created for {@code activity} by {@link #onCreate}. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) {
            throw new IllegalStateException(
                    "Call SwipeBackHelper.onCreate(activity) before using this activity's page.");
        }
        return page;
    }

    /** The page of the activity created before {@code page}'s, or null. */
    static SwipeBackPage previousPage(SwipeBackPage page) {
        int index = PAGES.indexOf(page);
        return index > 0 ? PAGES.get(index - 1) : null;
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : PAGES) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
