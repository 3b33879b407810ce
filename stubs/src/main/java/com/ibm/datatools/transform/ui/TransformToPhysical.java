/*
 * Stand-in for com.ibm.datatools.transform.ui.TransformToPhysical
 * (the transformation of logical data models into physical ones), which no registry serves. Only the members the callers in this project use.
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
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;

import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * Each selected entity (or every entity of a selected package or model node) becomes a table of
 * the target schema, or updates the existing table the existing-object map gives for it: its
 * attributes become columns, its primary and alternate keys primary keys and unique constraints,
 * its relationships foreign keys of the child table.
 */
public class TransformToPhysical {

	private final Schema targetSchema;

	private final DatabaseDefinition databaseDefinition;

	private final TransformToPhysicalOptions options;

	private final Map existingObjectMap;

	private final IProgressMonitor monitor;

	private final HashMap<Object, Object> resultMap = new HashMap<Object, Object>();

	private final DenormalizationMap denormalizationMap = new DenormalizationMap();

	private final List<String> warnings = new ArrayList<String>();

	public TransformToPhysical(Schema targetSchema, DatabaseDefinition databaseDefinition,
			TransformToPhysicalOptions options, Map existingObjectMap, IProgressMonitor monitor) {
		this.targetSchema = targetSchema;
		this.databaseDefinition = databaseDefinition;
		this.options = options;
		this.existingObjectMap = existingObjectMap;
		this.monitor = monitor;
	}

	public HashMap getTransformResultMap() {
		return resultMap;
	}

	/**
	 * Returns the entities merged into tables of other entities; none are merged here.
	 */
	public DenormalizationMap getTransformDenormalizationResultMap() {
		return denormalizationMap;
	}

	/**
	 * Transforms the selected objects and returns the warnings.
	 */
	public String[] transform(Object[] selectedObjects) {
		Set<Entity> entities = new LinkedHashSet<Entity>();
		collectEntities(selectedObjects, entities);
		if (monitor != null) {
			monitor.beginTask("", entities.size() * 2);
		}
		for (Entity entity : entities) {
			transformEntity(entity);
			worked();
		}
		for (Entity entity : entities) {
			for (Object relationship : entity.getRelationships()) {
				transformRelationship((Relationship) relationship);
			}
			worked();
		}
		if (monitor != null) {
			monitor.done();
		}
		return warnings.toArray(new String[warnings.size()]);
	}

	private void worked() {
		if (monitor != null) {
			monitor.worked(1);
		}
	}

	private void collectEntities(Object[] objects, Set<Entity> entities) {
		for (Object object : objects) {
			if (object instanceof Entity) {
				entities.add((Entity) object);
			} else if (object instanceof Package) {
				entities.addAll(((Package) object).getEntitiesRecursively());
			} else if (object instanceof IModel) {
				((IModel) object).open();
				collectEntities(((IModel) object).getRoots(), entities);
			} else if (object instanceof INode) {
				collectEntities(((INode) object).getChildrenArray(), entities);
			}
		}
	}

	private Object existing(Object logical) {
		return existingObjectMap == null ? null : existingObjectMap.get(logical);
	}

	private String physicalName(String logicalName) {
		return options.toPhysicalName(logicalName);
	}

	private void transformEntity(Entity entity) {
		PersistentTable table = existing(entity) instanceof PersistentTable ? (PersistentTable) existing(entity) : null;
		if (table == null) {
			table = SQLTablesFactory.eINSTANCE.createPersistentTable();
			targetSchema.getTables().add(table);
		}
		table.setName(physicalName(entity.getName()));
		table.setLabel(entity.getLabel());
		table.setDescription(entity.getDescription());
		resultMap.put(entity, table);
		for (Object o : entity.getAttributes()) {
			Attribute attribute = (Attribute) o;
			Column column = existing(attribute) instanceof Column ? (Column) existing(attribute) : null;
			if (column == null) {
				column = SQLTablesFactory.eINSTANCE.createColumn();
				table.getColumns().add(column);
			}
			column.setName(physicalName(attribute.getName()));
			column.setLabel(attribute.getLabel());
			column.setDescription(attribute.getDescription());
			column.setNullable(!attribute.isRequired());
			column.setDefaultValue(attribute.getDefaultValue());
			PredefinedDataType type = dataTypeOf(attribute);
			if (type != null) {
				column.setContainedType(type);
			}
			resultMap.put(attribute, column);
		}
		for (Object o : entity.getKeys()) {
			if (o instanceof AlternateKey) {
				transformKey((AlternateKey) o, table);
			}
		}
	}

