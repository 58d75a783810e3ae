/*
 * One class stands behind many callback interfaces, and the int mode given at construction picks
 * the behavior in the methods that switch on it. Five shared instances exist, for modes 19, 20,
 * 21, 23 and 24. It sets media sources from a ByteBuffer or file descriptor, forwards location
 * client calls with a TaskCompletionSource, checks task results, emits a single START sharing
 * command and builds fixed-size thread pools.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import androidx.core.text.PrecomputedTextCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public class ModeDispatcher implements SharingStarted, SharingCallback, Continuation, zaq, zzd, RemoteCall, SignatureVerificationLogger, StartableRegistry, zzb, com.google.android.gms.internal.common.zzd, com.google.android.gms.internal.mlkit_vision_barcode.zzd, zze {
   public final int mode;

   public static final ModeDispatcher variant19 = new ModeDispatcher(19);
   public static final ModeDispatcher variant20 = new ModeDispatcher(20);
   public static final ModeDispatcher variant21 = new ModeDispatcher(21);
   public static final ModeDispatcher variant23 = new ModeDispatcher(23);
   public static final ModeDispatcher variant24 = new ModeDispatcher(24);

   public ModeDispatcher(int mode) {
     this.mode = mode;
   }

   @Override
   public void configureExtractor(MediaExtractor extractor, Object source) throws IOException {
      // Only mode 3 takes a ByteBuffer; any other mode casts the source to ParcelFileDescriptor,
      // so passing a ByteBuffer there throws ClassCastException.
      switch(this.mode) {
         case 3:
            ByteBuffer buffer = (ByteBuffer)source;
            extractor.setDataSource(new ByteBufferDataSource(buffer));
            break;
         case 4:
         case 5:
         default:
            extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   @Override
   public void accept(Object client, Object result) throws RemoteException {
      // Mode 21 asks for the last location with a default-built LastLocationRequest; every other
      // mode, 20 included, calls zzy with the same completion source.
      switch(this.mode) {
         case 20:
         default:
            TaskCompletionSource source = (TaskCompletionSource)result;
            ((zzdz)client).zzy(source);
            break;
         case 21:
            TaskCompletionSource lastLocationSource = (TaskCompletionSource)result;
            ((zzdz)client).zzq((new LastLocationRequest.Builder()).build(), lastLocationSource);
      }

   }

   @Override
   public void dispatchRequest(zzdz client, ListenerHolder.ListenerKey key, boolean flag, TaskCompletionSource source) throws RemoteException {
      // The same forwarding happens in every mode.
      client.zzv(key, flag, source);
   }

   @Override
   public void configureRetriever(MediaMetadataRetriever retriever, Object source) {
      // Picks the source the same way as configureExtractor.
      switch(this.mode) {
         case 3:
            ByteBuffer buffer = (ByteBuffer)source;
            retriever.setDataSource(new ByteBufferDataSource(buffer));
            break;
         case 4:
         case 5:
         default:
            retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
      }
   }

   @Override
   public Flow command(StateFlow subscriptionCount) {
      // The subscription count is ignored; the flow emits START once and never a STOP.
      return FlowKt.flowOf(SharingCommand.START);
   }

   public boolean isPrecomputed(CharSequence text) {
      return text instanceof PrecomputedTextCompat;
   }

   @Override
   public Object then(Task task) throws ApiException {
      // Mode 12 turns a false Boolean result into an ApiException with status 13; the other modes
      // return null without reading the task.
      switch(this.mode) {
         case 12:
            if (!(Boolean)task.getResult()) {
               throw new ApiException(new Status(13, "listener already unregistered"));
            }
            return null;
         case 19: {
            Api.ClientKey clientKey = zzbi.k;
            return null;
         }
         default: {
            Api.ClientKey clientKey = zzbi.k;
            return null;
         }
      }
   }

   @Override
   public String toString() {
      // Only mode 0 has its own name; none of the shared instances use mode 0.
      switch(this.mode) {
         case 0:
            return "SharingStarted.Eagerly";
         default:
            return super.toString();
      }
   }

   @Override
  public ExecutorService zaa(
      ThreadFactory threadFactory, int maxThreadCount) {
    // maxThreadCount is ignored; the result is always a one-thread pool.
    return zac(1, threadFactory, 1);
  }

  @Override
  public ExecutorService zab(int maxThreadCount, int maxPendingRequests) {
    // Both arguments are ignored: four threads with the default factory, and zac does not use its
    // third argument.
    return zac(
        4,
        Executors.defaultThreadFactory(),
        2);
  }

  @Override
  public ExecutorService zac(
      int threadCount, ThreadFactory factory, int maxThreadCount) {
    // Core and maximum sizes are equal, so the pool never grows past threadCount. The unbounded
    // queue holds extra tasks instead of rejecting them. After 60 idle seconds a thread ends and
    // is recreated on the next task.
    ThreadPoolExecutor delegate =
        new ThreadPoolExecutor(
            threadCount,
            threadCount,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            factory);
    // Allow idle core threads to expire.
    delegate.allowCoreThreadTimeOut(true);
    // Don't allow the delegate to be modified.
    return Executors.unconfigurableExecutorService(delegate);
  }
}
