/*
 * Wraps Glide to build image requests for strings, URIs, files, resource ids, byte arrays and
 * custom models, and ties them to a lifecycle: start resumes the tracked requests, stop pauses
 * them and destroy clears them. Every builder created here goes through ListenerNotifier, which
 * hands it to the optional RequestListener2 before the caller gets it. ConnectivityChangeListener
 * restarts the tracked requests when the network returns. The pause and resume methods assert the
 * main thread, and their All variants also walk the tree node's descendant Glide RequestManagers.
 */
package imageload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilders;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorModelLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.load.model.stream.StreamByteArrayLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.model.stream.MediaStoreStreamLoader;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class RequestManager implements com.bumptech.glide.manager.LifecycleListener {
    /**
     * Holds the application context, so requests built here do not keep the passed activity
     * context alive.
     */
    private final Context context;
    private final com.bumptech.glide.manager.Lifecycle lifecycle;
    private final com.bumptech.glide.manager.RequestManagerTreeNode treeNode;
    /**
     * Shared by every request built here, so pausing, resuming or clearing it acts on all of them
     * at once.
     */
    private final com.bumptech.glide.manager.RequestTracker requestTracker;
    private final Glide imageLoader;
    /**
     * One instance is handed both to notifyListener and into each request as its OptionsListener.
     */
    private final ListenerNotifier listenerNotifier;

    /**
     * May be null, in which case no one is notified; a replacement affects only requests built
     * afterwards.
     */
    private RequestListener2 requestListener;

    /**
     * Uses a fresh RequestTracker and the default connectivity monitor factory.
     */
    public RequestManager(Context context, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode) {
        this(context, lifecycle, treeNode, new com.bumptech.glide.manager.RequestTracker(), new com.bumptech.glide.manager.ConnectivityMonitorFactory());
    }

    RequestManager(Context context, final com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
                   com.bumptech.glide.manager.RequestTracker requestTracker, com.bumptech.glide.manager.ConnectivityMonitorFactory factory) {
        this.context = context.getApplicationContext();
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.imageLoader = Glide.get(context);
        this.listenerNotifier = new ListenerNotifier();

        // The monitor is built with the context as passed; its listener restarts tracked requests
        // on reconnection.
        com.bumptech.glide.manager.ConnectivityMonitor connectivityMonitor = factory.build(context, new ConnectivityChangeListener(requestTracker));
        // Lifecycle listeners must be registered on the main thread.
        if (Util.isOnBackgroundThread()) {
            // Off the main thread, registration happens later, when the main looper runs the
            // posted RegisterRunnable.
            new Handler(Looper.getMainLooper()).post(new RegisterRunnable(this, lifecycle));

        } else {
            lifecycle.addListener(this);
        }
        // Registered directly, so the connectivity monitor follows the same start, stop and
        // destroy events.
        lifecycle.addListener(connectivityMonitor);
    }

    /**
     * Passes the given trim level on to the image loader.
     */
    public void trimMemory(int level) {
        imageLoader.trimMemory(level);
    }

    /**
     * Clears the image loader's memory.
     */
    public void clearMemory() {
        imageLoader.clearMemory();
    }

    /**
     * Sets the listener that is notified of every request built by this manager.
     */
    public void setRequestListener(RequestListener2 requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * Returns {@code true} if loads are currently paused for this {@link RequestManager}.
     *
     * @see #pauseRequests()
     * @see #resumeRequests()
     */
    public boolean isPaused() {
        // Util.assertMainThread throws when called off the main thread, as do the other pause and
        // resume methods.
        Util.assertMainThread();
        return requestTracker.isPaused();
    }

    /**
     * Pauses the loads tracked by this manager.
     */
    public void pauseRequests() {
        Util.assertMainThread();
        requestTracker.pauseRequests();
    }

    /**
     * Pauses the loads of this manager and of all its descendants.
     */
    public void pauseAllRequests() {
        Util.assertMainThread();
        pauseRequests();
        // The descendants are Glide's own RequestManager instances, not this class.
        for (com.bumptech.glide.RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.pauseRequests();
        }
    }

    /**
     * Restarts any loads that have not yet completed.
     *
     * @see #pauseRequests()
     */
    public void resumeRequests() {
        Util.assertMainThread();
        requestTracker.resumeRequests();
    }

    /**
     * Resumes the loads of this manager and of all its descendants.
     */
    public void resumeAllRequests() {
        Util.assertMainThread();
        resumeRequests();
        for (com.bumptech.glide.RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.resumeRequests();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // Lifecycle start resumes the requests that were paused on stop.
        resumeRequests();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        pauseRequests();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Clears every tracked request on destroy; the manager should not be used to load after
        // this.
        requestTracker.clearRequests();
    }

    /**
     * The generic path is buildModelRequest, then fromModel or fromModelClass, then
     * asTranscodeType, which yields a DrawableTypeRequest.
     */
    public <A, T> ModelRequestBuilder<A, T> buildModelRequest(ModelLoader<A, T> modelLoader, Class<T> dataClass) {
        return new ModelRequestBuilder<A, T>(modelLoader, dataClass);
    }

    public <T> StreamModelRequest<T> buildStreamRequest(StreamModelLoader<T> modelLoader) {
        return new StreamModelRequest<T>(modelLoader);
    }

    public StreamModelRequest<byte[]> buildByteStreamRequest(StreamByteArrayLoader modelLoader) {
        return new StreamModelRequest<byte[]>(modelLoader);
    }

    public <T> FileDescriptorModelRequest<T> buildFileDescriptorRequest(FileDescriptorModelLoader<T> modelLoader) {
        return new FileDescriptorModelRequest<T>(modelLoader);
    }

    /**
     * load returns a wider builder type, hence the cast back to GenericTypeRequest in these load
     * helpers.
     */
    public GenericTypeRequest<String> loadString(String string) {
        return (GenericTypeRequest<String>) buildStringRequest().load(string);
    }

    public GenericTypeRequest<String> buildStringRequest() {
        return buildRequest(String.class);
    }

    public GenericTypeRequest<Uri> loadUri(Uri uri) {
        return (GenericTypeRequest<Uri>) buildUriRequest().load(uri);
    }

    public GenericTypeRequest<Uri> buildUriRequest() {
        return buildRequest(Uri.class);
    }

    @Deprecated
    public GenericTypeRequest<Uri> loadUriWithSignature(Uri uri, String signature,  long height, int width) {
        // The three arguments go in order into MediaStoreSignature's MIME-type, date-modified and
        // orientation slots, so the cache key changes when any of them changes.
        MediaStoreSignature length = new MediaStoreSignature(signature, height, width);
        return (GenericTypeRequest<Uri>) loadUriDefault(uri).signature(length);
    }

    public GenericTypeRequest<Uri> loadUriDefault(Uri uri) {
        return (GenericTypeRequest<Uri>) buildDefaultUriRequest().load(uri);
    }

    /**
     * Like {@link #buildUriRequest()}, but the stream loader is wrapped in a {@link MediaStoreStreamLoader}.
     */
    public GenericTypeRequest<Uri> buildDefaultUriRequest() {
        // Only the stream loader is wrapped; the file descriptor loader is used as built, and
        // unlike buildRequest there is no unknown-type check here.
        ModelLoader streamLoader = Glide.buildStreamModelLoader(Uri.class, context);
        MediaStoreStreamLoader descriptorLoader = new MediaStoreStreamLoader(context, streamLoader);
        ModelLoader fileDescriptorLoader = Glide.buildFileDescriptorModelLoader(Uri.class, context);
        return listenerNotifier.notifyListener(new GenericTypeRequest<Uri>(Uri.class, descriptorLoader,
                fileDescriptorLoader, context, imageLoader, requestTracker, lifecycle, listenerNotifier));
    }

    public GenericTypeRequest<File> loadFile(File file) {
        return (GenericTypeRequest<File>) buildFileRequest().load(file);
    }

    public GenericTypeRequest<File> buildFileRequest() {
        return buildRequest(File.class);
    }

    public GenericTypeRequest<Integer> loadInteger(Integer integer) {
        return (GenericTypeRequest<Integer>) buildIntegerRequest().load(integer);
    }

    public GenericTypeRequest<Integer> buildIntegerRequest() {
        // ApplicationVersionSignature ties cached resource images to the installed app version, so
        // they are reloaded after an update.
        return (GenericTypeRequest<Integer>) buildRequest(Integer.class).signature(ApplicationVersionSignature.obtain(context));
    }

    @Deprecated
    public GenericTypeRequest<URL> loadUrl(URL url) {
        return (GenericTypeRequest<URL>) buildUrlRequest().load(url);
    }

    @Deprecated
    public GenericTypeRequest<URL> buildUrlRequest() {
        return buildRequest(URL.class);
    }

    /**
     * Replaces the random signature set by buildBytesRequest with a fixed one; disk and memory
     * caching stay disabled.
     */
    @Deprecated
    public GenericTypeRequest<byte[]> loadBytesWithSignature(byte[] bytes, String signature) {
        return (GenericTypeRequest<byte[]>) loadBytes(bytes).signature(new StringSignature(signature));
    }

    public GenericTypeRequest<byte[]> loadBytes(byte[] bytes) {
        return (GenericTypeRequest<byte[]>) buildBytesRequest().load(bytes);
    }

    /**
     * A new UUID is drawn on each call, so even identical arrays get distinct request keys.
     */
    public GenericTypeRequest<byte[]> buildBytesRequest() {
        // A random signature, no disk cache and no memory cache: byte[] loads are never served from a cache.
        return (GenericTypeRequest<byte[]>) buildRequest(byte[].class)
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

  /**
   * The model class comes from the runtime type of the object; a null model gives a null class,
   * which skips the unknown-type check.
   */
  public <T> GenericTypeRequest<T> loadModel(T model) {
    return (GenericTypeRequest<T>) buildRequest(getModelClass(model)).load(model);
  }

    public <T> GenericTypeRequest<T> buildTypeRequest(Class<T> model) {
        return buildRequest(model);
    }

  /**
   * Either loader may be null, but not both for a non-null class: loading a custom class with no
   * registered ModelLoaderFactory throws IllegalArgumentException.
   */
  private <T> GenericTypeRequest<T> buildRequest(Class<T> modelClass) {
    ModelLoader streamModelLoader = Glide.buildStreamModelLoader(modelClass, context);
    ModelLoader fileDescriptorModelLoader =
            Glide.buildFileDescriptorModelLoader(modelClass, context);
    if (modelClass != null && streamModelLoader == null && fileDescriptorModelLoader == null) {
      throw new IllegalArgumentException("Unknown type " + modelClass
          + ". You must provide a Model of a type for which there is a registered ModelLoader,"
          + " if you are using a custom model, you must first call Glide#register with"
          + " a ModelLoaderFactory for your custom model class");
    }

    return listenerNotifier.notifyListener(new GenericTypeRequest<T>(modelClass, streamModelLoader,
        fileDescriptorModelLoader, context, imageLoader, requestTracker, lifecycle, listenerNotifier));
  }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> getModelClass(T model) {
        // For example, a String model yields String.class, and a null model yields null.
        return model != null ? (Class<T>) model.getClass() : null;
    }

  /**
   * Reacts only when connectivity returns; losing the connection does nothing.
   */
  private static class ConnectivityChangeListener implements com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener {
      private final com.bumptech.glide.manager.RequestTracker requestTracker;

    public ConnectivityChangeListener(com.bumptech.glide.manager.RequestTracker requestTracker) {
      this.requestTracker = requestTracker;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
      // restartRequests retries the requests that have not yet completed.
      if (isConnected) {
        requestTracker.restartRequests();
      }
    }
  }

    /**
     * Hands every newly built request to the registered {@link RequestListener2}.
     */
    class ListenerNotifier implements RequestBuilders.OptionsListener {

        /**
         * Reads requestListener at call time and returns the same builder, so a construction can
         * be wrapped inline.
         */
        public <A, X extends GenericRequestBuilder<A, ?, ?, ?>> X notifyListener(X builder){
            if (requestListener != null){
                requestListener.onRequestCreated(builder);
            }
            return builder;
        }
    }

    /**
     * Called once for each builder created through this manager, before the caller configures it.
     */
    public interface RequestListener2 {
        <T> void onRequestCreated(GenericRequestBuilder<T, ?, ?, ?> request);
    }

    /**
     * Holds the loader and data class until the model side and the transcode type are chosen.
     */
    public final class ModelRequestBuilder<A, T> {
        private final Class<T> dataClass;
        private final ModelLoader<A, T> loader;

        ModelRequestBuilder(ModelLoader<A, T> loader, Class<T> dataClass) {
            this.loader = loader;
            this.dataClass = dataClass;
        }

        public ModelTypeRequest fromModelClass(Class<A> modelClass) {
            return new ModelTypeRequest(modelClass);
        }

        public ModelTypeRequest fromModel(A model) {
            return new ModelTypeRequest(model);
        }

        public final class ModelTypeRequest {
            private final Class<A> modelClass;
            /**
             * Records whether a concrete model was given, so asTranscodeType sets it only in that
             * case.
             */
            private final boolean fromModel;
            private final A model;

            ModelTypeRequest(A model) {
                fromModel = true;
                this.model = model;
                // The class comes from the model's runtime type; a null model leaves it null.
                this.modelClass = getModelClass(model);
            }

            ModelTypeRequest(Class<A> modelClass) {
                fromModel = false;
                this.model = null;
                this.modelClass = modelClass;
            }

            /**
             * Each call builds and notifies a new DrawableTypeRequest, so one ModelTypeRequest can
             * produce several requests.
             */
            public <Z> DrawableTypeRequest<A, T, Z> asTranscodeType(Class<Z> transcodeClass) {
                DrawableTypeRequest<A, T, Z> result =
                        listenerNotifier.notifyListener(new DrawableTypeRequest<A, T, Z>(context, imageLoader, modelClass,
                        loader, dataClass, transcodeClass, requestTracker, lifecycle, RequestManager.this.listenerNotifier));
                if (fromModel) {
                    result.setModel(model);
                }
                return result;
            }
        }
    }

    public final class StreamModelRequest<T> {
        private final ModelLoader<T, InputStream> streamLoader;

        StreamModelRequest(ModelLoader<T, InputStream> streamLoader) {
            this.streamLoader = streamLoader;
        }

        /**
         * Only the stream loader is supplied; the file descriptor loader is null.
         */
        public GenericTypeRequest<T> loadClass(Class<T> modelClass) {
            return listenerNotifier.notifyListener(
                    new GenericTypeRequest<T>(modelClass, streamLoader, null, context, imageLoader,
                    requestTracker, lifecycle, listenerNotifier));
        }

        /**
         * The class comes from the model's runtime type before the model is loaded.
         */
        public GenericTypeRequest<T> loadModel(T model) {
            Class<T> modelClass = getModelClass(model);
            return (GenericTypeRequest<T>) loadClass(modelClass).load(model);
        }

    }

    public final class FileDescriptorModelRequest<T> {
        private final ModelLoader<T,ParcelFileDescriptor> fileDescriptorLoader;

        FileDescriptorModelRequest(ModelLoader<T,ParcelFileDescriptor> fileDescriptorLoader) {
            this.fileDescriptorLoader = fileDescriptorLoader;
        }

        /**
         * Mirrors StreamModelRequest.loadModel, but supplies only the file descriptor loader and
         * no stream loader.
         */
        public GenericTypeRequest<T> loadModel(T model) {
            Class<T> modelClass = getModelClass(model);
            return (GenericTypeRequest<T>) listenerNotifier.notifyListener(
                    new GenericTypeRequest<T>(modelClass, null, fileDescriptorLoader, context, imageLoader,
                            requestTracker, lifecycle, listenerNotifier)).load(model);
        }

    }
}
