/*
 * Service selection page for load requests: it passes the load request type name and three option
 * labels (create local, create named, select named) to the base page and sets the load title and
 * description.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.ui.util.Messages;

public class LoadServiceSelectionPage extends ServiceSelectionPage {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
	private static String[] buttonNames = new String[] {
			Messages.ReplaceLoadServiceWizard_CreateLocal,
			Messages.ReplaceLoadServiceWizard_CreateNamed,
			Messages.ReplaceLoadServiceWizard_SelectNamed };

	public LoadServiceSelectionPage(String selectedOption) {
		super("com.ibm.nex.model.oim.distributed.LoadRequest", buttonNames, selectedOption);
		setTitle(Messages.ReplaceLoadServiceWizard_Title);
		setDescription(Messages.ReplaceLoadServiceWizard_Description);
	}
}
