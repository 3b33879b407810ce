package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.transform.traceability.ITraceabilityProviderService;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.LogicalPreferenceUtil;
import com.ibm.datatools.transform.ui.util.PhysicalRelationshipHelper;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.LanguageType;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The transform helper class
 *
 */
public class TransformHelper {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private static final String ALTERNATE_KEY = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("ALTERNATE_KEY");

	private static final String PRIMARY_KEY = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("PRIMARY_KEY");

	private static final String INVERSION_ENTRY = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("INVERSION_ENTRY");

	private static final String CONSTRAINT = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryString("CONSTRAINT");

	/**The constant annotation corresponding to the annotation set by the column domain datatool*/
	public static final String COLUMN_DOMAIN_ANNOTATION_SOURCE = "ColumnDomain";

	/**The constant annotation detail key corresponding to the annotation set by the column domain datatool*/
	public static final String COLUMN_DOMAIN_ANNOTATION_KEY = "DomainName";

	/**The maximum length value specifier*/
	public static final int LENGTH_MAX_VALUE_SPECIFIER_LENGTH = -1;

	/**The maximum length value specifier name*/
	public static final String LENGTH_MAX_VALUE_SPECIFIER_NAME = "MAX";

	/**the plugin id*/
	protected static final String pluginId = DataAccessModelUIPlugin.getDefault().getBundle().getSymbolicName();

