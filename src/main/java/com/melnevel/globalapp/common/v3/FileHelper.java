/*
 * Declares an empty public class with no fields or methods.
 */
package com.melnevel.globalapp.common.v3;

public class FileHelper {
}
