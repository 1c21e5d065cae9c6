/* Stand-in for LifecycleBinder (not served by the registry): only the members this app calls, doing the real work. */
package me.foji.lifecyclebinder;

/** Receives the start, stop and destroy events of the activity it was bound to. */
public interface OnLifeCycleChangedListener {
    void onStart();

    void onStop();

    void onDestroy();
}
