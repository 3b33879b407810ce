/*
 * Provides the z/OS wizard page for a restore request: it shows a panel with an archive data set
 * name combo, a restore row limit field and detail/summary report buttons, and validates them on
 * every edit. Both text fields share one modify listener that reruns validatePage, which checks
 * the archive name first and the row limit only if the name passed, so at most one error shows at
 * a time. A valid name is written into the wizard context as the source file as a side effect of
 * validation. Moving to the next page copies the row limit and report type into the context and
 * adds the archive name to the saved history.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
import com.ibm.nex.ois.resources.ui.util.OISNumericLimits;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class ZOSRestorePropertiesPage extends RestorePropertiesPage implements
		OISResourcesConstants, OISNumericLimits {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private ZOSRestorePropertiesPanel panel;

	public ZOSRestorePropertiesPage(String pageName) {
		super(pageName);
	}

	public ZOSRestorePropertiesPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		panel = new ZOSRestorePropertiesPanel(parent, SWT.NONE);
		panel.getArchiveFileNameCombo().addModifyListener(new ArchiveFileTextListener());
		initializeHistoryCombo(panel.getArchiveFileNameCombo(),
				"com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_ARCHIVE_FILE_NAME);
		// The default 0 is set before the modify listener is added at the next call, so filling it
		// in does not trigger validation before the page control exists.
		panel.getRestoreRowLimitText().setText(Integer.toString(0));
		// Nine characters of digits allow at most 999,999,999, below Integer.MAX_VALUE of
		// 2,147,483,647, so Integer.parseInt in onWizardNext cannot overflow on such input.
		panel.getRestoreRowLimitText().setTextLimit(9);
		panel.getRestoreRowLimitText().addModifyListener(new ArchiveFileTextListener());
		panel.getRestoreRowLimitText().addVerifyListener(new NumericVerifyListener());
		setControl(panel);
		// The page starts incomplete and only becomes complete when onVisible or an edit runs
		// validatePage.
		setPageComplete(false);
	}

	@Override
	public boolean onWizardNext() {
		validatePage();
		RestoreRequestWizardContext context = getContext();
		context.setRestoreRowLimit(Integer.parseInt(panel.getRestoreRowLimitText().getText()));
		ProcessReportType processReportType = ProcessReportType.NULL;

		// If the detail button is selected the report type becomes DETAIL, otherwise it is
		// SUMMARY.
		if (panel.getDetailButton().getSelection()) {
			processReportType = ProcessReportType.DETAIL;
		} else {
			processReportType = ProcessReportType.SUMMARY;
		}
		
		context.setProcessReportType(processReportType);
		RequestUIPlugin.getDefault().saveZOSArchiveFileNameHistoryList(panel.getArchiveFileNameCombo().getText());
		return super.onWizardNext();
	}

	@Override
	protected void onVisible() {
		(getContext())
				.setRestoreMethod(RestoreMethod.INSERT);
		// The restore method is set to INSERT before the method pages are shown, so they reflect
		// INSERT.
		showRestoreMethodPages();
		validatePage();
		// This clears the message left by validation, so no error shows on arrival, while the
		// page's complete flag stays as validatePage set it.
		setMessage(null);
	}

	private void validatePage() {
		boolean isValid = true;

		isValid &= validateArchiveFileName();
		if (isValid) {
			// The row limit is checked only when the archive name is valid, so its message never
			// replaces an archive-name error.
			isValid = validateRestoreRowLimit();
		}
		
		setPageComplete(isValid);
		
		if (isValid) {
			setMessage(null, ERROR);
		}
	}

	private boolean validateRestoreRowLimit() {
		boolean isValid = true;
		String restoreRowLimitString = panel.getRestoreRowLimitText().getText().trim();
		// Because the text is trimmed, a field holding only spaces counts as empty and is
		// rejected.
		if(restoreRowLimitString == null || restoreRowLimitString.length() == 0) {
			isValid = false;
			setMessage(Messages.CommonRestoreRequestPageElement_RestoreRowLimitRequired, ERROR);
		}
		
		return isValid;
	}

	private boolean validateArchiveFileName() {
		boolean isValid = true;
		String archiveFileName = panel.getArchiveFileNameCombo().getText();
		// The archive name is not trimmed, so surrounding spaces are passed to the data set name
		// validator unchanged.
		if (archiveFileName == null || archiveFileName.isEmpty()) {
			isValid = false;
			setMessage(Messages.ZOSRestorePropertiesPage_ArchiveFileNameRequired, ERROR);
		} else {
			if (!new FileNameValidator().isValidDatasetName(archiveFileName)) {
				isValid = false;
				setMessage(Messages.ZOSRestorePropertiesPage_ArchiveFileNameInvalid, ERROR);
			} else {
				RestoreRequestWizardContext context = getContext();
				// The context's source file name is updated only after a successful check, so it
				// keeps the last valid name while the field holds an invalid one.
				context.setSourceFileName(archiveFileName);
			}
		}

		return isValid;
	}

	private class ArchiveFileTextListener implements ModifyListener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.swt.events.ModifyListener#modifyText
		 * (org.eclipse.swt.events.ModifyEvent)
		 */
		public void modifyText(ModifyEvent e) {
			validatePage();
		}

	}

}
