/*
 * Data of one row in a start/related entities table. The entity is fixed at construction, while
 * the type, relationship, binding and criteria are set afterwards by callers.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a start/related entities table: the entity, its type (0 = start,
 * 1 = related, 2 = reference), the relationship shown, and the selection
 * criteria entered for it.
 */
public class StartRelatedTableEntity {

	/**
	 * If setType is never called, the type stays 0, the value the class comment gives for a start
	 * entity.
	 */
	private int type;

	private Entity entity;

	private String relationship;

	private PolicyBinding policyBInding;

	/**
	 * Starts as an empty list. getCriteriaEntry returns this list itself, so criteria added to it
	 * by a caller belong to the row.
	 */
	private List<EntitySelectionCriteriaEntry> criteriaEntry = new ArrayList<EntitySelectionCriteriaEntry>();

	/**
	 * Starts true for every new row until setAndAttributeOperator changes it.
	 */
	private boolean andAttributeOperator = true;

	public StartRelatedTableEntity(Entity entity) {
		this.entity = entity;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Entity getEntity() {
		return entity;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public PolicyBinding getPolicyBInding() {
		return policyBInding;
	}

	public void setPolicyBInding(PolicyBinding policyBInding) {
		this.policyBInding = policyBInding;
	}

	public List<EntitySelectionCriteriaEntry> getCriteriaEntry() {
		return criteriaEntry;
	}

	public void setCriteriaEntry(List<EntitySelectionCriteriaEntry> criteriaEntry) {
		this.criteriaEntry = criteriaEntry;
	}

	public boolean isAndAttributeOperator() {
		return andAttributeOperator;
	}

	public void setAndAttributeOperator(boolean andAttributeOperator) {
		this.andAttributeOperator = andAttributeOperator;
	}
}
