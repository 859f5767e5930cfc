/*
 * Declares one callback, messageReceived, which takes a message's text as a String.
 */
package interfaces;

public interface SmsListener {

    void messageReceived(String messageText);
}
