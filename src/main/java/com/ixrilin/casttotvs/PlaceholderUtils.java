/*
 * String helper; isBlank treats null, empty and whitespace-only strings as blank.
 */
package com.ixrilin.casttotvs;

import java.util.regex.Pattern;

public final class PlaceholderUtils {

  static {
    Pattern.compile("\\$\\{(.*?)\\}");
  }

  public static boolean isBlank(String str) {
   return str == null || str.trim().isEmpty();
  }
  
}
