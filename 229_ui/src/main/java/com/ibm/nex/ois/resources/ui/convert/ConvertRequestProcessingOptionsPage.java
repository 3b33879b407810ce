/*
 * Wizard page for a convert request's processing options: a discard row limit text field and two
 * check boxes whose values are copied into the shared wizard context. Every text change or
 * check-box selection runs validatePage, which requires a non-empty limit, stores it and the
 * check-box states, and updates page completion. onVisible adapts the field length, info label and
 * visible check box to the context's platform type. getSummaryData reports the same
 * platform-specific choices.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.NumericVerifyListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The page registers itself as both modify and selection listener, so every event from the panel
 * funnels into validatePage.
 */
public class ConvertRequestProcessingOptionsPage extends AbstractRequestWizardPage<ConvertRequestWizardContext> implements ModifyListener, SelectionListener {
	
    public static final String COPYRIGHT =
        "\ufffd Copyright Sample Company 2010"; //$NON-NLS-1$

    /**
     * Assigned in createControl; every other method dereferences it, so they all require
     * createControl to have run first.
     */
    private ConvertRequestProcessingOptionsPanel panel;
	private ConvertRequestWizardContext context;

	public ConvertRequestProcessingOptionsPage(String pageName) {
		super(pageName);
	}

	public ConvertRequestProcessingOptionsPage(String pageName, String title,
			ImageDescriptor image) {
		super(pageName, title, image);
	}

	@Override
	public List<String[]> getSummaryData() {
		// The discard row limit row is always first. With a limit of 0, for example, a DISTRIBUTED
		// platform yields two rows, limit then attachments, and ZOS also yields two, limit then
		// sort.
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.ConvertRequestProcessingOptionsPage_SummaryDiscardRowLimit, String.valueOf(getContext().getDiscardRowLimit()) });
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] {
								Messages.ConvertRequestProcessingOptionsPage_SummaryIncludeFileAttachments,
								getSummaryBooleanString(getContext().isIncludeFileAttachments()) });
		}
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			summaryData.add(new String[] {
					Messages.ConvertRequestProcessingOptionsPage_SummarySortDestination,
					getSummaryBooleanString(getContext().isSortDestinationRows()) });
		}
		
		return summaryData;
	}

	@Override
	public void createControl(Composite parent) {
		panel = new ConvertRequestProcessingOptionsPanel(parent, SWT.NONE);
		// The text is set to 0 before the modify listener is attached, so this initial value does
		// not trigger validatePage.
		panel.getDiscardRowLimitText().setText(String.valueOf(0));
		panel.getDiscardRowLimitText().addModifyListener(this);
		panel.getDiscardRowLimitText().addVerifyListener(new NumericVerifyListener());
		panel.getIncludeFileAttachmentsButton().addSelectionListener(this);
		panel.getSortDestinationButton().addSelectionListener(this);
		
		// Pushes the initial check-box states into the context. The page starts complete because
		// the limit field already holds a value.
		setValuesToContext();
		setControl(panel);
		setPageComplete(true);
	}

	@Override
	protected void onVisible() {
		// Runs each time the page is shown, so the controls follow whatever platform type the
		// context holds at that moment.
		setDiscardRowLimitPlatformSpecificOptions();
		showIncludeFileAttachmentButton();
		showSortDestinationRowsButton();
		setMessage(null);
	}
	
	private void showSortDestinationRowsButton() {
		// The sort check box is visible for every platform type except DISTRIBUTED.
		boolean option = true;
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			option = false;			
		}
		panel.getSortDestinationButton().setVisible(option);
	}

	private void showIncludeFileAttachmentButton() {
		boolean option = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			option = false;			
		}
		panel.getIncludeFileAttachmentsButton().setVisible(option);
	}

	private void setDiscardRowLimitPlatformSpecificOptions() {
		// DISTRIBUTED allows up to eight characters in the limit field, so at most 99999999 can be
		// typed; any other platform type allows six, so at most 999999.
		int discardRowTextLimit = 0;
		String discardRowLimitInfoMessage = null;

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			discardRowTextLimit = 8;
			discardRowLimitInfoMessage = Messages.ConvertRequestProcessingOptionsPanel_DiscardRowLimitInfoLabelDistributed;
		} else {
			discardRowTextLimit = 6;
			discardRowLimitInfoMessage = Messages.ConvertRequestProcessingOptionsPanel_DiscardRowLimitInfoLabelZOS;
		}
		panel.getDiscardRowLimitText().setTextLimit(discardRowTextLimit);
		panel.getDiscardRowLimitInfoLabel().setText(
				discardRowLimitInfoMessage);
	}

	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}
	
	private void handleSelectionEvents(SelectionEvent e) {
		// Both check boxes lead to the same validation, which copies their current states into the
		// context.
		if (e.getSource() == panel.getIncludeFileAttachmentsButton()) {
		} else if (e.getSource() == panel.getSortDestinationButton()) {
		}
		validatePage();
	}
	
	private void validatePage() {
		boolean complete = true;
		String strDiscardRowLimit = panel.getDiscardRowLimitText()
				.getText();
		// An empty limit marks the page incomplete with an error message and leaves the context's
		// previous limit unchanged.
		if (strDiscardRowLimit == null || strDiscardRowLimit.isEmpty()) {
			complete = false;
			setMessage(
					Messages.ConvertRequestProcessingOptionsPage_DiscardRowLimitRequired,
					DialogPage.ERROR);
		} else {
			getContext().setDiscardRowLimit(
					Integer.parseInt(panel.getDiscardRowLimitText()
							.getText()));
		}
		setValuesToContext();
		// setPageComplete is called only when the state actually changes. Once the page is
		// complete, any message is cleared, so an earlier error disappears as soon as a limit is
		// typed.
		if (isPageComplete() != complete) { // state is changing
			setPageComplete(complete);
		}
		if (isPageComplete()) { // page is complete
			setMessage(null, DialogPage.NONE);
		}
	}

	private void setValuesToContext() {
		context = getContext();
		// Copies both check-box selections whether or not the boxes are currently visible for the
		// platform.
		context.setIncludeFileAttachments(panel.getIncludeFileAttachmentsButton().getSelection());
		context.setSortDestinationRows(panel.getSortDestinationButton().getSelection());
	}
}
