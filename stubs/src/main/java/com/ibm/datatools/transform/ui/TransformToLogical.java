/*
 * Stand-in for com.ibm.datatools.transform.ui.TransformToLogical
 * (the transformation of physical data models into logical ones), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.datatools.project.ui.node.INode;
import com.ibm.datatools.transform.traceability.ITraceabilityProviderService;
import com.ibm.datatools.transform.ui.util.PhysicalRelationshipHelper;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

/**
 * Each selected table (or every table of a selected database, schema or model node) becomes an
 * entity of the target package: its columns become attributes, its primary and unique keys
 * primary and alternate keys, its foreign keys foreign keys with a relationship to the parent
 * entity when that table is transformed too.
 */
public class TransformToLogical {

	private final Package targetPackage;

	private final TransformToLogicalOptions options;

	private final IProgressMonitor monitor;

	private final Map<Object, Object> resultMap = new HashMap<Object, Object>();

	public TransformToLogical(Package targetPackage, TransformToLogicalOptions options, IProgressMonitor monitor) {
		this.targetPackage = targetPackage;
		this.options = options;
		this.monitor = monitor;
	}

	/**
	 * Returns the map of each physical object transformed to its logical object.
	 */
	public Map getTransformResultMap() {
		return resultMap;
	}

	/**
	 * Transforms the selected objects and returns the warnings.
	 */
	public String[] execute(Object[] selectedObjects) {
		WarningUtility.getDefault().clearWarnings();
		Set<Table> tables = new LinkedHashSet<Table>();
		collectTables(selectedObjects, tables);
		if (monitor != null) {
			monitor.beginTask("", tables.size() * 2);
		}
		for (Table table : tables) {
			transformTable(table);
			worked();
		}
		for (Table table : tables) {
			if (table instanceof BaseTable) {
				for (Object foreignKey : ((BaseTable) table).getForeignKeys()) {
					transformForeignKey((ForeignKey) foreignKey);
				}
			}
			worked();
		}
		if (monitor != null) {
			monitor.done();
		}
		return WarningUtility.getDefault().getWarnings();
	}

	private void worked() {
		if (monitor != null) {
			monitor.worked(1);
		}
	}

	private void collectTables(Object[] objects, Set<Table> tables) {
		for (Object object : objects) {
			if (object instanceof Table) {
				if (object instanceof PersistentTable || !options.isExcludeNonTables()) {
					tables.add((Table) object);
				}
			} else if (object instanceof Schema) {
				collectTables(((Schema) object).getTables().toArray(), tables);
			} else if (object instanceof Database) {
				collectTables(((Database) object).getSchemas().toArray(), tables);
			} else if (object instanceof INode) {
				collectTables(((INode) object).getChildrenArray(), tables);
			}
		}
	}

	private void copyProperties(SQLObject source, SQLObject target) {
		String name = options.isLabelAsNameSource() && source.getLabel() != null ? source.getLabel() : source.getName();
		target.setName(options.toLogicalName(name));
		if (options.isNameAsLabelSource()) {
			target.setLabel(source.getName());
		} else if (options.isLabelAsLabelSource()) {
			target.setLabel(source.getLabel());
		}
		target.setDescription(source.getDescription());
		if (options.isCarryOverComments()) {
			for (Object comment : source.getComments()) {
				target.getComments().add(EcoreUtil.copy((Comment) comment));
			}
		}
		if (options.isCarryOverAnnotations()) {
			for (EAnnotation annotation : source.getEAnnotations()) {
				target.getEAnnotations().add(EcoreUtil.copy(annotation));
			}
		}
		if (options.isCreateTraceability()) {
			ITraceabilityProviderService.eINSTANCE.createTraceability(source, target);
		}
		resultMap.put(source, target);
	}

