package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.core.ui.wizard.AbstractContextWizardPage;
import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * Abstract request wizard page class.
 * 
 */
public abstract class AbstractRequestWizardPage<T extends NewRequestWizardContext> extends
		AbstractContextWizardPage<T> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Passes the page name, title and title image straight to the context wizard page base;
	 * subclasses add no state here.
	 */
	public AbstractRequestWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AbstractRequestWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * @param boolValue
	 *            the boolean value to format as string
	 * @return the summary text for a true value if boolValue is true, the one for a false value otherwise
	 */
	protected String getSummaryBooleanString(boolean boolValue) {
		// Summary pages show booleans through localized message text rather than Java's own
		// "true"/"false".
		return (boolValue ? Messages.CommonRequestPageElement_SummaryValueTrue
				: Messages.CommonRequestPageElement_SummaryValueFalse);
	}
}
