/*
 * Orders log entries by ascending start date, and treats a null entry on either side as equal.
 */
package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.feature.log.room.LogEntity

import java.util.Comparator

class LogDateComparator : Comparator<LogEntity> {
    override fun compare(o1: LogEntity?, o2: LogEntity?): Int {
        return o2?.let {
            o1?.startDate?.compareTo(it.startDate)
        } ?: 0
    }
}
