/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.wordscheat.util;

public class DialogHelper {
}
