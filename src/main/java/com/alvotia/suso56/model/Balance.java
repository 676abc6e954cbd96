/*
 * Serializable type with no fields or methods of its own.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class Balance implements Serializable {
}
