/*
 * Linear scans with a caller-supplied predicate that return the first match or append every match
 * to the caller's list.
 */
package com.ixsalia.util;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
  
  public static interface Predicate<T>{
    boolean accept(T element);
  }
  
  public static <T> T find(Collection<T> collection, Predicate<T> predicate){
    for(T element : collection){
      if(predicate.accept(element)){
        return element;
      }
    }
    // A null result also comes from a matching element that is itself null.
    return null;
  }
  
  /**
   * target is appended to, not cleared.
   */
  public static <T> void filter(Collection<T> collection, List<T> target, Predicate<T> predicate){
    for(T element : collection){
      if(predicate.accept(element)){
        target.add(element);
      }
    }
  }
}
