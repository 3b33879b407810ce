package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;

import java.util.List;

/**
 * A skippable wizard page on which the user picks entities; other pages reset it when the
 * choice it was built from changes.
 */
public interface EntitySelectorPage extends SkippableWizardPage {

	public List<Entity> getSelectedEntities();

	/**
	 * true marks the selection as stale; what is cleared is left to the implementing page.
	 */
	public void setReset(boolean reset);
}
