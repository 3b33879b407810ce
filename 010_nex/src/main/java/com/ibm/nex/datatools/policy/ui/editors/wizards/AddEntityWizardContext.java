package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;

import java.util.List;

/**
 * The context for the Add Entity wizard
 */

public interface AddEntityWizardContext {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009"; //$NON-NLS-1$

	/**
	 * 
	 * @return the selected entity
	 */
	public Entity getSelectedEntity();

	/**
	 * 
	 * @param entity
	 *            the selected entity
	 */
	public void setSelectedEntity(Entity entity);

	/**
	 * 
	 * @return the all existing relationships
	 */
	public List<Relationship> getExistingRelationshipList();

	/**
	 * 
	 * @param relationshipList
	 *            the list of existing relationships
	 */
	public void setExistingRelationshipList(List<Relationship> relationshipList);

	/**
	 * 
	 * The list contains all the related entities already in the file.
	 * 
	 * @return relatedEntities the entity list
	 */
	public List<Entity> getIncludedRelatedEntities();

	/**
	 * set existing entities related with selected entity table in reference
	 * plan.
	 * 
	 * @param relatedEntites
	 *            in reference
	 */
	public void setIncludedRelatedEntities(List<Entity> relatedEntites);

	/**
	 * 
	 * The list contains all the related entities, whether or not included in
	 * reference plan.
	 * 
	 * @return related entityList
	 */
	public List<Entity> getRelatedEntities();

	/**
	 * set sub entities related with selected entity
	 * 
	 * @param relatedEntites
	 */
	public void setRelatedEntities(List<Entity> relatedEntites);

	/**
	 * 
	 * @return true if the entity is added in reference, false otherwise.
	 */
	public boolean isAddingAsReferenceEntity();

	/**
	 * 
	 * @param isReference
	 *            true if the entity is added in reference, false otherwise
	 */
	public void setAddingAsReferenceEntity(boolean isReference);

	/**
	 * 
	 * @param existingEntities
	 *            existing entities in file
	 */
	public void setExistingEntities(List<String> existingEntities);

	/**
	 * 
	 * @return The list which contains all existing entities in file.
	 */
	public List<String> getExistingEntites();

	/**
	 * 
	 * @return The list which contains all existing entities those are
	 *         identified as reference table.
	 */
	public List<Entity> getReferenceEntites();

	/**
	 * 
	 * @param referenceEntities
	 *            The list which contains all existing entities those are
	 *            identified as reference table.
	 */
	public void setReferenceEntites(List<Entity> referenceEntities);
}
