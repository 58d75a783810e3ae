/*
 * Holds the state of a suspended shouldMigrate call on a SharedPreferencesMigration. migration is
 * kept as the receiver, and result and state keep the resume value and label. On resume,
 * invokeSuspend stores the result, flags state and calls shouldMigrate on migration again with a
 * null argument and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ShouldMigrateContinuation(
    val migration: SharedPreferencesMigration<Any?>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var migrationCopy: SharedPreferencesMigration<*>? = null

    var result: Any? = null

    var state: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // The sign bit marks this as a resumption, so the label is reused.
        this.state = state or Integer.MIN_VALUE
        // Re-enters the suspended shouldMigrate call with this continuation
        val shouldMigrate = (SharedPreferencesMigration<Any?>::shouldMigrate
            as Function3<SharedPreferencesMigration<Any?>, Any?, Continuation<Boolean>, Any?>)
            .invoke(migration, null, this as Continuation<Boolean>)
        return shouldMigrate
    }
}
