/*
 * Wizard page that gathers the delete-processing options of an archive request: control file name,
 * lock tables, statistics report, row comparison with optional LOBs, commit frequency, discard row
 * limit and database connections. Widget events update private fields, and nearly every change
 * ends in validatePage, which checks the inputs, copies all fields into the shared
 * ArchiveRequestWizardContext and sets page completion. The platform type read from the context
 * decides which controls are shown or enabled, which digit limits and hints apply, how the control
 * file name is validated and which history list is loaded and saved. createControl must run before
 * onVisible, and getSummaryData relies on validatePage having recorded a connection index.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ArchiveRequestDeleteProcessingPropertiesPage extends
		AbstractRequestWizardPage<ArchiveRequestWizardContext> implements
		ModifyListener, SelectionListener, OISResourcesConstants,
		FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; 

	/**
	 * Last control file name read from the combo; it can also be rewritten with a ".CF" suffix on
	 * distributed platforms.
	 */
	private String controlFile;
	private boolean lockTables;
	private boolean genStatisticalReport;
	private boolean compareRowContents;
	private boolean lobsInRowCompare;
	/**
	 * Parsed from the text field by validatePage; it keeps its previous value if the text cannot
	 * be parsed.
	 */
	private int commitFrequency;
	private int discardRowLimit;
	/**
	 * Index into the connection combo's items; -1 means no selection has been recorded yet, so the
	 * combo falls back to its first entry.
	 */
	private int dbConnIndex = -1;
	private ArchiveRequestWizardContext context;
	private ArchiveRequestDeleteProcessingPropertiesPanel panel;
	private boolean deleteControlFileIfProcessSuccessful;
	/**
	 * Platform for which the control file history was last loaded; null before the first showing,
	 * so the first onVisible always loads a history.
	 */
	private OSPlatformType lastSelectedPlatform = null;
	
	/**
	 * Creates the page with the given name.
	 * 
	 * @param pageName
	 *            the page name.
	 */
	public ArchiveRequestDeleteProcessingPropertiesPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructs create a ArchiveRequestDeleteProcessingPropertiesPage.
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public ArchiveRequestDeleteProcessingPropertiesPage(String pageName,
			String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Builds label/value rows for the wizard summary in a fixed order. The rows for delete control
	 * file, statistical report, LOBs and database connections appear only for DISTRIBUTED, so a
	 * z/OS request gives five rows and a distributed one nine.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_ControlFile,
				controlFile });

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] {
					Messages.CommonRequestPage_DeleteControlFileSummaryName,
					getSummaryBooleanString(deleteControlFileIfProcessSuccessful) });
		}

		summaryData
				.add(new String[] {
						Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_LockTables,
						getSummaryBooleanString(lockTables) });

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData
					.add(new String[] {
							Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_GenerateStatisticalReport,
							getSummaryBooleanString(genStatisticalReport) });
		}

		summaryData
				.add(new String[] {
						Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_CompareRowContents,
						getSummaryBooleanString(compareRowContents) });

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData
					.add(new String[] {
							Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_IncludeLOBs,
							getSummaryBooleanString(lobsInRowCompare) });
		}
		summaryData
				.add(new String[] {
						Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_CommitFrequency,
						String.valueOf(commitFrequency) });

		summaryData
				.add(new String[] {
						Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_DiscardRowLimit,
						String.valueOf(discardRowLimit) });

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {

			// dbConnIndex must already hold a valid index here; validatePage sets it each time it
			// runs, and a value of -1 would be out of the array's range.
			summaryData
					.add(new String[] {
							Messages.ArchiveRequestDeleteProcessingPropertiesSummaryPage_DataBaseConnections,
							DATABASE_CONNECTION_COMBO_STRINGS[dbConnIndex] });
		}
		return summaryData;
	}

	/**
	 * Builds the panel, sets the default values (commit frequency 200, discard limit 0), wires
	 * this page as the listener for each control, and copies the widgets' starting state into the
	 * fields so they match before any event arrives.
	 */
	public void createControl(Composite parent) {
		panel = new ArchiveRequestDeleteProcessingPropertiesPanel(parent,
				SWT.NONE);
		panel.getControlFileCombo().setTextLimit(Text.LIMIT);
		// These 8-digit limits are provisional; onVisible narrows them per platform.
		panel.getCommitFrequencyText().setTextLimit(8);
		panel.getDiscardRowLimitText().setTextLimit(8);
		panel.getCommitFrequencyText().setText(String.valueOf(200));
		panel.getDiscardRowLimitText().setText(String.valueOf(0));
		
		// Control File
		panel.getControlFileCombo().addModifyListener(this);
		panel.getControlFileCombo().addFocusListener(this);


		// Options
		panel.getLockTablesButton().addSelectionListener(this);
		panel.getLOBbutton().addSelectionListener(this);
		panel.getGenerateStatisticalReportbutton().addSelectionListener(this);
		panel.getCompareRowContentButton().addSelectionListener(this);

		// Commit Frequency
		panel.getCommitFrequencyText().addModifyListener(this);
		// The verify listener filters keystrokes, and the modify listener then revalidates after
		// each accepted change.
		panel.getCommitFrequencyText().addVerifyListener(
				new NumericVerifyListener());

		// Discard Row Limit
		panel.getDiscardRowLimitText().addModifyListener(this);
		panel.getDiscardRowLimitText().addVerifyListener(
				new NumericVerifyListener());

		// Database Connections
		panel.getDatabaseConnectionsCombo().addSelectionListener(this);

		panel.getDeleteControlFileButton().addSelectionListener(this);
		panel.getControlFileBrowseButton().addSelectionListener(this);
		
		lockTables = panel.getLockTablesButton().getSelection();
		genStatisticalReport = panel.getGenerateStatisticalReportbutton()
				.getSelection();
		compareRowContents = panel.getCompareRowContentButton().getSelection();
		lobsInRowCompare = panel.getLOBbutton().getSelection();
		// Safe to parse because the text fields were just given numeric defaults.
		commitFrequency = Integer.parseInt(panel.getCommitFrequencyText()
				.getText().trim());
		discardRowLimit = Integer.parseInt(panel.getDiscardRowLimitText()
				.getText().trim());
		setControl(panel);
		// The page starts incomplete; it can only become complete once validatePage sees a valid
		// control file name.
		setPageComplete(false);
	
	}

	/**
	 * Any text change in the control file combo or either numeric field rechecks the whole page.
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();
	}

	/**
	 * Default selection (for example Enter in the combo) is treated the same as a normal
	 * selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	
	/** {@inheritDoc} */
	@Override
	public void focusGained(FocusEvent e) {
	}
	
	/** {@inheritDoc} */
	@Override
	public void focusLost(FocusEvent e) {
		// Only the control file combo registers this listener, but the source is checked anyway;
		// leaving the field is when a missing extension gets added.
		if (e.getSource() == panel.getControlFileCombo()) {
			// Automatically append .CF to ControlFileName if:
			// (1) We are working with a distributed server
			// (2) The user has not entered a file name extension as part of the name

			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				verifyControlFileNameExtensionForDistributed();
			}
		}
	}
	
	/** {@Inheritdoc} */
	protected void onVisible() {
		showBrowseButton();
		setUpConnectionComboBoxValues();
		showLOBButton();
		showStatisticalInformationButton();
		populateControlFileHistoryList();
		enableLOBButton();
		enableDeleteControlFilebutton();
		updateCommitFrequencyControls();
		updateDiscardRowLimitControls();
		showDatabaseConnectionsOption();
		lastSelectedPlatform = getContext().getPlatformType();
		validatePage();
		setMessage(null);

	}

	/**
	 * The file browser only makes sense for a local distributed file, so the button is hidden for
	 * z/OS.
	 */
	private void showBrowseButton() {
		boolean show = false;
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			show = true;
		}
		panel.getControlFileBrowseButton().setVisible(show);
	}

	/** {@Inheritdoc} */
	@Override	
	public boolean onWizardNext() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		    if (getContext().getPlatformType() == OSPlatformType.ZOS) {
		     		requestUIPlugin.saveZOSControlFileNameHistoryList(getContext().getControlFileForDelete());
		   } else {
			     requestUIPlugin.saveDistributedControlFileNameHistoryList(getContext().getControlFileForDelete());
		   }
		return super.onWizardNext();
	}
	
	/*
	 * Populate Control file history in the history combo. If we have
	 * switched platform types by navigation, then change the history.
	 */
	private void populateControlFileHistoryList() {
		// Reloading only on a platform change keeps what the user typed when they go back and
		// forth without switching platforms.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			panel.getControlFileCombo().removeAll();
			
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
					initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_CONTROL_FILE_NAME);
			} else {
				    initializeHistoryCombo(panel.getControlFileCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_CONTROL_FILE_NAME);
			}
		}
		
	}

	/**
	 * Deleting the control file after a successful run is offered only off z/OS; the setting is
	 * also sent to the context only for DISTRIBUTED.
	 */
	private void enableDeleteControlFilebutton() {
		// enable this button only for distributed platforms
		boolean enable = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			enable = false;
		} else
			enable = true;
		panel.getDeleteControlFileButton().setEnabled(enable);
	}

	/**
	 * The items are reset on every showing, and the earlier choice is restored through dbConnIndex
	 * so that navigating back does not lose it.
	 */
	private void setUpConnectionComboBoxValues() {
		panel.getDatabaseConnectionsCombo().removeAll();
		panel.getDatabaseConnectionsCombo().setItems(DATABASE_CONNECTION_COMBO_STRINGS);
		if (dbConnIndex >= 0) {
			panel.getDatabaseConnectionsCombo().select(dbConnIndex);
		} else
			panel.getDatabaseConnectionsCombo().select(0);
	}

	private void showLOBButton() {
		boolean show = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			show = false;
		} else
			show = true;
		panel.getLOBbutton().setVisible(show);
	}

	private void showStatisticalInformationButton() {
		boolean show = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			show = false;
		} else
			show = true;
		panel.getGenerateStatisticalReportbutton().setVisible(show);
	}

	private void showDatabaseConnectionsOption() {
		boolean show = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			show = false;
		} else
			show = true;
		panel.getDatabaseConnectionsCombo().setVisible(show);
		panel.getDatabaseConnectionsComboLabel().setVisible(show);
	}

	/**
	 * Maximum digits depend on the platform: 6 on z/OS, 8 otherwise; the info label shows the
	 * matching range text.
	 */
	private void updateDiscardRowLimitControls() {
		String infoText = ""; //$NON-NLS-1$
		int maximumDigits;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			maximumDigits = 6;
			infoText = Messages.ArchiveRequestDeleteProcessingPropertiesPanel_ZOSDiscardRowLimitInfoName;
		} else {
			maximumDigits = 8;
			infoText = Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DistributedDiscardRowLimitInfoName;
		}

		panel.getDiscardRowLimitText().setTextLimit(maximumDigits);
		panel.getDiscardRowLimitInfoLabel().setText(infoText);
	}

	/**
	 * Both branches use 6 digits; only the info text differs between platforms.
	 */
	private void updateCommitFrequencyControls() {
		String infoText = ""; //$NON-NLS-1$
		int maximumDigits;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			maximumDigits = 6;
			infoText = Messages.ArchiveRequestDeleteProcessingPropertiesPanel_ZOSCommitFrequencyInfoName;
		} else {
			maximumDigits = 6;
			infoText = Messages.ArchiveRequestDeleteProcessingPropertiesPanel_DistributedCommitFrequencyInfoName;
		}

		// set the textLimit
		panel.getCommitFrequencyText().setTextLimit(maximumDigits);
		panel.getCommitFrequencyInfoLabel().setText(infoText);
	}

	/**
	 * Validation stops at the first failure: the numeric fields are checked only after the control
	 * file is valid, and the discard limit only after the commit frequency. Each failure posts its
	 * own error message. The context is updated even when the page is incomplete, and completion
	 * is only changed when it actually differs.
	 */
	private void validatePage() {
		boolean complete = true;
		complete = validateControlFile();
		if (complete) {
			String commitFrequencyText = panel.getCommitFrequencyText()
					.getText().trim();
			if (commitFrequencyText == null
					|| commitFrequencyText.length() == 0) {
				complete = false;
				setMessage(
						Messages.InsertRequestProcessingPage_CommitFrequencyRequired,
						IMessageProvider.ERROR);
			} else {
				try {
					// A parse failure only sets an error message; the field keeps its last good
					// value.
					commitFrequency = convertToIntValue(commitFrequencyText);
				} catch (Exception e) {
					setMessage(
							MessageFormat
									.format(
											Messages.InsertRequestProcessingPage_CommitFrequencyError,
											new Object[] { commitFrequencyText }),
							IMessageProvider.ERROR);
				}
			}
		}

		if (complete) {
			String discardRowLimitText = panel.getDiscardRowLimitText()
					.getText().trim();
			if (discardRowLimitText == null
					|| discardRowLimitText.length() == 0) {
				complete = false;
				setMessage(
						Messages.InsertRequestProcessingPage_DiscardRowLimitRequired,
						IMessageProvider.ERROR);
			} else {
				try {
					discardRowLimit = convertToIntValue(discardRowLimitText);
				} catch (Exception e) {
					setMessage(
							MessageFormat
									.format(
											Messages.InsertRequestProcessingPage_DiscardRowLimitError,
											new Object[] { discardRowLimitText }),
							IMessageProvider.ERROR);
				}
			}
		}

		// The connection step always runs, even after an earlier failure, because it also records
		// dbConnIndex and the connection count.
		complete &= validateDatabaseConnections();
		setValuesToContext();
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		// Clears any earlier error once the page is complete, so a stale message is not left on
		// screen.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * An empty name gives a "required" error. Otherwise z/OS names are checked as dataset names
	 * and other platforms as file names, and a rejected name is shown in the error message.
	 */
	private boolean validateControlFile() {
		boolean valid = true;

		controlFile = panel.getControlFileCombo().getText();
		if (controlFile == null || controlFile.length() == 0) { 
			valid = false;
			setMessage(Messages.ArchiveRequestDeleteProcessingPropertiesPage_ControlFileNameRequired, IMessageProvider.ERROR);
		}
		else {
			
			// if z/OS, need to validate a dataset name. For Distributed, validate that it is a valid file name, including file name extension if present.
			if (getContext().getPlatformType() == OSPlatformType.ZOS ) {
				valid = new FileNameValidator().isValidDatasetName(controlFile);
			}
			else {
				valid = new FileNameValidator().isValidFileName(controlFile);			
			}
			if (!valid) {
				valid = false;
				setMessage(MessageFormat.format(Messages.CommonRequestPageElement_ControlFileNameInvalid, new Object[] { controlFile }), IMessageProvider.ERROR);
			}
		}

		return valid;
	}

	/**
	 * Copies every field into the shared wizard context; later pages and onWizardNext read the
	 * values from there.
	 */
	private void setValuesToContext() {
		context = getContext();

		context.setControlFileForDelete(controlFile);
		context.setLockTablesValueForDelete(lockTables);
		context.setGenerateStatisticalReportForDelete(genStatisticalReport);
		context.setCompareRowContentsForDelete(compareRowContents);
		context.setLOBsInRowCompareForDelete(lobsInRowCompare);
		context.setCommitFrequencyForDelete(commitFrequency);
		context.setDiscardRowLimitForDelete(discardRowLimit);
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			context
					.setDeleteControlFileIfProcessSuccessful(deleteControlFileIfProcessSuccessful);
		}
	}

	/**
	 * Reads the combo's current index, maps it through DATABASE_CONNECTION_COMBO_VALUES to the
	 * connection count for the context, and stores the index for the summary and for restoring the
	 * selection. It always reports success.
	 */
	private boolean validateDatabaseConnections() {
		// we are sure that the database connection value is a number so we do
		// not need to check for errors
		int dbConnections = DATABASE_CONNECTION_COMBO_VALUES[panel
				.getDatabaseConnectionsCombo().getSelectionIndex()];
		dbConnIndex = panel.getDatabaseConnectionsCombo().getSelectionIndex();

		(getContext())
				.setDatabaseConnectionsForDelete(dbConnections);
		return true;
	}

	/**
	 * To convert from the text value of the field that is retrieved from the
	 * text to its int form to store in the context
	 * 
	 * @param textValue
	 * @return
	 */
	private int convertToIntValue(final String textValue) {
		// NumberFormatException from here is caught by validatePage.
		return Integer.parseInt(textValue);
	}

	/**
	 * When compare row contents is off, the LOB option is disabled and also unchecked, so the
	 * context never gets LOBs without row comparison.
	 */
	private void enableLOBButton() {

		if (panel.getCompareRowContentButton().getSelection()) {
			panel.getLOBbutton().setEnabled(true);
		} else {
			panel.getLOBbutton().setEnabled(false);
			// The widget and lobsInRowCompare are cleared together.
			panel.getLOBbutton().setSelection(false);
			lobsInRowCompare = false;
		}
	}

	/*
	 * If the user select the lock table option, commit frquency cant be
	 * modified so the option is disabled
	 */
	private void enableOptionsForLockTableSelection() {

		// Locking tables disables the commit frequency and database connection controls; their
		// values are still sent to the context.
		if (lockTables)
			enableLockTablesOptions(false);
		else
			enableLockTablesOptions(true);
	}

	private void enableLockTablesOptions(final boolean enable) {
		panel.getCommitFrequencylabel().setEnabled(enable);
		panel.getCommitFrequencyInfoLabel().setEnabled(enable);
		panel.getCommitFrequencyText().setEnabled(enable);
		panel.getDatabaseConnectionsComboLabel().setEnabled(enable);
		panel.getDatabaseConnectionsCombo().setEnabled(enable);
	}

	/**
	 * Identifies the widget by its source, updates the matching field, and then always
	 * revalidates. The connection combo branch is empty because validatePage reads its selection
	 * directly.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.getSource() == panel.getLockTablesButton()) {
			lockTables = panel.getLockTablesButton().getSelection();
			enableOptionsForLockTableSelection();
		} else if (e.getSource() == panel.getGenerateStatisticalReportbutton()) {
			genStatisticalReport = panel.getGenerateStatisticalReportbutton()
					.getSelection();
		} else if (e.getSource() == panel.getCompareRowContentButton()) {
			compareRowContents = panel.getCompareRowContentButton()
					.getSelection();
			enableLOBButton();
		} else if (e.getSource() == panel.getLOBbutton()) {
			lobsInRowCompare = panel.getLOBbutton().getSelection();
		} else if (e.getSource() == panel.getDatabaseConnectionsCombo()) {

		} else if (e.getSource() == panel.getDeleteControlFileButton()) {
			deleteControlFileIfProcessSuccessful = panel
					.getDeleteControlFileButton().getSelection();
		} else if (e.getSource() == panel.getControlFileBrowseButton()) {
			// The filter and its display name are parallel arrays; each entry in one goes with the
			// entry at the same index in the other.
			final String[] filterExtensions = { "*.CF" };
			final String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ControlFile };

			String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions, filterExtensionNames);
			// A null result means the dialog was cancelled, and the current name is kept.
			if (fileName != null) {
				panel.getControlFileCombo().setText(fileName);
				
				// Automatically append .CF to ControlFileName if
				// the user has not entered a file name extension as part of the name

				verifyControlFileNameExtensionForDistributed();			
			}
		}
		validatePage();
	}
	
	
	/*
	 * If controlFile does not contain an extension,
	 * append the extension .CF to the file.
	 */
	private void verifyControlFileNameExtensionForDistributed() {
		// Any dot in the name counts as an extension, so "ARCHDEL" becomes "ARCHDEL.CF" but
		// "my.dir/ctl" is left unchanged.
		controlFile = panel.getControlFileCombo().getText().trim();
		if (controlFile != null && controlFile.length() != 0 
				&& !controlFile.contains(".")) {
			// Select the appended extension
			int start = controlFile.length();
			controlFile +=".CF";
			int end = controlFile.length();
			
			panel.getControlFileCombo().setText(controlFile);
			// Example: for "ARCHDEL", start is 7 and end is 10, so only the added ".CF" is
			// selected and typing will replace it.
			panel.getControlFileCombo().setSelection(new Point(start, end));	            		
		}
	}
}
