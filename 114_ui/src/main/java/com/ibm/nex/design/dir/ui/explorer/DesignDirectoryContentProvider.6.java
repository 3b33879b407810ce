package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.OptimRelationshipColumnDefinition;
import com.ibm.nex.design.dir.model.OptimRelationshipColumnEnum;
import com.ibm.nex.design.dir.model.PrimaryKeyColumnDefinition;
import com.ibm.nex.design.dir.model.RelationshipColumnDefinition;
import com.ibm.nex.design.dir.model.RelationshipColumnEnum;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootListNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * The content provider class is responsible for providing objects to the view.
 */

public class DesignDirectoryContentProvider implements ITreeContentProvider,
		DatabaseConnectionManagerListener, DatabaseConnectionListener,
		NotificationListener, ISelectionChangedListener {

	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;
	

	/**
	 * Finds primary keys reported by the transform source that have no entity yet, stores them,
	 * and appends a node for each under parent. entityNames holds ids already present; it is only
	 * read.
	 */
	private void getNewPrimaryKeys(PrimaryKeyFolderNode parent, List<String> entityNames) {
		List<OptimPrimaryKey> newPrimaryKeys = new ArrayList<OptimPrimaryKey>();
		Map<String, Boolean> datasoreMap = new HashMap<String, Boolean>();
		
		// Without a connected default directory connection there is nothing to query, so the
		// folder is left unchanged.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection == null || !directoryConnection.isConnected()) {
			return;
		}
		oimTransformService = (OIMTransformService) DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(
						directoryConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
		if (oimTransformService == null || directoryConnection == null) {
			return;
		}
		
		// Reference comparison, not equals: the source is reset whenever the service holds a
		// different connection object than the current default, so a reconnect that yields a new
		// connection is picked up before any statements run.
		if(oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
			oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
		}
		
		try {
			DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> resultSet = oimTransformService.getSourceStatements().getPrimaryKeys();
			for (Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator(); resultsIterator.hasNext(); ) {
				Map<String, String> resultMap = resultsIterator.next();
				String dbaliasName = resultMap.get(PrimaryKeyColumnDefinition.DBALIAS_COLUMN);
				String creatorName = resultMap.get(PrimaryKeyColumnDefinition.CREATOR_COLUMN);
				String tableName = resultMap.get(PrimaryKeyColumnDefinition.TABLE_COLUMN);
				// Entity id is dbalias.creator.table, for example "DB1.SALES.ORDERS"; it must
				// match the form of the names in entityNames or already known keys would be
				// inserted again.
				String formattedName = String.format("%s.%s.%s", dbaliasName, creatorName, tableName);
				if(entityNames.contains(formattedName)) {
					continue;
				} else {
					boolean dbAliasExist = false;
					// Caches the datastore lookup per dbalias so each alias is queried at most
					// once per call, however many primary key rows share it.
					if(datasoreMap.containsKey(dbaliasName)) {
						dbAliasExist = datasoreMap.get(dbaliasName).booleanValue();
					} else {
						try {
							DatastoreModelEntity dataStoreModel = DatastoreModelEntity.getDBAliasModelEntity(parent.getDesignDirecotryEntityService(), dbaliasName);
							dbAliasExist = dataStoreModel != null;
							// On SQLException nothing is cached and dbAliasExist stays false, so
							// the row is skipped and the lookup is retried for the next row with
							// the same alias.
							datasoreMap.put(dbaliasName, new Boolean(dbAliasExist));
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
					// Only keys whose dbalias has a datastore model become entities; rows for
					// unknown aliases are dropped without a log entry.
					if(dbAliasExist) {
						PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.primaryKeyPolicy");		
						OptimPrimaryKey optimPrimaryKey = new OptimPrimaryKey();
						optimPrimaryKey.setEntityId(formattedName);
						optimPrimaryKey.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));
						// New keys are stored as TRANSFORM_NEEDED, so their content is only a
						// default policy binding until a later transform fills it in.
						optimPrimaryKey.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
						newPrimaryKeys.add(optimPrimaryKey);
					}
				}
			}
			
			// Entities are inserted before the nodes are added, so the tree never shows a key that
			// failed to persist; if the insert throws, the catch below logs it and no nodes are
			// added.
			if(!newPrimaryKeys.isEmpty()) {
				parent.getDesignDirecotryEntityService().insertDirectoryEntities(newPrimaryKeys);
				for(OptimPrimaryKey key : newPrimaryKeys) {
					OptimPrimaryKeyNode keyNode = new OptimPrimaryKeyNode(parent, key);
					keyNode.setDesignerDirectoryEntityService(parent.getDesignDirecotryEntityService());
					parent.getChildren().add(keyNode);
				}
			}
		} catch(Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

		
	/**
	 * Deletes relationship entities that the transform source reports as deleted for the given
	 * type, provided their object state allows removal. Every failure is logged and never thrown.
	 */
	private void removeDeletedRels(DesignDirectoryEntityService entityService, String relType, int optimRelType) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		List<Relationship> deletedRelEntities = new ArrayList<Relationship>();
		try {
			if(directoryConnection == null || !directoryConnection.isConnected() || entityService == null) {
				return;
			}
			oimTransformService = (OIMTransformService) DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(
							directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService",
							OIMTransformService.class);
			if (oimTransformService == null || directoryConnection == null) {
				return;
			}

			if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
				oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
			}

			try {
				DirectoryResultsetWrapper<OptimRelationshipColumnDefinition> resultSet = oimTransformService.getSourceStatements().getDeletedRels(relType, optimRelType);
				
				for (Iterator<Map<String, String>> resultsIterator = resultSet
						.getResultsetRows().iterator(); resultsIterator
						.hasNext();) {
					Map<String, String> resultMap = resultsIterator.next();
					String childId = resultMap.get(OptimRelationshipColumnEnum.CHILD_ID.getColumnName());
					String name = resultMap.get(OptimRelationshipColumnEnum.NAME.getColumnName());
					// Looks up the stored entity by child table id, name and type; a row with no
					// matching entity is skipped.
					Relationship relEntity = (Relationship) entityService.queryDirectoryEntityWithContent(Relationship.class,
							"getRelationshipsByChildTableIdAndNameType", new Object[] {childId, name, optimRelType});
					// Entities whose state isRemoveable rejects are kept, even though the source
					// no longer has them.
					if(relEntity != null && isObjectStateRemoveable(relEntity.getObjectState())) {
						deletedRelEntities.add(relEntity);
					}
				}
				if(!deletedRelEntities.isEmpty()) {
					// All deletions go out in one call, and only when at least one entity
					// qualifies.
					entityService.deleteDirectoryEntities(deletedRelEntities);
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	
	
	/**
	 * Adds relationships from the transform source that are not yet in existingRelFormattedNames,
	 * stores them and appends their nodes to parent. Unlike the primary key case, the connection
	 * is not checked for being connected.
	 */
	private void getNewOptimRelationships(RelationshipFolderNode parent, List<String> existingRelFormattedNames) {
		List<Relationship> newReltaionships = new ArrayList<Relationship>();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();

		oimTransformService = (OIMTransformService) DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(
						directoryConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
		if (oimTransformService == null || directoryConnection == null) {
			return;
		}

		if (oimTransformService.getTransformSource() == null
				|| oimTransformService.getTransformSource() != directoryConnection
						.getConnection()) {
			oimTransformService.setTransformSource(
					directoryConnection.getConnectionInformation(),
					directoryConnection.getConnection());
		}
		
		try {
			DirectoryResultsetWrapper<RelationshipColumnDefinition> resultSet = oimTransformService
					.getSourceStatements().getRelationships();
			for (Iterator<Map<String, String>> resultsIterator = resultSet
					.getResultsetRows().iterator(); resultsIterator
					.hasNext();) {
				Map<String, String> resultMap = resultsIterator.next();
				String childDbAlias = resultMap.get(RelationshipColumnEnum.CHILD_DBALIAS.getColumnName());
				String childCreatorId = resultMap.get(RelationshipColumnEnum.CHILD_CREATORID.getColumnName());
				String childTableName = resultMap.get(RelationshipColumnEnum.CHILD_TABLENAME.getColumnName());
				String	relName = resultMap.get(RelationshipColumnEnum.RELATIONSHIP_NAME.getColumnName());
				String relType = resultMap.get(RelationshipColumnEnum.RELATIONSHIP_TYPE.getColumnName());
				String parentDbAlias = resultMap.get(RelationshipColumnEnum.PARENT_DBALIAS.getColumnName());
				String parentCreatorId = resultMap.get(RelationshipColumnEnum.PARENT_CREATORID.getColumnName());
				String parentTableName = resultMap.get(RelationshipColumnEnum.PARENT_TABLENAME.getColumnName());
				// The key is child dbalias.creator.table.name.type, for example
				// "DB1.SALES.ORDERS.FK1.P"; the type is part of it, so the same name with a
				// different type counts as a separate relationship.
				String formattedName = String.format("%s.%s.%s.%s.%s", childDbAlias, childCreatorId, childTableName, relName, relType);
				if (existingRelFormattedNames.contains(formattedName)) {
					continue;
				} else {
					com.ibm.nex.model.oim.distributed.Relationship optimRelationship = DistributedFactory.eINSTANCE
							.createRelationship();
					optimRelationship.setName(relName);
					
					Relationship optimRelEntity = new Relationship();
					// Child and parent ids use the same dbalias.creator.table form as entity ids,
					// so the relationship can be matched to its tables.
					String childId = String.format("%s.%s.%s", childDbAlias, childCreatorId, childTableName);
					String parentId = String.format("%s.%s.%s", parentDbAlias, parentCreatorId, parentTableName);
					optimRelEntity.setChildId(childId);
					optimRelEntity.setParentId(parentId);
					optimRelEntity.setName(relName);
					
					// "P" maps to LOGICAL and "G" to GENERIC, ignoring case; any other value, or
					// null, leaves the relationship type unset on the new entity.
					if (relType != null && relType.equalsIgnoreCase("P")) {
						optimRelEntity
								.setRelationshipType(OptimRelationshipType.LOGICAL
										.getValue());
					} else if (relType != null && relType.equalsIgnoreCase("G")) {
						optimRelEntity
								.setRelationshipType(OptimRelationshipType.GENERIC
										.getValue());
					}

					optimRelEntity
							.setDirectoryContent(new SQLObjectDirectoryContent(
									optimRelationship));
					optimRelEntity.setObjectState(ObjectState.TRANSFORM_NEEDED
							.getLiteral());
					newReltaionships.add(optimRelEntity);
				}
			}
					
			if (!newReltaionships.isEmpty()) {
				parent.getDesignDirecotryEntityService()
						.insertDirectoryEntities(newReltaionships);
				for (Relationship newRel : newReltaionships) {
					RelationshipNode newRelNode = new RelationshipNode(parent,
							newRel);
					newRelNode.setDesignerDirectoryEntityService(parent
							.getDesignDirecotryEntityService());
					parent.getChildren().add(newRelNode);
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}	
	}
	
	/**
	 * Rebuilds the point and shoot lists under the folder. The owning entity id comes straight
	 * from an OptimEntityNode parent or, for a RawTableNode, from the entity found by its
	 * three-part name.
	 */
	private Object [] getChildren(PointAndShootFolderNode parentFolderNode) throws SQLException {
		List<Object> children = createOrClearChildren(parentFolderNode);
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		
		OptimEntityNode entityNode;
		String entityId = null;
		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			entityNode = (OptimEntityNode) parentFolderNode.getParent();
			entityId = entityNode.getElement().getId();
		} else if (parentFolderNode.getParent() instanceof RawTableNode) {
			RawTable rawTable = ((RawTableNode) parentFolderNode.getParent()).getElement();
			if (rawTable != null) {
				String threePartName = rawTable.getThreePartName();
				if (threePartName != null &&  entityService != null) {
					try {
						OptimEntity optimEntity = OptimModelEntity.getOptimEntityByThreePartName(threePartName, entityService);
						if (optimEntity != null) {
							entityId = optimEntity.getId();
						}
					} catch (IOException e) {
						// An IOException on the lookup is logged and entityId stays null, so the
						// folder is shown empty instead of failing.
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}
		
		List<PointAndShootList> pointAndShootList;
		// With no entity id, or a null query result, the folder ends up with no children; the old
		// list is still cleared.
		if (entityId != null) {
			pointAndShootList = parentFolderNode.getDesignDirecotryEntityService().queryEntities(PointAndShootList.class, "getByEntityId", new Object[] { entityId });
			if (pointAndShootList != null ) {
				for (PointAndShootList pointAndShoot : pointAndShootList) {
					PointAndShootListNode pointAndShootNode = new PointAndShootListNode(parentFolderNode, pointAndShoot);
					children.add(pointAndShootNode);
				}
			}
		}

		parentFolderNode.setChildren(children);

		return parentFolderNode.getChildArray();
	}
	
	/*
	 * If the "node" already has a children collection, clear it, else create a new
	 * list.
	 */
	private List<Object> createOrClearChildren(AbstractDesignDirectoryNode node) {
		// Reuses the node's existing list so other holders of it see the refresh. It returns null
		// for a null node, which the callers here do not guard against.
		if (node != null) {
			List<Object> children = node.getChildren();
			if (children == null) {
				children = new ArrayList<Object>();
				node.setChildren(children);
			} else {
				children.clear();
			}

			return children;
		}

		return null;

	}

	/**
	 * Children are always the point and shoot folder (sequence 0) and the column map procedure
	 * folder (sequence 1), then one node per attribute, then the primary key node if the entity
	 * has one.
	 */
	private Object [] getChildren(OptimEntityNode entityNode) throws SQLException, IOException {
		DesignDirectoryEntityService entityService = entityNode.getDesignDirecotryEntityService();
		List<Object> children = createOrClearChildren(entityNode);
		PointAndShootFolderNode pointAndShootFolderNode = new PointAndShootFolderNode(entityNode, new PointAndShootFolder(Messages.PointAndShootFolder));
		pointAndShootFolderNode.setDesignerDirectoryEntityService(entityService);
		pointAndShootFolderNode.getElement().setSequence(0);
		children.add(pointAndShootFolderNode);
		
		ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode = new ColumnMapProcedureEntityFolderNode(entityNode, new ColumnMapProcedureEntityFolder(Messages.ColumnMapProceduresFolderName));
		columnMapProcedureEntityFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapProcedureEntityFolderNode.getElement().setSequence(1);
		children.add(columnMapProcedureEntityFolderNode);

		if (entityNode.getElement() != null) {
			// Read the attributes and primary key.

			DirectoryContent content = entityNode.getElement().getDirectoryContent();
			
			if (content == null) {
				// Content that was not loaded with the element is fetched separately.
				content = entityService.queryDirectoryContent(entityNode.getElement());
			}

			// Missing content or an entity with no attributes triggers a refresh of the stored
			// entity. The nodes below still come from the content read before the refresh.
			if (content == null || content.getContent() == null
					|| ((Entity) content.getContent()).getAttributes().isEmpty()) {
				OptimEntity entity = OptimModelEntity.updateOptimEntity(entityNode.getElement(), entityService);
				if (entity != null) {
					entityNode.setElement(entity);
				}
			}

			if (content != null) {
				EObject entity = (Entity) content.getContent();
				// instanceof also filters out a null content object, so a missing model adds no
				// attribute or key nodes.
				if (entity instanceof Entity && entity instanceof Entity) {
					List<Attribute> attributes = ((Entity) entity)
							.getAttributes();
					for (Attribute attribute : attributes) {
						AttributeNode node = new AttributeNode(entityNode);
						node.setName(attribute.getName());
						node.setDesignerDirectoryEntityService(entityService);
						node.setPartOfPrimaryKey(attribute.isPartOfPrimaryKey());
						node.setPartOfForeignKey(attribute.isPartOfForeignKey());
						node.setRequired(attribute.isRequired());
						children.add(node);
					}

					PrimaryKey primaryKey = ((Entity) entity)
							.getPrimaryKey();
					if (primaryKey != null) {
						PrimaryKeyNode primaryKeyNode = new PrimaryKeyNode(
								entityNode);
						primaryKeyNode
								.setDesignerDirectoryEntityService(entityService);
						children.add(primaryKeyNode);
					}
				}
			}
		}

		return entityNode.getChildArray();
	} 
}
