package com.alvotia.view.photoview;

/**
 * 图片缩放助手（没有成员）。
 */
public class PhotoAttacher {
}
