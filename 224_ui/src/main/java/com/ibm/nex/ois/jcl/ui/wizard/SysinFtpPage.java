/*
 * Controls whether the generated job data is sent to the host by FTP into a request dataset. The
 * choice is published through the "jobData", "requestDatasetName" and "characterSetName"
 * attributes of the shared RequestProcessingContext. onVisible generates the job data once,
 * reloads the host's defaults when the host name changes, and turns FTP on by default when the job
 * data holds characters above 0xff. After that, the checkbox, dataset name, character set combo
 * and job data text drive the listener methods. Changes that affect the JCL clear the request and
 * mark the JCL editor page incomplete, and validatePage decides this page's completion and
 * message.
 */
package com.ibm.nex.ois.jcl.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.common.ui.wizard.AbstractRequestProcessingWizardPage;
import com.ibm.nex.ois.jcl.JCLRequestHelper;
import com.ibm.nex.ois.jcl.ui.util.Messages;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents a wizard page that controls sysin ftp.
 */
public class SysinFtpPage extends AbstractRequestProcessingWizardPage implements SelectionListener, VerifyListener, ModifyListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    /**
     * Static, so a single validator instance serves every instance of this page.
     */
    private static FileNameValidator fileNameValidator = new FileNameValidator();

    private SysinFtpPanel panel;

    /**
     * Host name last seen by onVisible; a different name triggers reloading the dataset name and
     * character set defaults from that host.
     */
    private String hostName;

    /**
     * Set only when the job data is generated. When true, leaving FTP off is an error, and having
     * no character set chosen is a warning.
     */
    private boolean jobDataHasMBCS = false;

    /**
     * Creates a new sysin ftp page.
     * 
     * @param pageName The page name.
     * @param title The page title.
     * @param titleImage The page title image.
     */
    public SysinFtpPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Creates a new sysin ftp page.
     * 
     * @param pageName The page name.
     */
    public SysinFtpPage(String pageName) {
        super(pageName);
    }

    public void widgetDefaultSelected(SelectionEvent event) {
    }

    public void widgetSelected(SelectionEvent event) {
        // The character set combo also reports to this method; for the combo, only validatePage
        // runs below.
        if (event.widget == panel.getFtpSysinButton()) {
            boolean ftp = panel.getFtpSysinButton().getSelection();
            panel.getRequestDatasetNameText().setEnabled(ftp);
            panel.getCharacterSetNameCombo().setEnabled(ftp);
            getRequestProcessingContext().setRequest(null);

            // The listener is detached so that clearing the text does not overwrite the stored
            // "jobData" attribute with an empty string.
            panel.getJobDataText().removeModifyListener(this);
            if (ftp) {
                panel.getJobDataText().setText((String) getRequestProcessingContext().getAttribute("jobData"));
            } else {
                panel.getJobDataText().setText("");
            }
            panel.getJobDataText().addModifyListener(this);

            panel.getJobDataText().setEnabled(ftp);
            setPageComplete(false);
            // The JCL depends on the FTP choice, so the editor page must regenerate the JCL before
            // the wizard can finish.
            getPage(JCLEditorPage.class).setPageComplete(false);
        }

        validatePage();
    }

    public void verifyText(VerifyEvent event) {
        String text = event.text;
        // An empty insertion, such as a deletion, needs no change.
        if (text.isEmpty()) {
            return;
        }

        // Typed or pasted dataset names are forced to upper case before the text widget accepts
        // them.
        text = text.toUpperCase();

        event.text = text;
    }

    public void modifyText(ModifyEvent event) {
        if (event.widget == panel.getRequestDatasetNameText()) {
            getRequestProcessingContext().setRequest(null);

            setPageComplete(false);
            getPage(JCLEditorPage.class).setPageComplete(false);

            validatePage();
        } else if (event.widget == panel.getJobDataText()) {
            // Edits to the shown job data replace the attribute that the JCL editor page reads
            // when it builds inline JCL.
            getRequestProcessingContext().setAttribute("jobData", panel.getJobDataText().getText());
        }
    }

    public void createControl(Composite parent) {
        panel = new SysinFtpPanel(parent, SWT.NONE);
        panel.getFtpSysinButton().addSelectionListener(this);

        // Limits typed input in the dataset name field to 44 characters.
        panel.getRequestDatasetNameText().setTextLimit(44);
        panel.getRequestDatasetNameText().addModifyListener(this);
        panel.getRequestDatasetNameText().addVerifyListener(this);

        for (String characterSetName : BatchPlugin.getDefault().getCharacterSetNames()) {
            panel.getCharacterSetNameCombo().add(characterSetName);
        }
        panel.getCharacterSetNameCombo().addSelectionListener(this);

        panel.getJobDataText().addModifyListener(this);

        setControl(panel);
        setPageComplete(false);
    }

    protected void onVisible() {
        String hostName = getRequestProcessingContext().getHostName();
        // A null field means this is the first visit, which also counts as a host change.
        if (this.hostName == null || !this.hostName.equals(hostName)) {
            // host has changed -> update request dataset name
            this.hostName = hostName;
            BatchHostInformation host = BatchUIPlugin.getDefault().getHostManager().getHost(hostName);

            String datasetName = host.getRequestDatasetName();
            // A host without a default dataset name leaves whatever text the field already holds.
            if (datasetName != null) {
                panel.getRequestDatasetNameText().setText(datasetName);
            }
            String characterSetName = host.getCharacterSetName();
            if (characterSetName != null) {
                panel.getCharacterSetNameCombo().setText(characterSetName);
            } else {
                // Without a host default, the first entry is selected, which validatePage treats
                // as no character set chosen.
                panel.getCharacterSetNameCombo().select(0);
            }
        }

        String jobData = (String) getRequestProcessingContext().getAttribute("jobData");
        // Job data is generated only while the attribute is absent; later visits reuse the stored
        // value, including any edits.
        if (jobData == null) {
            JCLRequestHelper helper = new JCLRequestHelper(getRequestProcessingContext());
            try {
                jobData = helper.createJobData();
            } catch (CoreException e) {
                jobData = "";
            }

            getRequestProcessingContext().setAttribute("jobData", jobData);

            // The FTP default follows the content: job data containing a character such as U+4E2D
            // turns FTP on, while text made only of chars up to 0xff leaves it off.
            jobDataHasMBCS = hasMBCS(jobData);
            panel.getFtpSysinButton().setSelection(jobDataHasMBCS);
            panel.getRequestDatasetNameText().setEnabled(jobDataHasMBCS);
            panel.getCharacterSetNameCombo().setEnabled(jobDataHasMBCS);
        }

        boolean ftp = panel.getFtpSysinButton().getSelection();
        panel.getJobDataText().removeModifyListener(this);
        if (ftp) {
            panel.getJobDataText().setText(jobData);
        } else {
            panel.getJobDataText().setText("");
        }
        panel.getJobDataText().addModifyListener(this);

        panel.getJobDataText().setEnabled(ftp);

        // Both attributes are dropped and set again only when FTP is on and the values are
        // non-empty, so turning FTP off leaves no dataset name behind for the JCL editor page.
        getRequestProcessingContext().removeAttribute("requestDatasetName");
        getRequestProcessingContext().removeAttribute("characterSetName");
        String characterSetName = panel.getCharacterSetNameCombo().getText().trim();
        String requestDatasetName = panel.getRequestDatasetNameText().getText().trim();
        if (ftp) {
            if (!requestDatasetName.isEmpty()) {
                getRequestProcessingContext().setAttribute("requestDatasetName", requestDatasetName);
            }
            if (!characterSetName.isEmpty()) {
                getRequestProcessingContext().setAttribute("characterSetName", characterSetName);
            }
        }

        // Completion is decided by the same checks used when the page is edited.
        validatePage();
    }

    /**
     * Returns true at the first char above 0xff, and false for an empty string or one whose chars
     * all fit in 0x00 to 0xff.
     */
    private boolean hasMBCS(String jobData) {
        for (int i = 0; i < jobData.length(); i++) {
            if (jobData.charAt(i) > 0xff) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the page message and completion from the current widgets. With FTP on, an empty name or
     * one the validator rejects is an error, and a valid name completes the page. With FTP off,
     * MBCS job data is an error; otherwise the page is complete. For example, FTP on, name "A.B",
     * combo index 0 and MBCS data give a complete page with a warning.
     */
    private void validatePage() {
        boolean complete = false;

        String requestDatasetName = panel.getRequestDatasetNameText().getText().trim();
        int index = panel.getCharacterSetNameCombo().getSelectionIndex();
        String characterSetName = panel.getCharacterSetNameCombo().getText().trim();

        if (panel.getFtpSysinButton().getSelection()) {
            if (requestDatasetName.isEmpty()) {
                setMessage(Messages.SysinFtpPage_EmptyDatasetNameMessage, IMessageProvider.ERROR);
            } else {
                if (!fileNameValidator.isValidDatasetName(requestDatasetName)) {
                    setMessage(MessageFormat.format(Messages.SysinFtpPage_InvalidDatasetNameMessage, new Object[] { requestDatasetName }), IMessageProvider.ERROR);
                } else {
                    complete = true;
                    getRequestProcessingContext().setAttribute("requestDatasetName", requestDatasetName);
                    // Index 0 counts as no choice, so only a later entry is stored as the
                    // character set.
                    if (index > 0) {
                        getRequestProcessingContext().setAttribute("characterSetName", characterSetName);
                    } else {
                        getRequestProcessingContext().removeAttribute("characterSetName");
                    }
                }
            }
        } else {
            if (jobDataHasMBCS) {
                setMessage(Messages.SysinFtpPage_FtpRequiredMessage, IMessageProvider.ERROR);
            } else {
                complete = true;
                getRequestProcessingContext().removeAttribute("requestDatasetName");
            }
        }

        if (complete) {
            // The check index < 1 covers both no selection (-1) and the first entry.
            if (jobDataHasMBCS && index < 1) {
                setMessage(Messages.SysinFtpPage_EmptyCharacterSetName, IMessageProvider.WARNING);
            } else {
                setMessage(null);
            }
        }

        // setPageComplete is called only when the value actually changes.
        if (complete != isPageComplete()) {
            setPageComplete(complete);
        }
    }

}
