/*
 * Pairs an entity with a relationship index, so the same entity can appear as one tree row per
 * relationship; the index is 0 for an entity without relationships.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;

public class AddEntityTreeViewerNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	private Entity entity;
	private int relationshipIndex;
	
	/**
	 * Create an entity tree view node
	 */
	public AddEntityTreeViewerNode(Entity entity, int index){
		this.entity = entity;
		this.relationshipIndex = index;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public int getRelationshipIndex() {
		return relationshipIndex;
	}

	public void setRelationshipIndex(int relationshipIndex) {
		this.relationshipIndex = relationshipIndex;
	}
}
