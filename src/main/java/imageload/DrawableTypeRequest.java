/*
 * A Glide request builder typed by model A, data T and transcode Z. Its constructor passes every
 * argument on unchanged to RequestBuilders.TranscodeRequest, and setModel sets the model through
 * the inherited load.
 */
package imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

/**
 * A request through a custom model loader, decoding the loader's data into the transcode class
 * (Glide's GenericTranscodeRequest). Requests derived from it go to the RequestManager's
 * ListenerNotifier.
 */
public class DrawableTypeRequest<A, T, Z> extends RequestBuilders.TranscodeRequest<A, T, Z> {

    /**
     * Package-private, so only classes in imageload can create one.
     */
    DrawableTypeRequest(Context context, Glide glide, Class<A> modelClass, ModelLoader<A, T> modelLoader,
                        Class<T> dataClass, Class<Z> transcodeClass, RequestTracker requestTracker, Lifecycle lifecycle,
                        RequestManager.ListenerNotifier listenerNotifier) {
        super(context, glide, modelClass, modelLoader, dataClass, transcodeClass, requestTracker, lifecycle,
                listenerNotifier);
    }

    /**
     * The model given to ModelRequestBuilder.fromModel
     */
    void setModel(A model) {
        load(model);
    }
}
