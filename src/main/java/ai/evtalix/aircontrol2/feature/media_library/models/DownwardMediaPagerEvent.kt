/*
 * Closed set of pager events; only SelectEvent carries data, the requested SelectMode, while
 * download, delete and back are singletons.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

sealed class DownwardMediaPagerEvent {
    data class SelectEvent(val mode: SelectMode): DownwardMediaPagerEvent()
    object DownloadEvent: DownwardMediaPagerEvent()
    object DeleteEvent: DownwardMediaPagerEvent()
    object BackEvent: DownwardMediaPagerEvent()
}
