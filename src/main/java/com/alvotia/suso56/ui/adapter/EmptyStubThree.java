/*
 * An empty package-private class that declares no fields or methods.
 */
package com.alvotia.suso56.ui.adapter;

class EmptyStubThree{

}
