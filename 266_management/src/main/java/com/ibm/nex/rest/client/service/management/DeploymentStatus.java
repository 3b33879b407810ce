package com.ibm.nex.rest.client.service.management;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Represent the deployment status of a service on a proxy server.
 */
public class DeploymentStatus {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Keyed by proxy URL, so the equals and hashCode of URL decide which entries count as the same
     * proxy.
     */
    private Map<URL, RunnableStatus> runnableStatuses = 
        new HashMap<URL, RunnableStatus>();
    private DeploymentDescriptor deploymentDescriptor;

    /**
     * Returns the statuses of runnables on each proxy instance.
     *
     * @return the statuses of runnables on each proxy instance
     */
    public Map<URL, RunnableStatus> getRunnableStatuses() {
        // The live map is returned rather than a copy, so changes made by the caller alter this
        // status directly.
        return runnableStatuses;
    }

    /**
     * Sets the statuses of runnables on each proxy instance.
     *
     * @param runnableStatuses
     *            the runnable statuses to set
     */
    public void setRunnableStatuses(Map<URL, RunnableStatus> runnableStatuses) {
        // The given map is stored as is; passing null makes later calls to addRunnableStatus throw
        // NullPointerException.
        this.runnableStatuses = runnableStatuses;
    }

    /**
     * Adds the status of a runnable on a proxy.
     *
     * @param proxyURL
     *            the proxy URL
     * @param runnableStatus
     *            the status of a runnable on a proxy
     */
    public void addRunnableStatus(URL proxyURL,
            RunnableStatus runnableStatus) {

        // Each proxy URL holds one status, and adding a second status for the same URL replaces
        // the first.
        runnableStatuses.put(proxyURL, runnableStatus);
    }

    /**
     * Returns the deployment descriptor.
     *
     * @return the deployment descriptor
     */
    public DeploymentDescriptor getDeploymentDescriptor() {
        return deploymentDescriptor;
    }

    /**
     * Sets the deployment descriptor.
     *
     * @param deploymentDescriptor
     *            the deployment descriptor to set
     */
    public void setDeploymentDescriptor(
            DeploymentDescriptor deploymentDescriptor) {

        this.deploymentDescriptor = deploymentDescriptor;
    }

}
