/*
 * Runs service requests stored in a design directory by passing them to a dispatcher service.
 * executeService and restartService share the same steps: look up the request by service id
 * through the folder service, annotate it with values from the ExecutionContext, get a dispatcher
 * for it, then dispatch or restart it under a fresh random UUID, which is returned.
 * executeServiceRequest sends a caller-supplied request without lookup or annotation. The
 * dispatcher and folder services are kept in fields: they are injected by setters, or taken lazily
 * through the Activator singleton. Any ErrorCodeException caught is rethrown wrapped in
 * ServiceExecutionManagerException.
 */
package com.ibm.nex.service.execution.management.local.internal;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.service.execution.management.api.ExecutionContext;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagementErrorCodes;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManager;
import com.ibm.nex.service.execution.management.api.ServiceExecutionManagerException;
import com.ibm.nex.service.execution.management.local.Activator;

import java.util.List;
import java.util.UUID;

public class LocalServiceExecutionManager extends AbstractLifecycle
        implements ServiceExecutionManager, ServiceExecutionManagementErrorCodes {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

    private ServiceRequestDispatcherService serviceRequestDispatcherService;

    private DefaultDesignDirectoryFolderService designDirectoryFolderService;

    private DatabaseConnection databaseConnection;

    /**
     * Fetches from the Activator only while the field is null, so a service passed to the setter
     * takes precedence. On that first fetch the bundle must be started, or Activator.getDefault()
     * returns null.
     */
    public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
        if (this.serviceRequestDispatcherService == null) {
            this.serviceRequestDispatcherService = Activator.getDefault().getServiceRequestDispatcherService();
        }
        return this.serviceRequestDispatcherService;

    }

    public void setDesignDirectoryFolderService(DefaultDesignDirectoryFolderService designDirectoryFolderService) {

        this.designDirectoryFolderService = designDirectoryFolderService;
    }

    /**
     * When a connection is set and its getConnection is non-null, the field is replaced on every
     * call by the service the entity service manager returns for that connection and
     * DefaultDesignDirectoryFolderService.ID. Otherwise the method returns whatever was stored
     * last: a value from the setter, an earlier lookup, or null.
     */
    public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() {
        DatabaseConnection databaseConnection = getDatabaseConnection();

        if (databaseConnection != null) {
            if (databaseConnection.getConnection() != null) {
                // getEntityServiceManager throws IllegalStateException if no manager can be
                // obtained.
                DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();

                designDirectoryFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager
                        .getDirectoryEntityService(databaseConnection, DefaultDesignDirectoryFolderService.ID);

            }
        }
        return designDirectoryFolderService;
    }

    public void setServiceRequestDispatcherService(ServiceRequestDispatcherService serviceRequestDispatcherService) {
        this.serviceRequestDispatcherService = serviceRequestDispatcherService;
    }

    @Override
    protected void doDestroy() {
        // no -op
    }

    @Override
    protected void doInit() {
        // no -op
    }

    /**
     * A service id that matches no request yields a null request, which is rejected before
     * annotation and dispatch.
     */
    public String executeService(ExecutionContext executionContext) throws ServiceExecutionManagerException {
        // Checked outside the try, so a null id reaches the caller as IllegalArgumentException and
        // is never wrapped.
        if (executionContext.getServiceId() == null) {
            throw new IllegalArgumentException(
                    "The argument 'serviceId' specified in the execution context is null");
        }
        try {
            // Null also comes back when no folder service can be resolved, not only when the id
            // matches nothing.
            ServiceRequest serviceRequest = getServiceRequest(executionContext.getServiceId());
            if (serviceRequest == null) {
                throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE,
                        executionContext.getServiceId(), (Throwable) null);
            }
            // Annotations are added before the request goes to getServiceRequestDispatcher and
            // dispatch, so both receive the context values.
            annotateServiceRequest(serviceRequest, executionContext);
            serviceRequestDispatcherService = getServiceRequestDispatcherService();
            ServiceRequestDispatcher requestDispatcher = serviceRequestDispatcherService
                    .getServiceRequestDispatcher(serviceRequest);

            // Each call yields a distinct id; the same string is passed to dispatch and returned
            // to the caller.
            String serviceExecutionId = UUID.randomUUID().toString();
            requestDispatcher.dispatch(serviceExecutionId, serviceRequest, executionContext.getOverrides());
            return serviceExecutionId;
        } catch (ErrorCodeException exception) {
            // Covers ErrorCodeException from the request lookup, the dispatcher lookup and
            // dispatch.
            throw new ServiceExecutionManagerException(exception);
        }
    }

    /**
     * Dispatches the request exactly as given, skipping the lookup and annotations of
     * executeService; the caller's overrides are passed straight through.
     */
    public String executeServiceRequest(ServiceRequest serviceRequest, String proxyUrl, List<OverrideValue> overrides)
            throws ServiceExecutionManagerException {
        try {
            String serviceExecutionId = UUID.randomUUID().toString();
            serviceRequestDispatcherService = getServiceRequestDispatcherService();
            ServiceRequestDispatcher requestDispatcher = serviceRequestDispatcherService
                    .getServiceRequestDispatcher(serviceRequest);
            requestDispatcher.dispatch(serviceExecutionId, serviceRequest, overrides);
            return serviceExecutionId;
        } catch (ErrorCodeException exception) {
            throw new ServiceExecutionManagerException(exception);
        }
    }

    /**
     * Follows the same steps as executeService but calls restart on the dispatcher. It generates a
     * new execution id instead of reusing an earlier one.
     */
    public String restartService(ExecutionContext executionContext) throws ServiceExecutionManagerException {
        if (executionContext.getServiceId() == null) {
            throw new IllegalArgumentException(
                    "The argument 'serviceId' specified in the execution context is null");
        }
        try {
            ServiceRequest serviceRequest = getServiceRequest(executionContext.getServiceId());
            if (serviceRequest == null) {
                throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_SERVICE_REQUEST_NOT_AVAILABLE,
                        executionContext.getServiceId(), (Throwable) null);
            }
            annotateServiceRequest(serviceRequest, executionContext);
            serviceRequestDispatcherService = getServiceRequestDispatcherService();
            ServiceRequestDispatcher requestDispatcher = serviceRequestDispatcherService
                    .getServiceRequestDispatcher(serviceRequest);

            String serviceExecutionId = UUID.randomUUID().toString();
            requestDispatcher.restart(serviceExecutionId, serviceRequest, executionContext.getOverrides());
            return serviceExecutionId;
        } catch (ErrorCodeException exception) {
            throw new ServiceExecutionManagerException(exception);
        }   
    }

    public String restartServiceRequest(ServiceRequest serviceRequest, String proxyUrl, List<OverrideValue> overrides)
            throws ServiceExecutionManagerException {
        return null;
    }

    public String executeService(String serviceId, String proxyUrl) throws ServiceExecutionManagerException {
        return null;
    }

    public String executeService(String serviceId, String proxyUrl, List<OverrideValue> overrides)
            throws ServiceExecutionManagerException {
        return null;
    }

    /**
     * Returns null for a null id or when getDesignDirectoryFolderService yields null. As a side
     * effect it refreshes the folder service field. An ErrorCodeException from the folder service
     * propagates to the caller.
     */
    public ServiceRequest getServiceRequest(String serviceId) throws ErrorCodeException {
        ServiceRequest serviceRequest = null;
        if (serviceId != null) {
            designDirectoryFolderService = getDesignDirectoryFolderService();
            if (designDirectoryFolderService != null) {
                serviceRequest = designDirectoryFolderService.getServiceRequest(serviceId);
            }
        }
        return serviceRequest;

    }

    /**
     * Optional context values are added only when non-null. The service id is always added. The
     * folder path is added only when a folder service resolves, and the control file path is added
     * last.
     */
    private void annotateServiceRequest(ServiceRequest serviceRequest, ExecutionContext executionContext)
            throws ServiceExecutionManagerException {

        if (executionContext.getOriginatingSystem() != null) {
            AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.execution.component",
                    executionContext.getOriginatingSystem().getLiteral());
        }

        if (executionContext.getExecutedBy() != null) {
            AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.user.name", executionContext.getExecutedBy());
        }

        if (executionContext.getOverrideFilePath() != null) {
            AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.overrideFile.path",
                    executionContext.getOverrideFilePath());
        }

        // Added unconditionally because both callers reject a null service id before annotating.
        AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.service.id", executionContext.getServiceId());

        try {
            designDirectoryFolderService = getDesignDirectoryFolderService();
            if (designDirectoryFolderService != null) {
                AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.folder.path",
                        designDirectoryFolderService.getServiceFolderPath(executionContext.getServiceId()));
            }
        } catch (DesignDirectoryFolderServiceException srmse) {
            // The failing folder lookup is kept as the cause, and the request name is passed as
            // the message argument.
            throw new ServiceExecutionManagerException("IOQRT", ERROR_CODE_ERROR_ANNOTATING_SERVICE_REQUEST, serviceRequest.getName(), srmse);
        }

        if (executionContext.getControlFilePath() != null) {
            AnnotationHelper.addAnnotation(serviceRequest, "com.ibm.optim.control.file",
                    executionContext.getControlFilePath());
        }
                

    }


    /**
     * Without a connection whose getConnection is non-null, lookups use only a folder service
     * injected by the setter, or return null.
     */
    public void setDatabaseConnection(DatabaseConnection databaseConnection) {
        this.databaseConnection = databaseConnection;
    }

    public DatabaseConnection getDatabaseConnection() {
        return databaseConnection;
    }
}