	/**
	 * Returns the SQL type of a logical data type such as "VARCHAR(20)" or "DECIMAL(9,2)", or
	 * null with a warning when the type is not a standard SQL one.
	 */
	private PredefinedDataType dataTypeOf(Attribute attribute) {
		String dataType = attribute.getDataType();
		if (dataType == null) {
			return null;
		}
		String name = dataType.trim().toUpperCase();
		String[] sizes = new String[0];
		int open = name.indexOf('(');
		if (open > 0 && name.endsWith(")")) {
			sizes = name.substring(open + 1, name.length() - 1).split(",");
			name = name.substring(0, open).trim();
		}
		SQLDataTypesFactory factory = SQLDataTypesFactory.eINSTANCE;
		PredefinedDataType type;
		try {
			if (name.equals("CHAR") || name.equals("CHARACTER") || name.equals("VARCHAR") || name.equals("CLOB")) {
				CharacterStringDataType string = factory.createCharacterStringDataType();
				string.setPrimitiveType(name.equals("VARCHAR") ? PrimitiveType.CHARACTER_VARYING_LITERAL
						: name.equals("CLOB") ? PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL : PrimitiveType.CHARACTER_LITERAL);
				if (sizes.length > 0) {
					string.setLength(Integer.parseInt(sizes[0].trim()));
				}
				type = string;
			} else if (name.equals("DECIMAL") || name.equals("NUMERIC")) {
				FixedPrecisionDataType number = factory.createFixedPrecisionDataType();
				number.setPrimitiveType(name.equals("DECIMAL") ? PrimitiveType.DECIMAL_LITERAL : PrimitiveType.NUMERIC_LITERAL);
				if (sizes.length > 0) {
					number.setPrecision(Integer.parseInt(sizes[0].trim()));
				}
				if (sizes.length > 1) {
					number.setScale(Integer.parseInt(sizes[1].trim()));
				}
				type = number;
			} else if (name.equals("SMALLINT") || name.equals("INTEGER") || name.equals("INT") || name.equals("BIGINT")) {
				IntegerDataType integer = factory.createIntegerDataType();
				integer.setPrimitiveType(name.equals("SMALLINT") ? PrimitiveType.SMALLINT_LITERAL
						: name.equals("BIGINT") ? PrimitiveType.BIGINT_LITERAL : PrimitiveType.INTEGER_LITERAL);
				type = integer;
			} else if (name.equals("DATE")) {
				DateDataType date = factory.createDateDataType();
				date.setPrimitiveType(PrimitiveType.DATE_LITERAL);
				type = date;
			} else if (name.equals("TIME") || name.equals("TIMESTAMP")) {
				TimeDataType time = factory.createTimeDataType();
				time.setPrimitiveType(name.equals("TIME") ? PrimitiveType.TIME_LITERAL : PrimitiveType.TIMESTAMP_LITERAL);
				type = time;
			} else {
				warnings.add("No SQL data type for " + dataType + " of attribute " + attribute.getName());
				return null;
			}
		} catch (NumberFormatException e) {
			warnings.add("Data type " + dataType + " of attribute " + attribute.getName() + " has a size that is not a number");
			return null;
		}
		type.setName(name);
		return type;
	}

	private List<Column> columnsOf(Key key) {
		List<Column> columns = new ArrayList<Column>();
		for (Object attribute : key.getAttributes()) {
			Object column = resultMap.get(attribute);
			if (column instanceof Column) {
				columns.add((Column) column);
			}
		}
		return columns;
	}

	private void transformKey(AlternateKey key, PersistentTable table) {
		UniqueConstraint constraint = key instanceof com.ibm.db.models.logical.PrimaryKey
				? SQLConstraintsFactory.eINSTANCE.createPrimaryKey()
				: SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
		if (constraint instanceof PrimaryKey && table.getPrimaryKey() != null) {
			table.getConstraints().remove(table.getPrimaryKey());
		}
		constraint.setName(physicalName(key.getName()));
		constraint.getMembers().addAll(columnsOf(key));
		table.getConstraints().add(constraint);
		resultMap.put(key, constraint);
	}

	private void transformRelationship(Relationship relationship) {
		RelationshipEnd parentEnd = relationship.getParentEnd();
		RelationshipEnd childEnd = relationship.getChildEnd();
		if (parentEnd == null || childEnd == null) {
			return;
		}
		Object childTable = resultMap.get(childEnd.getEntity());
		Object parentTable = resultMap.get(parentEnd.getEntity());
		if (!(childTable instanceof PersistentTable) || !(parentTable instanceof PersistentTable)) {
			warnings.add("Relationship " + relationship.getName() + " joins an entity that is not transformed");
			return;
		}
		ForeignKey foreignKey = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		foreignKey.setName(physicalName(relationship.getName()));
		foreignKey.setEnforced(relationship.isEnforced());
		if (childEnd.getKey() != null) {
			foreignKey.getMembers().addAll(columnsOf(childEnd.getKey()));
		}
		Object parentKey = parentEnd.getKey() == null ? ((PersistentTable) parentTable).getPrimaryKey() : resultMap.get(parentEnd.getKey());
		if (parentKey instanceof UniqueConstraint) {
			foreignKey.setUniqueConstraint((UniqueConstraint) parentKey);
		}
		((PersistentTable) childTable).getConstraints().add(foreignKey);
		resultMap.put(relationship, foreignKey);
	}
}