	private void transformTable(Table table) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		copyProperties(table, entity);
		if (options.isNameAsAbbreviationSource()) {
			entity.setAbbreviation(table.getName());
		}
		targetPackage.getContents().add(entity);
		for (Object o : table.getColumns()) {
			Column column = (Column) o;
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			copyProperties(column, attribute);
			if (options.isNameAsAbbreviationSource()) {
				attribute.setAbbreviation(column.getName());
			}
			attribute.setDataType(dataTypeOf(column));
			attribute.setRequired(!column.isNullable());
			attribute.setDefaultValue(column.getDefaultValue());
			entity.getAttributes().add(attribute);
		}
		if (table instanceof BaseTable) {
			for (Object constraint : ((BaseTable) table).getConstraints()) {
				if (constraint instanceof UniqueConstraint) {
					transformUniqueConstraint((UniqueConstraint) constraint, entity);
				}
			}
		}
	}

	private String dataTypeOf(Column column) {
		DataType type = column.getDataType();
		if (type != null && type.getName() != null) {
			return type.getName();
		}
		String defaultType = options.getDefaultDatatype();
		if (defaultType != null && options.getDefaultLength() != null && !options.getDefaultLength().isEmpty()) {
			return defaultType + "(" + options.getDefaultLength() + ")";
		}
		if (defaultType != null && options.getDefaultPrecision() != null && !options.getDefaultPrecision().isEmpty()) {
			String scale = options.getDefaultScale() == null || options.getDefaultScale().isEmpty() ? "0" : options.getDefaultScale();
			return defaultType + "(" + options.getDefaultPrecision() + "," + scale + ")";
		}
		WarningUtility.getDefault().addWarning(new Status(IStatus.WARNING, TransformUIPlugin.PLUGIN_ID,
				"Column " + column.getName() + " has no data type"));
		return defaultType;
	}

	private List<Attribute> attributesOf(List<?> columns) {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Object column : columns) {
			Object attribute = resultMap.get(column);
			if (attribute instanceof Attribute) {
				attributes.add((Attribute) attribute);
			}
		}
		return attributes;
	}

	private void transformUniqueConstraint(UniqueConstraint constraint, Entity entity) {
		AlternateKey key = constraint instanceof org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey
				? LogicalDataModelFactory.eINSTANCE.createPrimaryKey()
				: LogicalDataModelFactory.eINSTANCE.createAlternateKey();
		copyProperties(constraint, key);
		key.getAttributes().addAll(attributesOf(constraint.getMembers()));
		entity.getKeys().add(key);
	}

	private void transformForeignKey(ForeignKey foreignKey) {
		Entity child = (Entity) resultMap.get(foreignKey.getBaseTable());
		Table parentTable = foreignKey.getReferencedTable();
		if (parentTable == null && foreignKey.getUniqueConstraint() != null) {
			// the parent of a key read from a catalog is its unique constraint's table
			parentTable = foreignKey.getUniqueConstraint().getBaseTable();
		}
		Entity parent = (Entity) resultMap.get(parentTable);
		if (child == null) {
			return;
		}
		com.ibm.db.models.logical.ForeignKey key = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		copyProperties(foreignKey, key);
		key.getAttributes().addAll(attributesOf(foreignKey.getMembers()));
		child.getKeys().add(key);
		if (parent == null) {
			WarningUtility.getDefault().addWarning(new Status(IStatus.WARNING, TransformUIPlugin.PLUGIN_ID,
					"The parent table of foreign key " + foreignKey.getName() + " is not transformed"));
			return;
		}
		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
		relationship.setName(key.getName());
		relationship.setEnforced(foreignKey.isEnforced());
		relationship.setRelationshipType(PhysicalRelationshipHelper.isIdentifying(foreignKey)
				? RelationshipType.IDENTIFYING_LITERAL : RelationshipType.NON_IDENTIFYING_LITERAL);
		boolean optional = PhysicalRelationshipHelper.isOptional(foreignKey);
		relationship.setExistenceOptional(optional);
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		parentEnd.setEntity(parent);
		Object parentKey = resultMap.get(foreignKey.getUniqueConstraint());
		if (parentKey instanceof AlternateKey) {
			parentEnd.setKey((AlternateKey) parentKey);
		}
		parentEnd.setCardinality(optional ? CardinalityType.ZERO_TO_ONE_LITERAL : CardinalityType.ONE_LITERAL);
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		childEnd.setEntity(child);
		childEnd.setKey(key);
		childEnd.setCardinality(PhysicalRelationshipHelper.getChildCardinality(foreignKey));
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		// the relationship is owned by its child entity
		child.getRelationships().add(relationship);
		resultMap.put(foreignKey, key);
	}
}
