package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;

/**
 * A workbench wizard whose pages share a property context; it starts with an empty context, which
 * a subclass may replace with its own.
 */
public abstract class AbstractWorkbechWizardWithContext extends AbstractWorkbenchWizard {

	protected PropertyContext context = new com.ibm.nex.core.ui.properties.PropertyContext();

	public PropertyContext getContext() {
		return context;
	}

	public void setContext(PropertyContext context) {
		this.context = context;
	}
}
