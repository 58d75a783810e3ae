/*
 * Downloads one URL on a background thread into the app's files directory, sending the given
 * cookie string with the request. It reports lifecycle and percentage progress to an
 * IAsyncDownloadFileCallback. doInBackground returns null on success or an error text, and
 * onPostExecute turns that into either the saved file path or null for the callback. The target
 * file name comes from the URL's name query parameter and is checked to stay inside the files
 * directory before anything is written.
 */
package pl.brilanex.asystentui.common

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import pl.brilanex.asystentui.interfaces.IAsyncDownloadFileCallback

class DownloadVideoAsyncTask(
    private val context: Context?,
    private val cookieString: String,
    private val callback: IAsyncDownloadFileCallback
) :

    AsyncTask<String, Int, String>() {
    /**
     * Set once the output file is opened, and handed to the callback only when the task ended
     * without an error text.
     */
    private var filePath: String? = null
    override fun onPreExecute() {
        super.onPreExecute()
        callback.onPreExecute()
    }

    /**
     * Only strings[0] is used; an empty argument list throws inside the try and comes back as the
     * exception text.
     */
    override fun doInBackground(vararg strings: String): String? {
        var output: FileOutputStream? = null
        var input: InputStream? = null
        var connection: HttpURLConnection? = null
        try {
            val uriRequest = Uri.parse(strings[0])
            val url = URL(uriRequest.toString())
            connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("cookie", cookieString)
            connection.connect()

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.responseCode
                    .toString() + " " + connection.responseMessage
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            val fileLength = connection.contentLength

            // download the file
            input = connection.inputStream
            val fileName = uriRequest.getQueryParameter("name")
            val directory = context?.filesDir.toString() + "/" + fileName
            // Rejects names that resolve outside filesDir, such as "../x", and an empty name,
            // which resolves to filesDir itself.
            if (!isInsideBaseDir(context?.filesDir.toString(), directory)) {
                return "Invalid file name: $fileName"
            }
            output = FileOutputStream(directory)
            filePath = directory
            val data = ByteArray(4096)
            var total: Long = 0
            var count: Int
            // Cancelling returns null, but AsyncTask then calls onCancelled instead of
            // onPostExecute, so the callback gets no final result.
            while (input.read(data).also { count = it } != -1) {
                // allow canceling
                if (isCancelled) {
                    input.close()
                    return null
                }
                total += count.toLong()
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    // Computed in Long so the product cannot overflow: 500000 of 2000000 bytes
                    // gives 50000000 / 2000000 = 25.
                    publishProgress((total * 100 / fileLength).toInt())
                output.write(data, 0, count)
            }
        } catch (e: Exception) {
            return e.toString()
        } finally {
            try {
                output?.close()
            } catch (ignored: IOException) {
            }
            try {
                input?.close()
            } catch (ignored: IOException) {
            }
            connection?.disconnect()
        }
        return null
    }

    private fun isInsideBaseDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        // Appending the separator stops a sibling such as files2 from matching files, and makes
        // the base directory itself fail the check.
        return target.path.startsWith(base.path + File.separator)
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        super.onProgressUpdate(*progress)
        callback.onProgressUpdate(progress[0])
        Log.d("ptg", "onProgressUpdate: ${progress[0]}")
    }

    override fun onPostExecute(result: String?) {
        // Gets the path only when no error text was returned; the result text is not passed on.
        callback.onPostExecute(if (result == null) filePath else null)
        super.onPostExecute(result)
    }
}
