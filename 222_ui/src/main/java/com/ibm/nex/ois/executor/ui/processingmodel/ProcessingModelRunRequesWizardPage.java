/*
 * Offers a wizard page whose pane holds a processing-model combo; when the wizard advances, it
 * writes the chosen model into the execution plan of the request held by the shared processing
 * context. createControl must run before onWizardNext, since the pane is created only there.
 */
package com.ibm.nex.ois.executor.ui.processingmodel;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.wizard.AbstractRequestProcessingWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class ProcessingModelRunRequesWizardPage extends
		AbstractRequestProcessingWizardPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Created in createControl and null until then, so onWizardNext depends on the control having
	 * been built.
	 */
	private ProcessingModelRunRequestWizardPane panel;

	/**
	 * Creates the page that lets the user choose the processing model.
	 * 
	 * @param pageName
	 *            The wizard page's name.
	 */
	public ProcessingModelRunRequesWizardPage(String pageName) {
		super(pageName);
		setTitle("Set Processing Model");
		setDescription("**PLEASE ONLY SELECT ENTITY BY ENTITY UNLESS YOU KNOW WHAT YOU'RE DOING!!!!**");
	}

	@Override
	public void createControl(Composite parent) {
		panel = new ProcessingModelRunRequestWizardPane(parent, SWT.NONE);

		setControl(panel);
	}

	@Override
	public boolean onWizardNext() {
		RequestProcessingContext context = getRequestProcessingContext();
		// The cast assumes the derived model is an ExecutorServiceRequest; any other model throws
		// ClassCastException here.
		ExecutorServiceRequest svcReq = (ExecutorServiceRequest) context
				.getDerivedModel();

		// A result of -1 (nothing selected) or any index above 1 falls to the default case and
		// leaves the plan unchanged.
		int index = panel.getProcessingModelsCombo().getSelectionIndex();

		// Index 1 also switches the selection and update policy ids to their datagraph variants
		// before the plan type is set; index 0 leaves the policies as they are.
		if (index == 1) {
			ServiceModelHelper.getSelectionPolicy(svcReq.getExecutionPlan())
					.getPolicy().setId("com.ibm.nex.ois.runtime.policy.datagraphSelectPolicy"); //$NON-NLS-1$
			ServiceModelHelper.getUpdatePolicy(svcReq.getExecutionPlan())
					.getPolicy().setId("com.ibm.nex.ois.runtime.policy.datagraphUpdatePolicy"); //$NON-NLS-1$
		}

		switch (index) {
		case 0:
			svcReq.getExecutionPlan().setExecutionPlanType(
					"com.ibm.nex.processing.model.entitybyentity"); //$NON-NLS-1$
			break;

		case 1:
			svcReq.getExecutionPlan().setExecutionPlanType(
					"com.ibm.nex.processing.model.businessobject"); //$NON-NLS-1$
			break;

		default:
			break;
		}

		// Defers to the base class so that its own next-step handling still runs after the plan
		// has been updated.
		return super.onWizardNext();
	}

	private class ProcessingModelSelectionListener implements SelectionListener {
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		public void widgetSelected(SelectionEvent e) {
			ProcessingModelRunRequestWizardDialog dialog = new ProcessingModelRunRequestWizardDialog(
					getShell(), SWT.DIALOG_TRIM);
			dialog.open();
		}
	}
}
