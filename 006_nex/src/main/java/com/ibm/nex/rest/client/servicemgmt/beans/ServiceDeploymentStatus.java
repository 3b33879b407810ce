package com.ibm.nex.rest.client.servicemgmt.beans;

import com.ibm.nex.rest.client.service.management.DeploymentStatus;

/**
 * The deployment status of a service as the console's beans name it: the service management
 * client's {@link DeploymentStatus}.
 */
public class ServiceDeploymentStatus extends DeploymentStatus {
}
