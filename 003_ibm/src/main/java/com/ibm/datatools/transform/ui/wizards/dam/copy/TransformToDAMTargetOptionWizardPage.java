/*
 * Target option page that keeps all behaviour of the logical transform target option page and only
 * sets a DAM title and description from the message bundle.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalTargetOptionWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.ISelection;

public class TransformToDAMTargetOptionWizardPage extends TransformToLogicalTargetOptionWizardPage {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";


	public TransformToDAMTargetOptionWizardPage(String pageName, ISelection selection) {
		super(pageName, selection);
		// These calls come after super, so the messages set here replace any title or description
		// set by the superclass constructor.
		setTitle(Messages.TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Title);
		setDescription(Messages.TransformToDAMTargetOptionWizardPage_Transform_DAM_Target_Option_Page_Description);
	}


}
