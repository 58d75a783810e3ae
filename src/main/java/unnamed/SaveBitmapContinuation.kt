/*
 * Suspends while the filter view saves its bitmap, returning that call's result.
 */
package unnamed

import ja.burhanrashid52.photoeditor.ImageFilterView

suspend fun saveBitmapContinuation(view:ImageFilterView) = view.saveBitmap()
