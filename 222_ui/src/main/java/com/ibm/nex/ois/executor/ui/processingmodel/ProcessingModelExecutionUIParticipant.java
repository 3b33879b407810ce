package com.ibm.nex.ois.executor.ui.processingmodel;

import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.RequestProcessingUIParticipant;
import com.ibm.nex.ois.common.ui.wizard.RequestProcessingWizardPage;

import java.util.ArrayList;
import java.util.List;

/**
 * This class participates in the processing of executor service requests. It
 * builds the processing model chooser page, but contributes no wizard pages.
 */
public class ProcessingModelExecutionUIParticipant implements
		RequestProcessingUIParticipant {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private RequestProcessingContext context;

	/**
	 * {@inheritDoc}
	 */
	public List<RequestProcessingWizardPage> getWizardPages() {
		// The list is always returned empty; the chooser page built below is never added to it.
		List<RequestProcessingWizardPage> pages = new ArrayList<RequestProcessingWizardPage>();

		ProcessingModelRunRequesWizardPage processingModelRequestPage = new ProcessingModelRunRequesWizardPage(
				"processing model chooser"); //$NON-NLS-1$

		return pages;
	}

	public boolean needsParticipation(RequestProcessingContext request) {
		// The context is kept whether or not this participant takes part.
		this.context = request;

		boolean isParticipant = false;

		// Only executor service requests need this participant; any other derived model returns
		// false.
		if (request.getDerivedModel() instanceof ExecutorServiceRequest) {
			isParticipant = true;
		}

		return isParticipant;
	}
}
