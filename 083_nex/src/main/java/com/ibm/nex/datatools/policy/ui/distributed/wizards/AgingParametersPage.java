package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractBindWizardPage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The model wizard page for the distributed aging parameters page.
 * 
 */
public class AgingParametersPage extends AbstractBindWizardPage implements SelectionListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private AgingParametersPanel panel;
	
	/**
	 * Constructs an AgingParametersPage.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public AgingParametersPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructs an AgingParametersPage.
	 * 
	 * @param pageName
	 */
	public AgingParametersPage(String pageName) {
		super(pageName);
	}
	
	@Override
	public void createControl(Composite parent) {
		// The panel is built only on the first call, but the incremental fields are reset to their
		// default texts on every call.
		if (panel == null) {
			panel = new AgingParametersPanel(parent, SWT.NONE);
		}
		panel.resetIncrementalToDefaultValues();
		
		panel.getNoneButton().addSelectionListener(this);
		panel.getIncrementalButton().addSelectionListener(this);
		panel.getSpecificYearButton().addSelectionListener(this);
		panel.getMultipleRuleButton().addSelectionListener(this);
		panel.getYearsText().addModifyListener(this);
		panel.getMonthsText().addModifyListener(this);
		panel.getWeeksText().addModifyListener(this);
		panel.getDaysText().addModifyListener(this);
		panel.getSpecificYearText().addModifyListener(this);
		panel.getMultipleRuleText().addModifyListener(this);
		setControl(panel);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		panel.handleRadioSwitching(e);

		// The None radio state is broadcast as the string "true" or "false" under ageNone, so the
		// date format page can skip itself. The old value is always null.
		boolean skipNextPage = panel.getNoneButton().getSelection();
		// for the next page
	    if (getContext() != null) {
            ((PropertyContext) getContext()).firePropertyChangedEvent(new PropertyChangeEvent(this,
            		"com.ibm.nex.datatools.policy.ui.distributed.ageNone", null, new Boolean(skipNextPage).toString()));
	    }		
		
		setPageComplete(validate());
	}

	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	public AgingParametersPanel getPanel() {
		return panel;
	}
	
	/**
	 * An OK status means complete with no message. INFO, where all four incremental fields still
	 * hold their default texts, means incomplete but shows no error. Any other status shows its
	 * message. Field decorators are never requested from here.
	 */
	public boolean validate() {

		IStatus status = Status.OK_STATUS;
		
		if (panel == null) {
			return false;
		}
		
		status = panel.validatePropertyValues(false);
		
		if (status.getSeverity() == IStatus.OK) {
			setErrorMessage(null);
			return true;
		} else if (status.getSeverity() == IStatus.INFO) {
			// Info -> no error message and no hover text
			setErrorMessage(null);
			return false;
		} else {
			setErrorMessage(status.getMessage());
		}
		
		return false;
	}
	
	/**
	 * Completeness is recomputed on each call, and as a side effect the error message is updated.
	 */
	public boolean isPageComplete() {
		return validate();
	}
	
	public void modifyText(ModifyEvent e) {
		setPageComplete(validate());
	}

}
