/*
 * Wraps a logical-model package for a tree and adds one extra child entity node whose name is the
 * "all entities" label, so that label can be picked like any entity. EntityTableFilter treats an
 * entity filter starting with that same label as no filtering.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.EntityTreeNode;
import com.ibm.nex.datatools.models.ui.PackageWrapperTreeNode;

import java.util.List;

public class ExtendedPackageWrapperNode extends PackageWrapperTreeNode {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public static final String DEFAULT_ENTITY_FILTER = Messages.PrivacyPoliciesPanel_AllEntities;

	private EntityTreeNode allEntitiesNode;


	/**
	 * Entity created in memory only to carry the label; this code never adds it to the package.
	 */
	private Entity dummyEntity;


	public ExtendedPackageWrapperNode( com.ibm.db.models.logical.Package aPackage) {
		super(aPackage);
		dummyEntity = LogicalDataModelFactory.eINSTANCE.createEntity();
		dummyEntity.setName(DEFAULT_ENTITY_FILTER);
		allEntitiesNode = new EntityTreeNode( dummyEntity, this);
		
	}
	
	@Override
	public List<EntityTreeNode> getChildren() {
		List<EntityTreeNode> entities = super.getChildren();
		// The same node instance is reused, so this check stops repeated calls from adding it
		// twice when the parent returns the same list.
		if( entities.indexOf(allEntitiesNode) < 0){
			entities.add(allEntitiesNode);
		}
		return entities;
	}
	

}
