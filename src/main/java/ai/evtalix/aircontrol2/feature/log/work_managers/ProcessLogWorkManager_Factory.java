/*
 * Builds ProcessLogWorkManager objects from arguments that the caller passes in, and keeps no
 * providers of its own. get receives every dependency, including the Context and WorkerParameters,
 * and forwards them unchanged to newInstance. newInstance then calls the six-argument
 * ProcessLogWorkManager constructor in the same order. create returns a new factory on each call,
 * which does no harm because the factory holds no state.
 */
package ai.evtalix.aircontrol2.feature.log.work_managers;

import ai.evtalix.aircontrol2.feature.log.repository.LogRepository;
import ai.evtalix.aircontrol2.feature.log.room.LogDAO;
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository;
import ai.evtalix.aircontrol2.managers.DJIManager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ProcessLogWorkManager_Factory {
  public ProcessLogWorkManager_Factory() {
  }

  public ProcessLogWorkManager get(LogRepository logRepository,
      EvtalixAccountRepository evtalixAccountRepository, DJIManager djiManager, LogDAO logDAO,
      Context context, WorkerParameters workerParams) {
    return newInstance(logRepository, evtalixAccountRepository, djiManager, logDAO, context, workerParams);
  }

  public static ProcessLogWorkManager_Factory create() {
    return new ProcessLogWorkManager_Factory();
  }

  public static ProcessLogWorkManager newInstance(LogRepository logRepository,
      EvtalixAccountRepository evtalixAccountRepository, DJIManager djiManager, LogDAO logDAO,
      Context context, WorkerParameters workerParams) {
    return new ProcessLogWorkManager(logRepository, evtalixAccountRepository, djiManager, logDAO, context, workerParams);
  }
}
