package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;

import org.eclipse.jface.wizard.IWizardContainer;

/**
 * A runnable that works with a property context and a wizard container,
 * and reports its result on a progress page.
 */
public interface PropertyContextRunnableWithProgress {
	
	/**
	 * Implementations hold a property context, a wizard container and a progress page;
	 * refreshProgressPage updates that page with the runnable's state.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012"; //$NON-NLS-1$
	
	public PropertyContext getPropertyContext();
	
	public void setPropertyContext(PropertyContext propertyContext);
	
	public IWizardContainer getContainer();

	public void setContainer(IWizardContainer container);

	public BasePropertyContextPage getProgressPage();

	public void setProgressPage(BasePropertyContextPage progressPage);
	
	public void refreshProgressPage();

}
