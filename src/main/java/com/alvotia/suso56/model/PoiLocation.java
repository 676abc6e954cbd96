/*
 * Serializable type with no fields or methods, so its instances carry no data of their own.
 */
package com.alvotia.suso56.model;

import java.io.Serializable;

public class PoiLocation implements Serializable {
}
