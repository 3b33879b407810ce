package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A wizard page that reads and writes the values it gathers in a property context shared with
 * the other pages of its wizard.
 */
public abstract class AbstractPropertyContextWizardPage extends AbstractWizardPage implements BasePropertyContextPage {

	/**
	 * Null until set, for example by a context wizard when the page is added to it.
	 */
	private PropertyContext context;

	public AbstractPropertyContextWizardPage(String pageName) {
		super(pageName);
	}

	public AbstractPropertyContextWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public PropertyContext getContext() {
		return context;
	}

	public void setContext(PropertyContext context) {
		this.context = context;
	}

	/**
	 * Returns the property of the given name and type from the context, or null when there is none.
	 */
	protected <T> T getProperty(String propertyName, Class<T> type) {
		// A page not yet given a context answers null instead of failing.
		return context == null ? null : context.getProperty(propertyName, type);
	}

	/**
	 * Shows what a long-running operation of this page has done so far; pages that report
	 * progress override it, the others have nothing to refresh.
	 */
	public void refreshPage() {
	}
}
