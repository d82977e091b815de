package net.dalvetix

import java.io.DataOutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class UploadThread(val url: URL) : Thread() {

    override fun run() {
        // Each request posts 153,600 bytes (150 KiB).
        val byteArray = ByteArray(1024 * 150) // Adjust buffer size as needed
        val startTime = System.currentTimeMillis()
        try {
            // Keeps posting chunks until the test duration has elapsed or a request fails
            while (true) {
                val connection = url.openConnection() as HttpsURLConnection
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
                // Checked only after a whole chunk, so a run can pass 8 seconds by up to one
                // request.
                if (elapsedSeconds >= 8) {
                    return
                }
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
