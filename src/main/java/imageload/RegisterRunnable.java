/*
 * Adds a RequestManager to a Glide lifecycle when run; RequestManager posts it to the main looper
 * when it is built on a background thread.
 */
package imageload;

class RegisterRunnable implements Runnable {
    final RequestManager requestManager;
    final com.bumptech.glide.manager.Lifecycle lifecycle;

    RegisterRunnable(RequestManager requestManager, com.bumptech.glide.manager.Lifecycle lifecycle) {
        this.requestManager = requestManager;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        lifecycle.addListener(requestManager);

    }
}
