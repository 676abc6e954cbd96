/*
 * Refreshes PayMethodFragment's copy of the user after a profile request. The user is stored on
 * the fragment, its head picture URL goes through ApiUrls.ensureHttpUrl, and it is saved to
 * UserCache. Nothing is displayed on success. Failures show a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.ApiUrls;

class UserInfoResponseListener implements Response.Listener<BaseServerResponse<User>> {
         final PayMethodFragment fragment;

                UserInfoResponseListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleUserResponse(baseServerResponse);
                }

                public void handleUserResponse(BaseServerResponse<User> baseServerResponse) {
                    fragment.hideLoading();
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        // A success with a null result is treated as a failure. It returns before
                        // touching fragment.user, so the previous user stays in place and the
                        // cache is not rewritten.
                        if (baseServerResponse.result == null) {
                            AppBaseActivity.showToast("请求失败");
                            return;
                        }
                        fragment.user = baseServerResponse.result;
                        fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(fragment.user.getHead_pic()));
                        if (fragment.user.getBusiness_card() != null) {
                            fragment.user.setBusiness_card(fragment.user.getBusiness_card());
                        }
                        // Saving here keeps UserCache in step with the user the fragment now
                        // holds.
                        UserCache.loadItems().saveUser(fragment.user);
                    } else {
                        // A null reply shows the fixed failure text. Otherwise the server's reason
                        // is shown.
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "请求失败");
                    }
                }
            }
