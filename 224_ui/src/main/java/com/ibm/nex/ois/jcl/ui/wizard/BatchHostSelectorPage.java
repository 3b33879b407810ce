/*
 * Lets the user pick one of the configured batch hosts from a table and records that choice in the
 * shared RequestProcessingContext. Each time the page becomes visible, onVisible reloads the host
 * names from the batch host manager into a name-to-host map and into the table input. On
 * selection, selectionChanged writes the chosen host name to the context. When the derived model
 * is a ZosServiceRequest, it also copies that host's job settings into a new ZosHostInformation
 * attached to the model. The context must be injected through setRequestProcessingContext before
 * the page is shown.
 */
package com.ibm.nex.ois.jcl.ui.wizard;

import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.wizard.RequestProcessingWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * This class represents a wizard page for selecting a batch host.
 * 
 */
public class BatchHostSelectorPage extends TableSelectorPage implements RequestProcessingWizardPage {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    /**
     * Shared with the other wizard pages and used without null checks, so it must be set before
     * onVisible or selectionChanged runs.
     */
    private RequestProcessingContext context;

    /**
     * Keyed by host name and rebuilt on every onVisible call; if two hosts share a name, the later
     * one wins here, though both names still go into the table input.
     */
    private Map<String, BatchHostInformation> hosts = new HashMap<String, BatchHostInformation>();

    /**
     * Creates a new host selector page.
     * 
     * @param pageName The page name.
     * @param title The page title.
     * @param titleImage The page title image.
     */
    public BatchHostSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Creates a new host selector page.
     * 
     * @param pageName The page name.
     */
    public BatchHostSelectorPage(String pageName) {
        super(pageName);
    }

    /**
     * This page needs no work before or after request processing.
     */
    public void preProcess(IProgressMonitor monitor) throws CoreException {
    }

    public void postProcess(IProgressMonitor monitor, boolean success) {
    }

    protected void onVisible() {
        // The local array below shadows this field, which is why the loop writes through
        // this.hosts.
        hosts.clear();

        BatchHostInformation[] hosts = BatchUIPlugin.getDefault().getHostManager().getHosts();
        List<String> input = new ArrayList<String>(hosts.length);
        for (BatchHostInformation host : hosts) {
            String hostName = host.getHostName();
            this.hosts.put(hostName, host);
            input.add(hostName);
        }
        setInput(input);

        // Records the selection as it stands after the input reset, so the context follows the
        // table rather than a host name from before the reload.
        context.setHostName((String) getSelectedItem());
    }

    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);

        String hostName = (String) getSelectedItem();
        context.setHostName(hostName);

        SQLObject derivedModel = context.getDerivedModel();
        // Any other derived model gets no host information, but the request is still cleared so
        // that it is rebuilt for the new host name.
        if (!(derivedModel instanceof ZosServiceRequest)) {
            getRequestProcessingContext().setRequest(null);
            return;
        }

        BatchHostInformation host = hosts.get(hostName);
        // A name missing from the map leaves both the model and the context's request untouched.
        if (host == null) {
            return;
        }

        ZosServiceRequest serviceRequest = (ZosServiceRequest) derivedModel;
        ZosHostInformation hostInformation = SvcFactory.eINSTANCE.createZosHostInformation();
        hostInformation.setHostName(hostName);
        hostInformation.setUserName(host.getUserName());
        hostInformation.setPassword(host.getPassword());
        hostInformation.setJobName(host.getJobName());
        hostInformation.setAccountingInformation(host.getAccountingInformation());
        hostInformation.setProgrammersName(host.getProgrammersName());
        hostInformation.setJobClass(host.getJobClass());
        hostInformation.setMessageClass(host.getMessageClass());
        hostInformation.setProgram(host.getProgram());
        hostInformation.setStatements(host.getStatements());
        hostInformation.setMessages(host.getMessages());
        hostInformation.setNotify(host.getNotify());
        hostInformation.setSiteOptionsLibrary(host.getSiteOptionsLibrary());
        // The dataset name is left null, while the remaining settings listed here are taken from
        // the selected host.
        hostInformation.setDatasetName(null);
        hostInformation.setRequestDatasetName(host.getRequestDatasetName());
        hostInformation.setOutputDatasetName(host.getOutputDatasetName());
        hostInformation.setCharacterSetName(host.getCharacterSetName());
        hostInformation.setSubSystem(host.getSubSystem());
        hostInformation.setPlanName(host.getPlanName());
        hostInformation.setSqlId(host.getSqlId());
        hostInformation.setStepLibraries(host.getStepLibraries());
        serviceRequest.setHostInformation(hostInformation);

        // force re-creation of request now that host information has changed
        getRequestProcessingContext().setRequest(null);
    }

    public RequestProcessingContext getRequestProcessingContext() {
        return context;
    }

    public void setRequestProcessingContext(RequestProcessingContext context) {
        this.context = context;
    }

}
