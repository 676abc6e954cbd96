// Glue, not a stand-in: the app carries a renamed copy of Glide 3.7.0's RequestManager
// (imageload.RequestManager) that builds Glide's request builders itself. Glide makes those
// builders only through package-private constructors that take its package-private
// RequestManager.OptionsApplier, so from Glide's own package the two builder classes here open
// those constructors to the copy, and the applier they pass hands every builder Glide derives
// from them (asBitmap(), asGif(), ...) on to the copy's options listener, as Glide's own
// RequestManager does with its default options.
package com.bumptech.glide;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestTracker;

import java.io.InputStream;

public final class RequestBuilders {

    /** The copy's counterpart of Glide's RequestManager.OptionsApplier. */
    public interface OptionsListener {
        <A, X extends GenericRequestBuilder<A, ?, ?, ?>> X notifyListener(X builder);
    }

    private RequestBuilders() {
    }

    /** Glide's DrawableTypeRequest with its constructor open to subclasses. */
    public static class TypeRequest<ModelType> extends DrawableTypeRequest<ModelType> {
        protected TypeRequest(Class<ModelType> modelClass, ModelLoader<ModelType, InputStream> streamModelLoader,
                ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, Context context, Glide glide,
                RequestTracker requestTracker, Lifecycle lifecycle, OptionsListener optionsListener) {
            super(modelClass, streamModelLoader, fileDescriptorModelLoader, context, glide, requestTracker, lifecycle,
                    applier(context, optionsListener));
        }
    }

    /** Glide's GenericTranscodeRequest with its constructor open to subclasses. */
    public static class TranscodeRequest<ModelType, DataType, ResourceType>
            extends GenericTranscodeRequest<ModelType, DataType, ResourceType> {
        protected TranscodeRequest(Context context, Glide glide, Class<ModelType> modelClass,
                ModelLoader<ModelType, DataType> modelLoader, Class<DataType> dataClass, Class<ResourceType> resourceClass,
                RequestTracker requestTracker, Lifecycle lifecycle, OptionsListener optionsListener) {
            super(context, glide, modelClass, modelLoader, dataClass, resourceClass, requestTracker, lifecycle,
                    applier(context, optionsListener));
        }
    }

    private static RequestManager.OptionsApplier applier(Context context, OptionsListener optionsListener) {
        return new ListenerApplier(Glide.with(context.getApplicationContext()), optionsListener);
    }

    /**
     * Glide's applier is an inner class of its RequestManager: the application's manager is only its
     * outer instance here; every builder goes to the copy's listener.
     */
    private static final class ListenerApplier extends RequestManager.OptionsApplier {
        private final OptionsListener optionsListener;

        ListenerApplier(RequestManager outer, OptionsListener optionsListener) {
            outer.super();
            this.optionsListener = optionsListener;
        }

        @Override
        public <A, X extends GenericRequestBuilder<A, ?, ?, ?>> X apply(X builder) {
            // Unlike Glide's applier, which applies any default options and returns the same
            // builder, this calls the listener every time and returns whatever builder it gives
            // back; a null listener throws a NullPointerException here.
            return optionsListener.notifyListener(builder);
        }
    }
}
