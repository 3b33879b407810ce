/*
 * Supplies the publish variant of the popup action for service models: it targets Service
 * resources with the .svc extension, reports the PUBLISH usage, turns the service's access plan
 * into a ServiceRequest, and hands processing to a PublishRequestUIHandler. Each method overrides
 * a hook of the generic base class, which is typed by the raw Service and the derived
 * ServiceRequest.
 */
package com.ibm.nex.ois.executor.ui.popup.actions;

import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.common.ui.RequestProcessingUIHandler;
import com.ibm.nex.ois.common.ui.popup.actions.AbstractRunRequestActionDelegate;
import com.ibm.nex.ois.executor.ui.PublishRequestUIHandler;

import org.eclipse.core.runtime.CoreException;

public class PublishServiceRequestActionDelegate extends AbstractRunRequestActionDelegate<Service, ServiceRequest> {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    public PublishServiceRequestActionDelegate() {
        super(Service.class);
    }

    @Override
    protected String getFileExtension() {
        return ".svc"; //$NON-NLS-1$
    }

    @Override
    protected Usage getUsage() {
        return Usage.PUBLISH;
    }

    @Override
    protected ServiceRequest getDerivedModel(Service rawModel) throws CoreException {
        ServiceAccessPlan accessPlan = (ServiceAccessPlan) rawModel.getAccessPlan();

        // A service without an access plan yields null instead of a request, so no derived model
        // exists for it.
        if (accessPlan == null) {
            return null;
        }

        // The false argument is the difference from the run action, which calls the one-argument
        // helper.
        return ServiceModelUIHelper.createServiceRequest(accessPlan, false);
    }

    @Override
    protected RequestProcessingUIHandler createRequestExecutionUIHandler(RequestProcessingContext context) {
        return new PublishRequestUIHandler();
    }

}
