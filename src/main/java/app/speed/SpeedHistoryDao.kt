/*
 * Passes reads and writes straight to NetworkDataDao. Both are suspend functions, so callers need
 * a coroutine.
 */
package app.speed

import app.history2.NetworkData
import app.history2.NetworkDataDao

/** The history repository: hands reads and writes to the DAO. */
class SpeedHistoryDao(private val dao: NetworkDataDao) {

    suspend fun getAll(): List<NetworkData> = dao.getAll()

    suspend fun insert(networkData: NetworkData) {
        dao.insert(networkData)
    }
}
