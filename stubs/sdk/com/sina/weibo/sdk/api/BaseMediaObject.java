// Stand-in for the Sina Weibo SDK: base of the objects a share message carries.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
