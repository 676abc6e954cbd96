/*
 * Binds ResponseCallback to a BaseServerResponse holding a list of GoodsPolicyBean, the reply
 * shape PolicyDetailResponseListener reads. It keeps the PolicyDetailFragment and adds no
 * behavior.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsPolicyBean;

import java.util.List;

import app.parse.ResponseCallback;

class GoodsPolicyListType extends ResponseCallback<BaseServerResponse<List<GoodsPolicyBean>>> {
            final PolicyDetailFragment fragment;
            GoodsPolicyListType(PolicyDetailFragment fragment) {
                this.fragment = fragment;
            }
        }
