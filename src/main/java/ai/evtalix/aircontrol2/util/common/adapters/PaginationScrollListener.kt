package ai.evtalix.aircontrol2.util.common.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * This PaginationScrollListener is being used to track
 * ScrollChanges of a LinearLayoutManager instance.
 *
 * It's being used to determine if we should be listening to new items coming in or not.
 *
 */
class PaginationScrollListener(
  private val lm: LinearLayoutManager,
  private val listener: PaginationListener
) : RecyclerView.OnScrollListener() {

  /**
   * Runs on every scroll step, so loadMoreItems may be called again until the listener reports
   * isLoading.
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    if (shouldLoadMore()) {
      listener.loadMoreItems()
    }
  }

  private fun shouldLoadMore(): Boolean {
    // The -1 check covers an empty or not yet laid-out list, where findFirstVisibleItemPosition
    // returns -1 (NO_POSITION).
    return notLoadingOrLast() && lm.findFirstVisibleItemPosition() >= 0 && hasMoreItems() && gotoNextPage()
  }

  /**
   * <b>[visibleItems]</b>
   * This is being used to check the current number of visibleItems in the screen,
   * counted from the first visible position.
   */
  private fun visibleItems(): Int {
    // For example, first visible 15 plus 5 children gives 20, which reaches an itemCount of 20.
    return lm.childCount + lm.findFirstVisibleItemPosition()
  }

  /**
   * <b>[notLoadingOrLast]</b>
   * This is to check that the data is still loading or not.
   *
   * This should absolutely be satisfied before doing that actual page fetching and update.
   */
  private fun notLoadingOrLast(): Boolean {
    return !listener.isLoading && !listener.isLastPage
  }

  /**
   * <b>[hasMoreItems]</b>
   * This is mostly one of the condition to check before firing the page load call.
   *
   * It returns true once the end of the list has been scrolled into view.
   */
  private fun hasMoreItems(): Boolean {
    return visibleItems() >= lm.itemCount
  }

  /**
   * <b>[gotoNextPage]</b>
   * This is to ensure that the next page should be loaded.
   *
   * The next page is only requested once the list holds at least one full page of items.
   */
  private fun gotoNextPage(): Boolean {
    // With pageSize 20 and only 12 items, the first page was short, so no further page is
    // requested.
    return lm.itemCount >= listener.pageSize
  }

  interface PaginationListener {
    val pageSize: Int
    val isLastPage: Boolean
    val isLoading: Boolean
    fun loadMoreItems()
  }
}
