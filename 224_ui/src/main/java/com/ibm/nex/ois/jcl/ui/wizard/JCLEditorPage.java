/*
 * Shows the JCL for the batch request in an editable text area and keeps the context's request
 * equal to that text. On becoming visible, it generates the JCL with JCLRequestHelper only if
 * another page has cleared the request. The requestDatasetName attribute decides whether the job
 * data goes inline or a request dataset is used. Any edit replaces the request, and the page is
 * complete exactly when the text is non-empty.
 */
package com.ibm.nex.ois.jcl.ui.wizard;

import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.common.ui.wizard.AbstractRequestProcessingWizardPage;
import com.ibm.nex.ois.jcl.JCLRequestHelper;
import com.ibm.nex.ois.jcl.ui.JCLUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a wizard page for editing JCL.
 */
public class JCLEditorPage extends AbstractRequestProcessingWizardPage implements ModifyListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    private JCLEditorPanel panel;

    /**
     * Creates a new page.
     * 
     * @param pageName The page name.
     * @param title The page title.
     * @param titleImage The page title image.
     */
    public JCLEditorPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Creates a new page.
     * 
     * @param pageName The page name.
     */
    public JCLEditorPage(String pageName) {
        super(pageName);
    }

    public void createControl(Composite parent) {
        panel = new JCLEditorPanel(parent, SWT.NONE);
        panel.getJclText().addModifyListener(this);

        setControl(panel);
        // The page stays incomplete until onVisible or an edit puts non-empty JCL into the text.
        setPageComplete(false);
    }

    public void modifyText(ModifyEvent event) {
        String request = panel.getJclText().getText();
        getRequestProcessingContext().setRequest(request);

        setPageComplete(!request.isEmpty());
    }

    protected void onVisible() {
        String request = getRequestProcessingContext().getRequest();
        // A null request means the host or sysin settings changed since the JCL was last built; an
        // existing request, including user edits, is kept as it is.
        if (request == null) {
            BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager().getHost(getRequestProcessingContext().getHostName());
            JCLRequestHelper helper = new JCLRequestHelper(getRequestProcessingContext());
            try {
                String jobData = (String) getRequestProcessingContext().getAttribute("jobData");
                String requestDatasetName = (String) getRequestProcessingContext().getAttribute("requestDatasetName");
                // Without a request dataset name, the job data stored by the sysin page is placed
                // in the JCL itself.
                if (requestDatasetName == null) {
                    request = helper.createRequest(host, jobData);
                } else {
                    request = helper.createRequest(host);
                }
            } catch (CoreException e) {
                JCLUIPlugin.getDefault().getLog().log(e.getStatus());
                // The failure is logged, and the empty request leaves the page incomplete. Because
                // the empty string is stored, the JCL is not regenerated until another page clears
                // the request again.
                request = "";
            }

            getRequestProcessingContext().setRequest(request);
        }

        // setText fires a modify event, so modifyText also stores this same text as the request
        // and recomputes completion.
        panel.getJclText().setText(request);
        setPageComplete(!request.isEmpty());
    }

}
