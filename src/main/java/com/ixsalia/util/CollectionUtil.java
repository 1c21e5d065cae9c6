package com.ixsalia.util;

import java.util.Collection;
import java.util.Iterator;

/** List helpers with a filter: any match, remove the matches. */
public class CollectionUtil {

  public interface Filter<T> {
    boolean accept(T t);
  }

  /** True at the first element the filter accepts (the rest are not looked at). */
  public static <T> boolean anyMatch(Collection<T> collection, Filter<T> filter) {
    for (T element : collection) {
      if (filter.accept(element)) {
        return true;
      }
    }
    return false;
  }

  /** Removes every element the filter accepts; true when one was removed. */
  public static <T> boolean removeMatching(Collection<T> collection, Filter<T> filter) {
    boolean removed = false;
    for (Iterator<T> it = collection.iterator(); it.hasNext(); ) {
      if (filter.accept(it.next())) {
        it.remove();
        removed = true;
      }
    }
    return removed;
  }
}
