package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizard;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * The class is wizard page for Process Properties of Convert Request.
 *
 */
public class ConvertRequestProcessPropertiesPage extends AbstractRequestWizardPage<ConvertRequestWizardContext>
		implements SelectionListener, ModifyListener, FocusListener, OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	private ConvertRequestProcessPropertiesPanel panel;
	private ConvertRequestWizardContext context;
	private OSPlatformType lastSelectedPlatform = null;

	/**
	 * Parameterized constructor to set the wizard page name
	 * 
	 * @param pageName
	 */
	public ConvertRequestProcessPropertiesPage(String pageName) {
		super(pageName);

	}

	/**
	 * Parameterized constructor to set the wizard page name,
	 * title and wizard banner
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public ConvertRequestProcessPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	/**
	 * Return the data for the convert process properties page
	 * 
	 * @return data for Process Properties page
	 */
	public List<String[]> getSummaryData() {

		String sourceFileType = null;
		List<String[]> summaryData = new ArrayList<String[]>();

		// Source File Type
		if (getContext().getSourceFileType() == SourceFileType.ARCHIVE) {
			sourceFileType = Messages.ConvertRequestProcessPropertiesPage_SummaryArchiveFileType;
		} else {
			sourceFileType = Messages.ConvertRequestProcessPropertiesPage_SummaryExtractFileType;
		}
		summaryData.add(
				new String[] { Messages.ConvertRequestProcessPropertiesPage_SummarySourceFileType, sourceFileType });

		// Source File Name
		summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummarySourceFileName,
				getContext().getSourceFile() });

		// Destination File Type
		String destinationFileType = null;
		if (getContext().getDestinationFileType() == DestinationFileType.ARCHIVE) {
			destinationFileType = Messages.ConvertRequestProcessPropertiesPage_SummaryArchiveFileType;
		} else if (getContext().getDestinationFileType() == DestinationFileType.EXTRACT) {
			destinationFileType = Messages.ConvertRequestProcessPropertiesPage_SummaryExtractFileType;
		} else {
			destinationFileType = Messages.ConvertRequestProcessPropertiesPage_SummaryCommaSeparatedValueFileType;
		}
		summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummaryDestinationFileType,
				destinationFileType });

		// Overwrite Source File
		summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummaryOverwriteSourceFile,
				getSummaryBooleanString(getContext().isOverwriteSourceFile()) });

		// Destination File Name
		summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummaryDestinationFileName,
				getContext().getDestinationFileName() });

		// Compress File
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummaryCompressDestinationFile,
					getSummaryBooleanString(getContext().isCompressDestinationFile()) });
		}

		// Control File
		summaryData.add(new String[] { Messages.ConvertRequestProcessPropertiesPage_SummaryControlFileName,
				getContext().getControlFile() });

		// Delete Control File
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] { Messages.CommonRequestPage_DeleteControlFileSummaryName,
					getSummaryBooleanString(getContext().getDeleteControlFileIfProcessSuccessful()) });
		}
		return summaryData;
	}

	/**
	 * Creates the panel and registers this page as listener on its controls
	 */
	public void createControl(Composite parent) {

		panel = new ConvertRequestProcessPropertiesPanel(parent, SWT.NONE);
		panel.getArchiveFileButton().addSelectionListener(this);
		panel.getExtractFileButton().addSelectionListener(this);
		panel.getSourceFileNameCombo().addModifyListener(this);
		panel.getSourceFileNameCombo().addFocusListener(this);
		panel.getArchiveExtractFileButton().addSelectionListener(this);
		panel.getCommaSeparatedValueFileButton().addSelectionListener(this);
		panel.getOverwriteSourceFileButton().addSelectionListener(this);
		panel.getDestinationFileNameCombo().addModifyListener(this);
		panel.getDestinationFileNameCombo().addFocusListener(this);
		panel.getCompressDestinationButton().addSelectionListener(this);
		panel.getControlFileNameCombo().addModifyListener(this);
		panel.getControlFileNameCombo().addFocusListener(this);
		panel.getDeleteControlFileButton().addSelectionListener(this);
		// Distributed Controls
		panel.getSourceFileBrowseButton().addSelectionListener(this);
		panel.getDestinationFileBrowseButton().addSelectionListener(this);
		panel.getControlFileBrowseButton().addSelectionListener(this);
		setControl(panel);
		// The page starts incomplete until onVisible runs validatePage.
		setPageComplete(false);
	}

	/**
	 * Implementation for SelectionListener
	 * 
	 * @param e
	 *            - selection event
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);

	}

	/**
	 * Implementation for SelectionListener
	 * 
	 * @param e
	 *            - selection event
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);

	}

	/**
	 * Saves the history lists and skips the CSV pages that do not apply
	 * 
	 * @return true if the wizard can be advanced; otherwise, false
	 */
	@Override
	public boolean onWizardNext() {
		// History lists are saved before the CSV pages are skipped, using the context values
		// written by the last validatePage.
		saveHistoryLists();
		
		// The CSV file format page of the current platform is only shown
		// when the destination is a comma separated value file
		if (panel.getCommaSeparatedValueFileButton().getSelection()) {
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				// Remove distributed
				skipCSVPages(false, true);
			} else
				// Remove zOS
				skipCSVPages(true, false);
		} else
			// Remove distributed and zOS
			skipCSVPages(true, true);

		return super.onWizardNext();
	}

	private void saveHistoryLists() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			saveZOSSourceFileName(requestUIPlugin);

			saveZOSDestinationFileName(requestUIPlugin);

			requestUIPlugin.saveZOSControlFileNameHistoryList(getContext().getControlFile());

		} else {
			saveDistributedSourceFileName(requestUIPlugin);

			saveDistributedDestinationFileName(requestUIPlugin);
			requestUIPlugin.saveDistributedControlFileNameHistoryList(getContext().getControlFile());

		}
	}

	private void saveDistributedDestinationFileName(RequestUIPlugin requestUIPlugin) {
		if (panel.getArchiveExtractFileButton().getSelection()) {
			if (panel.getExtractFileButton().getSelection()) {
				requestUIPlugin.saveDistributedExtractFileNameHistoryList(getContext().getDestinationFileName());
			} else {
				requestUIPlugin.saveDistributedArchiveFileNameHistoryList(getContext().getDestinationFileName());
			}
		} else {
			requestUIPlugin.saveDistributedCommaSeparatedValuesFileNameHistoryList(getContext().getDestinationFileName());
		}
	}

	private void saveDistributedSourceFileName(RequestUIPlugin requestUIPlugin) {
		if (panel.getExtractFileButton().getSelection()) {
			requestUIPlugin.saveDistributedExtractFileNameHistoryList(getContext().getSourceFile());
		} else {
			requestUIPlugin.saveDistributedArchiveFileNameHistoryList(getContext().getSourceFile());
		}
	}

	private void saveZOSDestinationFileName(RequestUIPlugin requestUIPlugin) {
		if (panel.getArchiveExtractFileButton().getSelection()) {
			if (panel.getExtractFileButton().getSelection()) {
				requestUIPlugin.saveZOSExtractFileNameHistoryList(getContext().getDestinationFileName());
			} else {
				requestUIPlugin.saveZOSArchiveFileNameHistoryList(getContext().getDestinationFileName());
			}
		} else {
			requestUIPlugin.saveZOSCommaSeparatedValuesFileNameHistoryList(getContext().getDestinationFileName());
		}
	}

	private void saveZOSSourceFileName(RequestUIPlugin requestUIPlugin) {
		if (panel.getExtractFileButton().getSelection()) {
			requestUIPlugin.saveZOSExtractFileNameHistoryList(getContext().getSourceFile());
		} else {
			requestUIPlugin.saveZOSArchiveFileNameHistoryList(getContext().getSourceFile());
		}
	}

	/**
	 * Skips CSV pages based on condition
	 * 
	 * @param zosPage
	 * @param DistributedPage
	 */
	private void skipCSVPages(boolean zosPage, boolean DistributedPage) {
		// These names must match the page names registered in the wizard, or skipPage will not
		// find the pages.
		skipPage("zosConvertCSVFileFormatPage", zosPage);
		skipPage("distributedConvertCSVFileFormatPage", DistributedPage);
	}

	/**
	 * The method will handle selection events occur on page controls.
	 * 
	 * @param e
	 *            - selection event
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		// Order matters for source type changes: the destination label is updated first, because
		// the later handlers and getDestinationFileType depend on it.
		if (e.getSource() == panel.getArchiveFileButton()) {

			handleDestinationFileTypeLabel();
			handleDestinationArchiveFileTypeOptions();
			handleDestinationCommaSeparatedFileTypeOptionsForArchive();
			handleOverwriteSourceFileOption();
			// Switching the source type changes which history list applies, so both source and
			// destination combos are cleared and refilled.
			handleHistoryLists();

		} else if (e.getSource() == panel.getExtractFileButton()) {

			handleDestinationFileTypeLabel();
			handleDestinationExtractFileTypeOptions();
			handleDestinationCommaSeparatedFileTypeOptionForExtract();
			handleOverwriteSourceFileOption();
			handleHistoryLists();

		} else if (e.getSource() == panel.getArchiveExtractFileButton()) {

			handleDestinationExtractFileTypeOptions();
			handleDestinationArchiveFileTypeOptions();
			handleDestinationFileHistoryList();

		} else if (e.getSource() == panel.getCommaSeparatedValueFileButton()) {

			handleDestinationCommaSeparatedFileTypeOptionsForArchive();
			handleDestinationCommaSeparatedFileTypeOptionForExtract();
			handleDestinationFileHistoryList();

		} else if (e.getSource() == panel.getOverwriteSourceFileButton()) {

			handleOverwriteSourceFileOption();

		} else if (e.getSource() == panel.getCompressDestinationButton()
				|| e.getSource() == panel.getDeleteControlFileButton()) {
			// Nothing to handle for these controls

		} else

		// Handle clicks on Browse buttons
		if (e.getSource() == panel.getSourceFileBrowseButton()) {
			showSourceFileBrowseOption();

		} else if (e.getSource() == panel.getDestinationFileBrowseButton()) {
			showDestinationFileBrowseOption();

		} else if (e.getSource() == panel.getControlFileBrowseButton()) {
			// The browse dialog returns null when cancelled, in which case the combo is left
			// unchanged.
			String[] filterExtensions = { "*.CF" };
			String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ControlFile };
			// Open file dialog
			String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
					filterExtensionNames);
			if (fileName != null) { // null check
				panel.getControlFileNameCombo().setText(fileName);
				verifyControlFileNameExtensionForDistributed();
			}
		}

		// Every selection, including the compress and delete checkboxes, revalidates so their
		// state reaches the context.
		validatePage();
	}

	/**
	 * Handles click of Browse button of the destination file name
	 */
	private void showDestinationFileBrowseOption() {
		String[] filterExtensions = (String[]) null;
		String[] filterExtensionNames = (String[]) null;

		if (panel.getArchiveExtractFileButton().getSelection()) {
			if (panel.getArchiveFileButton().getSelection()) {
				filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ArchiveFile };
				filterExtensions = new String[] { "*.AF" };
			} else {
				filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ExtractFile };
				filterExtensions = new String[] { "*.XF" };
			}
		} else {
			filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_CommaSeparatedValueFile };
			filterExtensions = new String[] { "*.csv" };
		}

		// Open file dialog
		String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
				filterExtensionNames);
		if (fileName != null) { // null check
			panel.getDestinationFileNameCombo().setText(fileName);
			verifyDestinationFileNameExtensionForDistributed();
		}
	}

	/**
	 * Handles click of Browse button of the source file name
	 */
	private void showSourceFileBrowseOption() {
		String[] filterExtensions = (String[]) null;
		String[] filterExtensionNames = (String[]) null;

		if (panel.getArchiveFileButton().getSelection()) {
			filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ArchiveFile };
			filterExtensions = new String[] { "*.AF" };
		} else {
			filterExtensionNames = new String[] { Messages.FileBrowseExtensionNames_ExtractFile };
			filterExtensions = new String[] { "*.XF" };
		}

		// Open file dialog
		String fileName = FileSystemBrowseUtility.openFileSystemFile(getShell(), filterExtensions,
				filterExtensionNames);
		if (fileName != null) { // null check
			panel.getSourceFileNameCombo().setText(fileName);
			verifySourceFileNameExtensionForDistributed();
		}
	}

	/**
	 * Repopulates the destination file history list for the current platform
	 */
	private void handleDestinationFileHistoryList() {
		
		// removeAll clears the list items so entries from the previous destination type are not
		// offered.
		panel.getDestinationFileNameCombo().removeAll();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			populateZOSDestinationFileHistoryList();
		} else {
			populateDistributedDestinationFileHistoryList();
		}
	}

	/**
	 * Repopulates the source and destination file history lists for the current platform
	 */
	private void handleHistoryLists() {
		
		panel.getSourceFileNameCombo().removeAll();
		panel.getDestinationFileNameCombo().removeAll();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			populateZOSSourceFileHistoryList();
			populateZOSDestinationFileHistoryList();
		} else {
			populateDistributedSourceFileHistoryList();
			populateDistributedDestinationFileHistoryList();
		}
	}

	/**
	 * Updates the UI for destination archive comma separated
	 */
	private void handleDestinationCommaSeparatedFileTypeOptionsForArchive() {
		// On distributed, an archive source with a CSV destination locks both destination radio
		// buttons and disables compression.
		if (panel.getArchiveFileButton().getSelection() && panel.getCommaSeparatedValueFileButton().getSelection()) {

			enableOverWriteSourceFileButton(false);
			enableDestinationFileNameText(true);
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				panel.getArchiveExtractFileButton().setEnabled(false);
				panel.getCommaSeparatedValueFileButton().setEnabled(false);
				enableCompressDestinationButton(false);
			}
		}
	}

	/**
	 * Updates the UI for Compress Destination File checkbox
	 * 
	 * @param enable
	 *            - true enables checkbox
	 */
	private void enableCompressDestinationButton(boolean enable) {
		// Unchecking happens only when disabling, so enabling keeps the user's previous choice
		// while disabling never leaves a hidden or greyed box checked.
		if (!enable){
			panel.getCompressDestinationButton().setSelection(enable);
		}
		panel.getCompressDestinationButton().setEnabled(enable);

	}

	/**
	 * Updates the UI for Overwrite Source File checkbox
	 * 
	 * @param enable
	 *            - true enables checkbox
	 */
	private void enableOverWriteSourceFileButton(boolean enable) {
		// Unlike the compress box, enabling this box also checks it, and disabling also clears it.
		panel.getOverwriteSourceFileButton().setSelection(enable);
		panel.getOverwriteSourceFileButton().setEnabled(enable);
	}

	/**
	 * Enables disables the Destination File Name Text control
	 * 
	 * @param enable
	 *            - true enables the control
	 */
	private void enableDestinationFileNameText(boolean enable) {
		panel.getDestinationFileNameLabel().setEnabled(enable);
		panel.getDestinationFileNameCombo().setEnabled(enable);
	}

	/**
	 * Updates the UI for destination archive options
	 */
	private void handleDestinationArchiveFileTypeOptions() {
		// On the distributed platform an archive source cannot be converted to archive, so the
		// destination is forced to CSV and both destination radio buttons are locked.
		if (panel.getArchiveFileButton().getSelection() && panel.getArchiveExtractFileButton().getSelection()) {
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				panel.getArchiveExtractFileButton().setSelection(false);
				panel.getArchiveExtractFileButton().setEnabled(false);
				panel.getCommaSeparatedValueFileButton().setSelection(true);
				panel.getCommaSeparatedValueFileButton().setEnabled(false);
				enableOverWriteSourceFileButton(false);
				enableCompressDestinationButton(true);
			} else {
				panel.getArchiveExtractFileButton().setEnabled(true);
				panel.getCommaSeparatedValueFileButton().setEnabled(true);
				enableOverWriteSourceFileButton(false);
				enableDestinationFileNameText(true);
			}
		}
	}

	/**
	 * Updates the UI for destination extract comma separated option.
	 */
	private void handleDestinationCommaSeparatedFileTypeOptionForExtract() {
		if (panel.getExtractFileButton().getSelection() && panel.getCommaSeparatedValueFileButton().getSelection()) {

			enableOverWriteSourceFileButton(false);
			enableDestinationFileNameText(true);
			panel.getArchiveExtractFileButton().setEnabled(true);
			panel.getCommaSeparatedValueFileButton().setEnabled(true);
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				enableCompressDestinationButton(false);
			}
		}

	}

	/**
	 * Updates the UI for destination extract options
	 */
	private void handleDestinationExtractFileTypeOptions() {
		if (panel.getExtractFileButton().getSelection() && panel.getArchiveExtractFileButton().getSelection()) {

			panel.getArchiveExtractFileButton().setEnabled(true);
			panel.getCommaSeparatedValueFileButton().setEnabled(true);
			panel.getOverwriteSourceFileButton().setEnabled(true);
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				enableCompressDestinationButton(true);
			}
		}
	}

	/**
	 * Handles Overwrite Source File checkbox
	 */
	private void handleOverwriteSourceFileOption() {
		// Overwrite is only allowed for an extract source converted to an extract destination; in
		// every other combination the box is cleared and disabled.
		if (panel.getOverwriteSourceFileButton().getSelection()) {
			if (panel.getExtractFileButton().getSelection()) {
				if (panel.getArchiveExtractFileButton().getSelection()) {
					// Extract to extract: destination is the source file
					enableDestinationFileNameText(false);
					// The destination field is disabled and mirrors the source name while
					// overwriting.
					panel.getDestinationFileNameCombo().setText(panel.getSourceFileNameCombo().getText());
				} else {
					// Extract to comma separated value file
					enableOverWriteSourceFileButton(false);
					enableDestinationFileNameText(true);
				}
			} else
				// Archive source file cannot be overwritten
				enableOverWriteSourceFileButton(false);
		} else
		// user has not selected Overwrite checkbox
		if (panel.getExtractFileButton().getSelection() && panel.getArchiveExtractFileButton().getSelection()) {
			enableDestinationFileNameText(true);
		}

	}

	/**
	 * Update the label for destination file type
	 */
	private void handleDestinationFileTypeLabel() {
		// Find out the selected Type of File
		String destinationFileType;
		if (panel.getExtractFileButton().getSelection()) {
			destinationFileType = Messages.ConvertRequestProcessPropertiesPanel_DestinationExtractFileButton;
		} else
			destinationFileType = Messages.ConvertRequestProcessPropertiesPanel_DestinationArchiveFileButton;

		panel.getArchiveExtractFileButton().setText(destinationFileType);
	}

	/**
	 * Validates the page's UIs values and display relevant Error message
	 */
	private void validatePage() {

		boolean complete = true;

		// Validators run in order and stop at the first failure, so only one error message is
		// shown, with source errors taking priority over destination and control file errors.
		complete = validateSourceFileName(panel.getSourceFileNameCombo().getText());
		if (complete) {
			complete = validateDestinationFileName(panel.getDestinationFileNameCombo().getText());
		}
		if (complete) {
			complete = validateControlFileName(panel.getControlFileNameCombo().getText());
		}

		// Context values are written on every validation, including when the page is incomplete,
		// so getSummaryData and later pages always see the current control contents.
		setValuesToContext();

		// setPageComplete is only called on an actual change, which avoids refreshing the wizard
		// buttons on every keystroke.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}

		// If page is complete, remove any error message
		// being displayed.
		if (isPageComplete()) {
			// Error messages are cleared only when the page is complete; while incomplete, the
			// message set by the first failing validator stays shown.
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Validates control File Name text control value
	 */
	private boolean validateControlFileName(String controlFile) {
		boolean complete = true;
		// An empty control file name is always an error; z/OS names are checked as dataset names,
		// other platforms as file names.
		if (controlFile != null && !controlFile.isEmpty()) {
			boolean valid;
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator().isValidDatasetName(controlFile);
			} else {
				valid = new FileNameValidator().isValidFileName(controlFile);
			}
			if (!valid) {
				complete = false;
				setMessage(Messages.CommonRequestPageElement_ControlFileNameInvalid, IMessageProvider.ERROR);
			}
		} else {
			complete = false;
			setMessage(Messages.ConvertRequestProcessPropertiesPage_ControlFileNameRequired, IMessageProvider.ERROR);
		}

		return complete;
	}

	/**
	 * Validates destination File Name text control value
	 */
	private boolean validateDestinationFileName(String destinationFile) {
		boolean complete = true;

		// If overwriting the source file, the destination file name is the source file name.
		if (!panel.getOverwriteSourceFileButton().getSelection()) {
			if (destinationFile != null && !destinationFile.isEmpty()) {
				boolean valid;
				if (getContext().getPlatformType() == OSPlatformType.ZOS) {
					valid = new FileNameValidator().isValidDatasetName(destinationFile);
				} else {
					valid = new FileNameValidator().isValidFileName(destinationFile);
				}
				if (!valid) {
					complete = false;
					setMessage(Messages.ConvertRequestProcessPropertiesPage_DestinationFileNameInvalid,
							IMessageProvider.ERROR);
				}

				// Check destination file is different than source file
				valid = areSourceAndDestinationFileNamesDifferent();
				if (!valid) {
					complete = false;
					setMessage(Messages.ConvertRequestProcessPropertiesPage_SourceAndDestinationFileNamesSame,
							IMessageProvider.ERROR);
				}
			} else {
				complete = false;
				setMessage(Messages.ConvertRequestProcessPropertiesPage_DestinationFileNameRequired,
						IMessageProvider.ERROR);
			}
		} else {
			// The listener is removed while the destination is overwritten with the source name,
			// so this setText does not fire modifyText and re-enter validatePage from inside
			// validation.
			panel.getDestinationFileNameCombo().removeModifyListener(this);
			panel.getDestinationFileNameCombo().setText(panel.getSourceFileNameCombo().getText());
			panel.getDestinationFileNameCombo().addModifyListener(this);
		}
		return complete;
	}

	/**
	 * Validates source File Name text control value
	 */
	private boolean validateSourceFileName(String sourceFile) {
		boolean complete = true;

		if (sourceFile != null && !sourceFile.isEmpty()) {
			boolean valid;
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				valid = new FileNameValidator().isValidDatasetName(sourceFile);
			} else {
				valid = new FileNameValidator().isValidFileName(sourceFile);
			}
			if (!valid) {
				complete = false;
				setMessage(Messages.CommonRequestPageElement_SourceFileNameInvalid, IMessageProvider.ERROR);
			}

			// Check destination file is different than source file
			if (!panel.getOverwriteSourceFileButton().getSelection()) {
				valid = areSourceAndDestinationFileNamesDifferent();
				if (!valid) {
					complete = false;
					setMessage(Messages.ConvertRequestProcessPropertiesPage_SourceAndDestinationFileNamesSame,
							IMessageProvider.ERROR);
				}
			}
		} else {
			complete = false;
			setMessage(Messages.ConvertRequestProcessPropertiesPage_SourceFileNameRequired, IMessageProvider.ERROR);
		}
		return complete;
	}

	/**
	 * Verifies source file name and destination file name are different
	 */
	private boolean areSourceAndDestinationFileNamesDifferent() {
		boolean notSame = true;
		String sourceFile = panel.getSourceFileNameCombo().getText();
		String destinationFile = panel.getDestinationFileNameCombo().getText();
		// An empty name on either side counts as different, so this check never reports a clash
		// when a field is blank; the required-field checks report that case.
		if (sourceFile != null && !sourceFile.isEmpty() && destinationFile != null && !destinationFile.isEmpty()) {
			// True if both are different
			if (sourceFile.equals(destinationFile)) {
				notSame = false;
			} else {
				notSame = true;
			}
		}
		return notSame;
	}

	/**
	 * Set values to context
	 */
	private void setValuesToContext() {
		context = getContext();
		context.setSourceFileType(getSourceFileType());
		context.setSourceFile(panel.getSourceFileNameCombo().getText());
		context.setDestinationFileType(getDestinationFileType());
		context.setDestinationFileName(panel.getDestinationFileNameCombo().getText());
		context.setCompressDestinationFile(panel.getCompressDestinationButton().getSelection());
		context.setOverwriteSourceFile(panel.getOverwriteSourceFileButton().getSelection());
		context.setControlFile(panel.getControlFileNameCombo().getText());
		context.setDeleteControlFileIfProcessSuccessful(panel.getDeleteControlFileButton().getSelection());

	}

	/**
	 * Gets Destination File type based on the selected radio button.
	 * 
	 * @return Destination File Type
	 */
	private DestinationFileType getDestinationFileType() {
		DestinationFileType destinationFileType;
		if (panel.getArchiveExtractFileButton().getSelection()) {
			// The destination type is read from the radio button's label, which
			// handleDestinationFileTypeLabel sets from the source type; if that label text
			// changes, this comparison must change with it or every selection is reported as
			// EXTRACT.
			if (panel.getArchiveExtractFileButton().getText()
					.equals(Messages.ConvertRequestProcessPropertiesPanel_DestinationArchiveFileButton)) {
				destinationFileType = DestinationFileType.ARCHIVE;
			} else {
				destinationFileType = DestinationFileType.EXTRACT;
			}
		} else {
			destinationFileType = DestinationFileType.CSV;
		}
		return destinationFileType;
	}

	/**
	 * Gets Source File type based on the selected radio button.
	 * 
	 * @return SourceFileType
	 */
	private SourceFileType getSourceFileType() {
		SourceFileType sourceFileType;
		if (panel.getArchiveFileButton().getSelection()) {
			sourceFileType = SourceFileType.ARCHIVE;
		} else {
			sourceFileType = SourceFileType.EXTRACT;
		}

		return sourceFileType;
	}

	/**
	 * Enables/disables controls when changing platform.
	 */

	protected void onVisible() {
		showBrowseButtons();
		enableFileBrowseButtons();
		populateHistoryLists();
		showDeleteControlFileButton();
		showCompressDestinationFile();
		handleDestinationFileTypeLabel();
		IWizard wizard = getWizard();
		// Control states are recalculated on each visit because the platform may have changed on
		// an earlier page.
		if (wizard instanceof ConvertRequestWizard) {

			// Change Description based on Platform Type
			String description = null;
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				description = Messages.ConvertRequestWizard_ProcessPropertiesDescriptionForDistributed;
			} else {
				description = Messages.ConvertRequestWizard_ProcessPropertiesDescription;
			}
			this.setDescription(description);
			handleSourceAndDestinationFileOptions();
		}

		if (wizard instanceof ExtractRequestWizard) {
			handleExtractWithConvertPageControls();
		}

		// Remembered after populateHistoryLists so the combos are only cleared and refilled when
		// the platform differs from the one seen on the previous visit; it starts as null, so the
		// first visit always populates.
		lastSelectedPlatform = getContext().getPlatformType();
		validatePage();
		// The error message produced by validatePage is cleared so the page does not open showing
		// an error before the user has typed anything; page completeness is still updated.
		setMessage(null);
	}

	/**
	 * Enables/disables File Browse buttons
	 */
	private void enableFileBrowseButtons() {
		boolean enable = true;
		IWizard wizard = getWizard();
		// Browse buttons are disabled inside the extract wizard, where source and destination
		// names are set from the parent extract.
		if (wizard instanceof ExtractRequestWizard) {
			enable = false;
		}
		panel.getSourceFileBrowseButton().setEnabled(enable);
		panel.getDestinationFileBrowseButton().setEnabled(enable);

	}

	/**
	 * Shows browse button based on platform
	 */
	private void showBrowseButtons() {
		boolean show = false;
		// File system browsing is offered only on the distributed platform; z/OS names are dataset
		// names typed by hand.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			show = true;
		}
		panel.getSourceFileBrowseButton().setVisible(show);
		panel.getDestinationFileBrowseButton().setVisible(show);
		panel.getControlFileBrowseButton().setVisible(show);

	}

	/**
	 * Populates history lists when the platform has changed
	 */
	private void populateHistoryLists() {
		// Reference comparison is fine because OSPlatformType values are enum constants.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			panel.getSourceFileNameCombo().removeAll();
			panel.getDestinationFileNameCombo().removeAll();
			panel.getControlFileNameCombo().removeAll();
			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				populateZOSSourceFileHistoryList();
				populateZOSDestinationFileHistoryList();
				initializeHistoryCombo(panel.getControlFileNameCombo(), "com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.ZOS_CONTROL_FILE_NAME);
			} else {
				populateDistributedSourceFileHistoryList();
				populateDistributedDestinationFileHistoryList();
				initializeHistoryCombo(panel.getControlFileNameCombo(), "com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.DISTRIBUTED_CONTROL_FILE_NAME);
			}
		}

	}

	/**
	 * Add text values to the Destination File Name-Combo Control from the History
	 * List for the Distributed Platform
	 */
	private void populateDistributedDestinationFileHistoryList() {
		String historyName = null;
		if (panel.getArchiveExtractFileButton().getSelection()) {
			historyName = getDistributedSourceHistoryName();
		} else {
			historyName = RequestUIPlugin.DISTRIBUTED_COMMA_SEPARATED_VALUES_FILE_NAME;
		}
		initializeHistoryCombo(panel.getDestinationFileNameCombo(), "com.ibm.nex.ois.resources.ui", historyName);
	}

	private String getDistributedSourceHistoryName() {
		String historyName = null;
		if (panel.getExtractFileButton().getSelection()) {
			historyName = RequestUIPlugin.DISTRIBUTED_EXTRACT_FILE_NAME;
		} else {
			historyName = RequestUIPlugin.DISTRIBUTED_ARCHIVE_FILE_NAME;
		}
		return historyName;
	}

	/**
	 * Add text values to the Source File Name-Combo Control from the History List
	 * for the Distributed Platform
	 */
	private void populateDistributedSourceFileHistoryList() {
		String historyName;
		historyName = getDistributedSourceHistoryName();
		initializeHistoryCombo(panel.getSourceFileNameCombo(), "com.ibm.nex.ois.resources.ui", historyName);
	}

	/**
	 * Add text values to the Destination File Name-Combo Control from the History
	 * List for the ZOS Platform
	 */
	private void populateZOSDestinationFileHistoryList() {
		String historyName = null;
		if (panel.getArchiveExtractFileButton().getSelection()) {
			historyName = getZOSSourceHistoryName();
		} else {
			historyName = RequestUIPlugin.ZOS_COMMA_SEPARATED_VALUES_FILE_NAME;
		}
		initializeHistoryCombo(panel.getDestinationFileNameCombo(), "com.ibm.nex.ois.resources.ui", historyName);
	}

	private String getZOSSourceHistoryName() {
		String historyName = null;
		if (panel.getExtractFileButton().getSelection()) {
			historyName = RequestUIPlugin.ZOS_EXTRACT_FILE_NAME;
		} else {
			historyName = RequestUIPlugin.ZOS_ARCHIVE_FILE_NAME;
		}
		return historyName;
	}

	/**
	 * Add text values to the Source File Name-Combo Control from the History List
	 * for the ZOS Platform
	 */
	private void populateZOSSourceFileHistoryList() {
		String historyName;
		historyName = getZOSSourceHistoryName();
		initializeHistoryCombo(panel.getSourceFileNameCombo(), "com.ibm.nex.ois.resources.ui", historyName);
	}

	/**
	 * Handles controls for Extract with Convert
	 */
	private void handleExtractWithConvertPageControls() {
		// Only applies when this page runs inside an extract wizard; the source is fixed to the
		// parent's extract file and the destination to an extract file.
		if (getContext().getParentExtractContext() != null) {
			ExtractRequestWizardContext parentExtractContext = getContext().getParentExtractContext();

			String extractFileName = parentExtractContext.getFileName();

			// Select Source File Options
			panel.getExtractFileButton().setEnabled(false);
			panel.getExtractFileButton().setSelection(true);

			panel.getArchiveFileButton().setEnabled(false);
			panel.getArchiveFileButton().setSelection(false);

			panel.getSourceFileNameCombo().setText(extractFileName);
			panel.getSourceFileNameCombo().setEnabled(false);
			panel.getFileNameLabel().setEnabled(false);

			// Destination File Type Options
			panel.getArchiveExtractFileButton().setSelection(true);
			panel.getArchiveExtractFileButton().setEnabled(false);
			panel.getCommaSeparatedValueFileButton().setSelection(false);
			panel.getCommaSeparatedValueFileButton().setEnabled(false);
			// On distributed, the converted file overwrites the extract file in place and inherits
			// its compression setting; on z/OS a separate destination name may be entered.
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
				// Change Description based on Platform Type
				setDescription(Messages.ExtractRequestWizard_ConvertProcessPropertiesDescriptionForDistributed);
				// Overwrite Source file
				panel.getOverwriteSourceFileButton().setSelection(true);
				panel.getOverwriteSourceFileButton().setEnabled(false);

				// Set Destination File name as Source File
				panel.getDestinationFileNameCombo().setText(extractFileName);
				enableDestinationFileNameText(false);

				// Compress Destination File
				panel.getCompressDestinationButton().setSelection(parentExtractContext.getCompressFile());
				panel.getCompressDestinationButton().setEnabled(false);

			} else {
				setDescription(Messages.ExtractRequestWizard_ConvertProcessPropertiesDescriptionForZOS);
				// Overwrite Source File
				panel.getOverwriteSourceFileButton().setEnabled(true);
				enableDestinationFileNameText(true);
			}
		}

	}

	/**
	 * Handles controls for Source and Destination Options
	 */
	private void handleSourceAndDestinationFileOptions() {
		handleDestinationArchiveFileTypeOptions();
		handleDestinationCommaSeparatedFileTypeOptionsForArchive();
		handleDestinationExtractFileTypeOptions();
		handleDestinationCommaSeparatedFileTypeOptionForExtract();
		handleOverwriteSourceFileOption();
	}

	/**
	 * Shows or hides the Compress Destination file button based on Platform
	 */
	private void showCompressDestinationFile() {
		boolean option = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			option = false;
		}
		panel.getCompressDestinationButton().setVisible(option);
	}

	/**
	 * Shows or hide the Delete Control File based on Platform
	 */
	private void showDeleteControlFileButton() {
		boolean option = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			option = false;
		}
		panel.getDeleteControlFileButton().setVisible(option);
	}

	/**
	 * Implementation of ModifyListener
	 * 
	 * @param e
	 *            - Modify Text event
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();

	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Extensions are added only on the distributed platform; z/OS dataset names are left as
		// typed.
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			if (e.getSource() == panel.getSourceFileNameCombo()) {
				// Verify to add extension to source file name
				verifySourceFileNameExtensionForDistributed();
			} else if (e.getSource() == panel.getDestinationFileNameCombo()) {
				// Verify to add extension to destination file name
				verifyDestinationFileNameExtensionForDistributed();
			} else if (e.getSource() == panel.getControlFileNameCombo()) {
				// Verify to add extension to control file name
				verifyControlFileNameExtensionForDistributed();
			}
		}
	}

	/**
	 * Verifies control file name extension
	 */
	private void verifyControlFileNameExtensionForDistributed() {
		String controlFileName = panel.getControlFileNameCombo().getText();
		// An extension is appended only when the name contains no dot at all; a name such as
		// "dir.v2/file" is left unchanged.
		if (controlFileName != null && controlFileName.length() != 0 && !controlFileName.contains(".")) {
			// The appended extension is selected afterwards, so typing replaces it; for "JOB1" the
			// text becomes "JOB1.CF" and the selection is the range 4 to 7.
			int start = controlFileName.length();
			controlFileName = controlFileName + ".CF";
			panel.getControlFileNameCombo().setText(controlFileName);
			int end = controlFileName.length();
			panel.getControlFileNameCombo().setSelection(new Point(start, end));
		}
	}

	/**
	 * Verifies destination file name extension based on file type selected
	 */
	private void verifyDestinationFileNameExtensionForDistributed() {
		String destinationFileName = panel.getDestinationFileNameCombo().getText();
		if (destinationFileName != null && destinationFileName.length() != 0 && !destinationFileName.contains(".")) {
			// For "OUT" with CSV selected the text becomes "OUT.csv" and the selection is 3 to 6,
			// covering only the added suffix.
			int start = destinationFileName.length();
			if (panel.getArchiveExtractFileButton().getSelection()) {
				// Same label comparison as getDestinationFileType: the shared archive/extract
				// radio button means ARCHIVE only when its text equals the archive label.
				if (panel.getArchiveExtractFileButton().getText()
						.equals(Messages.ConvertRequestProcessPropertiesPanel_DestinationArchiveFileButton)) {
					destinationFileName = destinationFileName + ".AF";
				} else {
					destinationFileName = destinationFileName + ".XF";
				}
			} else {
				destinationFileName = destinationFileName + ".csv";
			}
			panel.getDestinationFileNameCombo().setText(destinationFileName);
			int end = destinationFileName.length();
			panel.getDestinationFileNameCombo().setSelection(new Point(start, end));
		}
	}

	/**
	 * Verifies source file name extension based on file type selected
	 */
	private void verifySourceFileNameExtensionForDistributed() {
		String sourceFileName = panel.getSourceFileNameCombo().getText();
		if (sourceFileName != null && sourceFileName.length() != 0 && !sourceFileName.contains(".")) {
			// The suffix follows the source radio button: ".AF" for archive, ".XF" for extract.
			int start = sourceFileName.length();
			if (panel.getArchiveFileButton().getSelection()) {
				sourceFileName = sourceFileName + ".AF";
			} else {
				sourceFileName = sourceFileName + ".XF";
			}
			panel.getSourceFileNameCombo().setText(sourceFileName);
			int end = sourceFileName.length();
			panel.getSourceFileNameCombo().setSelection(new Point(start, end));
		}
	}
}
