/*
 * Response callback type for the trade-number request, parsed as
 * BaseServerResponse<UnionPayResponse>; it keeps a reference to its UnionPayManager and adds
 * nothing to ResponseCallback.
 */
package payment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UnionPayResponse;

import app.parse.ResponseCallback;

class OrderRequest extends ResponseCallback<BaseServerResponse<UnionPayResponse>> {
    final UnionPayManager manager;

    OrderRequest(UnionPayManager manager) {
        this.manager = manager;
    }

}
