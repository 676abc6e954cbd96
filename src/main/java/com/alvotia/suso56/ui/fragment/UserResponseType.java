/*
 * Binds ResponseCallback to BaseServerResponse<User>, the reply shape UserInfoResponseListener
 * reads. It keeps the PayMethodFragment and adds no behavior.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class UserResponseType extends ResponseCallback<BaseServerResponse<User>> {
                final PayMethodFragment fragment;

                UserResponseType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }
