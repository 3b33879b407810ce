/*
 * Selection page for a convert request. It offers three choices: create a local convert, create a
 * named convert, or select an existing named convert. It passes the ConvertRequest type id and the
 * three button labels to the base page.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.ServiceSelectionPage;

public class ConvertServiceSelectionPage extends ServiceSelectionPage {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	private static String[] buttonNames = {
		Messages.ExtractConvertSelectionPanel_CreateLocalConvertButton,
		Messages.ExtractConvertSelectionPanel_CreateNamedConvertButton,
		Messages.ExtractConvertSelectionPanel_SelectNamedConvertButton};
	
	public ConvertServiceSelectionPage() {
		super("com.ibm.nex.model.oim.distributed.ConvertRequest", buttonNames);

		setTitle(Messages.ExtractConvertSelectionPageTitle);
		setDescription(Messages.ExtractConvertSelectionPageDescription);
	}
}
