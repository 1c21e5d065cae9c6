/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixsalia.placeholder;

public class PlaceholderHolder {
}
