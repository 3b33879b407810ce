/*
 * Compares a logical model package with the tables of a database catalog schema and builds a tree
 * of change records that marks each difference as matched, added, deleted, changed or affected.
 * The constructor creates the root record. matchEntities then reads table rows from the loader's
 * result set and pairs each row with an entity, first by an original-name annotation and then by
 * name. For each pair it compares attributes with columns, then primary keys, then foreign keys,
 * and hangs the resulting records under entity records that are created only when first needed.
 * Once every row is read, entities left unpaired become DELETED records, and paired ones go
 * through processRelationships. That step finds key objects again through the path-to-object map
 * that was filled while the earlier records were built. Callers read the results through the
 * getters after matchEntities returns.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.services.INamingService;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.rec.AnnotatedSQLObjectRecord;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.RecFactory;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.svc.AttributeExtension;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ChangeRecordGenerator extends TableLoader {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Annotation key. When a logical element carries it, its value is compared with physical
	 * names, and in most comparisons that value outranks the element's own name.
	 */
	public static final String ORIGINAL_NAME = "ibm.optim.OriginalName"; //$NON-NLS-1$

	/**
	 * May be null; every use is guarded, so matching runs without progress reporting or
	 * cancellation.
	 */
	private IProgressMonitor monitor;

	private com.ibm.db.models.logical.Package root = null;

	/**
	 * Root of the record tree; every entity, relationship and foreign-key-only record is parented
	 * directly under it.
	 */
	private ChangeRecord schemaCR;

	/**
	 * Raw map from physical objects to the logical objects they were paired with: tables to
	 * entities, columns to attributes, and constraint keys to logical keys. matchEntities uses
	 * containsValue on it to tell which entities found a table.
	 */
	private Map physicalToLogicalMap = new HashMap();

	/**
	 * Path of each source or target passed to a record builder, mapped to the object itself.
	 * processRelationships casts lookups from it back to key types, so those records must be built
	 * before it runs.
	 */
	private Map<String, Object> pathObjectMap = new HashMap<String, Object>();

	/**
	 * Logical path of each relationship given to createRelationshipCR as a source; nothing in this
	 * class reads it.
	 */
	private Map<String, Relationship> pathRelMap = new HashMap<String, Relationship>();

	/**
	 * At most one record per entity. Reused by associateToEntityCR so that all attribute and key
	 * records of an entity share a single parent.
	 */
	private Map<Entity, ChangeRecord> entityCRMap = new HashMap<Entity, ChangeRecord>();

	/**
	 * At most one record per relationship, reused by associateToRelCR.
	 */
	private Map<Relationship, ChangeRecord> relCRMap = new HashMap<Relationship, ChangeRecord>();

	/**
	 * Records for foreign keys that have no paired relationship, reused by associateToFKCR.
	 */
	private Map<ForeignKey, ChangeRecord> fkCRMap = new HashMap<ForeignKey, ChangeRecord>();

	/**
	 * Logical path mapped to every record created for it. Primary and foreign key records are
	 * filed under the owning entity's path rather than a key path, and records with no logical
	 * source are not filed at all.
	 */
	private Map<String, Set<ChangeRecord>> pathCRMap = new HashMap<String, Set<ChangeRecord>>();

	/**
	 * Same recursive entity list that is passed to the superclass. It is the candidate set scanned
	 * for every table row.
	 */
	private List<Entity> availableEntities;

	/**
	 * The superclass is constructed first because createPackageChangeRecord reads the catalog
	 * object through the inherited getter.
	 */
	public ChangeRecordGenerator(ICatalogObject catalogObject, IProgressMonitor monitor, com.ibm.db.models.logical.Package pack) {
		super(catalogObject, monitor, pack.getEntitiesRecursively());
		this.monitor = monitor;
		this.root = pack;
		this.availableEntities = pack.getEntitiesRecursively();
		createPackageChangeRecord();
	}

	/**
	 * The root record pairs the package name with the catalog database name and is always MATCHED,
	 * whatever differences turn up below it.
	 */
	private void createPackageChangeRecord() {
		schemaCR = RecFactory.eINSTANCE.createChangeRecord();
		schemaCR.setSource(root.getName());
		schemaCR.setSourceClassName(root.getClass().getSimpleName());
		schemaCR.setTarget(getCatalogObject().getCatalogDatabase().getName());
		schemaCR.setTargetClassName(getCatalogObject().getClass().getSimpleName());
		schemaCR.setChangeType(ChangeType.MATCHED);
	}

	/**
	 * Either side may be null, which gives the one-sided ADDED or DELETED forms. An annotated
	 * source yields an annotated record that carries the original name. Each side that is present
	 * sets a path and class name on the record and registers its path in pathObjectMap.
	 */
	private ChangeRecord createEntityTableCR(Entity source, Table target, ChangeType change) {

		ChangeRecord changeRecord = null;
		if (source != null && AnnotationHelper.getAnnotation(source, ORIGINAL_NAME) != null) {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord;
			annotatedSQLObjectRecord = RecFactory.eINSTANCE.createAnnotatedSQLObjectRecord();
			annotatedSQLObjectRecord.setOriginalName(AnnotationHelper.getAnnotation(source, ORIGINAL_NAME));
			changeRecord = annotatedSQLObjectRecord;
		} else {
			changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		}
		if (source != null) {
			changeRecord.setSource(ModelUIHelper.getSQLObjectPath(source));
			changeRecord.setSourceClassName(Entity.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getSQLObjectPath(source), source);
		}
		if (target != null) {
			changeRecord.setTarget(ModelUIHelper.getPhysicalPath(target));
			changeRecord.setTargetClassName(Table.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getPhysicalPath(target), target);
		}
		changeRecord.setChangeType(change);
		return changeRecord;

	}

	/**
	 * Unlike the other builders, a non-null source without an original-name annotation gives null.
	 * So callers pass only annotated relationships or a null source. The source class name is set
	 * to Relationship even when only the foreign key side is present.
	 */
	private ChangeRecord createRelationshipCR(Relationship source, ForeignKey target, ChangeType change) {

		ChangeRecord changeRecord = null;
		if (source != null && AnnotationHelper.getAnnotation(source, ORIGINAL_NAME) != null) {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord;
			annotatedSQLObjectRecord = RecFactory.eINSTANCE.createAnnotatedSQLObjectRecord();
			annotatedSQLObjectRecord.setOriginalName(AnnotationHelper.getAnnotation(source, ORIGINAL_NAME));
			changeRecord = annotatedSQLObjectRecord;
		} else if (source != null) {
			return null;
		} else {
			changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		}
		changeRecord.setSourceClassName(Relationship.class.getSimpleName());
		if (source != null) {
			changeRecord.setSource(ModelUIHelper.getSQLObjectPath(source));
			pathRelMap.put(ModelUIHelper.getSQLObjectPath(source), source);
		}
		if (target != null) {
			changeRecord.setTarget(ModelUIHelper.getPhysicalPath(target));
			changeRecord.setTargetClassName(ForeignKey.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getPhysicalPath(target), target);
		}

		changeRecord.setChangeType(change);
		return changeRecord;

	}

	/**
	 * Same pattern as the entity builder: a null side leaves that half of the record unset, and
	 * each side that is present is registered by path.
	 */
	private ChangeRecord createAttrColumnCR(Attribute source, Column target, ChangeType change) {

		ChangeRecord changeRecord = null;
		if (source != null && AnnotationHelper.getAnnotation(source, ORIGINAL_NAME) != null) {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord;
			annotatedSQLObjectRecord = RecFactory.eINSTANCE.createAnnotatedSQLObjectRecord();
			annotatedSQLObjectRecord.setOriginalName(AnnotationHelper.getAnnotation(source, ORIGINAL_NAME));
			changeRecord = annotatedSQLObjectRecord;
		} else {
			changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		}
		if (source != null) {
			changeRecord.setSource(ModelUIHelper.getSQLObjectPath(source));
			changeRecord.setSourceClassName(Attribute.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getSQLObjectPath(source), source);
		}
		if (target != null) {
			changeRecord.setTarget(ModelUIHelper.getPhysicalPath(target));
			changeRecord.setTargetClassName(Column.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getPhysicalPath(target), target);
		}
		changeRecord.setChangeType(change);
		return changeRecord;

	}

	/**
	 * Builds the key record, plus a child record that lists the key's members. Logical members are
	 * shown as their paths and physical members as plain column names, each joined with colons:
	 * members ID then CODE give the target "ID:CODE". The child is only attached through setParent
	 * and is not returned.
	 */
	private ChangeRecord createPKCR(PrimaryKey source, org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey target, ChangeType change) {

		ChangeRecord changeRecord = null;
		if (source != null && AnnotationHelper.getAnnotation(source, ORIGINAL_NAME) != null) {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord;
			annotatedSQLObjectRecord = RecFactory.eINSTANCE.createAnnotatedSQLObjectRecord();
			annotatedSQLObjectRecord.setOriginalName(AnnotationHelper.getAnnotation(source, ORIGINAL_NAME));
			changeRecord = annotatedSQLObjectRecord;
		} else {
			changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		}
		if (source != null) {
			changeRecord.setSource(ModelUIHelper.getSQLObjectPath(source));
			changeRecord.setSourceClassName(PrimaryKey.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getSQLObjectPath(source), source);
		}
		if (target != null) {
			changeRecord.setTarget(ModelUIHelper.getPhysicalPath(target));
			changeRecord.setTargetClassName(org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getPhysicalPath(target), target);
		}
		changeRecord.setChangeType(change);

		// Member lists start from index 0, so this builder expects each key it is given to have at
		// least one member.
		ChangeRecord childCR = RecFactory.eINSTANCE.createChangeRecord();
		if (source != null) {
			List<Attribute> pkAttrs = source.getAttributes();
			String sourceValue = ModelUIHelper.getSQLObjectPath(pkAttrs.get(0));
			for (int i = 1; i < pkAttrs.size(); i++) {
				sourceValue = sourceValue + ":" + ModelUIHelper.getSQLObjectPath(pkAttrs.get(i)); //$NON-NLS-1$
			}
			childCR.setSource(sourceValue);
			childCR.setSourceClassName(PrimaryKey.class.getSimpleName());
		}
		if (target != null) {
			List<Column> pkColumns = target.getMembers();
			String targetValue = pkColumns.get(0).getName();
			for (int i = 1; i < pkColumns.size(); i++) {
				targetValue = targetValue + ":" + (pkColumns.get(i)).getName(); //$NON-NLS-1$
			}
			childCR.setTarget(targetValue);
			childCR.setTargetClassName(org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey.class.getSimpleName());
		}
		childCR.setParent(changeRecord);
		return changeRecord;

	}

	/**
	 * Mirrors createPKCR, except that an empty member list is tolerated. In that case the child
	 * record keeps its class name but gets no source or target value.
	 */
	private ChangeRecord createFKCR(com.ibm.db.models.logical.ForeignKey source, ForeignKey target, ChangeType change) {

		ChangeRecord changeRecord = null;
		if (source != null && AnnotationHelper.getAnnotation(source, ORIGINAL_NAME) != null) {
			AnnotatedSQLObjectRecord annotatedSQLObjectRecord;
			annotatedSQLObjectRecord = RecFactory.eINSTANCE.createAnnotatedSQLObjectRecord();
			annotatedSQLObjectRecord.setOriginalName(AnnotationHelper.getAnnotation(source, ORIGINAL_NAME));
			changeRecord = annotatedSQLObjectRecord;
		} else {
			changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		}
		if (source != null) {
			changeRecord.setSource(ModelUIHelper.getSQLObjectPath(source));
			changeRecord.setSourceClassName(com.ibm.db.models.logical.ForeignKey.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getSQLObjectPath(source), source);
		}
		if (target != null) {
			changeRecord.setTarget(ModelUIHelper.getPhysicalPath(target));
			changeRecord.setTargetClassName(ForeignKey.class.getSimpleName());
			pathObjectMap.put(ModelUIHelper.getPhysicalPath(target), target);
		}

		changeRecord.setChangeType(change);

		ChangeRecord childCR = RecFactory.eINSTANCE.createChangeRecord();
		if (source != null) {
			List<Attribute> fkAttrs = source.getAttributes();
			if (!fkAttrs.isEmpty()) {
				String sourceValue = ModelUIHelper.getSQLObjectPath(fkAttrs.get(0));
				for (int i = 1; i < fkAttrs.size(); i++) {
					sourceValue = sourceValue + ":" + ModelUIHelper.getSQLObjectPath(fkAttrs.get(i)); //$NON-NLS-1$
				}
				childCR.setSource(sourceValue);
			}
			childCR.setSourceClassName(com.ibm.db.models.logical.ForeignKey.class.getSimpleName());
		}
		if (target != null) {
			List<Column> fkColumns = target.getMembers();
			if (!fkColumns.isEmpty()) {
				String targetValue = fkColumns.get(0).getName();
				for (int i = 1; i < fkColumns.size(); i++) {
					targetValue = targetValue + ":" + fkColumns.get(i).getName(); //$NON-NLS-1$
				}
				childCR.setTarget(targetValue);
			}
			childCR.setTargetClassName(ForeignKey.class.getSimpleName());
		}
		childCR.setParent(changeRecord);
		return changeRecord;

	}

	/**
	 * Tries four naming conventions in a fixed order: the naming service's logical separator, then
	 * "<Space>", then "<Title Case>", then null. Each time the physical name is converted with
	 * that convention and compared exactly with the logical name, and the first equal result wins.
	 * If none is equal, the result is false.
	 */
	private boolean logicalNameComparator(String sourceName, String targetName) {

		boolean matched = false;
		String ldmSeparator = INamingService.INSTANCE.getSeparatorForLogical();
		String logicalTargetName = ModelUIHelper.getLogicalNameWithSeperator(targetName, ldmSeparator);
		if (sourceName.equals(logicalTargetName)) {
			matched = true;
		} else {
			ldmSeparator = "<Space>"; //$NON-NLS-1$
			logicalTargetName = ModelUIHelper.getLogicalNameWithSeperator(targetName, ldmSeparator);
			if (sourceName.equals(logicalTargetName)) {
				matched = true;
			} else {
				ldmSeparator = "<Title Case>"; //$NON-NLS-1$
				logicalTargetName = ModelUIHelper.getLogicalNameWithSeperator(targetName, ldmSeparator);
				if (sourceName.equals(logicalTargetName)) {
					matched = true;
				} else {
					ldmSeparator = null;
					logicalTargetName = ModelUIHelper.getLogicalNameWithSeperator(targetName, ldmSeparator);
					if (sourceName.equals(logicalTargetName)) {
						matched = true;
					}
				}
			}
		}
		return matched;

	}

	/**
	 * Pairs each relationship with the first foreign key whose name equals its original-name
	 * annotation, ignoring case. Relationships without the annotation are never paired.
	 */
	private Map<Relationship, ForeignKey> relationshipComparator(List<Relationship> relList, List<ForeignKey> fkList) {

		Map<Relationship, ForeignKey> relFKMap = new HashMap<Relationship, ForeignKey>();
		String originalName = null;
		for (Iterator relListItr = relList.iterator(); relListItr.hasNext();) {
			Relationship rel = (Relationship) relListItr.next();
			for (Iterator fkListItr = fkList.iterator(); fkListItr.hasNext();) {
				ForeignKey fk = (ForeignKey) fkListItr.next();
				if ((originalName = AnnotationHelper.getAnnotation(rel, ORIGINAL_NAME)) != null) {
					if (originalName.equalsIgnoreCase(fk.getName())) {
						relFKMap.put(rel, fk);
						break;
					}
				}

			}
		}
		// Annotated relationships left unpaired become DELETED records under the root. They are
		// filed by path so that later calls reuse them through relCRMap.
		for (Iterator relListItr = relList.iterator(); relListItr.hasNext();) {
			Relationship rel = (Relationship) relListItr.next();
			if (!relFKMap.containsKey(rel) && (originalName = AnnotationHelper.getAnnotation(rel, ORIGINAL_NAME)) != null) {
				ChangeRecord relCR = createRelationshipCR(rel, null, ChangeType.DELETED);
				relCR.setParent(schemaCR);
				relCRMap.put(rel, relCR);
				addToPathCRMap(ModelUIHelper.getSQLObjectPath(rel), relCR);
			}
		}
		// Foreign keys left unpaired become ADDED records under the root and go into fkCRMap only,
		// since they have no logical path.
		for (Iterator fkListItr = fkList.iterator(); fkListItr.hasNext();) {
			ForeignKey fk = (ForeignKey) fkListItr.next();
			if (!relFKMap.containsValue(fk)) {
				ChangeRecord relCR = createRelationshipCR(null, fk, ChangeType.ADDED);
				relCR.setParent(schemaCR);
				fkCRMap.put(fk, relCR);
			}
		}

		return relFKMap;

	}

	/**
	 * A non-empty original name decides the result by itself. With original name "CUST_ID", a
	 * column "cust_id" matches, but a column "CUSTOMER" fails even if the attribute is named
	 * CUSTOMER. Only when there is no original name are the attribute name (ignoring case) and the
	 * naming conventions tried.
	 */
	private boolean attrColumnComparator(Attribute attr, Column column) {

		boolean attrColumnMatched = false;
		String attrOriginalName = AnnotationHelper.getAnnotation(attr, ORIGINAL_NAME);
		if (attrOriginalName != null && !attrOriginalName.equalsIgnoreCase("")) { //$NON-NLS-1$
			if (!attrOriginalName.equalsIgnoreCase(column.getName())) {
				return attrColumnMatched;
			} else
				attrColumnMatched = true;
		}
		if (!attrColumnMatched) {
			if (attr.getName().equalsIgnoreCase((column.getName()))) {
				attrColumnMatched = true;
			} else if (logicalNameComparator(attr.getName(), column.getName())) {
				attrColumnMatched = true;
			}
		}

		return attrColumnMatched;

	}

	/**
	 * The declared type string is checked first: "VARCHAR" against a column type "varchar" is true
	 * at once. Otherwise the SQL type of the first AttributeExtension is compared by name. A
	 * missing extension or a missing column type gives false.
	 */
	private boolean dataTypeComparator(Attribute attr, Column column) {

		if (column.getDataType() != null && attr.getDataType().equalsIgnoreCase(column.getDataType().getName()))
			return true;

		//compare the actual data types
		SQLDataType attrDataType = null;
		List<SQLObject> extensions = attr.getExtensions();
		for (SQLObject extension : extensions) {
			if (extension instanceof AttributeExtension) {
				attrDataType = ((AttributeExtension) extension).getSqlDataType();
				break;
			}
		}
		DataType columnDataType = column.getDataType();
		if (attrDataType == null || columnDataType == null)
			return false;
		return columnDataType.getName().equalsIgnoreCase(attrDataType.getName());

	}

	/**
	 * Compares by position, so order matters: [A, B] against columns [a, b] matches, while [A, B]
	 * against [b, a] does not. Lists of different length never match, and two empty lists match.
	 */
	private boolean keyComparator(List<Attribute> attrList, List<Column> columnList) {

		if (attrList.size() == columnList.size()) {
			boolean matched = true;
			for (int i = 0, length = attrList.size(); i < length; i++) {
				if (!attrColumnComparator(attrList.get(i), columnList.get(i))) {
					matched = false;
					break;
				}
			}
			return matched;
		} else {
			return false;
		}

	}

	/**
	 * One relationship for each relationship end on the key. A relationship reached through two
	 * ends appears twice.
	 */
	private List<Relationship> getPKRelationship(PrimaryKey key) {

		List<Relationship> relArray = new ArrayList<Relationship>();
		Iterator childEndIterator = key.getRelationshipEnds().iterator();
		while (childEndIterator.hasNext()) {
			RelationshipEnd childEnd = (RelationshipEnd) childEndIterator.next();
			Relationship relationship = childEnd.getRelationship();
			relArray.add(relationship);
		}
		return relArray;

	}

	private List<Relationship> getFKRelationship(com.ibm.db.models.logical.ForeignKey key) {

		List<Relationship> relArray = new ArrayList<Relationship>();
		Iterator childEndIterator = key.getRelationshipEnds().iterator();
		while (childEndIterator.hasNext()) {
			RelationshipEnd childEnd = (RelationshipEnd) childEndIterator.next();
			Relationship relationship = childEnd.getRelationship();
			relArray.add(relationship);
		}
		return relArray;

	}

	/**
	 * The sets are created on first use, so a path maps to every record made for it, and adding
	 * the same record twice has no effect.
	 */
	private void addToPathCRMap(String path, ChangeRecord changeRecord) {
		if (pathCRMap.containsKey(path)) {
			Set<ChangeRecord> crSet = pathCRMap.get(path);
			crSet.add(changeRecord);
		} else {
			Set<ChangeRecord> crSet = new HashSet<ChangeRecord>();
			crSet.add(changeRecord);
			pathCRMap.put(path, crSet);
		}

	}

	/**
	 * On the first change for an entity, this creates that entity's AFFECTED record under the root
	 * and files it by path. Later calls only attach the new record to it.
	 */
	private void associateToEntityCR(ChangeRecord changeRecord, Entity entity, Table table) {

		if (entityCRMap.containsKey(entity)) {
			changeRecord.setParent(entityCRMap.get(entity));
		} else {
			ChangeRecord entityCR = createEntityTableCR(entity, table, ChangeType.AFFECTED);
			changeRecord.setParent(entityCR);
			entityCR.setParent(schemaCR);
			entityCRMap.put(entity, entityCR);
			addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), entityCR);
		}

	}

	/**
	 * The first call for a relationship fixes the change type and foreign key of its record. Later
	 * calls ignore both arguments and only reparent.
	 */
	private void associateToRelCR(ChangeRecord changeRecord, ForeignKey fkTable, Relationship rel, ChangeType changeType) {

		if (relCRMap.containsKey(rel)) {
			changeRecord.setParent(relCRMap.get(rel));
		} else {
			ChangeRecord changeRelationshipRecord = createRelationshipCR(rel, fkTable, changeType);
			changeRecord.setParent(changeRelationshipRecord);
			changeRelationshipRecord.setParent(schemaCR);
			relCRMap.put(rel, changeRelationshipRecord);
		}

	}

	/**
	 * Keyed by the physical foreign key. It reuses records that relationshipComparator created for
	 * unpaired keys, or creates one under the root.
	 */
	private void associateToFKCR(ChangeRecord changeRecord, ForeignKey fkTable, ChangeType changeType) {

		if (fkCRMap.containsKey(fkTable)) {
			changeRecord.setParent(fkCRMap.get(fkTable));
		} else {
			ChangeRecord changeRelationshipRecord = createRelationshipCR(null, fkTable, changeType);
			changeRecord.setParent(changeRelationshipRecord);
			changeRelationshipRecord.setParent(schemaCR);
			fkCRMap.put(fkTable, changeRelationshipRecord);
		}

	}

	/**
	 * True when any of the attributes already has a record filed under its path, such as a changed
	 * or deleted attribute.
	 */
	private boolean logicalKeyChange(List<Attribute> attrList) {

		for (Iterator itr = attrList.iterator(); itr.hasNext();) {
			Attribute attr = (Attribute) itr.next();
			if (pathCRMap.containsKey(ModelUIHelper.getSQLObjectPath(attr)))
				return true;
		}
		return false;

	}

	/**
	 * Each attribute is paired with the first column that attrColumnComparator accepts. A column
	 * that is already paired can still be chosen for a later attribute.
	 */
	private void processAttributes(Entity entity, Table table) {

		Map<Attribute, Column> attrColumnMap = new HashMap<Attribute, Column>();
		List<Attribute> attrs = entity.getAttributes();
		List<Column> columns = table.getColumns();
		for (Iterator attrsItr = attrs.iterator(); attrsItr.hasNext();) {
			Attribute attr = (Attribute) attrsItr.next();
			for (Iterator columnsItr = columns.iterator(); columnsItr.hasNext();) {
				Column column = (Column) columnsItr.next();
				if (attrColumnComparator(attr, column)) {
					attrColumnMap.put(attr, column);
					physicalToLogicalMap.put(column, attr);
					// A paired column whose type differs produces a CHANGED record. Equal types
					// produce no record, only the physical-to-logical entry.
					if (!dataTypeComparator(attr, column)) {
						ChangeRecord attrCR = createAttrColumnCR(attr, column, ChangeType.CHANGED);
						associateToEntityCR(attrCR, entity, table);
						addToPathCRMap(ModelUIHelper.getSQLObjectPath(attr), attrCR);
					}
					break;
				}
			}
		}
		// Attributes that found no column are DELETED.
		for (Iterator attrsItr = attrs.iterator(); attrsItr.hasNext();) {
			Attribute attr = (Attribute) attrsItr.next();
			if (!attrColumnMap.containsKey(attr)) {
				ChangeRecord attrCR = createAttrColumnCR(attr, null, ChangeType.DELETED);
				associateToEntityCR(attrCR, entity, table);
				addToPathCRMap(ModelUIHelper.getSQLObjectPath(attr), attrCR);
			}
		}
		// Columns left unpaired are ADDED. They have no logical path, so they go only under the
		// entity record.
		for (Iterator columnsItr = columns.iterator(); columnsItr.hasNext();) {
			Column column = (Column) columnsItr.next();
			if (!attrColumnMap.containsValue(column)) {
				ChangeRecord attrCR = createAttrColumnCR(null, column, ChangeType.ADDED);
				associateToEntityCR(attrCR, entity, table);
			}
		}

	}

	/**
	 * Covers the four combinations of logical and physical primary key. Equal positional members
	 * record only the mapping. Both present but differing give CHANGED. Logical only gives
	 * DELETED, but only when a non-empty original name is present. Physical only gives ADDED.
	 */
	private void processPrimaryKeys(Entity entity, BaseTable baseTable) {

		PrimaryKey pkEntity = entity.getPrimaryKey();
		org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pkTable = baseTable.getPrimaryKey();

		if (pkEntity != null) {
			if (pkTable != null) {
				List<Attribute> pkAttrs = pkEntity.getAttributes();
				List<Column> pkColumns = pkTable.getMembers();
				if (keyComparator(pkAttrs, pkColumns)) {
					physicalToLogicalMap.put(pkTable, pkEntity);
				} else {
					ChangeRecord pkCR = createPKCR(pkEntity, pkTable, ChangeType.CHANGED);
					associateToEntityCR(pkCR, entity, baseTable);
					addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), pkCR);
				}
			} else if (AnnotationHelper.getAnnotation(pkEntity, ORIGINAL_NAME) != null && !AnnotationHelper.getAnnotation(pkEntity, ORIGINAL_NAME).equals("")) { //$NON-NLS-1$
				ChangeRecord pkCR = createPKCR(pkEntity, null, ChangeType.DELETED);
				associateToEntityCR(pkCR, entity, baseTable);
				addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), pkCR);
			} else {
				// An unannotated logical key with no table key produces no record.
				logicalKeyChange(pkEntity.getAttributes());
			}
		} else {
			if (pkTable != null) {
				ChangeRecord pkCR = createPKCR(null, pkTable, ChangeType.ADDED);
				associateToEntityCR(pkCR, entity, baseTable);
			}
		}

	}

	/**
	 * Pairs logical and physical foreign keys in three passes: find pairs, then report logical
	 * keys left unpaired, then report table keys left unpaired. The labelled continue moves on to
	 * the next logical key after its first pair.
	 */
	private void processForeignKeys(Entity entity, BaseTable baseTable) {

		List<com.ibm.db.models.logical.ForeignKey> fkEntityList = entity.getForeignKeys();
		List<ForeignKey> fkTableList = baseTable.getForeignKeys();
		String originalName;
		if (!fkEntityList.isEmpty()) {
			if (!fkTableList.isEmpty()) {
				Map<com.ibm.db.models.logical.ForeignKey, ForeignKey> fkEntFKTabMap = new HashMap<com.ibm.db.models.logical.ForeignKey, ForeignKey>();
				Iterator itrFKEnt = fkEntityList.iterator();
				fkEntityLoop: while (itrFKEnt.hasNext()) {
					com.ibm.db.models.logical.ForeignKey fkEntity = (com.ibm.db.models.logical.ForeignKey) itrFKEnt.next();

					Iterator itrColumnList = fkTableList.iterator();
					while (itrColumnList.hasNext()) {
						ForeignKey fkTable = (ForeignKey) itrColumnList.next();
						// Member equality takes precedence. A name match counts only if no earlier
						// table key matched by members. The original name is compared
						// case-sensitively here, unlike in relationshipComparator.
						if (keyComparator(fkEntity.getAttributes(), fkTable.getMembers())) {
							fkEntFKTabMap.put(fkEntity, fkTable);
							physicalToLogicalMap.put(fkTable, fkEntity);
							continue fkEntityLoop;
						} else if ((originalName = AnnotationHelper.getAnnotation(fkEntity, ORIGINAL_NAME)) != null && !originalName.equals("")
								&& originalName.equals(fkTable.getName())) {

							fkEntFKTabMap.put(fkEntity, fkTable);
							if (keyComparator(fkEntity.getAttributes(), fkTable.getMembers())) {
								physicalToLogicalMap.put(fkTable, fkEntity);
							} else {
								ChangeRecord fkCR = createFKCR(fkEntity, fkTable, ChangeType.CHANGED);
								associateToEntityCR(fkCR, entity, baseTable);
								addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), fkCR);
							}
							continue fkEntityLoop;
						}
					}
				}
				// Unpaired logical keys with a non-empty original name are DELETED. Others produce
				// no record.
				Iterator itrTempFKEnt = fkEntityList.iterator();
				while (itrTempFKEnt.hasNext()) {
					com.ibm.db.models.logical.ForeignKey fk = (com.ibm.db.models.logical.ForeignKey) itrTempFKEnt.next();
					if (!fkEntFKTabMap.containsKey(fk)) {
						if ((originalName = AnnotationHelper.getAnnotation(fk, ORIGINAL_NAME)) != null && !originalName.equals("")) { //$NON-NLS-1$
							ChangeRecord fkCR = createFKCR(fk, null, ChangeType.DELETED);
							associateToEntityCR(fkCR, entity, baseTable);
							addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), fkCR);
						} else {
							logicalKeyChange(fk.getAttributes());
						}
					}
				}
				Iterator itrTempFKTable = fkTableList.iterator();
				while (itrTempFKTable.hasNext()) {
					ForeignKey fk = (ForeignKey) itrTempFKTable.next();
					if (!fkEntFKTabMap.containsValue(fk)) {
						ChangeRecord fkCR = createFKCR(null, fk, ChangeType.ADDED);
						associateToEntityCR(fkCR, entity, baseTable);
					}
				}
			} else {
				// With no table keys at all, any annotated key is DELETED, even if its original
				// name is empty.
				for (Iterator itrFKEnt = fkEntityList.iterator(); itrFKEnt.hasNext();) {
					com.ibm.db.models.logical.ForeignKey fk = (com.ibm.db.models.logical.ForeignKey) itrFKEnt.next();
					if (AnnotationHelper.getAnnotation(fk, ORIGINAL_NAME) != null) {
						ChangeRecord fkCR = createFKCR(fk, null, ChangeType.DELETED);
						associateToEntityCR(fkCR, entity, baseTable);
						addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), fkCR);
					} else {
						logicalKeyChange(fk.getAttributes());
					}
				}
			}
		} else {
			if (!fkTableList.isEmpty()) {
				for (Iterator itrFKTable = fkTableList.iterator(); itrFKTable.hasNext();) {
					ForeignKey fk = (ForeignKey) itrFKTable.next();
					ChangeRecord fkCR = createFKCR(null, fk, ChangeType.ADDED);
					associateToEntityCR(fkCR, entity, baseTable);
				}
			}
		}

	}

	/**
	 * Needs matchEntities to have finished attributes and keys, because it walks the entity's
	 * existing child records and restores key objects from their paths through pathObjectMap.
	 * Entities with no record of their own are skipped. Both primary key classes have the simple
	 * name PrimaryKey, and both foreign key classes have ForeignKey, so the class-name tests route
	 * key records into the two switches and attribute records fall through.
	 */
	public void processRelationships(Entity entity) {

		ChangeRecord entityCR = null;
		if ((entityCR = entityCRMap.get(entity)) != null) {
			List<ReconcileRecord> crList = entityCR.getRecords();

			for (Iterator crListItr = crList.iterator(); crListItr.hasNext();) {
				ChangeRecord cr = (ChangeRecord) (ReconcileRecord) crListItr.next();
				if ((cr.getSource() != null && PrimaryKey.class.getSimpleName().equalsIgnoreCase(cr.getSourceClassName()))
						|| (cr.getTarget() != null && org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey.class.getSimpleName().equalsIgnoreCase(
								cr.getTargetClassName()))) {
					switch (cr.getChangeType()) {
					// Makes one ADDED key record for each foreign key that references the new
					// table key, each under that foreign key's own record.
					case ADDED:
						org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pk = (org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey) pathObjectMap
								.get(cr.getTarget());
						List<ForeignKey> fkList = pk.getForeignKey();
						for (Iterator fkListItr = fkList.iterator(); fkListItr.hasNext();) {
							ForeignKey fk = (ForeignKey) fkListItr.next();
							ChangeRecord pkCR = createPKCR(null, pk, ChangeType.ADDED);
							associateToFKCR(pkCR, fk, ChangeType.ADDED);
						}
						break;
					// Only relationships with an original name receive a DELETED key record.
					// Unannotated ones cannot take a record from createRelationshipCR.
					case DELETED:
						PrimaryKey pk1 = (PrimaryKey) pathObjectMap.get(cr.getSource());
						List<Relationship> relList = getPKRelationship(pk1);
						for (Iterator relListItr = relList.iterator(); relListItr.hasNext();) {
							Relationship rel = (Relationship) relListItr.next();
							if (AnnotationHelper.getAnnotation(rel, ORIGINAL_NAME) != null) {
								ChangeRecord pkCR = createPKCR(pk1, null, ChangeType.DELETED);
								associateToRelCR(pkCR, null, rel, ChangeType.DELETED);
							}
						}
						break;
					case CHANGED:
						// Only an annotated logical key is followed. Its relationships are paired
						// with the table key's referencing foreign keys, and each pair gets a
						// CHANGED key record under an AFFECTED relationship record.
						PrimaryKey pkEntity = (PrimaryKey) pathObjectMap.get(cr.getSource());
						org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey pkTable = (org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey) pathObjectMap
								.get(cr.getTarget());
						if (AnnotationHelper.getAnnotation(pkEntity, ORIGINAL_NAME) != null) {
							Map<Relationship, ForeignKey> relFKMap = relationshipComparator(getPKRelationship(pkEntity), pkTable.getForeignKey());

							for (Iterator relFKMapItr = relFKMap.keySet().iterator(); relFKMapItr.hasNext();) {
								Relationship rel = (Relationship) relFKMapItr.next();
								ChangeRecord pkCR = createPKCR(pkEntity, pkTable, ChangeType.CHANGED);
								associateToRelCR(pkCR, relFKMap.get(rel), rel, ChangeType.AFFECTED);
								addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), pkCR);
							}
						}
						break;
					}
				} else if ((cr.getSourceClassName() != null && com.ibm.db.models.logical.ForeignKey.class.getSimpleName().equalsIgnoreCase(
						cr.getSourceClassName()))
						|| (cr.getTargetClassName() != null && ForeignKey.class.getSimpleName().equalsIgnoreCase(cr.getTargetClassName()))) {
					switch (cr.getChangeType()) {
					case ADDED:
						ForeignKey fk = (ForeignKey) pathObjectMap.get(cr.getTarget());
						ChangeRecord fkCR = createFKCR(null, fk, ChangeType.ADDED);
						associateToFKCR(fkCR, fk, ChangeType.ADDED);
						break;
					case DELETED:
						com.ibm.db.models.logical.ForeignKey fk1 = (com.ibm.db.models.logical.ForeignKey) pathObjectMap.get(cr.getSource());
						List<Relationship> relList = getFKRelationship(fk1);
						for (Iterator relListItr = relList.iterator(); relListItr.hasNext();) {
							Relationship rel = (Relationship) relListItr.next();
							if (AnnotationHelper.getAnnotation(rel, ORIGINAL_NAME) != null) {
								ChangeRecord pkCR = createFKCR(fk1, null, ChangeType.DELETED);
								associateToRelCR(pkCR, null, rel, ChangeType.DELETED);
							}
						}
						break;
					// The types are reversed from the primary key case: the relationship is
					// CHANGED and the key record is AFFECTED. The single table key is wrapped in a
					// list so that relationshipComparator can pair it.
					case CHANGED:
						com.ibm.db.models.logical.ForeignKey fkEntity = (com.ibm.db.models.logical.ForeignKey) pathObjectMap.get(cr.getSource());
						ForeignKey fkTable = (ForeignKey) pathObjectMap.get(cr.getTarget());
						if (AnnotationHelper.getAnnotation(fkEntity, ORIGINAL_NAME) != null) {
							List<ForeignKey> fkList = new ArrayList<ForeignKey>();
							fkList.add(fkTable);
							Map<Relationship, ForeignKey> relFKMap = relationshipComparator(getFKRelationship(fkEntity), fkList);
							for (Iterator relFKMapItr = relFKMap.keySet().iterator(); relFKMapItr.hasNext();) {
								Relationship rel = (Relationship) relFKMapItr.next();
								ChangeRecord fkCR1 = createFKCR(fkEntity, fkTable, ChangeType.AFFECTED);
								associateToRelCR(fkCR1, relFKMap.get(rel), rel, ChangeType.CHANGED);
								addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), fkCR1);
							}
						}
						break;
					}
				}
			}
		}

	}

	/**
	 * Pairs each table row with at most one entity, in availableEntities order. The first entity
	 * that yields a table ends the scan for that row.
	 */
	public void matchEntities() throws SQLException {

		ResultSet rs = createResultSet();
		int nameOrdinal = rs.findColumn("TABLE_NAME"); //$NON-NLS-1$
		if (monitor != null)
			monitor.beginTask(MessageFormat.format(Messages.EntityTableComparator_iterateSchema, new Object[] { getSchema()
					.getName() }), IProgressMonitor.UNKNOWN);
		// Holds the column labels the result set actually carries, which createTable receives with
		// each row.
		Set supportedColumns = new TreeSet();
		ResultSetMetaData rsmd = rs.getMetaData();
		int colCount = rsmd.getColumnCount();
		for (int colNum = 1; colNum <= colCount; colNum++) {
			supportedColumns.add(rsmd.getColumnName(colNum));
		}

		while (rs.next()) {
			Table table = null;
			BaseTable baseTable = null;
			String entityOriginalName = null;

			String tableName = rs.getString(nameOrdinal).trim();
			for (Iterator itr = availableEntities.iterator(); itr.hasNext();) {
				Entity entity = (Entity) itr.next();
				if (monitor != null) {
					monitor.subTask(MessageFormat.format(Messages.EntityTableComparator_entityTableTask, new Object[] {
							entity.getName(), tableName }));
					// Cancellation stops only the entity scan for the current row; later rows are
					// still read.
					if (monitor.isCanceled())
						break;
				}

				// An annotated entity is compared only by its original name, ignoring case. A
				// mismatch skips the name checks for that entity entirely.
				if ((entityOriginalName = AnnotationHelper.getAnnotation(entity, ORIGINAL_NAME)) != null) {
					// check if tablename is same as entity originalName
					if (!entityOriginalName.equalsIgnoreCase(tableName))
						continue;
					// matched entity originalName and tableName
					table = createTable(tableName, rs, supportedColumns);
				}
				// table is reset per row, so this runs for unannotated entities and only while no
				// table has been built yet.
				if (table == null) {
					if (entity.getName().equals((tableName))) {
						table = createTable(tableName, rs, supportedColumns);
					} else if (logicalNameComparator(entity.getName(), tableName)) {
						table = createTable(tableName, rs, supportedColumns);
					}
				}
				if (table != null) {
					physicalToLogicalMap.put(table, entity);
					processAttributes(entity, table);
					// Only base tables have keys to compare; other table kinds stop after the
					// attribute pass.
					if (table instanceof BaseTable) {
						baseTable = (BaseTable) table;
						processPrimaryKeys(entity, baseTable);
						processForeignKeys(entity, baseTable);
						break;
					}
					break;
				}
			}
		}
		// The result set is closed before the relationship pass, which needs only objects that
		// were already built.
		super.closeResultSet(rs);
		// This pass must follow every row: an entity counts as unpaired only when no table mapped
		// to it. Relationship processing also relies on the key records that all rows have
		// produced.
		for (Iterator itr = availableEntities.iterator(); itr.hasNext();) {
			Entity entity = (Entity) itr.next();
			if (!physicalToLogicalMap.containsValue(entity)) {
				ChangeRecord changeRecord = createEntityTableCR(entity, null, ChangeType.DELETED);
				changeRecord.setParent(schemaCR);
				entityCRMap.put(entity, changeRecord);
				addToPathCRMap(ModelUIHelper.getSQLObjectPath(entity), changeRecord);
			} else {
				processRelationships(entity);
			}
		}

	}

	/**
	 * Root of the finished tree; complete only after matchEntities.
	 */
	public ChangeRecord getSchemaCR() {
		return schemaCR;
	}

	/**
	 * Returns the live map itself, so changes made by the caller are visible to this generator.
	 */
	public Map<String, Set<ChangeRecord>> getPathCRMap() {
		return pathCRMap;
	}

	public Map<String, Object> getPathObjectMap() {
		return pathObjectMap;
	}

	/**
	 * Raw map with no type arguments; keys and values mix table, column and key types.
	 */
	public Map getPhysicalToLogicalMap() {

		return physicalToLogicalMap;
	}

	public Map<String, Relationship> getPathRelMap() {
		return pathRelMap;
	}

}
