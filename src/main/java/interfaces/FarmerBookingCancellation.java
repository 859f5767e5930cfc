/*
 * Declares one no-argument callback, cancelBooking, for implementers to provide.
 */
package interfaces;

public interface FarmerBookingCancellation {

    void cancelBooking();

}
