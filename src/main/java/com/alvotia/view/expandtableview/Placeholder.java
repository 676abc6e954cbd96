/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alvotia.view.expandtableview;

class Placeholder {
}
