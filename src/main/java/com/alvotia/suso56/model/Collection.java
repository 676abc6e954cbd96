/*
 * Class with no fields or methods; its simple name matches java.util.Collection, so an import must
 * pick one of the two.
 */
package com.alvotia.suso56.model;

public class Collection {
}
