/*
 * Wizard page that asks whether to create a report and for the report's file name, checks the name
 * on every change and writes both values into the shared ArchiveRequestWizardContext.
 * createControl builds the panel and registers the page as listener on the name field and the
 * create-report check box. Typing triggers validatePage, toggling the box refreshes the enablement
 * and validates, and onVisible repeats that refresh each time the page is shown. validatePage sets
 * the page-complete flag and the error message that the wizard uses, and getSummaryData reports
 * the last stored values.
 */
package com.ibm.nex.ois.resources.ui.archive;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This page displays the report generation configuration properties.
 */
public class ArchiveRequestReportPropertiesPage extends AbstractRequestWizardPage<ArchiveRequestWizardContext> implements ModifyListener, SelectionListener, OISResourcesConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Captured only in the selection handler, so until the check box is toggled it keeps the Java
	 * default of false.
	 */
	private boolean createReport;
	
	/**
	 * Stays null until validatePage first runs, so a summary built before that shows a null name.
	 */
	private String reportName;
	
	private ArchiveRequestReportPropertiesPanel panel;
	
	/**
	 * Create an instance of this class.
	 * 
	 * @param pageName
	 */	
	public ArchiveRequestReportPropertiesPage(String pageName) {
		super(pageName);
	}

	/**
	 * Create an instance of this class.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public ArchiveRequestReportPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Returns label/value rows for the wizard summary, one row for the create-report flag and one
	 * for the report name.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.ArchiveRequestReportPropertiesSummaryPage_CreateReport, getSummaryBooleanString(createReport) });
		summaryData.add(new String[] { Messages.ArchiveRequestReportPropertiesSummaryPage_ReportName, reportName });
		return summaryData;
	}

	public void createControl(Composite parent) {
		panel = new ArchiveRequestReportPropertiesPanel(parent, SWT.NULL);

		// The limit of 21 matches the longest name validatePage accepts: 8 characters, a dot and a
		// 12-character extension.
		panel.getReportRequestNameText().setTextLimit(21);
		panel.getReportRequestNameText().addModifyListener(this); 
		panel.getCreateReportButton().addSelectionListener(this);
		setControl(panel);
		// The page starts complete, and later validation can make it incomplete.
		setPageComplete(true);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// Keeps the name widgets' enabled state in step with the check box each time the page is
		// shown, since the box may have been set before the page became visible.
		enableDisableReportNameLabelAndTextbox();		
	}

	/**
	 * Enables or disables the report name textbox and its accompanying label
	 */
	private void enableDisableReportNameLabelAndTextbox() {
		if (panel.getCreateReportButton().getSelection()) {
			panel.getReportRequestNameLabel().setEnabled(true);
			panel.getReportRequestNameText().setEnabled(true);
			panel.getReportRequestInfoLabel().setEnabled(true);
			// With reporting on, the page is complete only when the name passes
			// validatePage.
			validatePage();
		} else {
			panel.getReportRequestNameLabel().setEnabled(false);
			panel.getReportRequestNameText().setEnabled(false);
			panel.getReportRequestInfoLabel().setEnabled(false);
			// Validation still runs when reporting is off, so the stored values and the page state
			// stay current and any earlier error message is cleared.
			validatePage();
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		validatePage();
	}
		
	private void validatePage() {
		boolean complete = true;
		
		// The name is always stored, even when reporting is off; only the checks below depend on
		// the check box.
		reportName = panel.getReportRequestNameText().getText();
		
		if (panel.getCreateReportButton().getSelection()) {
			if (reportName == null || reportName.length() == 0 ) {
				complete = false;
				setMessage(Messages.ArchiveRequestReportPropertiesPage_ReportNameRequired, IMessageProvider.ERROR);
			} else {
				// A leading or trailing slash or backslash fails the name, for example "/RPT.TXT"
				// or "RPT.TXT\".
				if (reportName.charAt(0) == '\\' || reportName.charAt(0) == '/' ||
						reportName.charAt(reportName.length() - 1) == '\\' || reportName.charAt(reportName.length() - 1) == '/') {
					complete = false;
					setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameError, new Object [] {(reportName)}), IMessageProvider.ERROR);
				} else {
					// Ampersands are not allowed in report names
					if (reportName.indexOf('&') != -1) {
						complete = false;					
						setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameError, new Object [] {(reportName)}), IMessageProvider.ERROR);
					} else {
						// the file name may be at most 8 characters long
						String reportNameBeforeExtension = FileNameValidateUtility.getModelNameWithoutFileExtension(reportName);
						// For "ABCDEFGHI.TXT", if the helper returns "ABCDEFGHI" (9 characters),
						// the name fails. The extension check below still runs, so when both fail
						// the later message is the one shown.
						if (reportNameBeforeExtension.length() > 8) {
							complete = false;
							setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameLengthError, new Object [] {reportName} ), IMessageProvider.ERROR);
						}
						// an extension is required and may be at most 12 characters long
						if (reportName.contains(".")) {
							// The extension starts one character past the prefix. For "RPT.LOG"
							// with prefix "RPT", it starts at index 4 and yields "LOG", which
							// passes because it is 3 characters, no more than 12.
							String reportNameAfterExtension = reportName.substring(reportNameBeforeExtension.length()+1, reportName.length());
							if (null != reportNameAfterExtension) {
								if (reportNameAfterExtension.length() > 12) {
									complete = false;
									setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameLengthError, new Object [] {reportName}), IMessageProvider.ERROR);
								}			
							} else {
								complete = false;
								setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameLengthError, new Object [] {reportName} ), IMessageProvider.ERROR);
							}
						} else {
							// A name with no dot, such as "REPORT", fails with the length message
							// because an extension is required.
							complete = false;
							setMessage(MessageFormat.format(Messages.ArchiveRequestReportPropertiesPage_ReportNameLengthError, new Object [] {reportName} ), IMessageProvider.ERROR);
						}
					}
				}				
			}
		}
		
		ArchiveRequestWizardContext context = getContext();

		context.setCreateReportOption(createReport);
		if (reportName != null) {
			context.setReportName(reportName);			
		}
			
		// Calls setPageComplete only when the state changes, which avoids redundant wizard button
		// updates on every keystroke.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		
		if (isPageComplete()) {
			// A complete page clears any earlier error message, including when reporting is off.
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Only events from the create-report box are handled; the box's new state is stored before
		// the enablement refresh, which runs validatePage and so writes that state to the context.
		if (e.getSource() == panel.getCreateReportButton()) {
			createReport = panel.getCreateReportButton().getSelection();
			enableDisableReportNameLabelAndTextbox();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// A normal click is routed through the default-selection handler, so both kinds of event
		// update the page in the same way.
		widgetDefaultSelected(e);
	}
}
