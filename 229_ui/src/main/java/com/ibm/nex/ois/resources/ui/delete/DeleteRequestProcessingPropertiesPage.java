/*
 * Runs a wizard page that collects delete-processing options, including lock tables, statistical
 * report, row content comparison with optional LOBs, commit frequency, discard row limit and
 * database connection count. It keeps them in a shared DeleteRequestWizardContext. createControl
 * builds the panel, seeds defaults, attaches listeners and pushes the initial values to the
 * context. Later, every selection or text change flows through validatePage, which checks the
 * numeric fields, copies all values back into the context and toggles page completion. onVisible
 * reapplies the platform-dependent visibility, text limits and info texts each time the page is
 * shown. getSummaryData turns the stored values into label/value rows.
 */
package com.ibm.nex.ois.resources.ui.delete;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class DeleteRequestProcessingPropertiesPage extends
        AbstractRequestWizardPage<DeleteRequestWizardContext> implements SelectionListener,
        ModifyListener, OISResourcesConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

    /**
     * These fields mirror the widget states. createControl and validatePage copy them into the
     * context, so the context is only as current as the last of those calls.
     */
    private boolean lockTables;
    private boolean genStatisticalReport;
    private boolean compareRowContents;
    private boolean lobsInRowCompare;
    private int commitFrequency;
    private int discardRowLimit;
    private DeleteRequestWizardContext context;
    private DeleteRequestProcessingPropertiesPanel panel;
    /**
     * A value of -1 means no combo selection has been recorded yet. onVisible then selects the
     * first item, and validateDatabaseConnections stores the real index.
     */
    private int dbConnIndex = -1;

    public DeleteRequestProcessingPropertiesPage(String pageName) {
        super(pageName);
    }

    public DeleteRequestProcessingPropertiesPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * Produces {label, value} pairs in display order. The DISTRIBUTED platform adds three more
     * rows (statistical report, LOBs, database connections), so it yields 7 rows against 4 for any
     * other platform. Booleans are rendered through getSummaryBooleanString, and the numbers
     * through String.valueOf.
     */
    public List<String[]> getSummaryData() {

        List<String[]> summaryData = new ArrayList<String[]>();
        summaryData.add(new String[] {
                Messages.DeleteRequestProcessingPropertiesSummaryPage_LockTables,
                this.getSummaryBooleanString(lockTables) });

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData
					.add(new String[] {
							Messages.DeleteRequestProcessingPropertiesSummaryPage_GenerateStatisticalReport,
							this.getSummaryBooleanString(genStatisticalReport) });
		}
        summaryData
                .add(new String[] {
                        Messages.DeleteRequestProcessingPropertiesSummaryPage_CompareRowContents,
                        this.getSummaryBooleanString(compareRowContents) });
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
            summaryData
                    .add(new String[] {
                            Messages.DeleteRequestProcessingPropertiesSummaryPage_IncludeLOBs,
                            this.getSummaryBooleanString(lobsInRowCompare) });
		}
        summaryData
                .add(new String[] {
                        Messages.DeleteRequestProcessingPropertiesSummaryPage_CommitFrequency,
                        String.valueOf(commitFrequency) });
        summaryData
                .add(new String[] {
                        Messages.DeleteRequestProcessingPropertiesSummaryPage_DiscardRowLimit,
                        String.valueOf(discardRowLimit) });
		// The display string is looked up by the combo index that validateDatabaseConnections last
		// stored, so this row reflects the most recent validation.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
		summaryData
	            .add(new String[] {
	                    Messages.DeleteRequestProcessingPropertiesSummaryPage_DataBaseConnections,
	                    DATABASE_CONNECTION_COMBO_STRINGS[dbConnIndex] });
		}
        return summaryData;
    }

    /**
     * The setup order matters: the panel is built, limits and defaults are set, listeners are
     * attached, and only then are values read back and stored in the context.
     */
    public void createControl(Composite parent) {
        // Panel is the materialized definition of the GUI
        panel = new DeleteRequestProcessingPropertiesPanel(parent, SWT.NULL);
        // Provisional limits. onVisible replaces them with platform-specific ones (6 digits for
        // commit frequency).
        panel.getCommitFrequencyText().setTextLimit(8);
        panel.getDiscardRowLimitText().setTextLimit(8);

        // setting default values
        panel.getCommitFrequencyText().setText(
                String.valueOf(200));
        panel.getDiscardRowLimitText().setText(
                String.valueOf(0));
        panel.getLockTablesButton().addSelectionListener(this);
        panel.getLOBbutton().addSelectionListener(this);
        panel.getGenerateStatisticalReportbutton().addSelectionListener(
                this);
        panel.getCompareRowContentButton().addSelectionListener(this);
        panel.getCommitFrequencyText().addModifyListener(this);
        panel.getCommitFrequencyText().addVerifyListener(
                new NumericVerifyListener());
        panel.getDiscardRowLimitText().addModifyListener(this);
        panel.getDiscardRowLimitText().addVerifyListener(
                new NumericVerifyListener());
        panel.getDatabaseConnectionsCombo().addSelectionListener(this);
        // storing the initial values in the context
        lockTables = panel.getLockTablesButton().getSelection();
        genStatisticalReport = panel.getGenerateStatisticalReportbutton()
                .getSelection();
        compareRowContents = panel.getCompareRowContentButton().getSelection();
        lobsInRowCompare = panel.getLOBbutton().getSelection();
        commitFrequency = Integer.parseInt(panel.getCommitFrequencyText()
                .getText().trim());
        discardRowLimit = Integer.parseInt(panel.getDiscardRowLimitText()
                .getText().trim());
        context = this.getContext();
        context.setLockTablesValue(lockTables);
        context.setGenerateStatisticalReport(genStatisticalReport);
        context.setCompareRowContents(compareRowContents);
        context.setLOBsInRowCompare(lobsInRowCompare);
        context.setCommitFrequency(commitFrequency);
        context.setdiscardRowLimit(discardRowLimit);
        this.setControl(panel);
        // The page is marked complete immediately because the defaults, 200 and 0, pass
        // validatePage's range checks.
        this.setPageComplete(true);
    }

    /**
     * Both selection callbacks route to the same handler, so pressing Enter on a widget is treated
     * like a normal selection.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
        handleSelectedEvetns(e);
    }

    public void widgetSelected(SelectionEvent e) {
        handleSelectedEvetns(e);
    }

    /**
     * Runs on every edit of either numeric text. The page completion flag and the context
     * therefore track each keystroke.
     */
    public void modifyText(ModifyEvent e) {
        validatePage();
    }

    @Override
    public boolean onWizardNext() {
        // Validates before delegating so the context holds the latest typed values when the wizard
        // advances.
        this.validatePage();
        return super.onWizardNext();
    }

    @Override
    protected void onVisible() {
        // Runs each time the page becomes visible and reads the context's current platform type.
        // Visibility, limits and info texts follow that value rather than the state at creation
        // time.
        this.showLOBButton();
        this.showStatisticalInformationButton();
        this.enableDisableLOBButton();
        // The items are rebuilt each time. The previously stored index is restored if one exists,
        // and otherwise the first item is selected, so the combo always has a selection
        // afterwards.
        this.panel.getDatabaseConnectionsCombo().removeAll();
        this.panel.getDatabaseConnectionsCombo().setItems(
                DATABASE_CONNECTION_COMBO_STRINGS);
        if (this.dbConnIndex >= 0) {
            this.panel.getDatabaseConnectionsCombo()
                    .select(this.dbConnIndex);
        } else {
            this.panel.getDatabaseConnectionsCombo().select(0);
        }
        this.updateCommitFrequencyControls();
        this.updateDiscardRowLimitControls();
        this.showDatabaseConnectionsOption();
    }

    /**
     * Identifies the source widget by identity, updates the matching field and applies side
     * effects such as enabling or disabling dependent controls. It always ends with validatePage
     * so the context receives the change.
     */
    private void handleSelectedEvetns(SelectionEvent e) {
        if (e.getSource() == panel.getLockTablesButton()) {
            lockTables = panel.getLockTablesButton().getSelection();
            this.enableDisableOptionsforLockTableSelection();
        }
        if (e.getSource() == panel.getGenerateStatisticalReportbutton()) {
            genStatisticalReport = panel
                    .getGenerateStatisticalReportbutton().getSelection();
        }
        if (e.getSource() == panel.getCompareRowContentButton()) {
            compareRowContents = panel.getCompareRowContentButton().getSelection();
            this.enableDisableLOBButton();
        }
        if (e.getSource() == panel.getLOBbutton()) {
            lobsInRowCompare = panel.getLOBbutton().getSelection();
        }
        // The combo needs no field update here. validatePage picks up its index through
        // validateDatabaseConnections.
        if (e.getSource() == panel.getDatabaseConnectionsCombo()) {
        }
        this.validatePage();

    }

    /**
     * Checking lock tables disables the commit frequency and database connections controls, and
     * unchecking re-enables them. Their values stay in the fields either way.
     */
    private void enableDisableOptionsforLockTableSelection() {
        if (this.lockTables) {
            this.enableDisableLockTablesOptions(false);
        } else {
            this.enableDisableLockTablesOptions(true);
        }
    }

    private void enableDisableLockTablesOptions(boolean enabled) {
        panel.getCommitFrequencylabel().setEnabled(enabled);
        panel.getCommitFrequencyInfoLabel().setEnabled(enabled);
        panel.getCommitFrequencyText().setEnabled(enabled);
        panel.getDatabaseConnectionsLabel().setEnabled(enabled);
        panel.getDatabaseConnectionsCombo().setEnabled(enabled);
    }

    /**
     * On ZOS the statistical report button is hidden. Every other platform shows it, which matches
     * getSummaryData listing that row only for DISTRIBUTED.
     */
    private void showStatisticalInformationButton() {
        if ((this.getContext())
                .getPlatformType() == OSPlatformType.ZOS) {
            this.panel.getGenerateStatisticalReportbutton().setVisible(
                    false);
        } else {
            this.panel.getGenerateStatisticalReportbutton().setVisible(
                    true);
        }
    }

    private void showLOBButton() {
        if ((this.getContext())
                .getPlatformType() == OSPlatformType.ZOS) {
            this.panel.getLOBbutton().setVisible(false);
        } else {
            this.panel.getLOBbutton().setVisible(true);
        }
    }

    /**
     * Hides both the label and the combo on ZOS so no orphan label remains.
     */
    private void showDatabaseConnectionsOption() {
        if ((this.getContext())
                .getPlatformType() == OSPlatformType.ZOS) {
            panel.getDatabaseConnectionsCombo().setVisible(false);
            panel.getDatabaseConnectionsLabel().setVisible(false);
        } else {
            panel.getDatabaseConnectionsCombo().setVisible(true);
            panel.getDatabaseConnectionsLabel().setVisible(true);
        }
    }

    /**
     * Both branches allow 6 digits. Only the info label text differs by platform.
     */
    private void updateCommitFrequencyControls() {
        int maximumDigits;
        String infoText = ""; //$NON-NLS-1$
        if ((this.getContext())
                .getPlatformType() == OSPlatformType.ZOS) {
            maximumDigits = 6;
            infoText = Messages.DeleteRequestProcessingPropertiesPanel_ZOSCommitFrequencyInfoName;
        } else {
            maximumDigits = 6;
            infoText = Messages.DeleteRequestProcessingPropertiesPanel_DistributedCommitFrequencyInfoName;
        }
        this.panel.getCommitFrequencyText().setTextLimit(maximumDigits);
        this.panel.getCommitFrequencyInfoLabel().setText(infoText);
    }

    /**
     * ZOS allows 6 digits (at most 999999), while other platforms allow 8 (up to 99999999, the
     * upper bound validatePage accepts).
     */
    private void updateDiscardRowLimitControls() {
        int maximumDigits;
        String infoText = ""; //$NON-NLS-1$
        if ((this.getContext())
                .getPlatformType() == OSPlatformType.ZOS) {
            maximumDigits = 6;
            infoText = Messages.DeleteRequestProcessingPropertiesPanel_ZOSDiscardRowLimitInfoName;
        } else {
            maximumDigits = 8;
            infoText = Messages.DeleteRequestProcessingPropertiesPanel_DistributedDiscardRowLimitInfoName;
        }
        this.panel.getDiscardRowLimitText().setTextLimit(maximumDigits);
        this.panel.getDiscardRowLimitInfoLabel().setText(infoText);
    }

    /**
     * Validates commit frequency first and checks the discard row limit only if commit frequency
     * passed, so at most one field's error is reported at a time. Every field is then written to
     * the context whether or not the page is complete. Each failure calls setMessage, so the last
     * call made decides the message shown.
     */
    private void validatePage() {
        boolean complete = true;
        String commitFrequencyText = this.panel.getCommitFrequencyText()
                .getText().trim();
        // An input that is empty after trimming gets a "required" error rather than a format
        // error.
        if (commitFrequencyText == null || commitFrequencyText.length() == 0) {
            complete = false;
            this
                    .setMessage(
                            Messages.InsertRequestProcessingPage_CommitFrequencyRequired,
                            WizardPage.ERROR);
        } else {
            try {
                commitFrequency = this
                        .convertToIntValue(commitFrequencyText);
            } catch (Exception e) {
                complete = false;
                this
                        .setMessage(
                                MessageFormat
                                        .format(
                                                Messages.InsertRequestProcessingPage_CommitFrequencyError,
                                                new Object[] { commitFrequencyText }),
                                WizardPage.ERROR);
            }
            // Commit frequency must lie between 1 and 99999999. For example, "0" fails here and
            // "200" passes.
            if (commitFrequency < 1 || commitFrequency > 99999999) {
                complete = false;
                this
                        .setMessage(
                                MessageFormat
                                        .format(
                                                Messages.InsertRequestProcessingPage_CommitFrequencyError,
                                                new Object[] { commitFrequencyText }),
                                WizardPage.ERROR);
            }
        }

        // Skipping this block when commit frequency already failed keeps the commit frequency
        // error from being overwritten.
        if (complete) {
            String discardRowLimitText = this.panel
                    .getDiscardRowLimitText().getText().trim();
            if (discardRowLimitText == null
                    || discardRowLimitText.length() == 0) {
                complete = false;
                this
                        .setMessage(
                                Messages.InsertRequestProcessingPage_DiscardRowLimitRequired,
                                WizardPage.ERROR);
            } else {
                try {
                    discardRowLimit = this
                            .convertToIntValue(discardRowLimitText);
                } catch (Exception e) {
                    complete = false;
                    this
                            .setMessage(
                                    MessageFormat
                                            .format(
                                                    Messages.InsertRequestProcessingPage_DiscardRowLimitError,
                                                    new Object[] { discardRowLimitText }),
                                    WizardPage.ERROR);
                }
                // Unlike commit frequency, 0 is accepted here, which is the default set in
                // createControl. The allowed range is 0 to 99999999.
                if (discardRowLimit < 0
                        || discardRowLimit > 99999999) {
                    complete = false;
                    this
                            .setMessage(
                                    MessageFormat
                                            .format(
                                                    Messages.InsertRequestProcessingPage_DiscardRowLimitError,
                                                    new Object[] { discardRowLimitText }),
                                    WizardPage.ERROR);
                }
            }
        }
        // Also records the database connection selection into the context as a side effect.
        complete &= this.validateDatabaseConnections();

        context = this.getContext();
        context.setLockTablesValue(lockTables);
        context.setGenerateStatisticalReport(genStatisticalReport);
        context.setCompareRowContents(compareRowContents);
        context.setLOBsInRowCompare(lobsInRowCompare);
        context.setCommitFrequency(commitFrequency);
        context.setdiscardRowLimit(discardRowLimit);

        // setPageComplete is called only when the state actually changes, avoiding repeated wizard
        // button refreshes on each keystroke.
        if (this.isPageComplete() != complete) {
            this.setPageComplete(complete);
        }
        // Clearing the message only when the page is complete leaves an error visible until the
        // input becomes valid again.
        if (this.isPageComplete()) {
            this.setMessage(null, WizardPage.NONE);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-digit text such as "12a", or for
     * values beyond the int range. validatePage catches this and reports a format error.
     */
    private int convertToIntValue(String textValue) {
        return Integer.parseInt(textValue);
    }

    /**
     * The LOB option depends on comparing row contents. Unchecking compare disables the LOB box
     * and also clears its selection and field, so the LOB option is never recorded as true while
     * row compare is off.
     */
    private void enableDisableLOBButton() {
        if (this.panel.getCompareRowContentButton().getSelection()) {
            this.panel.getLOBbutton().setEnabled(true);
        } else {
            this.panel.getLOBbutton().setEnabled(false);
            this.panel.getLOBbutton().setSelection(false);
            this.lobsInRowCompare = false;
        }
    }

    /**
     * The same combo index selects the numeric value from DATABASE_CONNECTION_COMBO_VALUES, which
     * goes to the context, and is stored as dbConnIndex for the summary and for the next
     * onVisible. This method always returns true.
     */
    private boolean validateDatabaseConnections() {
        int dbConnections = DATABASE_CONNECTION_COMBO_VALUES[this.panel
                .getDatabaseConnectionsCombo().getSelectionIndex()];
        this.dbConnIndex = this.panel.getDatabaseConnectionsCombo()
                .getSelectionIndex();
        this.getContext().setDatabaseConnections(dbConnections);
        return true;
    }

}
