package com.ibm.nex.design.dir.model;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * The directory entity service (id <code>com.ibm.nex.design.dir.model.OIMTransformService</code>)
 * that reads the objects of an Optim directory, the transform source, through its source
 * statements, and upgrades them into the design directory of the same connection. The warnings met
 * go to its build context; each transform returns OK, or an error status (a multi-status when
 * several objects were met) naming what it did not upgrade.
 */
public class OIMTransformService extends AbstractEntityService implements TransformCommon {

	/**
	 * Looked up for this service's own database connection, so upgraded objects go to the design
	 * directory there, not to the transform source.
	 */
	private static final String DESIGN_DIRECTORY_ENTITY_SERVICE_ID = "com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService"; //$NON-NLS-1$

	private static final String PRIMARY_KEY_POLICY = "com.ibm.nex.ois.runtime.policy.primaryKeyPolicy"; //$NON-NLS-1$

	/**
	 * The value of this property is the entity id of the key's table, "alias.creator.table".
	 */
	private static final String PRIMARY_KEY_TABLE_PROPERTY = "com.ibm.nex.core.models.policy.primaryKeyTableProperty"; //$NON-NLS-1$

	/**
	 * The statements made by setTransformSource are given the context current at that time. Set
	 * the build context before the transform source, or the statements report to the former
	 * context.
	 */
	private OIMParserContextImpl buildContext = new OIMParserContextImpl();

	/**
	 * Never null: setProgressMonitor replaces null with a NullProgressMonitor, so isCanceled can
	 * always be called.
	 */
	private IProgressMonitor progressMonitor = new NullProgressMonitor();

	private Connection transformSource;

	private TransformSourceStatements sourceStatements;

	/**
	 * Sets the Optim directory to read; the statements of the former one are closed.
	 */
	public synchronized void setTransformSource(ConnectionInformation connectionInformation, Connection currentConnection) {
		if (sourceStatements != null) {
			sourceStatements.setTransformSource(null, null);
		}
		transformSource = currentConnection;
		// With a null connection no statements exist and getSourceStatements returns null, so a
		// transform source must be set before any transform method runs.
		sourceStatements = currentConnection == null ? null : new DefaultTransformSourceStatements(connectionInformation, currentConnection, buildContext);
	}

	/**
	 * The connection of the Optim directory read, or <code>null</code> while none is set.
	 */
	public Connection getTransformSource() {
		return transformSource;
	}

	/**
	 * The statements on the Optim directory set by setTransformSource.
	 */
	public TransformSourceStatements getSourceStatements() {
		return sourceStatements;
	}

	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	public void setProgressMonitor(IProgressMonitor progressMonitor) {
		// The build context gets the same monitor, so progress and cancellation agree between the
		// two.
		this.progressMonitor = progressMonitor == null ? new NullProgressMonitor() : progressMonitor;
		buildContext.setProgressMonitor(this.progressMonitor);
	}

	public OIMParserContextImpl getBuildContext() {
		return buildContext;
	}

	public void setBuildContext(OIMParserContextImpl buildContext) {
		// The context must not be null, as the next line calls it. It takes over the current
		// monitor.
		this.buildContext = buildContext;
		buildContext.setProgressMonitor(progressMonitor);
	}

	/**
	 * Plain stand-in for the legacy definition reader: the definition of an access definition, table
	 * map, column map, service or procedure (PSTOBJ DEFINITION1) is in the old product's own format,
	 * which this build does not read, so each object found gives an error status naming it.
	 */
	public IStatus transformPSTObject(String identifier, String name, ObjectType objectType) throws SQLException, CoreException {
		List<Map<String, String>> objects = readRows(getSourceStatements().getPSTObjectForIdentifierNameAndType(identifier, name, objectType));
		if (objects.isEmpty()) {
			// The object is named as "identifier.name" in the message.
			return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_ObjectNotFound, objectType, identifier + "." + name)); //$NON-NLS-1$
		}
		return transformPSTObjects(objects);
	}

	/**
	 * Upgrades every object of the identifier.
	 */
	public IStatus transformIdentifier(String identifier) throws SQLException, CoreException {
		return transformPSTObjects(readRows(getSourceStatements().getIdentifierObjects(identifier)));
	}

	/**
	 * Upgrades the objects of one type of the identifier.
	 */
	public IStatus transformIdentifier(String identifier, ObjectType objectType) throws SQLException, CoreException {
		return transformPSTObjects(readRows(getSourceStatements().getPSTObjectsForIdentifierAndType(identifier, objectType)));
	}

	/**
	 * Upgrades the requests of one type of the identifier; without a type, all its requests.
	 */
	public IStatus transformIdentifierRequests(String identifier, ObjectType requestType) throws SQLException, CoreException {
		if (requestType == null) {
			return transformPSTObjects(readRows(getSourceStatements().getRequestsForIdentifier(identifier)));
		}
		// With a type, the requests are just the objects of that type.
		return transformIdentifier(identifier, requestType);
	}

	/**
	 * Upgrades the column map procedures: the script objects holding Lua.
	 */
	public IStatus transformColumnMapProcedures() throws SQLException, CoreException {
		List<Map<String, String>> scripts = readRows(getSourceStatements().getPSTObjectsForType(ObjectType.SCRIPT));
		// Removing through the iterator filters the list in place without a
		// ConcurrentModificationException.
		for (Iterator<Map<String, String>> iterator = scripts.iterator(); iterator.hasNext();) {
			String definition = iterator.next().get(PstObjColumnEnum.DEFINITION1.getColumnName());
			// The "--LUA" match is case-sensitive. A script with no definition is dropped.
			if (definition == null || !definition.contains("--LUA")) { //$NON-NLS-1$
				iterator.remove();
			}
		}
		return transformPSTObjects(scripts);
	}

	/**
	 * Upgrades every primary key of the Optim directory.
	 */
	public IStatus transformPrimaryKeys() throws SQLException, CoreException {
		return transformPrimaryKeys(readRows(getSourceStatements().getPrimaryKeys()));
	}

	/**
	 * Upgrades the primary key of the entity named "data store alias.creator.table".
	 */
	public IStatus transformPrimaryKeys(String entityName) throws SQLException, CoreException {
		// The split is on a literal dot, and trailing empty parts are dropped. "DB1.SCOTT.EMP"
		// gives three parts; "DB1.SCOTT." gives two, and null gives none, so both are errors.
		String[] names = entityName == null ? new String[0] : entityName.split("\\."); //$NON-NLS-1$
		if (names.length != 3) {
			return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.ModelEntityService_TableNameIsNotThreeParts, entityName));
		}
		List<Map<String, String>> primaryKeys = readRows(getSourceStatements().getPrimaryKeys(names[0], names[1], names[2]));
		if (primaryKeys.isEmpty()) {
			return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_PrimaryKeyNotFound, entityName));
		}
		return transformPrimaryKeys(primaryKeys);
	}

	/**
	 * Upgrades every relationship of the Optim directory.
	 */
	public IStatus transformRelationships() throws SQLException, CoreException {
		return transformRelationships(readRows(getSourceStatements().getRelationships()));
	}

	/**
	 * Upgrades the relationship of the name whose child is the entity named "data store
	 * alias.creator.table".
	 */
	public IStatus transformRelationship(String entityName, String name) throws SQLException, CoreException {
		String[] names = entityName == null ? new String[0] : entityName.split("\\."); //$NON-NLS-1$
		if (names.length != 3) {
			return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.ModelEntityService_TableNameIsNotThreeParts, entityName));
		}
		List<Map<String, String>> relationships = readRows(getSourceStatements().getRelationshipForChildEntityAndName(names[0], names[1], names[2], name));
		if (relationships.isEmpty()) {
			return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_RelationshipNotFound, name, entityName));
		}
		return transformRelationships(relationships);
	}

	private IStatus transformPSTObjects(List<Map<String, String>> objects) {
		// Returns OK when every child is OK, so an empty list gives OK. A cancel returns
		// CANCEL_STATUS and drops the statuses gathered so far.
		MultiStatus status = new MultiStatus(DesignDirectoryModelPlugin.PLUGIN_ID, 0, Messages.OIMTransformService_UpgradeProblems, null);
		for (Map<String, String> object : objects) {
			// Cancellation is checked only between objects, never during one.
			if (progressMonitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			status.add(transformPSTObject(object));
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}

	/**
	 * Plain stand-in for the legacy definition reader (see transformPSTObject): the object's
	 * DEFINITION1 is not read, and the object is reported as not upgraded.
	 */
	private IStatus transformPSTObject(Map<String, String> object) {
		String type = object.get(PstObjColumnEnum.OBJ_TYPE.getColumnName());
		// The type is trimmed before lookup. When no ObjectType matches, the raw text is put in
		// the message.
		ObjectType objectType = ObjectType.fromType(type == null ? null : type.trim());
		// A missing column shows as "null" in the name, e.g. "null.EMP".
		String name = object.get(PstObjColumnEnum.OBJ_ID.getColumnName()) + "." + object.get(PstObjColumnEnum.OBJ_NAME.getColumnName()); //$NON-NLS-1$
		return new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_DefinitionNotRead, objectType == null ? type : objectType, name));
	}

	private IStatus transformPrimaryKeys(List<Map<String, String>> primaryKeys) {
		MultiStatus status = new MultiStatus(DesignDirectoryModelPlugin.PLUGIN_ID, 0, Messages.OIMTransformService_UpgradeProblems, null);
		// Looked up once per batch, not once per key.
		DesignDirectoryEntityService entityService = getDesignDirectoryEntityService();
		for (Map<String, String> primaryKey : primaryKeys) {
			if (progressMonitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			// The columns DB1, SCOTT and EMP give "DB1.SCOTT.EMP".
			String entityId = String.format("%s.%s.%s", primaryKey.get(PrimaryKeyColumnDefinition.DBALIAS_COLUMN), //$NON-NLS-1$
					primaryKey.get(PrimaryKeyColumnDefinition.CREATOR_COLUMN), primaryKey.get(PrimaryKeyColumnDefinition.TABLE_COLUMN));
			try {
				transformPrimaryKey(entityService, entityId);
			} catch (Exception e) {
				status.add(new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_ObjectNotUpgraded, entityId, e.getMessage()), e));
			}
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}

	/**
	 * Writes the primary key of the entity: a primary key policy binding naming its table. A key the
	 * directory holds already is left alone unless it still waits for its transform. The legacy rows
	 * read name no key columns, so the key is saved as incomplete, with a warning.
	 */
	private void transformPrimaryKey(DesignDirectoryEntityService entityService, String entityId) throws SQLException, IOException, CoreException {
		OptimPrimaryKey primaryKey = entityService.queryDirectoryEntityWithContent(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", entityId); //$NON-NLS-1$
		// A rerun leaves keys alone, because the earlier run set them to INCOMPLETE_OBJECT, not
		// TRANSFORM_NEEDED.
		if (primaryKey != null && !ObjectState.TRANSFORM_NEEDED.getLiteral().equals(primaryKey.getObjectState())) {
			return;
		}
		PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(PRIMARY_KEY_POLICY);
		PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), PRIMARY_KEY_TABLE_PROPERTY, entityId);
		boolean newKey = primaryKey == null;
		if (newKey) {
			primaryKey = entityService.createAbstractEntity(OptimPrimaryKey.class);
			// Only a new key gets its entity id here. An existing one was found by this id
			// already.
			primaryKey.setEntityId(entityId);
		}
		primaryKey.setName(entityId);
		primaryKey.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));
		primaryKey.setObjectState(ObjectState.INCOMPLETE_OBJECT.getLiteral());
		if (newKey) {
			entityService.insertDirectoryEntity(primaryKey);
		} else {
			entityService.updateDirectoryEntity(primaryKey);
		}
		// The checksum is updated only after the row has been inserted or updated.
		entityService.updatePrimaryKeyCheckSum(primaryKey);
		// This warning goes only to the build context. The method returns normally, so the batch
		// status stays OK for this key.
		buildContext.addWarning(Messages.OIMTransformService_PrimaryKeyColumnsNotRead, entityId);
	}

	private IStatus transformRelationships(List<Map<String, String>> relationships) {
		MultiStatus status = new MultiStatus(DesignDirectoryModelPlugin.PLUGIN_ID, 0, Messages.OIMTransformService_UpgradeProblems, null);
		DesignDirectoryEntityService entityService = getDesignDirectoryEntityService();
		for (Map<String, String> relationship : relationships) {
			if (progressMonitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			// The name is read before the try so that an error status can still name the row when
			// the transform throws.
			String name = relationship.get(RelationshipColumnEnum.RELATIONSHIP_NAME.getColumnName());
			try {
				transformRelationship(entityService, relationship);
			} catch (Exception e) {
				status.add(new Status(IStatus.ERROR, DesignDirectoryModelPlugin.PLUGIN_ID, NLS.bind(Messages.OIMTransformService_ObjectNotUpgraded, name, e.getMessage()), e));
			}
		}
		return status.isOK() ? Status.OK_STATUS : status;
	}

	/**
	 * Writes the relationship of a legacy row through its model entity: type P becomes a logical,
	 * type G a generic relationship (of base creator the child's creator). A relationship the
	 * directory holds already is left alone unless it still waits for its transform, then it is
	 * replaced. The legacy rows read hold no column pairs, so the model entity saves it in error,
	 * with a warning.
	 */
	private void transformRelationship(DesignDirectoryEntityService entityService, Map<String, String> row) throws SQLException, IOException, CoreException {
		String childCreatorId = row.get(RelationshipColumnEnum.CHILD_CREATORID.getColumnName());
		String childId = String.format("%s.%s.%s", row.get(RelationshipColumnEnum.CHILD_DBALIAS.getColumnName()), childCreatorId, //$NON-NLS-1$
				row.get(RelationshipColumnEnum.CHILD_TABLENAME.getColumnName()));
		String parentId = String.format("%s.%s.%s", row.get(RelationshipColumnEnum.PARENT_DBALIAS.getColumnName()), //$NON-NLS-1$
				row.get(RelationshipColumnEnum.PARENT_CREATORID.getColumnName()), row.get(RelationshipColumnEnum.PARENT_TABLENAME.getColumnName()));
		String name = row.get(RelationshipColumnEnum.RELATIONSHIP_NAME.getColumnName());
		String type = row.get(RelationshipColumnEnum.RELATIONSHIP_TYPE.getColumnName());
		OptimRelationshipType relationshipType = null;
		// The type match ignores case, so "p" counts as P. A null or other type gives a warning
		// and a skipped row, with no error status.
		if ("P".equalsIgnoreCase(type)) { //$NON-NLS-1$
			relationshipType = OptimRelationshipType.LOGICAL;
		} else if ("G".equalsIgnoreCase(type)) { //$NON-NLS-1$
			relationshipType = OptimRelationshipType.GENERIC;
		} else {
			buildContext.addWarning(Messages.OIMTransformService_RelationshipTypeNotUpgraded, name, childId, type);
			return;
		}

		// the placeholder of the explorer has the plain child id, a generic relationship once
		// upgraded the child id of any creator
		String[] childIds = relationshipType == OptimRelationshipType.GENERIC
				? new String[] { childId, childId.substring(0, childId.indexOf('.') + 1) + "*" + childId.substring(childId.lastIndexOf('.')) } //$NON-NLS-1$
				: new String[] { childId };
		// For a generic child "DB1.SCOTT.EMP" the ids are "DB1.SCOTT.EMP" and "DB1.*.EMP". The
		// format above always yields two dots, so both substrings are in range.
		for (String id : childIds) {
			Relationship existing = entityService.queryDirectoryEntityWithContent(Relationship.class,
					"getRelationshipsByChildTableIdAndNameType", id, name, relationshipType.getValue()); //$NON-NLS-1$
			if (existing != null) {
				// A match in any other state ends the row, and no new relationship is written.
				if (!ObjectState.TRANSFORM_NEEDED.getLiteral().equals(existing.getObjectState())) {
					return;
				}
				// The placeholder is replaced by the relationship written below.
				entityService.deleteDirectoryEntity(existing);
			}
		}

		com.ibm.nex.model.oim.distributed.Relationship relationship = DistributedFactory.eINSTANCE.createRelationship();
		relationship.setName(name);
		relationship.setParentTableName(parentId);
		relationship.setChildTableName(childId);
		if (relationshipType == OptimRelationshipType.GENERIC) {
			// Only a generic relationship carries a base creator.
			relationship.setBaseCreatorId(childCreatorId);
		}
		RelationshipModelEntity modelEntity = RelationshipModelEntity.createRelationshipModelEntity(entityService, relationship);
		modelEntity.insert();
		// The checksum follows the insert, because it needs the stored entity.
		modelEntity.updateCheckSum();
		// As with primary keys, this is a warning only, and the batch status stays OK.
		buildContext.addWarning(Messages.OIMTransformService_RelationshipColumnsNotRead, name, childId);
	}

	/**
	 * The design directory of the connection read, where the objects are upgraded to.
	 */
	private DesignDirectoryEntityService getDesignDirectoryEntityService() {
		return (DesignDirectoryEntityService) getEntityServiceManager().getDirectoryEntityService(getDatabaseConnection(),
				DESIGN_DIRECTORY_ENTITY_SERVICE_ID);
	}

	private List<Map<String, String>> readRows(DirectoryResultsetWrapper<?> wrapper) {
		// The result set is read completely and closed before the rows are returned, so no cursor
		// stays open during a transform loop.
		wrapper.readAndCloseResultSet();
		return wrapper.getResultsetRows();
	}

	@Override
	protected void doDestroy() {
		// Closes the statements and drops the connection before the base class tears down the
		// service.
		setTransformSource(null, null);
		super.doDestroy();
	}
}
