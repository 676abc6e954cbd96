/*
 * Binds ResponseCallback to BaseServerResponse<User>, the reply shape ProfileUserResponseListener
 * reads. It keeps the ProfileFragment and adds no behavior.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class ProfileUserResponseType2 extends ResponseCallback<BaseServerResponse<User>> {
                final ProfileFragment fragment;

                ProfileUserResponseType2(ProfileFragment fragment) {
                    this.fragment = fragment;
                }
            }
