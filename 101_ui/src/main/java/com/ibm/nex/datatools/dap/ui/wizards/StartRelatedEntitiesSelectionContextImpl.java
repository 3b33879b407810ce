/*
 * Stores the selection in three fields with no checks. Each setter keeps the reference it is
 * given, null included, and each getter returns that same object, so the lists are shared with the
 * caller rather than copied. Every value is null until its setter runs.
 */
package com.ibm.nex.datatools.dap.ui.wizards;

import com.ibm.db.models.logical.Entity;

import java.util.List;

public class StartRelatedEntitiesSelectionContextImpl implements StartRelatedEntitiesSelectionContext{
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	private Entity startEntity;
	private List<Entity> relatedEntities;
	private List<Entity> referenceEntities;
	
	@Override
	public List<Entity> getReferenceEntities() {
		return referenceEntities;
	}

	@Override
	public List<Entity> getRelatedEntities() {
		return relatedEntities;
	}

	@Override
	public Entity getStartEntity() {
		return startEntity;
	}

	@Override
	public void setReferenceEntites(List<Entity> referenceEntitiesList) {
		referenceEntities = referenceEntitiesList;
	}

	@Override
	public void setRelatedEntites(List<Entity> relatedEntitiesList) {
			relatedEntities = relatedEntitiesList;
	}

	@Override
	public void setStartEntity(Entity startEntity) {
		this.startEntity = startEntity;
	}

}
