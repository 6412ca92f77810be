/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenvelia;

public class DataBindingInfo {
}
