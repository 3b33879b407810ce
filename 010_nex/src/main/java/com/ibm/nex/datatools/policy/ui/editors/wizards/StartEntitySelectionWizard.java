/*
 * Runs a one-page wizard that picks the start entity of a selection policy. addPages puts an
 * EntitySelectionWithFilterPage over the given root. performFinish accepts only when the page's
 * last selection is an Entity and stores it. Callers read the result with getStartEntity after the
 * wizard has finished.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

/**
 * Wizard in which the user picks the start entity of a selection policy from
 * the models under the given root.
 */
public class StartEntitySelectionWizard extends AbstractWizard {

	private EntitySelectionWithFilterPageRoot root;

	private EntitySelectionWithFilterPage entitySelectionPage;

	/**
	 * Stays null until performFinish succeeds.
	 */
	private Entity startEntity;

	public StartEntitySelectionWizard(EntitySelectionWithFilterPageRoot root) {
		this.root = root;
		setWindowTitle(Messages.StartEntitySelectionPage_PageTitle);
	}

	@Override
	public void addPages() {
		entitySelectionPage = new EntitySelectionWithFilterPage("StartEntitySelectionPage"); //$NON-NLS-1$
		entitySelectionPage.setTitle(Messages.StartEntitySelectionPage_PageTitle);
		entitySelectionPage.setDescription(Messages.StartEntitySelectionPage_PageDescription);
		entitySelectionPage.setRoot(root);
		addPage(entitySelectionPage);
	}

	@Override
	public boolean performFinish() {
		// Returning false keeps the wizard open whenever nothing is selected or the selection is
		// not an entity.
		if (!(entitySelectionPage.getLastSelectedObject() instanceof Entity)) {
			return false;
		}
		startEntity = (Entity) entitySelectionPage.getLastSelectedObject();
		return true;
	}

	/**
	 * The entity chosen when the wizard finished.
	 */
	public Entity getStartEntity() {
		return startEntity;
	}
}
