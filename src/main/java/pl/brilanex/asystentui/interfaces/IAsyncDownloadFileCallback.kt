/*
 * Download lifecycle hooks: before start, progress updates, and the resulting nullable filename.
 */
package pl.brilanex.asystentui.interfaces

interface IAsyncDownloadFileCallback {
    fun onPreExecute()
    fun onProgressUpdate(progress: Int?)
    fun onPostExecute(filename: String?)
}
