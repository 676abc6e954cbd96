package com.alvotia.suso56;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run the framework's own code. Robolectric's default TabHost shadow adds the tab
 * indicators to the TabHost itself and selects no tab, unlike a device, where addTab puts the
 * indicator in the TabWidget and selects the first tab (which shows the app's home tab).
 * Registered in robolectric.properties, with its TabSpec counterpart.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    /** The framework's own TabSpec, whose indicator and content the framework's addTab reads. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
