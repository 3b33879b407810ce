package com.ibm.nex.ois.resources.ui.insert;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;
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
 * This wizard page contains the UI and logic to capture the request processing
 * options for an insert request.
 * 
 * 1 - Lock Tables 2 - Process File Attachments 3 - Always Call Create
 * 4 - Disable Constraints (Default is <code>Never</code>) 5 - Disable Triggers
 * (Default is <code>Never</code>) 6 - Commit Frequency (Default is
 * <code>200</code>) 7 - Discard Row Limit (Default is <code>0</code>)
 */
public class InsertRequestProcessingPage extends
		AbstractRequestWizardPage<InsertRequestWizardContext> implements
		ModifyListener, SelectionListener, OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The processing panel.
	 */
	private InsertRequestProcessingPanel panel;

	/**
	 * The context.
	 */
	private InsertRequestWizardContext context;

	/*
	 * The context variable declarations
	 */
	private String disableConstraintsOption;

	private AlwaysNeverPromptChoice disableConstraintsOptionChoice;

	private String disableTriggersOption;

	private AlwaysNeverPromptChoice disableTriggersOptionChoice;

	private boolean lockTables;

	private boolean processFileAttachments;

	private boolean alwaysCallCreate;

	private int commitFrequency;

	private String commitFrequencyText;

	private int discardRowLimit;

	private String discardRowLimitText;

	/**
	 * Creates a new instance.
	 * 
	 * @param pageName
	 *            the page name. May not be <code>null</code>.
	 */
	public InsertRequestProcessingPage(String pageName) {
		super(pageName);
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pageName
	 *            the page name. May not be <code>null</code>.
	 * @param title
	 *            the title. May not be <code>null</code>.
	 * @param titleImage
	 *            the title image.
	 */
	public InsertRequestProcessingPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Returns the commit frequency text control value.
	 * 
	 * @return the commit frequency text value.
	 */
	public String getCommitFrequencyText() {
		// Once the panel exists, the live control text wins over the cached field. Before that,
		// the value last passed to the setter is returned.
		if (panel != null) {
			return panel.getCommitFrequencyText().getText().trim();
		} else {
			return commitFrequencyText;
		}
	}

	/**
	 * Set the commit Frequency text control value.
	 * 
	 * @param commitFrequencyText
	 *            (the value to be set in the commit frequency text control
	 */
	public void setCommitFrequencyText(String commitFrequencyText) {
		// The value is cached as well, so a value set before createControl is still returned by
		// the getter.
		this.commitFrequencyText = commitFrequencyText;
		if (panel != null) {
			panel.getCommitFrequencyText().setText(commitFrequencyText);
		}
	}

	/**
	 * Returns the discard row limit text value.
	 * 
	 * @return the discard row limit text value.
	 */
	public String getDiscardRowLimitText() {
		if (panel != null) {
			return panel.getDiscardRowLimitText().getText().trim();
		} else {
			return discardRowLimitText;
		}
	}

	/**
	 * Set the discard row limit text control value.
	 * 
	 * @param discardRowLimitText
	 *            (the value to be set in the discard row limit text control
	 */
	public void setDiscardRowLimitText(String discardRowLimitText) {
		this.discardRowLimitText = discardRowLimitText;
		if (panel != null) {
			panel.getDiscardRowLimitText().setText(discardRowLimitText);
		}
	}

	/**
	 * Requires createControl to have run, because the button values are read directly from the
	 * panel.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.InsertRequestProcessingPage_LockTables,
				getSummaryBooleanString(panel.getLocktablesbutton()
						.getSelection()) });
		// The file attachment row appears only when its button is visible, so the summary can have
		// six or seven rows.
		if (panel.getFileattachmentbutton().getVisible()) {
			summaryData.add(new String[] {
					Messages.InsertRequestProcessingPage_ProcessFileAttachments,
					getSummaryBooleanString(panel.getFileattachmentbutton()
							.getSelection()) });
		}
		summaryData.add(new String[] {
				Messages.InsertRequestProcessingPage_AlwaysCallCreate,
				getSummaryBooleanString(panel.getCallcreatebutton()
						.getSelection()) });
		// Constraint and trigger rows show the stored labels, not the enum choices.
		summaryData
				.add(new String[] {
						Messages.InsertRequestProcessingPage_DisableConstraints,
						disableConstraintsOption });
		summaryData
				.add(new String[] {
						Messages.InsertRequestProcessingPage_DisableTriggers,
						disableTriggersOption });
		summaryData.add(new String[] {
				Messages.InsertRequestProcessingPage_CommitFrequency,
				Integer.toString(commitFrequency) });
		summaryData.add(new String[] {
				Messages.InsertRequestProcessingPage_DiscardRowLimit,
				Integer.toString(discardRowLimit) });

		return summaryData;
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 * 
	 * Create the processing panel and set the context values from the processing attributes
	 * 
	 */
	public void createControl(Composite parent) {
		// create the processing panel
		panel = new InsertRequestProcessingPanel(parent, SWT.NONE);
		// The initial limit of 8 characters matches the 99999999 upper bound. onVisible later
		// lowers it according to the target platform.
		panel.getCommitFrequencyText().setTextLimit(8);
		panel.getDiscardRowLimitText().setTextLimit(8);

		// initialize the commit frequency and discard row limit text fields.
		panel.getCommitFrequencyText()
				.setText(String.valueOf(200));

		panel.getDiscardRowLimitText()
				.setText(String.valueOf(0));

		// add listeners to the text fields in order to process user input
		panel.getCommitFrequencyText().addModifyListener(this);
		panel.getCommitFrequencyText().addVerifyListener(
				new NumericVerifyListener());

		panel.getDiscardRowLimitText().addModifyListener(this);
		panel.getDiscardRowLimitText().addVerifyListener(
				new NumericVerifyListener());

		panel.getLocktablesbutton().addSelectionListener(this);

		panel.getFileattachmentbutton().addSelectionListener(this);

		panel.getCallcreatebutton().addSelectionListener(this);

		panel.getTriggersAlwaysbutton().addSelectionListener(this);

		panel.getTriggersPromptbutton().addSelectionListener(this);

		panel.getTriggersNeverbutton().addSelectionListener(this);

		panel.getAlwaysbutton().addSelectionListener(this);

		panel.getNeverbutton().addSelectionListener(this);

		panel.getPromptbutton().addSelectionListener(this);

		// store the processing attributes from the panel
		commitFrequencyText = panel.getCommitFrequencyText().getText().trim();

		discardRowLimitText = panel.getDiscardRowLimitText().getText().trim();

		lockTables = panel.getLocktablesbutton().getSelection();

		processFileAttachments = panel.getFileattachmentbutton().getSelection();

		alwaysCallCreate = panel.getCallcreatebutton().getSelection();

		// Both tri-state options start at Never, and both use the trigger label.
		disableConstraintsOption = Messages.InsertRequestProcessingPanel_TriggersNeverButtonName;

		disableConstraintsOptionChoice = AlwaysNeverPromptChoice.NEVER;

		disableTriggersOption = Messages.InsertRequestProcessingPanel_TriggersNeverButtonName;

		disableTriggersOptionChoice = AlwaysNeverPromptChoice.NEVER;

		context = getContext();

		// store the processing attributes in the context
		context.setLockTablesValue(lockTables);

		context.setProcessFileAttachmentsValue(processFileAttachments);

		context.setAlwaysCallCreateValue(alwaysCallCreate);

		context.setDisableConstraintsOption(disableConstraintsOption);

		context
				.setDisableConstraintsOptionChoice(disableConstraintsOptionChoice);

		context.setDisableTriggersOption(disableTriggersOption);

		context.setDisableTriggersOptionChoice(disableTriggersOptionChoice);

		try {
			// If parsing fails here, the field keeps Java's default of 0 and only a message is
			// shown. The page is still marked complete below.
			discardRowLimit = convertToIntValue(discardRowLimitText);
		} catch (Exception e) {
			setMessage(MessageFormat.format(
					Messages.InsertRequestProcessingPage_CommitFrequencyError,
					new Object[] { discardRowLimitText }),
					IMessageProvider.ERROR);
		}

		context.setDiscardRowLimit(discardRowLimit);

		try {
			commitFrequency = convertToIntValue(commitFrequencyText);
		} catch (Exception e) {
			setMessage(MessageFormat.format(
					Messages.InsertRequestProcessingPage_CommitFrequencyError,
					new Object[] { commitFrequencyText }),
					IMessageProvider.ERROR);
		}

		context.setCommitFrequency(commitFrequency);

		// set this compoosite as the page control
		setControl(panel);

		// let wizard know page is ok to turn next
		setPageComplete(true);
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {

		validatePage();
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 * 
	 * This method is used to manage the selection of the different processing 
	 * attributes and update class attritute values
	 * 
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Sources are matched by identity against the panel's controls. Any other source changes
		// nothing but still triggers validation.
		if (e.getSource() == panel.getLocktablesbutton()) {
			lockTables = panel.getLocktablesbutton().getSelection();
			// Lock Tables toggles the commit frequency controls. The commit frequency value is
			// still validated and stored while disabled.
			enableDisableOptionsforLockTable();
		} else if (e.getSource() == panel.getFileattachmentbutton()) {
			processFileAttachments = panel.getFileattachmentbutton()
					.getSelection();
		} else if (e.getSource() == panel.getCallcreatebutton()) {
			alwaysCallCreate = panel.getCallcreatebutton().getSelection();
		} else if (e.getSource() == panel.getTriggersAlwaysbutton()) {
			// Each radio button stores both the display label, used in the summary, and the enum
			// choice, passed to the context. The two must be kept in step.
			disableTriggersOption = Messages.InsertRequestProcessingPanel_TriggersAlwaysButtonName;
			disableTriggersOptionChoice = AlwaysNeverPromptChoice.ALWAYS;
		} else if (e.getSource() == panel.getTriggersNeverbutton()) {
			disableTriggersOption = Messages.InsertRequestProcessingPanel_TriggersNeverButtonName;
			disableTriggersOptionChoice = AlwaysNeverPromptChoice.NEVER;
		} else if (e.getSource() == panel.getTriggersPromptbutton()) {
			disableTriggersOption = Messages.InsertRequestProcessingPanel_TriggersPromptButtonName;
			disableTriggersOptionChoice = AlwaysNeverPromptChoice.PROMPT;
		} else if (e.getSource() == panel.getNeverbutton()) {
			// Disable-constraints options reuse the trigger button labels. This is why the summary
			// shows identical wording for both groups.
			disableConstraintsOption = Messages.InsertRequestProcessingPanel_TriggersNeverButtonName;
			disableConstraintsOptionChoice = AlwaysNeverPromptChoice.NEVER;
		} else if (e.getSource() == panel.getPromptbutton()) {
			disableConstraintsOption = Messages.InsertRequestProcessingPanel_TriggersPromptButtonName;
			disableConstraintsOptionChoice = AlwaysNeverPromptChoice.PROMPT;
		} else if (e.getSource() == panel.getAlwaysbutton()) {
			disableConstraintsOption = Messages.InsertRequestProcessingPanel_TriggersAlwaysButtonName;
			disableConstraintsOptionChoice = AlwaysNeverPromptChoice.ALWAYS;
		}

		validatePage();
	}

	/**
	 * Method to disable the commit frequency field and the commit frequency text fields when Lock Tables option is selected  
	 * 
	 * 
	 */
	private void enableDisableOptionsforLockTable() {
		// check if lockTables option is selected as true and disable/enable the
		// commit frequency fields
		if (lockTables == true) {
			panel.getFrequencyLabel().setEnabled(false);
			panel.getCommitFrequencyInfoLabel().setEnabled(false);
			panel.getCommitFrequencyText().setEnabled(false);
		} else {
			panel.getFrequencyLabel().setEnabled(true);
			panel.getCommitFrequencyInfoLabel().setEnabled(true);
			panel.getCommitFrequencyText().setEnabled(true);
		}

	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Normal and default selection share one handler, so Enter on a control and a click behave
		// the same.
		widgetDefaultSelected(e);
	}

	/**
	 * If the target data source type changes we have to update the UI.
	 * 
	 * @see com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		// Limits and info labels are refreshed each time the page is shown, because the target
		// platform can change on earlier pages. Text already entered is not shortened.
		updateCommitFrequencyControls();
		updateDiscardRowLimitControls();
	}

	/**
	 * Update the commit frequency controls' text and info text based on the target data source type.
	 * 
	 */
	private void updateCommitFrequencyControls() {
		String infoText = "";
		int maximumDigits;

		// Both platforms allow 6 commit frequency digits, so at most 999999 can be typed once the
		// page has been shown.
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			maximumDigits = 6;
			infoText = Messages.InsertRequestProcessingPanel_ZOSCommitFrequencyInfoLabel;
		} else {
			maximumDigits = 6;
			infoText = Messages.InsertRequestProcessingPanel_DistributedCommitFrequencyInfoLabel;
		}

		panel.getCommitFrequencyText().setTextLimit(maximumDigits);
		panel.getCommitFrequencyInfoLabel().setText(infoText);
	}

	/**
	 * Update the discard row limit controls' text and info text based on the target data source type.
	 * 
	 */
	private void updateDiscardRowLimitControls() {
		String infoText = "";
		int maximumDigits;

		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			// The discard row limit allows 6 digits on z/OS and 8 elsewhere. For example, 12345678
			// fits only on non-z/OS targets.
			maximumDigits = 6;
			infoText = Messages.InsertRequestProcessingPanel_ZOSDiscardRowLimitLabelInfo;
		} else {
			maximumDigits = 8;
			infoText = Messages.InsertRequestProcessingPanel_DistributedDiscardRowLimitLabelInfo;
		}

		panel.getDiscardRowLimitText().setTextLimit(maximumDigits);
		panel.getDiscardRowLimitInfoLabel().setText(infoText);
	}

	/**
	 * Enables the <code>Finish</code> button if all processing 
	 * requirements are met.
	 */
	private void validatePage() {
		boolean complete = true;

		// check if the commit frequency value is valid and not null, if its
		// not, then display message
		commitFrequencyText = getCommitFrequencyText();

		if (commitFrequencyText == null || commitFrequencyText.length() == 0) {
			complete = false;
			setMessage(
					Messages.InsertRequestProcessingPage_CommitFrequencyRequired,
					IMessageProvider.ERROR);
		} else {
			try {
				// If parsing throws, commitFrequency keeps its previous value. The range check
				// below then tests that old value, not the rejected text.
				commitFrequency = convertToIntValue(commitFrequencyText);
			} catch (Exception e) {
				complete = false;

				setMessage(MessageFormat
						.format(
								Messages.InsertRequestProcessingPage_CommitFrequencyError,
								new Object[] { commitFrequencyText }),
						IMessageProvider.ERROR);
			}

			// Accepts 1 through 99999999, the largest number that fits the 8-character limit set
			// in createControl. For example "0" is rejected here, while "200" passes.
			if (commitFrequency < 1 || commitFrequency > 99999999) {
				complete = false;

				setMessage(MessageFormat
						.format(
								Messages.InsertRequestProcessingPage_CommitFrequencyError,
								new Object[] { commitFrequencyText }),
						IMessageProvider.ERROR);
			}
		}

		// Discard row limit is checked only after commit frequency passes. This way at most one
		// error message is shown, and it always refers to the first failing field.
		if (complete == true) {
			// continue to confirm the valid values for discard row limit field
			discardRowLimitText = getDiscardRowLimitText();

			if (discardRowLimitText == null
					|| discardRowLimitText.length() == 0) {
				complete = false;

				setMessage(
						Messages.InsertRequestProcessingPage_DiscardRowLimitRequired,
						IMessageProvider.ERROR);
			} else {
				try {
					// As with commit frequency, a failed parse leaves discardRowLimit at its last
					// parsed value.
					discardRowLimit = convertToIntValue(discardRowLimitText);
				} catch (Exception e) {
					complete = false;

					setMessage(
							MessageFormat
									.format(
											Messages.InsertRequestProcessingPage_DiscardRowLimitRequired,
											new Object[] { discardRowLimitText }),
							IMessageProvider.ERROR);
				}

				if (discardRowLimit < 0 && discardRowLimit > 99999999) {
					complete = false;

					setMessage(
							MessageFormat
							.format(
									Messages.InsertRequestProcessingPage_DiscardRowLimitError,
									new Object[] { discardRowLimitText }),
									IMessageProvider.ERROR);
				}
			}

		}
		
		// store the process attributes in the context
		context = getContext();

		context.setLockTablesValue(lockTables);

		context.setProcessFileAttachmentsValue(processFileAttachments);

		context.setAlwaysCallCreateValue(alwaysCallCreate);

		context.setDisableConstraintsOption(disableConstraintsOption);

		context
				.setDisableConstraintsOptionChoice(disableConstraintsOptionChoice);

		context.setDisableTriggersOption(disableTriggersOption);

		context.setDisableTriggersOptionChoice(disableTriggersOptionChoice);

		context.setDiscardRowLimit(discardRowLimit);

		context.setCommitFrequency(commitFrequency);

		// set the page complete if the validations are fine.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}

		// The error message is cleared only once the page is complete. While any field fails, the
		// message set above stays visible.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Change the string argument to integer.
	 * 
	 * @param textValue
	 *            (text for which you need the integer value)
	 * 
	 * @return the integer value of the text is returned to the calling method.
	 */
	private int convertToIntValue(String textValue) {
		// Integer(String) throws NumberFormatException for null, empty or non-digit text, and also
		// for values beyond int range. The result is auto-unboxed. A leading sign is accepted, so
		// "-5" parses to -5, which is why callers also range-check the result.
		return new Integer(textValue);
	}

}
