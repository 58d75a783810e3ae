package pl.brilanex.asystentui.interfaces

import androidx.annotation.WorkerThread
import java.util.HashMap

/**
 * RFID reader callbacks marked for worker threads: read tags and located tags as strings, plus
 * named events with an optional string map.
 */
interface IRFIDCallback : ILog {
    @WorkerThread
    fun onRFID(tags: String)

    @WorkerThread
    fun onLocatedRFID(locatedTags: String)

    @WorkerThread
    fun dispatchEvent(name: String?, data: HashMap<String, String>?)
}
