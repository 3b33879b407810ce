/*
 * Keeps every behaviour of the logical transform options page and only replaces its title and
 * description with DAM messages; the protected constructor limits creation to this package and
 * subclasses.
 */
package com.ibm.datatools.transform.ui.wizards.dam.copy;

import com.ibm.datatools.transform.ui.wizards.logical.TransformToLogicalOptionsWizardPage;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.jface.viewers.ISelection;

public class TransformToDAMOptionsWizardPage extends TransformToLogicalOptionsWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	protected TransformToDAMOptionsWizardPage(String pageName, ISelection selection) {
		super(pageName, selection);
		setTitle(Messages.TransformToDAMOptionsWizardPage_PageTitle);
		setDescription(Messages.TransformToDAMOptionsWizardPage_PageDescription);
	}

}
