package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPage;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Page of the add map entity wizard choosing the target entity from the
 * entities of the target model.
 */
public class TargetEntitySelectionPage extends EntitySelectionWithFilterPage {

	public TargetEntitySelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		// The superclass takes only the page name, so the title and image are set afterwards.
		super(pageName);
		setTitle(title);
		setImageDescriptor(titleImage);
	}
}
