/*
 * Builds WorkManager workers with the dependencies they need, since WorkManager cannot inject them
 * itself. MainApplication registers this factory through its WorkManager configuration.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.log.work_managers.ProcessLogWorkManager
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIManager

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject

class ProcessLogWorkerFactory @Inject constructor(
    private val logRepository: LogRepository,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val djiManager: DJIManager,
    private val appDatabase: AppDatabase,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Ignores workerClassName, so every request returns a ProcessLogWorkManager. Its log DAO
        // comes from AppDatabase.logDao(). Never returns null.
        return ProcessLogWorkManager(logRepository, evtalixAccountRepository, djiManager, appDatabase.logDao(), appContext, workerParameters)
    }
}
