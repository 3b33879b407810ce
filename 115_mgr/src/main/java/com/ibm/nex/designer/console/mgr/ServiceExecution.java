package com.ibm.nex.designer.console.mgr;

import com.ibm.nex.service.execution.ServiceExecutionStatus;

/**
 * One run of a service the service manager started: the execution status of the service
 * execution plug-in, under the name the manager's callers use.
 */
public class ServiceExecution extends ServiceExecutionStatus {
}
