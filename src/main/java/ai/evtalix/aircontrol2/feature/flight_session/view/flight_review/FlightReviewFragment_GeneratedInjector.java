/*
 * Declares how the Hilt component injects dependencies into a FlightReviewFragment.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review;

public interface FlightReviewFragment_GeneratedInjector {
  void injectFlightReviewFragment(FlightReviewFragment flightReviewFragment);
}
