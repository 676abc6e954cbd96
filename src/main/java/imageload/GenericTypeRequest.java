/*
 * A Glide request builder for one model type that can load through an InputStream model loader, a
 * ParcelFileDescriptor model loader or both. It adds nothing to RequestBuilders.TypeRequest and
 * only forwards its constructor arguments.
 */
package imageload;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

import java.io.InputStream;

/**
 * A request for one model type, loading through a stream and/or a file descriptor loader (Glide's
 * DrawableTypeRequest). Requests derived from it go to the RequestManager's ListenerNotifier.
 */
public class GenericTypeRequest<ModelType> extends RequestBuilders.TypeRequest<ModelType> {

    /**
     * Package-private, so only classes in imageload can create one; the arguments are passed on in
     * the same order they arrive.
     */
    GenericTypeRequest(Class<ModelType> modelClass, ModelLoader<ModelType, InputStream> streamModelLoader,
                       ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, Context context, Glide glide,
                       RequestTracker requestTracker, Lifecycle lifecycle, RequestManager.ListenerNotifier listenerNotifier) {
        super(modelClass, streamModelLoader, fileDescriptorModelLoader, context, glide, requestTracker, lifecycle,
                listenerNotifier);
    }
}
