/*
 * Receives the Long id of a download through a single method.
 */
package pl.brilanex.asystentui.interfaces

interface IDownloadFileCallback {
    fun onDownload(downloadId: Long)
}
