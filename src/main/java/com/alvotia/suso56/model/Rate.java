/*
 * Declares an empty class with no fields or methods.
 */
package com.alvotia.suso56.model;

public class Rate {
}
