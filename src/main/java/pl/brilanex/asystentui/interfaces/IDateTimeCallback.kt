package pl.brilanex.asystentui.interfaces

import android.text.format.Time
import java.util.Date

/**
 * Receives date, time or date-time results, each tagged by an id; empty default bodies let
 * implementers override only the methods they need.
 */
interface IDateTimeCallback {
   fun onDateCallback(id:String,date:Date) {}
   fun onTimeCallback(id:String,time:Time) {}
   fun onDateTimeCallback(id:String,dateTime:Date) {}
}
