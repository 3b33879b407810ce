package com.ibm.nex.core.models.logical;

import java.util.Map;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AbstractModelBuilder;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.Relationship;

/**
 * The base of the builders of logical data models (".ldm"); also makes the Optim relationships
 * that the builders and the wizards find between the tables they read.
 */
public abstract class AbstractLogicalModelBuilder extends AbstractModelBuilder<Package> {

	/** The annotation that tells the kind of an Optim relationship (an {@link OptimRelationshipType} name). */
	public static final String RELATIONSHIP_TYPE = "RelationshipType"; //$NON-NLS-1$

	public AbstractLogicalModelBuilder() {
		super(Package.class, "ldm"); //$NON-NLS-1$
	}

	/**
	 * Creates an Optim relationship between two tables named "alias.schema.table": one column
	 * assignment for each entry of the key map, the parent's column (the key) on the left and the
	 * child's column (the value) on the right. The kind is kept in the
	 * {@link #RELATIONSHIP_TYPE} annotation. Returns <code>null</code> when a name or the key
	 * map is missing.
	 */
	public static Relationship createOptimRelationship(String name, OptimRelationshipType type, String parentTableName,
			String childTableName, Map<String, String> keyMap) {
		// An empty key map also gives null, since a relationship needs at least one column pair.
		if (name == null || parentTableName == null || childTableName == null || keyMap == null || keyMap.isEmpty()) {
			return null;
		}
		Relationship relationship = DistributedFactory.eINSTANCE.createRelationship();
		relationship.setName(name);
		relationship.setParentTableName(parentTableName);
		relationship.setChildTableName(childTableName);
		// The column assignments follow the key map's iteration order, so pass an ordered map for
		// a stable order.
		for (Map.Entry<String, String> entry : keyMap.entrySet()) {
			ColumnAssignment columnAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
			columnAssignment.setLeft(entry.getKey());
			columnAssignment.setRight(entry.getValue());
			relationship.getColumnAssignments().add(columnAssignment);
		}
		AnnotationHelper.addAnnotation(relationship, RELATIONSHIP_TYPE,
				(type != null ? type : OptimRelationshipType.PHYSICAL).getName());
		return relationship;
	}
}
