/*
 * Wizard page that lets the user connect a source or target either through JDBC or through a
 * native data store connection profile, and stores the native choice in the shared XdsAssignment
 * and in the request's execution plan. createControl builds the pane and sets the radio defaults,
 * and a shared radio listener keeps page completeness in step with the choice. The browse listener
 * opens a profile dialog, checks character sets and writes a policy binding for the native store.
 * Two instances can be chained: updateNextPage pushes this page's choice onto a following page,
 * and onVisible makes a page that follows another instance mirror that page's choice. onInvisible
 * undoes the disabling that onVisible applies.
 */
package com.ibm.nex.mds.management.ui.request;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.mds.management.ui.MdsMgmtUIPlugin;
import com.ibm.nex.mds.management.ui.Messages;
import com.ibm.nex.mds.management.ui.request.XdsAssignment.Direction;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.nds.dse.ui.wizard.NdsProfileSelectionDialog;
import com.ibm.nex.ois.common.RequestProcessingContext;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class NdsRunRequestWizardPage extends AbstractXdsRequestWizardPage {

    /**
     * Created in createControl; every other method and listener dereferences it, so createControl
     * must run before the page is shown.
     */
    private NdsRunRequestWizardPane panel;

    /**
     * Stays null until the dialog returns OK with a profile, and is set back to null on a
     * character set mismatch; in native mode the page is complete only while it is non-null.
     */
    private String connectionProfileName;
    private String odaDatabaseType;
    /**
     * Set to true after a native profile has been applied; createControl and onVisible read it to
     * force native mode and lock out JDBC.
     */
    private boolean disableJdbcChoice = false;

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    public NdsRunRequestWizardPage(Direction direction, XdsAssignment _assign) {
        super("NdsRunRequestWizardPage");
        this.direction = direction;

        // The field is assigned before this check, but the constructor throws before any title or
        // description is set. A direction that is neither SOURCE nor TARGET passes the check but
        // gets no title or description.
        if (this.direction == null) {
            throw new IllegalArgumentException("Direction cannot be null");
        }

        this.assign = _assign;
        if (Direction.SOURCE == this.direction) {
            setTitle(Messages.getString("NdsRunRequestWizardPage.sourceTitle")); //$NON-NLS-1$
            setDescription(Messages.getString("NdsRunRequestWizardPage.sourceDescription")); //$NON-NLS-1$
        } else if (Direction.TARGET == this.direction) {
            setTitle(Messages.getString("NdsRunRequestWizardPage.targetTitle")); //$NON-NLS-1$
            setDescription(Messages.getString("NdsRunRequestWizardPage.targetDescription")); //$NON-NLS-1$
        }
    }

    /**
     * Creates the panel and wires up its radio buttons.
     */
    public void createControl(Composite parent) {
        panel = new NdsRunRequestWizardPane(parent, SWT.NONE);
        // JDBC is the default unless the JDBC choice has already been disabled, in which case the
        // page opens in native mode.
        if (disableJdbcChoice) {
            panel.getJdbcRadioButton().setSelection(false);
            panel.getNativeRadioButton().setSelection(true);
        } else {
            panel.getJdbcRadioButton().setSelection(true);
            panel.getNativeRadioButton().setSelection(false);
        }

        // Each radio gets its own listener instance; the listener works out which radio fired by
        // comparing the event source with the pane's buttons.
        panel.getNativeRadioButton().addSelectionListener(new NdsRadioButtonListener());
        panel.getJdbcRadioButton().addSelectionListener(new NdsRadioButtonListener());

        initDataStore(panel.getJdbcText(), panel.getNativeBrowseButton());

        setControl(panel);
    }

    @Override
    protected void onInvisible() {
        // Re-enables every control that onVisible may have disabled, so a later visit starts with
        // both modes available before onVisible applies its rules again.
        super.onInvisible();
        if (!panel.getNativeRadioButton().isEnabled()) {
            panel.getNativeRadioButton().setEnabled(true);
            panel.getNativeBrowseButton().setEnabled(true);
            panel.getNativeLabel().setEnabled(true);
            panel.getNativeText().setEnabled(true);
        }
        if (!panel.getJdbcRadioButton().isEnabled()) {
            panel.getJdbcRadioButton().setEnabled(true);
            panel.getJdbcText().setEnabled(true);
            panel.getJdbcLabel().setEnabled(true);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A preceding page of this same class means this page follows another instance. For
        // example, if that page chose native, this page is forced to native, JDBC is disabled, and
        // the page stays incomplete until a profile is picked here.
        IWizardPage page = this.getPreviousPage();
        if (page instanceof NdsRunRequestWizardPage) {
            NdsRunRequestWizardPage sourcePage = (NdsRunRequestWizardPage) page;
            if (sourcePage.panel.getJdbcRadioButton().getSelection()) {
                panel.getJdbcRadioButton().setSelection(true);
                panel.getNativeRadioButton().setSelection(false);
                panel.getNativeRadioButton().setEnabled(false);
                panel.getNativeLabel().setEnabled(false);
                panel.getNativeText().setEnabled(false);
                panel.getNativeBrowseButton().setEnabled(false);
            } else if (sourcePage.panel.getNativeRadioButton().getSelection()) {
                panel.getNativeRadioButton().setSelection(true);
                panel.getJdbcRadioButton().setSelection(false);
                panel.getJdbcRadioButton().setEnabled(false);
                panel.getJdbcLabel().setEnabled(false);
                panel.getJdbcText().setEnabled(false);
                if (connectionProfileName == null) {
                    this.setPageComplete(false);
                }
                panel.getNativeBrowseButton().setEnabled(true);
            }
        } else {
            // With no preceding instance, only an earlier native profile choice forces native
            // mode; otherwise the current radio state is left as it is.
            if (disableJdbcChoice) {
                panel.getNativeRadioButton().setSelection(true);
                panel.getJdbcRadioButton().setSelection(false);
                panel.getJdbcRadioButton().setEnabled(false);
                panel.getNativeBrowseButton().setEnabled(true);
                panel.getJdbcLabel().setEnabled(false);
                panel.getJdbcText().setEnabled(false);
                if (connectionProfileName == null) {
                    this.setPageComplete(false);
                }
            }
        }
    }

    /**
     * Acts only when the next page is another instance. Native here un-skips that page and marks
     * it incomplete if it still shows JDBC, so a profile must be browsed there. JDBC here forces
     * that page to JDBC and marks it complete. updateButtons then refreshes the wizard's Next and
     * Finish buttons.
     */
    private void updateNextPage() {
        IWizardPage wizardPage = this.getNextPage();
        if (wizardPage instanceof NdsRunRequestWizardPage) {
            if (this.panel.getNativeRadioButton().getSelection()) {
                ((NdsRunRequestWizardPage) wizardPage).setSkip(false);
                if (((NdsRunRequestWizardPage) wizardPage).getPanel().getJdbcRadioButton().getSelection()) {
                    ((NdsRunRequestWizardPage) wizardPage).setPageComplete(false);
                }
            } else {
                ((NdsRunRequestWizardPage) wizardPage).getPanel().getJdbcRadioButton().setSelection(true);
                ((NdsRunRequestWizardPage) wizardPage).getPanel().getNativeRadioButton().setSelection(false);
                ((NdsRunRequestWizardPage) wizardPage).setPageComplete(true);
            }
            this.getContainer().updateButtons();
        }
    }

    /**
     * SWT radio buttons fire a selection event both on the button losing selection and on the one
     * gaining it, so each branch checks getSelection before changing completeness.
     */
    private class NdsRadioButtonListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent evt) {
            Object source = evt.getSource();
            if (source instanceof Button) {
                Button selected = (Button) source;
                if (selected.equals(panel.getJdbcRadioButton())) {
                    if (panel.getJdbcRadioButton().getSelection()) {
                        panel.getNativeBrowseButton().setEnabled(false);
                        setPageComplete(true);
                        updateNextPage();

                    }
                } else if (selected.equals(panel.getNativeRadioButton())) {
                    panel.getNativeBrowseButton().setEnabled(true);

                    if (panel.getNativeRadioButton().getSelection()) {

                        // Choosing native without a chosen profile leaves the page incomplete;
                        // with a profile already set, the page is complete and the choice is
                        // pushed to the next page.
                        if (connectionProfileName == null) {
                            setPageComplete(false);
                        } else {
                            setPageComplete(true);
                            updateNextPage();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected SelectionAdapter getBrowseBtnListener() {
        return new NdsBrowseBtnListener();
    }

    private class NdsBrowseBtnListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent evt) {
            NdsProfileSelectionDialog psd = new NdsProfileSelectionDialog(panel.getShell());
            // The page's database type is handed to the dialog before it opens; it stays null
            // unless setOdaDatabaseType was called.
            psd.setDatabaseType(odaDatabaseType);
            int code = psd.open();

            // Cancelling the dialog leaves the profile name, the assignment and the plan
            // unchanged.
            if (code == Window.OK) {
                Text urlText = panel.getNativeText();
                connectionProfileName = psd.getCPName();

                String cpname = connectionProfileName;

                // Nothing to do when OK was pressed without selecting a profile
                if (cpname != null) {
                    urlText.setText(cpname);
                    IConnectionProfile cp = ProfileManager.getInstance().getProfileByName(cpname);

                    String storeType = cp.getBaseProperties().getProperty("database.type"); //$NON-NLS-1$
                    String connectionString = cp.getBaseProperties().getProperty("connection.string"); //$NON-NLS-1$
                    String connCharSet = cp.getBaseProperties().getProperty("database.charset"); //$NON-NLS-1$

                    // For a target, a profile whose charset differs from the container's charset
                    // already stored in the assignment is rejected. It returns before any
                    // assignment or plan change and leaves the page incomplete. If the container
                    // charset is null, any profile is accepted.
                    if (direction == Direction.TARGET) {
                        if (assign.mdsCtsCharSet != null && !assign.mdsCtsCharSet.equals(connCharSet)) {
                            setMessage(Messages.getString("NdsRunRequestWizardPage.mismatchCharsetName"));
                            connectionProfileName = null;
                            setPageComplete(false);
                            return;
                        } else {
                            assign.tarNdsOdaProfile = connectionProfileName;
                            assign.tarNdsCharSet = connCharSet;
                        }
                    } else {
                        if (direction == Direction.SOURCE) {
                            assign.srcNdsOdaProfile = connectionProfileName;
                            assign.srcNdsCharSet = connCharSet;
                        } else {
                            assign.srcNdsOdaProfile = connectionProfileName;
                            assign.srcNdsCharSet = connCharSet;
                            assign.tarNdsOdaProfile = connectionProfileName;
                            assign.tarNdsCharSet = connCharSet;
                        }
                    }

                    String user = cp.getBaseProperties().getProperty("database.user");
                    String password = cp.getBaseProperties().getProperty("database.password");
                    // For example, store type A, connection string B and charset C give
                    // "nds:A:B;charSet=C;".
                    String url = "nds:" + storeType + ":" + connectionString + ";" + "charSet" + "=" + connCharSet + ";";

                    RequestProcessingContext context = getRequestProcessingContext();
                    try {
                        ExecutorServiceRequest svcReq = (ExecutorServiceRequest) context.getDerivedModel();

                        List<PolicyBinding> dataStoreBindings = getDataStorePolicies(svcReq.getExecutionPlan());

                        // The password is encrypted with the default cryptor over its UTF-8 bytes
                        // and then Base64-encoded before it goes into the policy. A failure
                        // becomes an IllegalStateException that the outer catch logs, so no
                        // binding is written.
                        if (password != null) {
                            CryptorFactory factory = CryptorFactory.getInstance();
                            Cryptor cryptor = factory.getDefaultCryptor();

                            try {
                                byte[] encryptedPassword = cryptor.encrypt(password.getBytes("UTF-8"));
                                password = DataValue.Base64.encode(encryptedPassword);
                            } catch (Exception e) {
                                throw new IllegalStateException("Unable to encrypt user credentials", e);
                            }
                        }

                        // With no existing data store bindings a new RDB_NATIVE policy is added to
                        // the plan; otherwise the existing bindings are overridden with the native
                        // store details.
                        if (dataStoreBindings.size() == 0) {
                            addDataStorePolicy(svcReq.getExecutionPlan(), DataStoreType.RDB_NATIVE, connectionString, url, user, password);
                        } else {
                            addOverridePolicyBindings(svcReq.getExecutionPlan(), dataStoreBindings, DataStoreType.RDB_NATIVE, connectionString, url, user, password);

                        }

                        svcReq.getRequiredArtifacts().clear();
                        // After a native profile is applied, JDBC is locked out both now and on
                        // later onVisible calls.
                        setDisableJdbcChoice(true);
                        panel.getJdbcRadioButton().setEnabled(false);

                    } catch (Exception e) {
                        MdsMgmtUIPlugin.getDefault().log("Error during add or override datastore Binding RDB_NATIVE", e);
                    }

                    // Runs whether or not the policy update succeeded, so the page is marked
                    // complete in native mode and the choice is pushed to the next page either
                    // way.
                    panel.getNativeRadioButton().setSelection(true);
                    panel.getJdbcRadioButton().setSelection(false);
                    setPageComplete(true);
                    updateNextPage();

                }
            }
        }
    }

    /**
     * 
     * @param databaseType
     */
    public void setOdaDatabaseType(String databaseType) {
        odaDatabaseType = databaseType;
    }

    public void setDisableJdbcChoice(boolean value) {
        disableJdbcChoice = value;
    }

    public NdsRunRequestWizardPane getPanel() {
        return panel;
    }

}
