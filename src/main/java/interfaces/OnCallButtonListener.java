/*
 * Declares one callback, onCallClicked, which takes a mobile number as a String.
 */
package interfaces;

public interface OnCallButtonListener {

    void onCallClicked(String mobileNumber);
}
