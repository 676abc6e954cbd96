/*
 * Adds nothing to EMCallActivity; all its behavior comes from that parent class.
 */
package com.alvotia.suso56.ui;

public class EMVideoCallActivity extends EMCallActivity {

}
