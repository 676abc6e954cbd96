package com.alvotia.view.photoview;

/**
 * 图片缩放助手。Its only user, ViewImageFragment, declares a field of this type and never assigns
 * or calls it, so the class has no members.
 */
public class PhotoAttacher {
}
