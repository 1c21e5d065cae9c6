/*
 * Builds time-based id strings and turns a delimited version string into a sorted list.
 */
package com.ixsalia.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiscUtils {

  public static String generateUniqueId(long argument) {
    long tmp = Math.abs(Math.round(Math.tan(argument)));
    
    // The first plus is long addition: millis 1000 and random part 500 give 1500, and argument 0
    // appends tan 0, giving "15000".
    return System.currentTimeMillis() + (long) (Math.random() * 1000) + "" + tmp;
  }
  
  public static List<String> splitVersions(String strVersions, String regex) {
    String[] arrVersions = strVersions.split(regex);
    DebugLog.log("arrVersions=" + arrVersions);
    // Empty input yields null, and the sort is by string, so "10" precedes "9".
    if (arrVersions == null || "".equals(arrVersions[0])) {
      return null;
    }
    List<String> listVersions = Arrays.asList(arrVersions);
    Collections.sort(listVersions);
    return listVersions;
  }
}
