/*
 * Submits z/OS service requests as jobs through a job service that must be injected before
 * dispatch, and records an intermediate execution status for each submitted job. doDispatch builds
 * a submission context from the request, applies any override values to the request, and submits
 * it. It then builds an execution status from the job's monitor and stores it.
 */
package com.ibm.nex.dispatch.service.zos;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.Activator;
import com.ibm.nex.dispatch.service.JobServiceAware;
import com.ibm.nex.jes.service.JobDescriptor;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.jes.service.JobService;
import com.ibm.nex.jes.service.JobSubmissionContext;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.service.execution.ServiceExecutionStatus;
import com.ibm.nex.service.execution.ServiceExecutionStatusHelper;

import java.io.IOException;
import java.util.List;

/**
 * The z/OS service request dispatcher dispatches z/OS service requests.
 */
public class ZosServiceRequestDispatcher extends AbstractServiceRequestDispatcher
        implements JobServiceAware {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

    /**
     * The job service
     */
    private JobService jobService;

    public ZosServiceRequestDispatcher() {
        super(false);
    }

    /**
     * @see com.ibm.nex.dispatch.service.JobServiceAware#getJobService()
     */
    @Override
    public JobService getJobService() {
        return jobService;
    }

    /**
     * @see com.ibm.nex.dispatch.service.JobServiceAware#setJobService(com.ibm.nex.jes.service.JobService)
     */
    @Override
    public void setJobService(JobService jobService) {
        this.jobService = jobService;
    }

    /**
     * @see com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher#doDispatch(java.lang.String,
     * com.ibm.nex.model.svc.ServiceRequest, java.util.List)
     */
    @Override
    protected void doDispatch(String jobId, ServiceRequest serviceRequest,
            List<OverrideValue> values) throws ErrorCodeException {
        // Dispatching before setJobService has been called fails with an unchecked
        // IllegalStateException rather than an ErrorCodeException.
        if (jobService == null) {
            throw new IllegalStateException(
                    "A job service has not been provided");
        }

        JobSubmissionContext context = new JobSubmissionContext();
        context.setResponseURL(serviceRequest.getResponseURL());
        ServiceLogLevel logLevel = serviceRequest.getLogLevel();
        // A request with no log level is submitted at WARNING; the context receives the level's
        // literal string, not the enum.
        if (logLevel == null) {
            logLevel = ServiceLogLevel.WARNING;
        }
        context.setLogLevel(logLevel.getLiteral());
        context.setJobId(jobId);
        // A null or empty list skips the override service. Otherwise the overrides change the
        // request object itself, before it is placed on the context, so the submitted request
        // carries them.
        if (values != null && !values.isEmpty()) {
            Activator.getDefault().getOverrideService().applyValues(
                    serviceRequest, values);
        }
        // The cast requires a ZosServiceRequest. Any other request type throws ClassCastException
        // here, after the overrides have already been applied.
        context.setServiceRequest((ZosServiceRequest) serviceRequest);

        JobDescriptor jobDescriptor = jobService.submit(context);

        // The log ties the Optim job id passed in to the JES job id and host returned by submit.
        info("Submitted Optim job ''{0}'' with JES job id ''{1}'' on ''{2}''.",
                new Object[]{jobId, jobDescriptor.getJobId(), jobDescriptor.getHostName()});

        // create an intermediate service execution file for the submitted job
        JobMonitor jobMonitor = jobService.getJobMonitor(jobId);
        // The monitor is looked up by the Optim job id, not by the JES id from the descriptor.
        ServiceExecutionStatus execution = ServiceExecutionStatusHelper
                .createServiceExecutionStatus(jobId, jobMonitor);

        // set the request data
        execution.setServiceName(serviceRequest.getName());
        // Type and product platform are copied from the request, so the stored status describes
        // the request as submitted.
        execution.setType(serviceRequest.getType());
        execution.setProductPlatform(serviceRequest.getProductPlatform());

        try {
            // By this point the job has already been submitted, so a failed store leaves a running
            // job without a stored execution status.
            ServiceExecutionStatusHelper.storeServiceExecutionStatus(execution);
        } catch (IOException e) {
            e.printStackTrace();

            error(
                    "Unable to store service execution file for id ''{0}'': reason: ''{1}''",
                    new Object[]{jobId, e.getMessage()});
            // The IOException is kept as the cause, and the job id is passed to the
            // ErrorCodeException for its message placeholder.
            throw new ErrorCodeException("IOQRT", 9999, jobId,
                    "Unable to store service execution file for id ''{0}''", e);
        }
    }

    /**
     * Not implemented for the z/OS dispatcher.
     * 
     * @see com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher#doTerminate(java.lang.String)
     */
    @Override
    protected void doTerminate(String id) throws ErrorCodeException {
    }

    /**
     * Not implemented for the z/OS dispatcher.
     * 
     * @see com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher#doRestart(java.lang.String,
     * com.ibm.nex.model.svc.ServiceRequest, java.util.List)
     */
    @Override
    protected void doRestart(String serviceExecutionId, ServiceRequest serviceRequest,
            List<OverrideValue> values) throws ErrorCodeException {
    }

}
