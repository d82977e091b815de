/*
 * Measures download throughput on its own thread. run fetches up to two large images from baseUrl
 * over HTTPS. After every buffer read it adds to bytesRead and recomputes a two-place
 * megabits-per-second figure in speedMbps. Reading stops at the timeout, after both images, or
 * when a connection fails, and then finished is set.
 */
package net.dalvetix

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class DownloadThread(private val baseUrl: String) : Thread() {
    var startTime: Long = 0
    var elapsedSeconds = 0.0

    var bytesRead = 0
    @JvmField var finished = false

    var speedMbps = 0.0
    var connection: HttpsURLConnection? = null
    /**
     * In seconds; it is checked only after a read, so a blocking read can overrun it.
     */
    private val timeout = 8

    override fun run() {
        bytesRead = 0
        val imageUrls = listOf(
            "$baseUrl/random4000x4000.jpg",
            "$baseUrl/random3000x3000.jpg",
        )
        startTime = System.currentTimeMillis()


        urls@ for (imageUrl in imageUrls) {
            val urlConnection: HttpsURLConnection
            val responseCode: Int
            try {
                urlConnection = URL(imageUrl).openConnection() as HttpsURLConnection
                val sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                urlConnection.sslSocketFactory = sslSocketFactory
                urlConnection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                urlConnection.connect()
                responseCode = urlConnection.responseCode
                connection = urlConnection
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed connection ends the whole run rather than moving on to the next image.
                break
            }
            try {
                if (responseCode == 200) {
                    val buffer = ByteArray(1024 * 10)
                    val inputStream = urlConnection.inputStream
                    while (true) {
                        val bytesReadCurrent = inputStream.read(buffer)
                        if (bytesReadCurrent == -1) {
                            // Whole file read before the timeout: go on with the next one
                            inputStream.close()
                            connection!!.disconnect()
                            continue@urls
                        }
                        bytesRead += bytesReadCurrent
                        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
                        // A count that wraps to a negative Int reports 0.0.
                        speedMbps = if (bytesRead >= 0) {
                            // Elapsed time counts from the first request; e.g. 5,000,000 bytes
                            // after 2.5 s is 40 megabits / 2.5 = 16.0 Mbps.
                            round((bytesRead * 8.0 / (1000 * 1000)) / elapsedSeconds)
                        } else {
                            0.0
                        }
                        if (elapsedSeconds >= timeout) {
                            // Ends the run even mid-file, skipping any image not yet fetched.
                            break@urls
                        }
                    }
                } else {
                    println("Link not found...")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Also releases the connection on a timeout, a non-200 answer or a failed read.
                urlConnection.disconnect()
            }
        }
        // Recomputed so elapsedSeconds covers the whole run, failed or non-200 attempts included.
        elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0
        finished = true
    }


    fun getSpeed(): Double {
        return round(speedMbps)
    }

    /**
     * NaN or infinity, as from zero elapsed seconds, makes BigDecimal throw, so they give 0.0;
     * 3.14159 gives 3.14.
     */
    fun round(value: Double): Double {
        return try {
            val bigDecimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)
            bigDecimal.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }
}
