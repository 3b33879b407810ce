package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BaseContextPage;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * A workbench wizard whose pages share a property context; it starts with an empty context, which
 * a subclass may replace with its own. A page added without a context of its own is given the
 * wizard's.
 */
public abstract class AbstractWorkbechWizardWithContext extends AbstractWorkbenchWizard {

	protected PropertyContext context = new com.ibm.nex.core.ui.properties.PropertyContext();

	public PropertyContext getContext() {
		return context;
	}

	public void setContext(PropertyContext context) {
		this.context = context;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addPage(IWizardPage page) {
		// Only pages without a context share the wizard's. A later setContext does not reach pages
		// already added.
		if (page instanceof BaseContextPage && ((BaseContextPage) page).getContext() == null) {
			((BaseContextPage<PropertyContext>) page).setContext(context);
		}
		super.addPage(page);
	}
}
