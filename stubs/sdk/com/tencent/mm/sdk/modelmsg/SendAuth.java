// Stand-in for the WeChat open SDK: the sign-in request and its answer (for the app's WeChat login).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** The answer: the code to exchange at WeChat's token service. */
    public static class Resp extends BaseResp {
        public String code;
    }
}
