package pl.brilanex.asystentui.common.helpers

import android.content.Context

/**
 * Empties the app's cache folder (photos and signatures are written there).
 */
class CacheHelper {
    companion object {
        fun deleteCache(context: Context) {
            // listFiles gives null when the folder is missing or unreadable, and then nothing is
            // deleted. The folder itself is kept.
            context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
