/*
 * Argument-free callback that a date picker calls once a date is set.
 */
package utils;

public interface DateChangeCallbackInterface {
	public void dateChangeCallback();
}
