/*
 * Applies a fetched user profile to ProfileFragment. It stores the user on the fragment, passes
 * the head picture URL through ApiUrls.ensureHttpUrl, saves the user to UserCache and then
 * displays it. BalanceCheckDialogListener later reads the balance from fragment.user.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.ApiUrls;

class ProfileUserResponseListener implements Response.Listener<BaseServerResponse> {
             final ProfileFragment fragment;

                ProfileUserResponseListener(ProfileFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleUserResponse(baseServerResponse);
                }

                public void handleUserResponse(BaseServerResponse<User> baseServerResponse) {
                    fragment.hideLoading();
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        // A successful reply is taken to carry a non-null result, because the next
                        // lines dereference it without a check.
                        fragment.user = baseServerResponse.result;
                        fragment.user.setHead_pic(ApiUrls.ensureHttpUrl(fragment.user.getHead_pic()));
                        if (fragment.user.getBusiness_card() != null) {
                            fragment.user.setBusiness_card(fragment.user.getBusiness_card());
                        }
                        UserCache.loadItems().saveUser(fragment.user);
                        fragment.showUser(fragment.user);
                    } else {
                        // A null reply shows the fixed failure text. Otherwise the server's reason
                        // is shown.
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "请求失败");
                    }
                }
            }
