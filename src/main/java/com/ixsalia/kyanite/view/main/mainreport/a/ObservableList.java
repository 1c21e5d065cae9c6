/*
 * Acts as a Relay of whole-list snapshots backed by a BehaviorRelay, so subscribers get the latest
 * list and then every later one. add, remove and clear copy the current snapshot, change the copy
 * and publish a new list, and they also report each added or removed element on separate publish
 * relays. Pushing a list into the relay goes through replaceAll.
 */
package com.ixsalia.kyanite.view.main.mainreport.a;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ObservableList<E> extends Relay<List<E>> {
    private final Relay<E> addSubject = PublishRelay.create();
    private final Relay<E> removeSubject = PublishRelay.create();

    private final Consumer<E> addAction = new Consumer<E>() {
        @Override
        public void accept(E e) throws Exception {
            add(e);
        }
    };

    private final Consumer<E> removeAction = new Consumer<E>() {
        @Override
        public void accept(E e) throws Exception {
            remove(e);
        }
    };

    /**
     * Created without a default, so getList returns null and new subscribers receive nothing until
     * the first change.
     */
    private final BehaviorRelay<List<E>> listSubject = BehaviorRelay.create();

    /**
     * Instances come only from create().
     */
    private ObservableList() {
    }

    public static <E> ObservableList<E> create() {
        return new ObservableList<E>();
    }

    /**
     * Returns the stored snapshot reference, or null before any update.
     */
    public List<E> getList() {
        return listSubject.getValue();
    }

    public boolean add(E element) {
        // Works on a copy, so a list that was already emitted is never changed under its
        // observers.
        List<E> list = listSubject.getValue() != null ? new ArrayList<>(listSubject.getValue()) : null;
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean isAdd = list.add(element);
        // ArrayList.add returns true, so this branch runs on every call; the new snapshot is
        // published before the element event.
        if (isAdd) {
            listSubject.accept(new ArrayList<>(list));
            addSubject.accept(element);
        }
        return isAdd;
    }

    public boolean remove(E element) {
        List<E> list = listSubject.getValue() != null ? new ArrayList<>(listSubject.getValue()) : null;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first equal occurrence is removed, so duplicates remain; when no element
        // matches, the result is false and nothing is emitted.
        boolean isRemove = list.remove(element);
        if (isRemove) {
            listSubject.accept(new ArrayList<>(list));
            removeSubject.accept(element);
        }
        return isRemove;
    }

    public void clear() {
        List<E> list = listSubject.getValue() != null ? new ArrayList<>(listSubject.getValue()) : null;
        if (list == null) {
            list = new ArrayList<>();
        }
        List<E> copyList = new ArrayList<>(list);
        list.clear();
        // One empty snapshot is emitted first, then one remove event per former element in order,
        // duplicates and nulls included; an empty list emits only the empty snapshot.
        listSubject.accept(new ArrayList<>());
        for (E element : copyList) {
            removeSubject.accept(element);
        }
    }

    /**
     * newList is stored without a copy and is iterated, so it must not be null. All old elements
     * (nulls skipped) are reported removed before the new ones are reported added, even elements
     * present in both.
     */
    public void replaceAll(List<E> newList) {
        List<E> oldList = listSubject.getValue() != null ? new ArrayList<>(listSubject.getValue()) : new ArrayList<>();
        listSubject.accept(newList);
        for (E element : oldList) {
            if (element != null) {
                removeSubject.accept(element);
            }
        }
        for (E element : newList) {
            addSubject.accept(element);
        }
    }

    @Override
    public void accept(List<E> es) {
        replaceAll(es);
    }

    @Override
    public boolean hasObservers() {
        return listSubject.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super List<E>> observer) {
        // Subscribers attach to the snapshot relay, so they never see the per-element events.
        listSubject.subscribe(observer);
    }
}
