/*
 * Declares one callback that passes an ImplementationAndHiringData object to its implementer.
 */
package interfaces;

import Model.ImplementationAndHiringData;

public interface GetImplementHiringInterface {

    void getDetails(ImplementationAndHiringData implementationAndHiringData);

}
