package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.properties.BaseContextPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A wizard page working on a context object of type T that its wizard hands it.
 */
public abstract class AbstractContextWizardPage<T> extends AbstractWizardPage implements BaseContextPage<T> {

	/**
	 * Null until the wizard or a caller sets it; the page never creates one.
	 */
	private T context;

	public AbstractContextWizardPage(String pageName) {
		super(pageName);
	}

	public AbstractContextWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public T getContext() {
		return context;
	}

	/**
	 * The page keeps the given object, so a change made by another holder shows here.
	 */
	public void setContext(T context) {
		this.context = context;
	}
}
