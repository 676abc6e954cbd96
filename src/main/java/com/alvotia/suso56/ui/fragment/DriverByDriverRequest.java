package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

/**
 * Request whose result body is untyped. It holds only its owning fragment.
 */
class DriverByDriverRequest extends bn.a_2<BaseServerResponse<Object>> {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverRequest(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }
}
