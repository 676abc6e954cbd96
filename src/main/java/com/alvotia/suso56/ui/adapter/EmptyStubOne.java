/*
 * Declares a package-private class that has no fields or methods.
 */
package com.alvotia.suso56.ui.adapter;

class EmptyStubOne {
}
