/*
 * Output page that calls the owning wizard's createLogicalModel whenever it becomes visible and
 * then delegates to the inherited setVisible. Any exception, including a ClassCastException when
 * the wizard is not a TransformToLogicalModelWizard, is logged with a loaded error text followed
 * by the exception message, and the page is shown anyway.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalModelWizard;
import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOutputWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;

import org.eclipse.jface.viewers.ISelection;

public class TransformToDAMOutputWizardPage extends TransformToLogicalOutputWizardPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	public TransformToDAMOutputWizardPage(String pageName, ISelection selection) {
		// No title or message is set here, so the page keeps whatever the superclass sets.
		super(pageName, selection);
		
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible){
			try {
				TransformToLogicalModelWizard wizard =  (TransformToLogicalModelWizard)getWizard();				
				wizard.createLogicalModel();
			}
			//an exception handler is needed here to handle any runtime errors
			catch (Exception e) {
				DataAccessModelUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.logical.ui.ext",
								 ResourceLoader.getResourceLoader().queryString(
											"PHYSICAL_MODEL_CREATION_ERROR_TEXT")  + e.getMessage(), e);

			}
			
		}
		super.setVisible(visible);
	}



}
