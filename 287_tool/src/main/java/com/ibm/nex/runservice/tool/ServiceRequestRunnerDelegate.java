package com.ibm.nex.runservice.tool;

/**
 * The service request runner delegate interface. Classes that implement this
 * interface will receive a method call to
 * {@link ServiceRequestRunnerDelegate#runServiceRequestAttempt(Result)} with the
 * result of the operation.
 * 
 */
public interface ServiceRequestRunnerDelegate {

    /**
     * Notify the delegate of the results of a service request.
     * 
     * @param result
     *            the result of the service request
     */
    void runServiceRequestAttempt(Result result);

}