	/**
	 * Creates an Entity from the specified Table
	 * @param pack the logical Package to contain the Entity
	 * @param table the physical Table
	 * @param physicalToLogicalMap a mapping between the physical objects and their corresponding logical objects
	 * @param selectedTables the list of selected tables
	 * @return the logical Entity
	 */
	public static Entity createEntity(
			com.ibm.db.models.logical.Package pack,
			Table table,
			HashMap physicalToLogicalMap,
			List selectedTables)
	{
		// Create the entity first.
		//
		Entity entity =
				LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(table.getName());
		entity.setAbbreviation(table.getName());
		entity.setLabel(table.getLabel());
		copyDocumentation(table, entity);

		// Create each of the attributes.
		//
		Iterator columnIterator =
				table.getColumns().iterator();
		while (columnIterator.hasNext())
		{
			Column currentColumn =
					(Column)columnIterator.next();
			Attribute attribute =
					createAttribute(currentColumn);
			entity.getAttributes().add(attribute);
			// Each column is mapped to its attribute before keys are built, because key
			// construction looks up attributes through this map.
			physicalToLogicalMap.put(currentColumn, attribute);
		}

		// Keys and check constraints exist only on base tables; other tables contribute only
		// attributes, indexes and triggers.
		if (table instanceof BaseTable) {

			// Create each of the alternate keys and primary key.
			//
			Iterator uniqueConstraintIterator =
					((BaseTable)table).getUniqueConstraints().iterator();
			while (uniqueConstraintIterator.hasNext())
			{
				UniqueConstraint currentConstraint =
						(UniqueConstraint)uniqueConstraintIterator.next();
				AlternateKey alternateKey =
						createAlternateKey(currentConstraint);
				String name =
						currentConstraint.getLabel();
				// A blank or missing label names the key: a primary key gets the fixed primary key
				// text, and other keys get a name made unique among the entity's existing
				// alternate keys.
				if (name == null ||
						name.length() <= 0)
				{
					if (alternateKey instanceof PrimaryKey)
					{
						name =
								PRIMARY_KEY;
					}
					else
					{
						name =
								LogicalCommandFactory.INSTANCE.createUniqueName(
										entity.getAlternateKeys(),
										ALTERNATE_KEY);
					}
				}
				alternateKey.setName(name);
				alternateKey.setAbbreviation(currentConstraint.getName());
				alternateKey.setLabel(currentConstraint.getLabel());
				copyDocumentation(currentConstraint, alternateKey);
				Iterator keyColumnIterator =
						currentConstraint.getMembers().iterator();
				while (keyColumnIterator.hasNext())
				{
					Column column =
							(Column)keyColumnIterator.next();
					// Key attributes are looked up only among the columns mapped above. A member
					// column that is not in this table's columns maps to null, and null is then
					// added to the key.
					Attribute keyAttribute =
							(Attribute)physicalToLogicalMap.get(column);
					alternateKey.getAttributes().add(keyAttribute);
				}
				if (alternateKey != null)
				{
					entity.getKeys().add(alternateKey);
					physicalToLogicalMap.put(currentConstraint, alternateKey);
				}
			}

			// Create each of the foreign keys.
			//
			Iterator foreignKeyIterator =
					((BaseTable)table).getForeignKeys().iterator();
			while (foreignKeyIterator.hasNext())
			{
				ForeignKey currentKey =
						(ForeignKey)foreignKeyIterator.next();
				boolean createForeignKey = false;
				BaseTable parentTable =
						currentKey.getReferencedTable();
				UniqueConstraint uniqueConstraint =
						currentKey.getUniqueConstraint();
				// The referenced table comes from the unique constraint when the key does not name
				// it directly. The key is kept only when that parent table is among the selected
				// tables, so references to unselected tables are dropped.
				if (parentTable == null
						&& uniqueConstraint != null)
				{
					parentTable = 
							uniqueConstraint.getBaseTable();
				}
				if (parentTable != null
						&& selectedTables.contains(parentTable))
				{
					createForeignKey = true;
				}
				if (!createForeignKey)
				{
					continue;
				}

				com.ibm.db.models.logical.ForeignKey foreignKey =
						createForeignKey(currentKey);
				// The name is made unique among the entity's foreign keys without a parent entity.
				// createRelationship later renames the key once the parent entity is known.
				String name =
						LogicalCommandFactory.INSTANCE.createUniqueConstraintName(
								entity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString(entity, null));
				foreignKey.setName(name);
				foreignKey.setAbbreviation(currentKey.getName());
				foreignKey.setLabel(currentKey.getLabel());
				Iterator memberIterator = 
						currentKey.getMembers().iterator();
				while (memberIterator.hasNext())
				{
					Column keyColumn =
							(Column)memberIterator.next();
					Attribute attribute =
							(Attribute)physicalToLogicalMap.get(keyColumn);
					foreignKey.getAttributes().add(attribute);
				}
				if (foreignKey != null) {
					entity.getKeys().add(foreignKey);
					physicalToLogicalMap.put(currentKey, foreignKey);
				}

			}
		}

		// Create the indexes as inversion entries.
		//
		Iterator indexIterator =
				table.getIndex().iterator();
		while (indexIterator.hasNext())
		{
			Index currentIndex =
					(Index)indexIterator.next();
			InversionEntry inversionEntry =
					(InversionEntry)LogicalDataModelFactory.eINSTANCE.create(
							LogicalDataModelPackage.eINSTANCE.getInversionEntry());
			// Every index becomes an inversion entry with a generated unique name. The physical
			// index name goes to the abbreviation, and none of the index documentation is copied.
			String name =
					LogicalCommandFactory.INSTANCE.createUniqueName(
							entity.getInversionEntrys(),
							INVERSION_ENTRY);
			inversionEntry.setName(name);
			inversionEntry.setAbbreviation(currentIndex.getName());
			inversionEntry.setLabel(currentIndex.getLabel());
			Iterator indexMemberIterator = 
					currentIndex.getMembers().iterator();
			while (indexMemberIterator.hasNext())
			{
				IndexMember indexMember =
						(IndexMember)indexMemberIterator.next();
				Column memberColumn =
						indexMember.getColumn();
				Attribute memberAttribute =
						(Attribute)physicalToLogicalMap.get(memberColumn);
				inversionEntry.getAttributes().add(memberAttribute);
			}
			entity.getKeys().add(inversionEntry);
		}

		// Only check constraints become entity constraints here. Unique and foreign key
		// constraints were already handled as keys above.
		if (table instanceof BaseTable) {
			// Add constraints for the entity that are related to check constraints.
			//
			Iterator constraintIterator =
					((BaseTable)table).getConstraints().iterator();
			while (constraintIterator.hasNext())
			{
				TableConstraint currentConstraint =
						(TableConstraint)constraintIterator.next();
				if (currentConstraint instanceof CheckConstraint)
				{
					EntityConstraint entityConstraint =
							(EntityConstraint)LogicalDataModelFactory.eINSTANCE.create(
									LogicalDataModelPackage.eINSTANCE.getEntityConstraint());
					String name =
							LogicalCommandFactory.INSTANCE.createUniqueName(
									entity.getConstraints(),
									CONSTRAINT);
					entityConstraint.setName(name);
					entityConstraint.setLabel(currentConstraint.getLabel());
					entityConstraint.setExpression(
							((CheckConstraint)currentConstraint).getSearchCondition().getSQL());
					entityConstraint.setLanguageType(LanguageType.SQL_LITERAL);
					entityConstraint.setPhysicalOption(
							EntityConstraintPhysicalOption.CHECK_CONSTRAINT_LITERAL);
					entity.getConstraints().add(entityConstraint);
				}
			}
		}

		// Add constraints for each of the triggers.
		//
		Iterator triggerIterator =
				table.getTriggers().iterator();
		while (triggerIterator.hasNext())
		{
			Trigger trigger =
					(Trigger)triggerIterator.next();
			EntityConstraint entityConstraint =
					(EntityConstraint)LogicalDataModelFactory.eINSTANCE.create(
							LogicalDataModelPackage.eINSTANCE.getEntityConstraint());
			String name =
					LogicalCommandFactory.INSTANCE.createUniqueName(
							entity.getConstraints(),
							CONSTRAINT);
			entityConstraint.setName(name);
			entityConstraint.setLabel(trigger.getLabel());
			Iterator stmtIterator =
					trigger.getActionStatement().iterator();
			while (stmtIterator.hasNext())
			{
				SQLStatement stmt =
						(SQLStatement)stmtIterator.next();
				// The trigger's statements are joined with newlines, in order. The first statement
				// replaces the empty starting expression, so there is no leading newline; this
				// check assumes the expression starts out non-null.
				if (entityConstraint.getExpression().length() <= 0)
				{
					entityConstraint.setExpression(stmt.getSQL());
				}
				else
				{
					String expr =
							entityConstraint.getExpression();
					expr =
							expr + "\n" + stmt.getSQL();
					entityConstraint.setExpression(expr);
				}
			}
			entityConstraint.setLanguageType(LanguageType.SQL_LITERAL);
			entityConstraint.setPhysicalOption(
					EntityConstraintPhysicalOption.TRIGGER_LITERAL);
			entity.getConstraints().add(entityConstraint);
		}

		return entity;
	}

