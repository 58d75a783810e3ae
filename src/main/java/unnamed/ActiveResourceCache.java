/*
 * Tracks resources in use by key, each wrapped in a KeyedWeakReference registered with one shared
 * ReferenceQueue. activate records a resource under its key; releaseResource drops the entry and,
 * when the reference is cacheable and still holds a resource, passes a new ReleasableResource to
 * engine.onResourceReleased. A single-thread executor started in the constructor runs a
 * CleanupTask on this cache.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResourceCache {
    public final HashMap activeResources;
    public Engine engine;
    public final ExecutorService monitorExecutor;
    public final boolean monitorClearedResources;
    public final ReferenceQueue resourceQueue;
    public volatile boolean shutdown;
    public ActiveResourceCache(boolean monitorClearedResources) {
        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        activeResources = new HashMap();
        resourceQueue = new ReferenceQueue();
        this.monitorClearedResources = monitorClearedResources;
        monitorExecutor = threadPoolExecutor;
        threadPoolExecutor.execute(new CleanupTask(this, 1));
    }
    public final synchronized void activate(Key key, ReleasableResource resource) {
        // Replacing a key drops the old reference's resource and clears it, so that old reference
        // can no longer hand its resource back to the engine.
        KeyedWeakReference put = (KeyedWeakReference) activeResources.put(key, new KeyedWeakReference(key, resource, resourceQueue, this.monitorClearedResources));
        if (put != null) {
            put.resource = null;
            put.clear();
        }
    }
    public final void releaseResource(KeyedWeakReference ref) {
        Resource resource;
        synchronized (this) {
            activeResources.remove(ref.key);
            if (!ref.isCacheable) return;
            resource = ref.resource;
            if (resource == null) return;
        }
        // Hands the still cacheable resource back to the engine outside the lock.
        ReleasableResource released = new ReleasableResource(resource, true, false, ref.key, engine);
        // engine is not set by the constructor; it must be assigned before any release reaches
        // this line.
        engine.onResourceReleased(ref.key, released);
    }
}
