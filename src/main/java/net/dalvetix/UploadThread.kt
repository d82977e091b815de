package net.dalvetix

import java.io.DataOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

open class UploadThread(val url: URL) : Thread() {
    /** KiB posted so far: each answered request adds 150 (see below). */
    var bytesUploaded = 0
    @JvmField @Volatile var finished = false
    var speedMbps = 0.0

    override fun run() {
        // Each request posts 153,600 bytes (150 KiB).
        val byteArray = ByteArray(1024 * 150) // Adjust buffer size as needed
        val startTime = System.currentTimeMillis()
        var connection: HttpsURLConnection? = null
        try {
            // Keeps posting chunks until the test duration has elapsed or a request fails
            while (true) {
                connection = url.openConnection() as HttpsURLConnection
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty("Connection", "Keep-Alive")
                connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                connection.connect()
                val outputStream = DataOutputStream(connection.getOutputStream())
                outputStream.use {
                    outputStream.write(byteArray, 0, byteArray.size)
                    outputStream.flush()
                }
                // Reading the response code completes the request, so a chunk is counted only
                // after the server answers.
                connection.responseCode
                // Adds 153,600 / 1024 = 150 per request.
                bytesUploaded += (byteArray.size / 1024.0).toInt()
                val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
                // KiB back to bytes, then to megabits per second as DownloadThread does.
                speedMbps = (bytesUploaded * 1024 * 8.0 / (1000 * 1000)) / elapsedSeconds
                // Checked only after a whole chunk, so a run can pass 8 seconds by up to one
                // request.
                if (elapsedSeconds >= 8) {
                    return
                }
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The last connection is released on the timeout's return and on a failure as well.
            connection?.disconnect()
            finished = true
        }
    }

    // Rounded to two places like DownloadThread.getSpeed; infinity and NaN give 0.0.
    fun getSpeed(): Double = try {
        BigDecimal(speedMbps).setScale(2, RoundingMode.HALF_UP).toDouble()
    } catch (e: Exception) {
        0.0
    }
}

class UploadTest(url: String) : UploadThread(URL(url))