	/**
	 * Creates an AlternateKey from the specified UniqueConstraint
	 * @param uniqueConstraint the physical UniqueConstraint
	 * @param entity the owning logical Entity
	 * @param physicalToLogicalMap a mapping between the physical objects and their corresponding logical objects
	 * @return the logical AlternateKey
	 */
	public static AlternateKey createAlternateKey(
			UniqueConstraint uniqueConstraint,
			Entity entity,
			Map physicalToLogicalMap)
	{
		AlternateKey alternateKey =
				createAlternateKey(uniqueConstraint);
		String name =
				uniqueConstraint.getLabel();
		if (name == null ||
				name.length() <= 0)
		{
			if (alternateKey instanceof PrimaryKey)
			{
				name =
						PRIMARY_KEY;
			}
			else
			{
				name =
						LogicalCommandFactory.INSTANCE.createUniqueName(
								entity.getAlternateKeys(),
								ALTERNATE_KEY);
			}
		}
		alternateKey.setName(name);
		alternateKey.setAbbreviation(uniqueConstraint.getName());
		alternateKey.setLabel(uniqueConstraint.getLabel());
		copyDocumentation(uniqueConstraint, alternateKey);
		Iterator keyColumnIterator =
				uniqueConstraint.getMembers().iterator();

		while (keyColumnIterator.hasNext())
		{
			Column column =
					(Column)keyColumnIterator.next();
			Attribute attribute =
					(Attribute)physicalToLogicalMap.get(column);
			// Unlike createEntity, a member column without a mapped attribute gets a new one,
			// which is also recorded in the map. That attribute is not added to any entity.
			if (attribute == null)
			{
				attribute =
						createAttribute(column);
				physicalToLogicalMap.put(column, attribute);
			}
			alternateKey.getAttributes().add(attribute);
		}
		if (alternateKey != null)
		{
			return alternateKey;
		}
		else
		{
			return null;
		}
	}
	/**
	 * Creates an ForeignKey from the specified ForeignKeyConstraint
	 * @param fkeyConstraint the physical ForeignKey constraint
	 * @param entity the owning logical Entity
	 * @param physicalToLogicalMap a mapping between the physical objects and their corresponding logical objects
	 * @return the logical ForeignKey
	 */
	public static com.ibm.db.models.logical.ForeignKey createForeignKey(
			ForeignKey fkeyConstraint,
			Entity entity,
			Map physicalToLogicalMap)
	{
		boolean createForeignKey = false;
		BaseTable parentTable =
				fkeyConstraint.getReferencedTable();
		UniqueConstraint uniqueConstraint =
				fkeyConstraint.getUniqueConstraint();
		// The only condition for building the key is that a parent table can be resolved; it does
		// not check whether that table was selected.
		if (parentTable == null
				&& uniqueConstraint != null)
		{
			parentTable = 
					uniqueConstraint.getBaseTable();
		}
		if (parentTable != null)
		{
			createForeignKey = true;
		}
		if (!createForeignKey)
		{
			// Callers must handle null when neither the referenced table nor the unique
			// constraint's table can be found.
			return null;
		}

		com.ibm.db.models.logical.ForeignKey foreignKey =
				createForeignKey(fkeyConstraint);
		String name =
				LogicalCommandFactory.INSTANCE.createUniqueConstraintName(
						entity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString(entity, null));
		foreignKey.setName(name);
		foreignKey.setAbbreviation(fkeyConstraint.getName());
		foreignKey.setLabel(fkeyConstraint.getLabel());
		Iterator memberIterator = 
				fkeyConstraint.getMembers().iterator();
		while (memberIterator.hasNext())
		{
			Column column =
					(Column)memberIterator.next();
			Attribute attribute =
					(Attribute)physicalToLogicalMap.get(column);
			if (attribute == null)
			{
				attribute =
						createAttribute(column);
				physicalToLogicalMap.put(column, attribute);
			}
			foreignKey.getAttributes().add(attribute);
		}
		if (foreignKey != null)
		{
			return foreignKey;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Creates an Attribute from the specified Column
	 * @param column the physical Column
	 * @return the logical Attribute
	 */
	public static Attribute createAttribute(
			Column column)
	{
		Attribute attribute =
				LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(column.getName());
		attribute.setAbbreviation(column.getName());
		attribute.setLabel(column.getLabel());
		copyDocumentation(column, attribute);
		// A column that is not nullable becomes a required attribute. The data type is read
		// without a null check, so a column with no data type throws here.
		attribute.setRequired(
				(column.isNullable() == false));
		if (column.getDefaultValue() != null)
		{
			attribute.setDefaultValue(
					column.getDefaultValue());
		}
		attribute.setDataType(
				column.getDataType().getName());

		// A generate expression marks the attribute as derived and keeps that expression's SQL.
		if (column.getGenerateExpression() != null)
		{
			attribute.setDerived(true);
			attribute.setDerivationExpression(
					column.getGenerateExpression().getSQL());
		}

		// Records traceability from the column to the attribute. copyDocumentation skips
		// dependencies of the traceability type, so these links are not copied between objects.
		ITraceabilityProviderService.eINSTANCE.createTraceability(column, attribute);

		return attribute;
	}

	/**
	 * Creates a Relationship from the specified ForeignKeyConstraint
	 * @param foreignKeyConstraint the physical ForeignKeyConstraint
	 * @param physicalToLogicalMap a mapping between the physical objects and their corresponding logical objects
	 * @return the logical Relationship
	 */
	public static Relationship createRelationship(
			ForeignKey foreignKeyConstraint,
			Map physicalToLogicalMap)
	{
		try {
			PersistentTable parentTable =
					(PersistentTable)foreignKeyConstraint.getReferencedTable();
			UniqueConstraint uniqueConstraint =
					foreignKeyConstraint.getUniqueConstraint();
			if (parentTable == null
					&& uniqueConstraint != null)
			{
				parentTable =
						(PersistentTable)uniqueConstraint.getBaseTable();
			}
			PersistentTable childTable =
					(PersistentTable)foreignKeyConstraint.getBaseTable();

			Entity parentEntity =
					(Entity)physicalToLogicalMap.get(parentTable);
			Entity childEntity =
					(Entity)physicalToLogicalMap.get(childTable);
			// A parent or child table that was not converted to an entity is reported as a warning
			// instead of throwing. The relationship is then skipped by returning null.
			if(parentEntity == null){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("PARENT_TABLE_RESOLUTION_ERR_MESSG_TEXT"), 
								foreignKeyConstraint.getName()));
				WarningUtility.getDefault().addWarning(st);
				return null;
			}
			if(childEntity == null){
				IStatus st = new Status(IStatus.ERROR, pluginId, 
						MessageFormat.format(resourceLoader.queryString("CHILD_TABLE_RESOLUTION_ERR_MESSG_TEXT"), 
								foreignKeyConstraint.getName()));
				WarningUtility.getDefault().addWarning(st);
				return null;
			}
			AlternateKey alternateKey = null;
			if (uniqueConstraint != null) 
			{
				alternateKey =
						(AlternateKey)physicalToLogicalMap.get(uniqueConstraint);
			}

			// Falls back to matching the parent entity's keys by column names when the unique
			// constraint was never mapped to a logical key. The result may still be null, as it is
			// with no unique constraint, and the parent end is then left without a key.
			if (alternateKey == null && uniqueConstraint != null) {
				alternateKey = findBestMatchAlternateKey (parentEntity, uniqueConstraint);
			}


			// Expects the logical foreign key to have been mapped already by createEntity or
			// createForeignKey; if it is missing, the setName call below throws and the catch
			// reports it as a warning.
			com.ibm.db.models.logical.ForeignKey foreignKey =
					(com.ibm.db.models.logical.ForeignKey)physicalToLogicalMap.get(
							foreignKeyConstraint);
			// The foreign key is renamed here using both the child and parent entities. This
			// overrides the name given when the key was created without a parent, and the
			// relationship takes that new name.
			String name =
					LogicalCommandFactory.INSTANCE.createUniqueConstraintName(
							childEntity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString(childEntity, parentEntity));
			foreignKey.setName(name);

			Relationship relationship =null;
			if (PhysicalRelationshipHelper.isIdentifying(foreignKeyConstraint))
			{
				relationship = createRelationship(parentEntity, alternateKey, childEntity,
						foreignKey, RelationshipType.IDENTIFYING_LITERAL, foreignKeyConstraint);
			}
			else {
				relationship = createRelationship(parentEntity, alternateKey, childEntity,
						foreignKey, RelationshipType.NON_IDENTIFYING_LITERAL, foreignKeyConstraint);
			}
			copyProperties(foreignKeyConstraint, relationship);
			copyDocumentation(foreignKeyConstraint, relationship);
			return relationship;
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader.queryString("LOGICAL_RELATIONSHIP_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT"), 
					foreignKeyConstraint.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return null;
	}

	/**
	 * Creates a Relationship of the specified RelationshipType
	 * @param parentEntity the parent Entity
	 * @param alternateKey the AlternateKey of the parent Entity
	 * @param childEntity the child Entity
	 * @param foreignKey the ForeignKey of the child Entity
	 * @param type the RelationshipType
	 * @param  physicalFkConstraint the Physical Foreign Key Constraint
	 * @return the created Relationship
	 */
	public static Relationship createRelationship(
			Entity parentEntity,
			AlternateKey alternateKey,
			Entity childEntity,
			com.ibm.db.models.logical.ForeignKey foreignKey,
			RelationshipType type,
			ForeignKey physicalFkConstraint) 
	{
		Relationship relationship = null;
		try {
			// Cardinality and optionality are read before anything is created, so a failure here
			// returns null with a warning and leaves the child entity untouched.
			CardinalityType childMultiplicity = PhysicalRelationshipHelper.getChildCardinality(physicalFkConstraint);
			boolean isOptional = PhysicalRelationshipHelper.isOptional(physicalFkConstraint);

			relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
			relationship.setName(foreignKey.getName());
			relationship.setRelationshipType(type);
			RelationshipEnd parentEnd =
					LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
			RelationshipEnd childEnd =
					LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();

			parentEnd.setEntity(parentEntity);
			childEnd.setEntity(childEntity);
			if(alternateKey != null){
				parentEnd.setKey(alternateKey);
			}
			if(foreignKey != null){
				childEnd.setKey(foreignKey);
			}

			// Optional existence is set to false when the physical key is not optional, and the
			// parent end is ONE; an optional key gives existence true with a ZERO_TO_ONE parent
			// end. Both ends are filled before they are added to the relationship.
			if (!isOptional) {
				relationship.setExistenceOptional(false);
				parentEnd.setCardinality(CardinalityType.ONE_LITERAL);
			}
			else {
				relationship.setExistenceOptional(true);
				parentEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			}
			childEnd.setCardinality(childMultiplicity);
			relationship.getRelationshipEnds().add(parentEnd);
			relationship.getRelationshipEnds().add(childEnd);

			// The relationship is owned by the child entity. If any step above throws, the partly
			// built relationship may still be returned, possibly without ends or without being
			// added.
			childEntity.getRelationships().add(relationship);
		}
		catch(Exception e){
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat.format(resourceLoader.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), parentEntity.getName(), childEntity.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return relationship;
	}

	/**
	 * Creates an AlternateKey from the specified Constraint
	 * @param uniqueConstraint the physical UniqueConstraint
	 * @return the logical AlternateKey
	 */
	public static AlternateKey createAlternateKey(UniqueConstraint uniqueConstraint)
	{
		EClass keyClass = null;
		// A physical primary key yields a logical PrimaryKey; every other unique constraint yields
		// a plain AlternateKey.
		if (uniqueConstraint instanceof org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey)
		{
			keyClass =
					LogicalDataModelPackage.eINSTANCE.getPrimaryKey();
		}
		else
		{
			keyClass =
					LogicalDataModelPackage.eINSTANCE.getAlternateKey();
		}
		AlternateKey alternateKey =
				(AlternateKey)LogicalDataModelFactory.eINSTANCE.create(
						keyClass);
		return alternateKey;
	}

	/**
	 * Creates a ForeignKey from the specified physical ForeignKeyConstraint  
	 * @param logicalForeignKey the physical ForeignKeyConstraint
	 * @return the logical ForeignKey
	 */
	public static com.ibm.db.models.logical.ForeignKey createForeignKey(
			ForeignKey logicalForeignKey)
	{
		EClass keyClass =
				LogicalDataModelPackage.eINSTANCE.getForeignKey();
		com.ibm.db.models.logical.ForeignKey foreignKey =
				(com.ibm.db.models.logical.ForeignKey)LogicalDataModelFactory.eINSTANCE.create(keyClass);
		return foreignKey;
	}

	/**
	 * Copies the relationship properties from the specified source foreign key
	 * to the target relationship.
	 * @param foreignKeyConstraint the source foreign key
	 * @param relationship the target relationship
	 */
	public static void copyProperties(
			ForeignKey foreignKeyConstraint,
			Relationship relationship)
	{
		relationship.setEnforced(
				foreignKeyConstraint.isEnforced());
		// Role names stored in the modeling relationship annotation become the verb phrases of the
		// parent and child ends.
		EAnnotation eAnnotation =
				foreignKeyConstraint.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		relationship.getParentEnd().setVerbPhrase(
				foreignKeyConstraint.getEAnnotationDetail(eAnnotation,
						RDBCorePlugin.FK_PARENT_ROLE_NAME));
		relationship.getChildEnd().setVerbPhrase(
				foreignKeyConstraint.getEAnnotationDetail(eAnnotation,
						RDBCorePlugin.FK_CHILD_ROLE_NAME));
		// Referential action values: 0 none, 1 restrict, 2 cascade, 3 set null, 4 set default
		switch (foreignKeyConstraint.getOnDelete().getValue())
		{
		case 2:
			relationship.getParentEnd().setDeleteAction(
					RIActionType.CASCADE_LITERAL);
			break;
		case 0:
			relationship.getParentEnd().setDeleteAction(
					RIActionType.NONE_LITERAL);
			break;
		case 1:
			relationship.getParentEnd().setDeleteAction(
					RIActionType.RESTRICT_LITERAL);
			break;
		case 4:
			relationship.getParentEnd().setDeleteAction(
					RIActionType.SET_DEFAULT_LITERAL);
			break;
		case 3:
			relationship.getParentEnd().setDeleteAction(
					RIActionType.SET_NULL_LITERAL);
			break;
		}
		// Same value mapping as the delete action, applied to the parent end's update action.
		switch (foreignKeyConstraint.getOnUpdate().getValue())
		{
		case 2:
			relationship.getParentEnd().setUpdateAction(
					RIActionType.CASCADE_LITERAL);
			break;
		case 0:
			relationship.getParentEnd().setUpdateAction(
					RIActionType.NONE_LITERAL);
			break;
		case 1:
			relationship.getParentEnd().setUpdateAction(
					RIActionType.RESTRICT_LITERAL);
			break;
		case 4:
			relationship.getParentEnd().setUpdateAction(
					RIActionType.SET_DEFAULT_LITERAL);
			break;
		case 3:
			relationship.getParentEnd().setUpdateAction(
					RIActionType.SET_NULL_LITERAL);
			break;
		}
	}

	/**
	 * Deep-copies every annotation except those whose source equals ignoreAnnotation, ignoring
	 * case. A failure, such as an annotation with a null source, stops the copy and is reported as
	 * a warning.
	 */
	private static void copyAnnotations(
			SQLObject source,
			SQLObject target,
			String ignoreAnnotation){
		try {
			Iterator eAnnotationIterator =
					source.getEAnnotations().iterator();
			while (eAnnotationIterator.hasNext())
			{
				EAnnotation currentEAnnotation =
						(EAnnotation)eAnnotationIterator.next();
				if(!currentEAnnotation.getSource().equalsIgnoreCase(ignoreAnnotation)){
					target.getEAnnotations().add(
							EcoreUtil.copy(currentEAnnotation));
				}
			}
		} catch (Exception e) {
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("FEATURE_COPY_ERR_MESG_TEXT"), e.getCause(), source.eClass().getEStructuralFeature("eAnnotations"), source.getName()),e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

	private static void copyFeature(
			SQLObject source,
			SQLObject target,
			EStructuralFeature feature){
		try {
			Object sourceValue =
					source.eGet(feature);
			// Only multi-valued features are copied. The target value is replaced with deep
			// copies, and single-valued or null features are skipped.
			if (sourceValue != null &&
					feature.isMany())
			{
				target.eSet(feature,
						EcoreUtil.copyAll((Collection)sourceValue));
			}
		} catch (Exception e) {
			IStatus st = new Status(IStatus.ERROR, pluginId, 
					MessageFormat.format(resourceLoader.queryString("FEATURE_COPY_ERR_MESG_TEXT"), e.getCause(), feature.getName(), source.getName()),e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

	/**
	 * Copies the description, label, annotations, comments, dependencies and extensions
	 * @param physicalObject the physical object
	 * @param logicalObject the logical object
	 */
	public static void copyDocumentation(
			SQLObject physicalObject,
			SQLObject logicalObject)
	{
		logicalObject.setDescription(physicalObject.getDescription());
		logicalObject.setLabel(physicalObject.getLabel());

		// Copy the annotations, skipping the foreign key relationship or column domain annotation
		if(physicalObject instanceof ForeignKey){
			copyAnnotations(physicalObject, logicalObject, RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		}else if(physicalObject instanceof Column){
			copyAnnotations(physicalObject, logicalObject, COLUMN_DOMAIN_ANNOTATION_SOURCE);
		}else{
			copyFeature(physicalObject, logicalObject,
					physicalObject.eClass().getEStructuralFeature("eAnnotations"));
		}
		copyFeature(physicalObject, logicalObject,
				physicalObject.eClass().getEStructuralFeature("comments"));
		Iterator dependencyIterator =
				physicalObject.getDependencies().iterator();
		while (dependencyIterator.hasNext())
		{
			Dependency currentDependency =
					(Dependency)dependencyIterator.next();
			// Exclude transform traceability dependencies
			String dependencyType = currentDependency.getDependencyType();
			// A missing dependency type counts as empty, so the comparison cannot throw and the
			// dependency is copied.
			if(dependencyType == null)
				dependencyType = "";

			if(!dependencyType.equalsIgnoreCase("TRANSFORM TRACEABILITY")){
				EClass dependencyClass =
						SQLSchemaPackage.eINSTANCE.getDependency();
				Dependency newDependency =
						(Dependency)SQLSchemaFactory.eINSTANCE.create(dependencyClass);
				newDependency.setName(currentDependency.getName());
				newDependency.setDependencyType(currentDependency.getDependencyType());
				// The new dependency points at the same target object as the original; only the
				// dependency itself is new.
				newDependency.setTargetEnd(currentDependency.getTargetEnd());
				logicalObject.getDependencies().add(newDependency);
			}
		}

		copyFeature(physicalObject, logicalObject,
				physicalObject.eClass().getEStructuralFeature("extensions"));
	}

	/**
	 * Find the best match for the unique constraint among the existing alternate keys of the Entity.
	 * @param owningEntity Logical entity that owns the AlternateKey
	 * @param uniqueConstraint the unique constraint
	 * @return the best matching logical alternate key found, <code>null</code> if not found
	 */
	public static AlternateKey findBestMatchAlternateKey(Entity owningEntity,
			UniqueConstraint uniqueConstraint){
		AlternateKey matchedKey = null;
		Iterator alternateKeyIter = owningEntity.getAlternateKeys().iterator();
		while(alternateKeyIter.hasNext()){
			AlternateKey currentKey = (AlternateKey)alternateKeyIter.next();
			// Only compares against the unique constraint's members, so the constraint must not be
			// null; createRelationship calls this only when the physical key has one.
			List keyColumns = uniqueConstraint.getMembers();
			List keyAttributes = currentKey.getAttributes();
			// A key can match only when it has exactly as many attributes as the constraint has
			// columns; no partial or superset matches are considered.
			if(keyColumns.size() != keyAttributes.size())
				continue;
			// Counts down once per position whose attribute name equals the column name, ignoring
			// case. Order matters: columns (A,B) against attributes (B,A) leave count at 2 and do
			// not match.
			int count = keyColumns.size();
			for (int i = 0; i < keyColumns.size(); i++) {
				Column keyColumn = (Column)keyColumns.get(i);
				Attribute keyAttribute = (Attribute)keyAttributes.get(i);
				if(keyAttribute.getName().equalsIgnoreCase(keyColumn.getName()))
					count = count-1;
			}
			// The first key whose names all line up wins, even if later keys also match; null is
			// returned when none do.
			if(count == 0){
				matchedKey = currentKey;
				break;
			}
		}
		return matchedKey;
	}
}
