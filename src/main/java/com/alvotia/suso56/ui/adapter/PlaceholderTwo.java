/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alvotia.suso56.ui.adapter;

class PlaceholderTwo {}
