// Stand-in for the WeChat open SDK: the sign-in request (for the app's WeChat login).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
