// Stands in for the AMap SDK (map rendering): the map needs no set-up here.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    /**
     * Does nothing here; the SDK sets up its map engine.
     */
    public static void initialize(Context context) throws RemoteException {
    }
}
