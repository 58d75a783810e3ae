/*
 * Adapts one stored object, target, to many unrelated callback and helper interfaces: each method
 * casts target to the one type it needs and forwards to it, so a holder works only for the methods
 * that match what it was built with, and a wrong pairing fails with ClassCastException. kind picks
 * the branch in onSuccess and onFailure and, in the int constructor, which container is created.
 * Some uses keep state in target itself: a byte list, a one-shot latch, a pointer-state map, or
 * the head of a linked node chain. pop locks on this holder and append and removeById are
 * synchronized methods, so all three share one monitor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.collection.LongSparseArray;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEvent;
import androidx.compose.ui.input.pointer.PointerInputEventData;
import androidx.compose.ui.input.pointer.PositionCalculator;
import androidx.core.content.ContextCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media.VolumeProviderCompat;
import androidx.media.VolumeProviderCompatApi21$Delegate;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;

import org.weldalia.ltk.net.LLRPEndpoint;
import org.weldalia.ltk.types.LLRPMessage;

/** @noinspection ALL */
public final class CallbackHolder implements ViewCallback, DifferentialMotionFlingTarget, FutureCallback, OnApplyWindowInsetsListener,
    JsonSerializationContext, JsonDeserializationContext, JsonTypeHelper, VolumeProviderCompatApi21$Delegate, ViewPropertyAnimatorUpdateListener, LLRPEndpoint,
    OnDelegateCreatedListener, zaj, MessageFactory, OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener{
  /**
   * The object every method casts and delegates to; for the linked-node methods it is the head of
   * the chain, it changes as nodes are popped or removed, and null means the chain is empty.
   */
  public Object target;
  /**
   * Chooses the branch in onSuccess and onFailure; the int constructor also stores its argument
   * here, e.g. 28 for a latch holder.
   */
  public final int kind;

  public CallbackHolder(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Fixes kind to 27 so that onSuccess calls the listener's onCanceled; the source argument is not
   * kept.
   */
  public CallbackHolder(TaskSource source, OnTokenCanceledListener listener) {
    this.kind = 27;
    this.target = listener;
  }

  /**
   * Leaves target null; only kind is set, and the boolean is ignored.
   */
  public CallbackHolder(int kind, boolean bytes) {
    this.kind = kind;
  }

  /**
   * Opens the appid preferences and clears them if they look restored from a backup.
   */
  public CallbackHolder(Context context) {
    this.kind = 9;

    SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
    this.target = sharedPreferences;

    // The no-backup directory is excluded from Android backups, so the marker file there is
    // missing after a restore even when the preferences came back with data.
    File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
    File backupFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");

    if (!backupFile.exists()) {
      try {
        // The preferences are checked only when this call actually creates the marker; a false
        // return (the file already exists) or an IOException leaves them untouched.
        if (backupFile.createNewFile()) {
          boolean empty;
          synchronized (this) {
            empty = sharedPreferences.getAll().isEmpty();
          }
          if (!empty) {
            Log.i("FirebaseMessaging", "App restored, clearing state");
            synchronized (this) {
              // commit writes synchronously, so the preferences are empty before the constructor
              // returns.
              sharedPreferences.edit().clear().commit();
            }
          }
        }
      } catch (IOException ioException) {
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ioException.getMessage());
        }
      }
    }
  }

  public CallbackHolder(int size) {
    this.kind = size;
    // The argument doubles as kind: 20 gives an empty byte list for appendBytes and toByteArray,
    // 28 gives a latch of count 1 that is released by the default branch of onSuccess, by
    // onCanceled or by onFailure(Exception), and any other value gives an empty LongSparseArray
    // for processPointerEvent.
    switch (size) {
      case 20:
        this.target = new ArrayList();
        return;
      case 28:
        this.target = new CountDownLatch(1);
        return;
      default:
        this.target = new LongSparseArray();
    }
  }
  
  /**
   * Joins the parts with fixed separators, e.g. buildKey("a", "b") gives "a|T|b|*"; a null part
   * appears as the text null.
   */
  public static String buildKey(String scope, String subtype) {
    return scope + "|T|" + subtype + "|*";
  }

  /**
   * Boxes each byte onto the end of the list in target, so successive calls accumulate: {1, 2}
   * then {3} leaves [1, 2, 3]. target must be a List, as built with kind 20.
   */
  public void appendBytes(byte[] bytes) {
    List list = (List)this.target;
    for (int i = 0; i < bytes.length; ++i) {
      list.add(bytes[i]);
    }
  }

  @Override
  public Animation getAnimation(Context context) {
    // The context is not used; the stored object is returned as the animation.
    return (Animation)target;
  }

  /**
   * Unboxes the list into a new array in insertion order. The list is not cleared, so later
   * appends extend the next result, and every element must be a Byte.
   */
  public byte[] toByteArray(){
    List list = (List)this.target;
    byte result[] = new byte[list.size()];
    for (int i = 0; i < list.size(); ++i)
      result[i] = ((Byte)list.get(i)).byteValue();

    return result;
  }

  @Override
  public Object deserialize(JsonElement json, Type type) {
    // Uses the Gson instance of the wrapped TreeTypeAdapter and the given target type.
    TreeTypeAdapter treeTypeAdapter = (TreeTypeAdapter)target;
    return treeTypeAdapter.gson.fromJson(json, type);
  }

  /**
   * Detaches and returns the head node, or returns null when the chain is empty; the returned
   * node's next link is left as it is.
   */
  public LinkedNode pop(){
    synchronized (this) {
      LinkedNode e = (LinkedNode)target;
      if (e != null) {
        target = e.next;
        return e;
      }
      return null;
    }
  }

  @Override
  public void errorOccured(String errorDetail) {
    com.zebra.rfid.api3.x reader = (com.zebra.rfid.api3.x)this.target;
    try {
      // Only the exact text "session disconnected" queues a disconnection event, sets o0 and
      // cancels q0. If put is interrupted, the flag and cancel steps are skipped and the interrupt
      // is dropped; the warning below is logged in every case.
      if ("session disconnected".equals(errorDetail)) {
        reader.i.put(RFID_EVENT_TYPE.DISCONNECTION_EVENT);
        reader.o0 = true;
        reader.q0.cancel();
      }
    }
    catch (InterruptedException e) {
    }
    com.zebra.rfid.api3.x.t0.log(Level.WARNING, "llrpendpoint error - " + errorDetail);
  }

  @Override
  public MessageHandler getFactory(Class clazz) {
    // Asks the first two MessageFactory entries of the target array in order and returns the first
    // match's handler, so entry 0 wins when both support the class; the array needs at least two
    // entries.
    int i = 0;
    while(i < 2){
      MessageFactory factoryArray = ((MessageFactory[])this.target)[i];
      if(factoryArray.supportsType(clazz)){
        return factoryArray.getFactory(clazz);
      }
      i++;
    }
    // When neither entry supports the class, the class is reported and null is returned, so
    // callers must handle null.
    ErrorReporter.report("No factory is available for message type: ".concat(clazz.getName()));
    return null;
  }

  /**
   * Turns a raw pointer event into per-pointer changes, pairing each pointer's current data with
   * its previous state, which is kept in target as a LongSparseArray keyed by pointer id.
   */
  public InternalPointerEvent processPointerEvent(PointerInputEvent event, PositionCalculator positionCalculator) {
    LongSparseArray pointerStates = (LongSparseArray)target;
    LongSparseArray changes = new LongSparseArray(event.getPointers().size());
    List<PointerInputEventData> pointers = event.getPointers();
    int n = pointers.size();
    PointerInputEventData pointerInputEventData;
    for (int i = 0; i < n; ++i) {
      long position;
      boolean down;
      long uptime;
      pointerInputEventData = pointers.get(i);
      PointerState pointerState = (PointerState)pointerStates.get(pointerInputEventData.getId_J3iCeTQ());
      // A pointer with no stored state takes its previous uptime and position from the current
      // data, with previous down set to false, so a fresh press reads as going down: id 3 pressed
      // at uptime 100 gets previous (100, same position, up).
      if (pointerState == null) {
        long eventUptime = pointerInputEventData.getUptime();
        long eventPosition = pointerInputEventData.getPosition_F1C5BW0();
        boolean wasDown = false;
        uptime = eventUptime;
        position = eventPosition;
        down = wasDown;
      } else {
        uptime = pointerState.uptime;
        down = pointerState.down;
        long screenPosition = pointerState.positionOnScreen;
        // The stored position is in screen coordinates and is converted to local coordinates with
        // this event's calculator.
        position = positionCalculator.screenToLocal_MK_Hz9U(screenPosition);
      }
      // Changes are keyed by pointer id, so a duplicate id within one event overwrites the earlier
      // change.
      changes.put(pointerInputEventData.getId_J3iCeTQ(), new PointerInputChange(pointerInputEventData.getId_J3iCeTQ(), pointerInputEventData.getUptime(), pointerInputEventData.getPosition_F1C5BW0(), pointerInputEventData.getDown(), pointerInputEventData.getPressure(), uptime, position, down, false, pointerInputEventData.getType_T8wyACA(), pointerInputEventData.getHistorical(), pointerInputEventData.getScrollDelta_F1C5BW0(), pointerInputEventData.getOriginalEventPosition_F1C5BW0(), null));
      // A down pointer keeps its state for the next event; a lifted pointer's state is removed, so
      // if its id comes back it is treated as new.
      if (pointerInputEventData.getDown()) {
        pointerStates.put(pointerInputEventData.getId_J3iCeTQ(), new PointerState(pointerInputEventData.getUptime(), pointerInputEventData.getPositionOnScreen_F1C5BW0(), pointerInputEventData.getDown()));
        continue;
      }
      pointerStates.remove(pointerInputEventData.getId_J3iCeTQ());
    }
    return new InternalPointerEvent(changes, event);
  }

  @Override
  public float getScaledScrollFactor() {
    NestedScrollView nestedScrollView = (NestedScrollView)target;
    // The sign is flipped relative to the view's vertical scroll factor, e.g. 64 becomes -64.
    return -nestedScrollView.getVerticalScrollFactorCompat();
  }

  @Override
  public boolean supportsType(Class clazz) {
    // Checks the same first two entries in the same order as getFactory, so a true result here
    // means getFactory will find a handler.
    int i = 0;
    while(i < 2){
      MessageFactory factoryArray = ((MessageFactory[])this.target)[i];
      if(factoryArray.supportsType(clazz)){
        return true;
      }
      i++;
    }
    return false;
  }

  /**
   * Drops and recycles every node whose key equals the id, keeping the other nodes in order.
   */
  public synchronized void removeById(int idToRemove) {
    LinkedNode e = (LinkedNode)target;
    // Matching nodes at the front move the head forward one at a time.
    while (e != null && e.key == idToRemove) {
      target = e.next;
      e.recycle();
      e = (LinkedNode)target;
    }
    // e is always the last kept node, so a match is unlinked by pointing e past it, and e advances
    // only on a kept node. With keys 5,5,7,5,8 and id 5, the result is 7,8.
    if (e != null) {
      LinkedNode e1 = e.next;
      while (e1 != null) {
        LinkedNode next = e1.next;
        if (e1.key == idToRemove) {
          e.next = next;
          e1.recycle();
        } else {
          e = e1;
        }
        e1 = next;
      }
    }
  }

  @Override
  public boolean isConnected() {
    zabe client = (zabe)target;
    return client.isConnected();
  }

  /**
   * Walks to the tail and links the node there, so the cost grows with the chain length; any nodes
   * already following node stay attached after it.
   */
  public synchronized void append(LinkedNode node) {
    LinkedNode sentinel = (LinkedNode)target;
    if (sentinel == null) {
      target = node;
    } else {
      LinkedNode tail = sentinel;
      while (tail.next != null) {
        tail = tail.next;
      }
      tail.next = node;
    }
  }

  @Override
  public void messageReceived(LLRPMessage message) {
    // Hands the message to the reader's h queue; if put is interrupted, the message is dropped and
    // only a warning is logged.
    try {
      ((com.zebra.rfid.api3.x)target).h.put(message);

    } catch (InterruptedException interruptedException) {
      com.zebra.rfid.api3.x.t0.log(Level.WARNING, interruptedException.getMessage());
    }
  }

  @Override
  public void onAdjustVolume(int direction) {
    ((VolumeProviderCompat)target).onAdjustVolume(direction);
  }

  /**
   * Invalidates the parent of the action bar's container view on each update; the passed view is
   * not used.
   */
  @Override
  public void onAnimationUpdate(View animation) {
    ((View) ((WindowDecorActionBar)target).mContainerView.getParent()).invalidate();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    ScrimInsetsFrameLayout view = (ScrimInsetsFrameLayout)target;
    // The Rect is created on first use and reused afterwards.
    if (view.insets == null) {
      view.insets = new Rect();
    }
    view.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    view.onInsetsChanged(insets);
    // Drawing is skipped when there are no system insets or no foreground to paint in them.
    view.setWillNotDraw(!insets.hasSystemWindowInsets() || view.insetForeground == null);
    view.postInvalidateOnAnimation();
    // Returns a copy with the system window insets consumed, so later dispatch sees them as zero.
    return insets.consumeSystemWindowInsets();
  }

  @Override
  public void onCanceled() {
    ((CountDownLatch)target).countDown();
  }

  @Override
  public void onComplete(Task task) {
    // Maps the task outcome onto a Status in this order: success, then cancellation, then an
    // ApiException's own status, and any other failure becomes an internal error.
    TaskResultSetter taskResultSetter = (TaskResultSetter)this.target;
    if (task.isSuccessful()) {
      taskResultSetter.setResult(Status.RESULT_SUCCESS);
      return;
    } else if (task.isCanceled()) {
      taskResultSetter.setFailedResult(Status.RESULT_CANCELED);
      return;
    } else {
      Exception exception = task.getException();
      if (exception instanceof ApiException) {
        taskResultSetter.setFailedResult(((ApiException)exception).getStatus());
        return;
      } else {
        taskResultSetter.setFailedResult(Status.RESULT_INTERNAL_ERROR);
        return;
      }
    }
  }

  @Override
  public void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
    // The delegate is stored before the queued tasks run, so each task can use it; the queue is
    // then cleared so no task runs twice, and b is reset to null.
    DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper)this.target;
    deferredLifecycleHelper.a = lifecycleDelegate;
    Iterator iterator = deferredLifecycleHelper.c.iterator();
    while (iterator.hasNext()) {
      ((LifecycleTask)iterator.next()).run();
    }
    deferredLifecycleHelper.c.clear();
    deferredLifecycleHelper.b = null;
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Only kinds 7 and 11 have their own branch; every other kind logs a configuration failure and
    // calls b() on a VideoEncoderSession target.
    switch (this.kind) {
      default:
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", throwable);
        ((VideoEncoderSession)target).b();
      break;
      case 7:
        // The hash code is logged in hex, e.g. 255 prints as 0xff.
        Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", Integer.valueOf(((AudioSource)target).hashCode())));
        break;
      case 11:
        // finishClose runs on this session first, then on each session the repository lists before
        // it; the loop stops at this session, so later sessions are not touched.
        androidx.camera.camera2.internal.p session = (androidx.camera.camera2.internal.p)this.target;
        session.finishClose();
        androidx.camera.camera2.internal.j repository = session.b;
        List list = repository.b();
        for (Object item : list) {
          SynchronizedCaptureSession other = (SynchronizedCaptureSession) item;
          if (other == session) break;
          other.finishClose();
        }
        // The removal from e is done while holding the repository's b lock.
        synchronized (repository.b) {
          repository.e.remove(session);
        }
        break;
    }
  }

  @Override
  public void onSetVolumeTo(int volume) {
    ((VolumeProviderCompat)target).onSetVolumeTo(volume);
  }

  @Override
  public void onSuccess(Object object) {
    // Kind 28 and any other unlisted kind count the latch down; 11 does nothing, 14 only casts the
    // result to Encoder, and 27 calls the stored listener's onCanceled.
    switch (this.kind) {
      default:
        ((CountDownLatch)this.target).countDown();
        break;
      case 7:
        Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", Integer.valueOf(((AudioSource)target).hashCode())));
        break;
      case 11:
        break;
      case 14:
        Encoder encoder = (Encoder)object;
        break;
      case 27:
        ((OnTokenCanceledListener)this.target).onCanceled();
        break;
    }
  }

  /**
   * Serializes by the value's runtime class through the adapter's Gson, unlike the overload that
   * takes a Type.
   */
  public JsonElement serialize(Object src) {
    TreeTypeAdapter treeTypeAdapter = (TreeTypeAdapter)target;
    return treeTypeAdapter.gson.toJsonTree(src);
  }

  @Override
  public boolean startDifferentialMotionFling(float velocity) {
    // Zero velocity starts nothing and returns false. Otherwise the running scroll is aborted
    // first and the fling starts with the velocity truncated toward zero, e.g. -1234.7 becomes
    // -1234.
    if (velocity != 0.0f) {
      stopDifferentialMotionFling();
      NestedScrollView nestedScrollView = (NestedScrollView)target;
      nestedScrollView.fling((int)velocity);
      return true;
    }
    return false;
  }

  @Override
  public void stopDifferentialMotionFling() {
    NestedScrollView nestedScrollView = (NestedScrollView)target;
    // Stops any fling or smooth scroll the view's scroller is running.
    nestedScrollView.mScroller.abortAnimation();
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc) {
    TreeTypeAdapter treeTypeAdapter = (TreeTypeAdapter)target;
    return treeTypeAdapter.gson.toJsonTree(src, typeOfSrc);
  }

  /**
   * Any failure releases the latch, the same as success or cancellation.
   */
  @Override
  public void onFailure(Exception exception) {
    ((CountDownLatch)this.target).countDown();
  }
}
