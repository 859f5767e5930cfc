/*
 * Declares two callbacks, clickPosition and clickView, each taking an int position.
 */
package interfaces;

public interface GetPositionInterface {

    void clickPosition(int position);
    void clickView(int position);
}
