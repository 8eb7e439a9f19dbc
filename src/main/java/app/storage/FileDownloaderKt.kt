/*
 * Streams the body of an HTTP GET into a local file, creating missing parent folders and reporting
 * percent progress through the callback after each buffer is read. The request sends a raw-content
 * Accept header and a token from TokenStore. The streams and the connection are released in
 * finally, whether or not the copy succeeds.
 */
@file:JvmName("FileDownloaderKt")

package app.storage

import app.session.TokenStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Any exception, including a non-200 response, is printed and rethrown, so the caller learns that
 * the download failed.
 */
fun download(url: URL, destinationFile: File, onProgress: (Int) -> Unit) {

    var output: OutputStream? = null
    var input: InputStream? = null
    var connection: HttpURLConnection? = null
    try {
        val parent = destinationFile.parentFile
        // Parent folders are created only when the destination is missing. A failed mkdirs is not
        // checked here, so it shows up later as an error from FileOutputStream.
        if (!destinationFile.exists()) {
            parent?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }
        connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("Accept", "application/vnd.github.v3.raw")

        connection.setRequestProperty("Authorization", "token ${TokenStore.getToken()}")
        connection.requestMethod = "GET"
        connection.connect()

        connection.run {
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalArgumentException("Server returned HTTP: $url $responseCode $responseMessage")
            }
        }
        // contentLength is -1 when the server sends no length, which turns off progress reporting
        // below.
        val fileLength: Int = connection.contentLength

        // download the file
        input = connection.inputStream
        output = FileOutputStream(destinationFile.absoluteFile)
        val buffer = ByteArray(1048)
        var total: Long = 0
        var count: Int
        while (input.read(buffer).also { count = it } != -1) {
            total += count
            if (fileLength > 0) {
                // This is the percent of bytes read so far. For example, 524 of 1048 bytes gives
                // 52400 / 1048 = 50. Because total is a Long, the multiplication by 100 cannot
                // overflow.
                onProgress((total * 100 / fileLength).toInt())
            }
            output.write(buffer, 0, count)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        // An IOException while closing is only printed, so it never replaces the exception from
        // the download itself.
        try {
            output?.close()
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        connection?.disconnect()
    }
}
