/*
 * Awaits repository.getAll() and passes the resulting list to onResult in the same coroutine.
 */
@file:JvmName("GetAllNetworkDataContinuation")

package app.history2

suspend fun NetworkViewModel.getAllNetworkData(onResult: (List<NetworkData>) -> Unit) {
    val networkDataList = repository.getAll()
    onResult(networkDataList)
}
