/*
 * Wraps the four strings in a NetworkData, first argument 0, and awaits repository.insert.
 */
@file:JvmName("InsertNetworkDataContinuation")

package app.history2

suspend fun NetworkViewModel.insertNetworkData(networkName: String,networkType: String, signal: String, time: String) {
    val networkData = NetworkData(0, networkName, networkType, signal, time)
    repository.insert(networkData)
}
