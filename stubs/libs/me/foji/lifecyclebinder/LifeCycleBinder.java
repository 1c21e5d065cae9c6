/* Stand-in for LifecycleBinder (not served by the registry): only the members this app calls, doing the real work. */
package me.foji.lifecyclebinder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds {@link OnLifeCycleChangedListener}s to an activity's lifecycle through one headless
 * fragment per activity, which forwards its onStart, onStop and onDestroy. Call on the main
 * thread.
 */
public final class LifeCycleBinder {

    static final String TAG = "me.foji.lifecyclebinder.LifeCycleBinder";

    /** Fragments committed but not yet attached, so repeated binds reuse them. */
    private static final Map<FragmentManager, BinderFragment> PENDING = new WeakHashMap<>();

    private LifeCycleBinder() {
    }

    /**
     * From now on {@code listener} gets the activity's onStart, onStop and onDestroy. If the
     * activity is already destroyed, it gets onDestroy right away.
     */
    public static void bind(FragmentActivity activity, OnLifeCycleChangedListener listener) {
        if (activity == null || listener == null) {
            throw new IllegalArgumentException("activity and listener must not be null");
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isDestroyed()) {
            listener.onDestroy();
            return;
        }
        BinderFragment fragment = (BinderFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = PENDING.get(fm);
        }
        if (fragment == null) {
            fragment = new BinderFragment();
            PENDING.put(fm, fragment);
            // Not commitNow: bind may be called while the manager is running other transactions.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        fragment.listeners.add(listener);
    }

    /** The headless fragment; public with a no-argument constructor so it can be re-created. */
    public static class BinderFragment extends Fragment {

        final List<OnLifeCycleChangedListener> listeners = new CopyOnWriteArrayList<>();

        public BinderFragment() {
        }

        @Override
        public void onAttach(android.content.Context context) {
            super.onAttach(context);
            PENDING.remove(getFragmentManager());
        }

        @Override
        public void onStart() {
            super.onStart();
            for (OnLifeCycleChangedListener l : listeners) {
                l.onStart();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            for (OnLifeCycleChangedListener l : listeners) {
                l.onStop();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            PENDING.remove(getFragmentManager());
            for (OnLifeCycleChangedListener l : listeners) {
                l.onDestroy();
            }
            listeners.clear();
        }
    }
}
