/*
 * Re-checks the typed name after every edit on a wizard name page for model files. The page stays
 * incomplete, with a required-name error for an empty field, until the name is something other
 * than the bare .odsm extension.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.wizards;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.NamePage;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.ModifyEvent;

public class MdsModelNamePage extends NamePage {

	public MdsModelNamePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public MdsModelNamePage(String pageName) {
		super(pageName);
	}

	@Override
	public void modifyText(ModifyEvent event) {
		super.modifyText(event);
		validatePage();
	}
	
	private void validatePage() {
		boolean complete = true;
		
		String name = getNameText();
		
		// An empty field is refilled with the bare extension, which the check below still treats
		// as incomplete.
		if (name == null || name.length() == 0) {
			name = ".odsm";
			setNameText(name);
			complete = false;
			setMessage(Messages.getString("NamePage.nameRequired"), IMessageProvider.ERROR);
		} else if (!name.endsWith(".odsm")) {
			name = name + ".odsm";
		}
		
		// A name consisting only of the extension is not a valid model name
		if (name.equals(".odsm")) {
			complete = false;
		}
		
		if (this.isPageComplete() != complete) {
			setPageComplete(complete);
		}
		
		// Clears any earlier message once complete; typing just ".odsm" leaves the page incomplete
		// and sets no new message.
		if (this.isPageComplete()) {
			this.setMessage(null, IMessageProvider.NONE);
		} 
	}
}
