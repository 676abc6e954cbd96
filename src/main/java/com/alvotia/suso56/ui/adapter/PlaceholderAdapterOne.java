/*
 * Empty package-private class; it declares no fields, methods or behaviour.
 */
package com.alvotia.suso56.ui.adapter;

class PlaceholderAdapterOne { }
