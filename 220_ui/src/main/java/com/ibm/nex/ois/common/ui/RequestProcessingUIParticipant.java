package com.ibm.nex.ois.common.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.ui.wizard.RequestProcessingWizardPage;

import java.util.List;

/**
 * The definition of a request processing participant.
 * 
 */
public interface RequestProcessingUIParticipant {

	/**
	 * Gets a list containing request processing wizard framework pages to be
	 * used by this participant.
	 * 
	 * @return a list containing request processing wizard framework pages to be
	 *         used by this participant
	 */
	List<RequestProcessingWizardPage> getWizardPages();

	/**
	 * Indicates whether the specified context requires this participant's
	 * participation.
	 * 
	 * @param context
	 *            a request processing context
	 * @return <code>true</code> if the context requires participation by this
	 *         participant
	 */
	boolean needsParticipation(RequestProcessingContext context);

}
