/*
 * Shows the load plus utility options and seeds them from the LoadRequestWizardContext when the
 * control is built. It writes all four values back to that context on every change. Both combos
 * and the discard text feed modifyText, and the check box feeds a selection listener; all of them
 * end in update, which also checks the discard limit and marks the page complete or not.
 * getSummaryData reads the same four values back as caption-and-value pairs.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page for the load plus utility options; each change is copied into the load request
 * context at once. The combos hold the same message strings the model builders compare with.
 */
public class LoadRequestLoadPlusUtilityPropertiesPage extends AbstractRequestWizardPage<LoadRequestWizardContext> implements
		ModifyListener {

	private LoadRequestLoadPlusUtilityPropertiesPanel panel;

	/**
	 * In both option arrays the item order matters. select falls back to index 0, so a missing or
	 * unmatched stored value shows as the first item: the JCLOptionNone or
	 * ProcessReportTypeDetailed message.
	 */
	private String[] jclReviewOptions = { Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionNone,
			Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionReview,
			Messages.LoadRequestLoadUtilityPropertiesPage_JCLOptionSave };

	private String[] processReportTypes = { Messages.LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeDetailed,
			Messages.LoadRequestLoadUtilityPropertiesPage_ProcessReportTypeSummary };

	public LoadRequestLoadPlusUtilityPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		panel = new LoadRequestLoadPlusUtilityPropertiesPanel(parent, SWT.NONE);
		panel.getJclReviewCombo().setItems(jclReviewOptions);
		panel.getProcessReportTypeCombo().setItems(processReportTypes);
		// The context must already be set when the control is built, since it is used here without
		// a null check.
		LoadRequestWizardContext context = getContext();
		panel.getForceLOBDataButton().setSelection(context.getForceLOBData());
		select(panel.getJclReviewCombo(), context.getJclReviewOption());
		select(panel.getProcessReportTypeCombo(), context.getProcessReportType());
		panel.getDiscardRowLimitText().setText(String.valueOf(context.getDiscardRowLimit()));
		// Eight characters cap a typed value at 99999999, which fits in an int, so parseInt in
		// update cannot overflow on typed input.
		panel.getDiscardRowLimitText().setTextLimit(8);
		// Listeners are added only after the initial values are set, so filling the controls here
		// does not call update or change the page's completion.
		panel.getForceLOBDataButton().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});
		panel.getJclReviewCombo().addModifyListener(this);
		panel.getProcessReportTypeCombo().addModifyListener(this);
		panel.getDiscardRowLimitText().addModifyListener(this);
		setControl(panel);
	}

	private void select(org.eclipse.swt.widgets.Combo combo, String value) {
		// A null value is looked up as the empty string. indexOf gives -1 when no item matches,
		// and then the first item is selected.
		int index = combo.indexOf(value == null ? "" : value); //$NON-NLS-1$
		combo.select(index < 0 ? 0 : index);
	}

	public void modifyText(ModifyEvent e) {
		update();
	}

	/**
	 * The discard row limit must be a whole number of zero or more; the page is incomplete until
	 * it is.
	 */
	private void update() {
		LoadRequestWizardContext context = getContext();
		context.setForceLOBData(panel.getForceLOBDataButton().getSelection());
		context.setJclReviewOption(panel.getJclReviewCombo().getText());
		context.setProcessReportType(panel.getProcessReportTypeCombo().getText());
		// Examples: "12" stores 12 and clears the error, and " 7 " is trimmed to 7. "" or "-5"
		// raises NumberFormatException, which shows the error and leaves the earlier limit in the
		// context, although the three values above are already stored.
		String limit = panel.getDiscardRowLimitText().getText().trim();
		try {
			int discardRowLimit = Integer.parseInt(limit);
			if (discardRowLimit < 0) {
				throw new NumberFormatException(limit);
			}
			context.setDiscardRowLimit(discardRowLimit);
			setErrorMessage(null);
			setPageComplete(true);
		} catch (NumberFormatException ex) {
			setErrorMessage(Messages.LoadRequestLoadPlusUtilityPropertiesPage_DiscardRowLimit);
			setPageComplete(false);
		}
	}

	public List<String[]> getSummaryData() {
		LoadRequestWizardContext context = getContext();
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.LoadRequestLoadPlusUtilityPropertiesPage_ForceLOBData,
				getSummaryBooleanString(context.getForceLOBData()) });
		summaryData.add(new String[] { Messages.LoadRequestLoadPlusUtilityPropertiesPage_JCLReviewOption,
				context.getJclReviewOption() });
		summaryData.add(new String[] { Messages.LoadRequestLoadPlusUtilityPropertiesPage_ProcessReportType,
				context.getProcessReportType() });
		summaryData.add(new String[] { Messages.LoadRequestLoadPlusUtilityPropertiesPage_DiscardRowLimit,
				String.valueOf(context.getDiscardRowLimit()) });
		return summaryData;
	}
}
