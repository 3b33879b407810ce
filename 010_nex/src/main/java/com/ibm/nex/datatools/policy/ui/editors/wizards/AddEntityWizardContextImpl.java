/*
 * Holds the Add Entity wizard's state in plain fields that callers read and write through getters
 * and setters. Setters keep the list they are given, so later changes to that list show through
 * the getters. Three list getters create and keep an empty list when their field is null, while
 * the relationship and reference-entity getters return null until set.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.List;

/**
 * The context for the Add Entity wizard
 */

public class AddEntityWizardContextImpl implements AddEntityWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009"; //$NON-NLS-1$

	/**
	 * Null until setSelectedEntity is called.
	 */
	private Entity selectedEntity;
	private List<Relationship> existingRelationship;
	private List<Entity> includedEntityList;
	private List<Entity> relatedEntityList;
	/**
	 * Defaults to false, so an entity counts as not added in reference until
	 * setAddingAsReferenceEntity(true) is called.
	 */
	private boolean isReference;

	private List<String> existingEntities;
	private List<Entity> referenceEntity;

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public Entity getSelectedEntity() {
		return selectedEntity;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setSelectedEntity(Entity entity) {
		this.selectedEntity = entity;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public List<Relationship> getExistingRelationshipList() {
		// Returns null if never set, since there is no lazy default here as there is for the
		// entity lists.
		return existingRelationship;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setExistingRelationshipList(List<Relationship> relationshipList) {
		this.existingRelationship = relationshipList;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public List<Entity> getIncludedRelatedEntities() {

		// Created on first read and kept, so items a caller adds to the returned list stay in the
		// context; after setIncludedRelatedEntities(null), the next call creates a new empty list.
		if (includedEntityList == null) {
			includedEntityList = new ArrayList<Entity>();
		}

		return includedEntityList;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setIncludedRelatedEntities(List<Entity> relatedEntityList) {
		// Keeps the caller's list reference and replaces any list created earlier.
		this.includedEntityList = relatedEntityList;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public List<Entity> getRelatedEntities() {

		// Uses the same lazy creation as the included list, so this getter never returns null.
		if (relatedEntityList == null) {
			relatedEntityList = new ArrayList<Entity>();
		}
		return this.relatedEntityList;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setRelatedEntities(List<Entity> relatedEntites) {
		this.relatedEntityList = relatedEntites;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public boolean isAddingAsReferenceEntity() {
		return this.isReference;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setAddingAsReferenceEntity(boolean isReference) {
		this.isReference = isReference;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public List<String> getExistingEntites() {

		// Lazily created; entities here are held as strings, not Entity objects.
		if (existingEntities == null) {
			existingEntities = new ArrayList<String>();
		}
		return existingEntities;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setExistingEntities(List<String> existingEntities) {
		this.existingEntities = existingEntities;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public List<Entity> getReferenceEntites() {
		// Null when setReferenceEntites was never called.
		return this.referenceEntity;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	@Override
	public void setReferenceEntites(List<Entity> referenceEntities) {
		this.referenceEntity = referenceEntities;
	}
}
