package com.ibm.nex.service.instance.management;

/**
 * The message numbers (prefix IOQRT) of the service instance managers; the managers pass them as
 * literals.
 */
public interface ServiceInstanceManagementErrorCodes {
}
