/*
 * Target model provider that contributes two wizard pages, a target options page followed by a
 * target model selector page, and reports the logical model file chosen on the selector. Each call
 * to getTargetModelPages creates both pages anew and replaces the ones held in the fields. The
 * selector page is wired to the service wizard context inherited from the base class.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.wizards.ext.TargetOptionsPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class DefaultTargetModelProvider extends AbstractTargetModelProvider implements
		ISelectionChangedListener {

	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private TargetOptionsPage targetOptionsPage;

	private TargetModelSelectorPage targetModelSelectorPage;

	public DefaultTargetModelProvider() {
		super();
	}
	  
	public List<SkippableWizardPage> getTargetModelPages() {
		List<SkippableWizardPage> pages = new ArrayList<SkippableWizardPage>(1);
			
		// create the target options page
		targetOptionsPage = new TargetOptionsPage("Target Model Options", Messages.TargetModel_Options_Title, null); //$NON-NLS-1$
		targetOptionsPage.setMessage(Messages.TargetModel_Options_Message);
		pages.add(targetOptionsPage);

		// create the target ldm selector page
		targetModelSelectorPage = new TargetModelSelectorPage("Target LDM Selector", Messages.TargetModel_Selector_Title, null); //$NON-NLS-1$
		targetModelSelectorPage.setMessage(Messages.TargetModel_Selector_Message);
		// serviceWizardContext must already be set on this provider before pages are requested, or
		// this line throws a NullPointerException.
		targetModelSelectorPage.setProjectNameProvider(this.serviceWizardContext.getProjectNameProvider());
		// This provider registers itself as the selector's listener, but its selectionChanged does
		// nothing.
		targetModelSelectorPage.setSelectionChangeListener(this);
		targetModelSelectorPage.setServiceWizardContext(this.serviceWizardContext);
		pages.add(targetModelSelectorPage);

		return pages;
	}

	@Override
	public IFile getLogicalModelFile() {

		// Returns null until pages have been created, otherwise the selector's selected item cast
		// to IFile.
		if (targetModelSelectorPage == null)
			return null;
		else
			return (IFile) targetModelSelectorPage.getSelectedItem();
	
	}

	public void selectionChanged(SelectionChangedEvent event) {
		
		
	}

	@Override
	public void OnWizardFinish() {
		
	}


}
