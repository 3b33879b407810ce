/*
 * Carries the outcome of a start entity choice: one start entity plus lists of related and
 * reference entities, which ChangeStartEntityWizard fills when it finishes.
 */
package com.ibm.nex.datatools.dap.ui.wizards;

import com.ibm.db.models.logical.Entity;

import java.util.List;

public interface StartRelatedEntitiesSelectionContext {
	String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	public Entity getStartEntity();
	public void setStartEntity(Entity startEntity);
	
	public List<Entity> getRelatedEntities();
	public void setRelatedEntites(List<Entity> relatedEntities);
	
	public List<Entity> getReferenceEntities();
	public void setReferenceEntites(List<Entity> referenceEntities);
}
