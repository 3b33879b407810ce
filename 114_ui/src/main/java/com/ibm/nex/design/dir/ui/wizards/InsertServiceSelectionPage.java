/*
 * Service selection page for insert requests: it passes the insert request type name and three
 * option labels (create local, create named, select named) to the base page and sets the insert
 * title and description.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

public class InsertServiceSelectionPage extends ServiceSelectionPage {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	private static String[] buttonNames = new String[] {
			Messages.ReplaceInsertServiceWizard_CreateLocal,
			Messages.ReplaceInsertServiceWizard_CreateNamed,
			Messages.ReplaceInsertServiceWizard_SelectNamed };

	public InsertServiceSelectionPage(String selectedOption) {
		super("com.ibm.nex.model.oim.distributed.InsertRequest", buttonNames, selectedOption);
		setTitle(Messages.ReplaceInsertServiceWizard_Title);
		setDescription(Messages.ReplaceInsertServiceWizard_Description);
	}
}
