/*
 * Builds the logical model through the owning wizard each time this output page is shown, then
 * shows or hides the page as usual. Any failure is logged and reported in the page text instead of
 * being thrown.
 */
package com.ibm.datatools.transform.ui.wizards.dam;

import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOutputWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.ISelection;

public class TransformToOptimModelOutputWizardPage extends
		TransformToLogicalOutputWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";
	
	public TransformToOptimModelOutputWizardPage(String pageName,
			ISelection selection) {
		super(pageName, selection);
		setTitle(Messages.TransformToOptimModelOutputWizardPage_Title);
		setMessage(Messages.TransformToOptimModelOutputWizardPage_Description);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			try {
				// The cast requires the page to sit in a TransformToOptimModelWizard; any other
				// wizard raises a ClassCastException, which the catch below handles.
				TransformToOptimModelWizard wizard = (TransformToOptimModelWizard) getWizard();
				wizard.createLogicalModel();
			}
			//an exception handler is needed here to handle any runtime errors
			catch (Exception e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext", Messages.Optim_LDM_UI_New_Wizard_Error_Title, e);
				// Blank lines pad the error message passed to the inherited setText.
				setText("\n\n" + Messages.Optim_LDM_UI_New_Wizard_Error_Message + "\n\n");				
			}
		}
		// Reached on show, on hide and after a logged failure, so visibility always changes.
		super.setVisible(visible);
	}
}
