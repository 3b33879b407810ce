/*
 * Wizard page on which the user picks a load utility through the two buttons of
 * LoadRequestUtilitySelectionPanel, with the choice mirrored into the shared
 * LoadRequestWizardContext. createControl builds the panel, registers this page as the listener of
 * both buttons and seeds the context. Each selection event updates the fields and runs
 * validatePage, which writes the context and sets the skip flags of the two utility-property pages
 * so that only the matching page is visited. onVisible applies those skip flags again whenever the
 * page is shown.
 */
package com.ibm.nex.ois.resources.ui.load;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The utility selection page of the Load Request Wizard.
 */
public class LoadRequestUtilitySelectionPage extends AbstractRequestWizardPage<LoadRequestWizardContext> 
	implements SelectionListener {

	public static final String COPYRIGHT 		=						"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private LoadRequestUtilitySelectionPanel panel;

	/**
	 * Holds the last selection read from each button. createControl sets both, and afterwards each
	 * changes only on events from its own button.
	 */
	private boolean loadUtilityValue;
	
	private boolean loadPlusUtilityValue;
	
	/**
	 * Null until the first selection event; createControl writes IBM_DB2_LOAD straight into the
	 * context rather than into this field.
	 */
	private LoadUtilityType loadUtilityType;
		
	/**
	 * Returns a new LoadRequestUtilitySelectionPage instance
	 * 
	 * @param pageName the unique page name
	 */
	public LoadRequestUtilitySelectionPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Returns a new LoadRequestUtilitySelectionPage instance
	 * 
	 * @param pageName the unique page name
	 * @param title the title
	 * @param titleImage the title image descriptor
	 */
	public LoadRequestUtilitySelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	/**
	 * Two rows of a label and its formatted boolean, in the order of the two buttons.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] { Messages.LoadRequestUtilitySelectionPage_DB2LoadUtilityValue, getSummaryBooleanString(loadUtilityValue)});
		summaryData.add(new String[] { Messages.LoadRequestUtilitySelectionPage_BMCLoadPlusUtilityValue, getSummaryBooleanString(loadPlusUtilityValue)});
		return summaryData; 
	}
	
	/* (non-Javadoc)  
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite) 
	 */ 
	public void createControl(Composite parent) {
		panel = new LoadRequestUtilitySelectionPanel(parent, SWT.NONE); 
		panel.getDb2LoadUtilityButton().addSelectionListener(this);
		panel.getLoadPlusButton().addSelectionListener(this);
		loadUtilityValue = panel.getDb2LoadUtilityButton().getSelection();
		loadPlusUtilityValue = panel.getLoadPlusButton().getSelection();
		LoadRequestWizardContext context = getContext();
		context.setIBMLoadUtilityValue(loadUtilityValue);
		context.setBMCLoadPlusUtilityValue(loadPlusUtilityValue);
		// The page starts complete, so the wizard can move on without any selection event.
		context.setZOSLoadUtilitySelection(LoadUtilityType.IBM_DB2_LOAD);
		setControl(panel);
		setPageComplete(true);
	}
	
	private void validatePage() {
		// complete is always true, so validation never blocks the page and the message is always
		// cleared.
		boolean complete = true;
		LoadRequestWizardContext context = getContext();
		context.setIBMLoadUtilityValue(loadUtilityValue);
		context.setBMCLoadPlusUtilityValue(loadPlusUtilityValue);
		context.setZOSLoadUtilitySelection(loadUtilityType);
		showIBMBMCRequestPages();
		if (isPageComplete() != complete) { 
			setPageComplete(complete);
		}
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}
	
	/**
	 * getPage must find both pages under these names. Only loadUtilityValue decides which page is
	 * visited: when it is false, the load-plus page is shown whatever loadPlusUtilityValue holds.
	 */
	private void showIBMBMCRequestPages() {
		IWizard wizard =  getWizard();
		AbstractWizardPage nextPage;
		if(loadUtilityValue) {
			nextPage = (AbstractWizardPage)wizard.getPage("loadRequestLoadUtilityPropertiesPage");
			nextPage.setSkip(false);
			nextPage = (AbstractWizardPage)wizard.getPage("loadRequestLoadPlusUtilityPropertiesPage");
			nextPage.setSkip(true);
		} else {
			nextPage = (AbstractWizardPage)wizard.getPage("loadRequestLoadUtilityPropertiesPage");
			nextPage.setSkip(true);
			nextPage = (AbstractWizardPage)wizard.getPage("loadRequestLoadPlusUtilityPropertiesPage");
			nextPage.setSkip(false);
		}
	}
	
	@Override
	protected void onVisible() {
		showIBMBMCRequestPages();
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
		if(e.widget == panel.getDb2LoadUtilityButton()) {
			loadUtilityValue = panel.getDb2LoadUtilityButton().getSelection();
			loadUtilityType = LoadUtilityType.IBM_DB2_LOAD;
		} else if(e.widget == panel.getLoadPlusButton()) {
			loadPlusUtilityValue = panel.getLoadPlusButton().getSelection();
			loadUtilityType = LoadUtilityType.BMC_LOADPLUS;
		}
		validatePage();
	}

	/**
	 * Same handling as widgetDefaultSelected: record the clicked button's state and its utility
	 * type, then revalidate.
	 */
	public void widgetSelected(SelectionEvent e) {
		if(e.widget == panel.getDb2LoadUtilityButton()) {
			loadUtilityValue = panel.getDb2LoadUtilityButton().getSelection();
			loadUtilityType = LoadUtilityType.IBM_DB2_LOAD;
		} else if(e.widget == panel.getLoadPlusButton()) {
			loadPlusUtilityValue = panel.getLoadPlusButton().getSelection();
			loadUtilityType = LoadUtilityType.BMC_LOADPLUS;
		}
		validatePage();
	}

}
