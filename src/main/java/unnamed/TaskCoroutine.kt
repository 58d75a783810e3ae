/*
 * Runs one of ten short coroutine bodies, picked by kind, over a target and an argument kept in
 * fields. The two-argument constructor leaves target null so it can be set later; the other stores
 * both. create builds a fresh copy for each run: kinds 0, 2, 5 and 6 take their target from the
 * value passed in, while the rest keep the captured one. invoke goes straight from create to
 * invokeSuspend with a successful Unit result, so each call works on its own copy.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InterruptibleKt
import org.tensorflow.lite.support.image.TensorImage
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.PlateAnalyzer
import pl.brilanex.asystentui.ui.camera_recognition.analyzers.TensorflowDetector
import pl.brilanex.asystentui.ui.camera_recognition.models.DetectionResult

class TaskCoroutine : SuspendLambda, Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * Values 0 to 8 pick their own branch; any other value runs the detector branch, and create
     * maps it to 9.
     */
    val kind: Int
    /**
     * Mutable because create fills it after construction for the kinds that take their target per
     * call.
     */
    var target: Any?
    val argument: Any?

    constructor(payload: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = null
        this.argument = payload
    }

    constructor(data: Any?, argument: Any?, completion: Continuation<Any?>?, kind: Int) : super(
        2,
        completion
    ) {
        this.kind = kind
        this.target = data
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (this.kind) {
            0 -> TaskCoroutine(argument, continuation, 0).also {
                it.target = value
            }
            1 -> TaskCoroutine(target, argument, continuation, 1)
            2 -> TaskCoroutine(argument, continuation, 2).also {
                it.target = value
            }
            3 -> TaskCoroutine(target, argument, continuation, 3)
            4 -> TaskCoroutine(target, argument, continuation, 4)
            5 -> TaskCoroutine(argument, continuation, 5).also { it.target = value }
            6 -> TaskCoroutine(argument, continuation, 6).also { it.target = value }
            7 -> TaskCoroutine(target, argument, continuation, 7)
            8 -> TaskCoroutine(target, argument, continuation, 8)
            else -> TaskCoroutine(target, argument, continuation, 9)
        } as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? =
        (this.create(p1, p2 as Continuation<*>) as TaskCoroutine).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        return when (this.kind) {
            0 -> {
                // Every branch first rethrows a failure passed in before touching its fields.
                `$result`.getOrThrow()
                        val element = target
                // Kind 0 returns the target itself and throws IllegalArgumentException naming the
                // argument when the target is null.
                require(element != null) { "null element found in " + argument + "." }
                element
            }
            1 -> {
                `$result`.getOrThrow()
                        val mediator = target as MediatorLiveData<Any?>
                        val live = argument as LiveData<Any?>
                        val setValueAction = MediatorValueSetter(mediator, 0)
                // The mediator gains the LiveData as a source through an adapter wrapping a setter
                // for the mediator; the returned EmittedSource holds both.
                mediator.addSource(live, ObserverAdapter(1, setValueAction))
                val result = EmittedSource(live, mediator)
                result
            }
            2 -> {
                `$result`.getOrThrow()
                        val sFlow = target as State<*>
                        // Kind 2 is true only for a Data target whose version is at most the
                        // argument's: versions 3 and 5 give true, 6 and 5 give false, and a
                        // non-Data target gives false.
                        if (sFlow is Data<*> && sFlow.version <= (this.argument as State<*>).version) true else false
            }
            // Kinds 3 and 4 attach and detach the argument as an observer of the target LiveData,
            // returning Unit.
            3 -> {
                `$result`.getOrThrow()
                        (target as LiveData<Any?>).observeForever(this.argument as LiveDataObserver2)
                Unit
            }
            4 -> {
                `$result`.getOrThrow()
                        (target as LiveData<Any?>).removeObserver(this.argument as Observer<Any?>)
                Unit
            }
            5 -> {
                `$result`.getOrThrow()
                        // Runs the argument function in the context of the target scope and
                        // returns what that call returns.
                        InterruptibleKt.`_access$runInterruptibleInExpectedContext`((this.target as CoroutineScope).coroutineContext, this.argument as Function0<Any?>)
            }
            // Kind 6 applies the argument function to the target preferences and discards its
            // result.
            6 -> {
                `$result`.getOrThrow()
                        (this.argument as Function1<MutablePreferences, Any?>).invoke(this.target as MutablePreferences)
                Unit
            }
            // Kind 7 reports the exception's message to the analyzer's callback after a fixed
            // prefix; a null message is appended as the text null.
            7 -> {
                `$result`.getOrThrow()
                        (this.target as PlateAnalyzer).callback.onError("Błąd analizy: " + (this.argument as Exception).message)
                Unit
            }
            8 -> {
                `$result`.getOrThrow()
                        val sFlow = this.argument as ControlledComposition
                        // Called before the lock is taken; a non-null result is queued under the
                        // lock.
                        val ex = (target as Recomposer).j(sFlow, null)
                val sWordSet = (target as Recomposer).c
                val descriptor = synchronized(sWordSet) {
                    if (ex != null) {
                        Recomposer.`access$getCompositionsAwaitingApply$p`(target as Recomposer).add(ex)
                    }
                    (target as Recomposer).s = (target as Recomposer).s - 1
                    (target as Recomposer).c()
                }
                // Because resuming happens after the synchronized block, the resumed code does not
                // run while the lock is held.
                if (descriptor != null) {
                    descriptor.resumeWith(Result.success(Unit))
                }
                Unit
            }
            else -> {
                `$result`.getOrThrow()
                        val detector = target as TensorflowDetector
                        val interpLocal = detector.interpreter
                val procLocal = detector.imageProcessor
                // Without an interpreter or image processor it prints a message and returns null
                // instead of running.
                if (interpLocal == null || procLocal == null) {
                    println("TensorflowDetector: Interpreter lub ImageProcessor nie zainicjalizowane. Wywołaj initialize() najpierw.")
                    null
                } else {
                    val tImage = TensorImage.fromBitmap(this.argument as Bitmap)
                    val processed = procLocal.process(tImage)
                    val buffer = processed?.getBuffer()
                    // Output is indexed as [0][row][candidate]. Rows 0 to 3 are read as centre x,
                    // centre y, width and height, and row 4 as confidence, with the candidate
                    // count taken from row 0.
                    val combined = detector.config.outputShape.createBuffer()
                    val output = combined
                    interpLocal.run(buffer, output as Any)
                    val results: MutableList<DetectionResult> = mutableListOf()
                    var i = 0
                    val length = output.get(0).get(0).size
                    while (i < length) {
                        var conf = output.get(0).get(4).get(i)
                        // Candidates at or below minConfidence are dropped, because the comparison
                        // is strict.
                        if (conf > (detector.config.minConfidence as Float)) {
                            var x = output.get(0).get(0).get(i)
                            var y = output.get(0).get(1).get(i)
                            var w = output.get(0).get(2).get(i)
                            var h = output.get(0).get(3).get(i)
                            // Centre and size become corners: x 100, y 50, w 40 and h 20 give left
                            // 80, top 40, right 120 and bottom 60.
                            var left = x - w / 2.0f
                            var top = y - h / 2.0f
                            var right = x + w / 2.0f
                            var bottom = y + h / 2.0f
                            val box = RectF(left, top, right, bottom)
                            // Every detection gets class 0.
                            val detection = DetectionResult(box, conf, 0)
                            results.add(detection)
                        }
                        i = i + 1
                    }
                    // Returns the single most confident detection, or null when none passed the
                    // threshold.
                    val bestResult = results.maxByOrNull { it.confidence }
                    bestResult
                }
            }
        }
    }
}
