/*
 * Declares what a design directory backend offers over a DatabaseConnection. Generic methods read
 * entities by named query, by id or by dynamic SQL, with or without their DirectoryContent, and
 * insert, update or delete plain and audited entities. Other groups cover folders, model entities,
 * lookups of data stores, entities, access definitions, services, table maps and procedures,
 * column map assignment content, and check sums. Each query name travels with an entity class,
 * matching the @NamedQuery annotations those classes declare, such as getByFolderId on TableMap.
 */
package com.ibm.nex.design.dir.persistence;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.optim.entity.AbstractCheckSumEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMapAssignment;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.ModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * The entity service of a design directory: folders, data stores, entities, access definitions,
 * table and column maps, policies and services, with their content, on one directory connection.
 */
public interface DesignDirectoryEntityService {

	DatabaseConnection getDatabaseConnection();

	NotificationCenter getNotificationCenter();

	void setNotificationCenter(NotificationCenter notificationCenter);

	/**
	 * This method is declared to throw SQLException while getOptimDirectoryVendor is not, so only
	 * the name lookup can fail with a database error.
	 */
	String getOptimDirectoryName() throws SQLException;

	String getOptimDirectoryVendor();

	// Generic entity access

	<T extends AttributeProvider> T createAbstractEntity(Class<T> type);

	<T extends AttributeProvider> T queryEntity(Class<T> type, String queryName, Object... parameters) throws SQLException;

	<T extends AttributeProvider> List<T> queryEntities(Class<T> type, String queryName, Object... parameters) throws SQLException;

	<T extends AttributeProvider> int queryCount(Class<T> type, String queryName, Object... parameters) throws SQLException;

	<T extends AttributeProvider> List<T> queryChildEntities(AttributeProvider parentEntity, Class<T> childType) throws SQLException;

	<T extends AttributeProvider> ResultSet executeQuery(Class<T> type, String dynamicSQL,
			LinkedHashMap<String, Object> parameterValueMap, Map<String, String> parameterColumnMap) throws SQLException;

	<T extends AttributeProvider> T queryEntityWithId(Class<T> entityClass, String id) throws SQLException;

	<P extends DirectoryContent> P queryDirectoryContent(AbstractDirectoryIdContentEntity<P> entity) throws SQLException, IOException;

	<P extends DirectoryContent, E extends AbstractDirectoryIdContentEntity<P>> List<P> queryDirectoryContents(List<E> entities) throws SQLException, IOException;

	<T extends AttributeProvider> T queryDirectoryEntityWithContent(Class<T> type, String queryName, Object... parameters) throws SQLException, IOException;

	<T extends AttributeProvider> List<T> queryDirectoryEntitiesWithContent(Class<T> type, String queryName, Object... parameters) throws SQLException, IOException;

	<T extends AttributeProvider> T getDesignDirectoryEntityWithId(Class<T> entityClass, String id) throws SQLException;

	<T extends AttributeProvider> T getDesignDirectoryEntityWithContentForId(Class<T> entityClass, String id) throws SQLException, IOException;

	<T extends AttributeProvider> T getDesignDirectoryEntityWithContentForId(Class<T> entityClass, String query, String id) throws SQLException, IOException;

	<E extends AbstractEntity> void insertAbstractEntity(E entity) throws SQLException, IOException;

	<E extends AbstractEntity> void insertAbstractEntities(List<E> entities) throws SQLException, IOException;

	<E extends AbstractEntity> boolean updateAbstractEntity(E entity) throws SQLException;

	<E extends AbstractEntity> boolean deleteAbstractEntity(E entity) throws SQLException;

	<E extends AbstractEntity> boolean deleteAbstractEntities(List<E> entities) throws SQLException;

	<E extends AbstractAuditEntity> void insertDirectoryEntity(E entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> void insertDirectoryEntities(List<E> entities) throws SQLException, IOException;

	<E extends AbstractAuditEntity> boolean updateDirectoryEntity(E entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> void updateDirectoryEntities(List<E> entities) throws SQLException;

	<E extends AbstractAuditEntity> boolean deleteDirectoryEntity(E entity) throws SQLException, IOException;

	<E extends AbstractAuditEntity> void deleteDirectoryEntities(List<E> entities) throws SQLException;

	// Folders

	List<Folder> getRootFolders() throws SQLException;

	/**
	 * The counting methods come in two overloads, one taking a Folder and one taking the parent's
	 * id string. getChildFolders below follows the same pair.
	 */
	int getChildFolderCount(Folder folder) throws SQLException;

	int getChildFolderCount(String parentId) throws SQLException;

	List<Folder> getChildFolders(Folder folder) throws SQLException;

	List<Folder> getChildFolders(String parentId) throws SQLException;

	boolean hasFolderWithId(String id) throws SQLException;

	/**
	 * Names are checked per level. This method looks among root folders, while
	 * hasChildFolderWithName looks among the children of one parent id.
	 */
	boolean hasRootFolderWithName(String name) throws SQLException;

	boolean hasChildFolderWithName(String parentId, String name) throws SQLException;

	// Model entities

	<M extends ModelEntity> void insertModelEntity(M modelEntity) throws SQLException, IOException, CoreException;

	<M extends ModelEntity> boolean updateInsertModelEntity(M modelEntity) throws SQLException, IOException;

	<M extends ModelEntity> boolean deleteModelEntity(M modelEntity) throws SQLException, IOException, CoreException;

	// Directory objects

	int getDatastoreCount() throws SQLException;

	/**
	 * This method takes a data store name and a schema name. getEntitiesForDatastoreAndSchema
	 * below takes the same pair of arguments.
	 */
	int getEntityCountForDatastoreAndSchema(String datasotreName, String schemaName) throws SQLException;

	List<OptimEntity> getEntitiesForDatastoreAndSchema(String datasotreName, String schemaName) throws SQLException;

	List<OptimAccessDefinition> getAccessDefinitions(String folderId) throws SQLException;

	int getAccessDefinitionsCount(String folderId) throws SQLException;

	int getServiceCount(String folderId) throws SQLException;

	/**
	 * getServices is also declared to throw IOException, unlike getServiceCount and the other
	 * folder lookups nearby, so callers must handle both exception types.
	 */
	List<Service> getServices(String folderId) throws SQLException, IOException;

	List<TableMap> getTableMaps(String folderId) throws SQLException;

	List<String> getAllCompareRequestNames(boolean refresh) throws SQLException;

	/**
	 * This method limits GlobalPolicy rows to one folder id, while getAllProcedures below applies
	 * no filter.
	 */
	List<GlobalPolicy> getProceduresByFolderId(String folderId) throws SQLException;

	int getProcedureCountForGivenFolder(String policyId) throws SQLException;

	List<GlobalPolicy> getAllProcedures() throws SQLException;

	int getEntityPolicyCountForOptimEntity(String entityId) throws SQLException;

	/**
	 * Entity policies are looked up by the OptimEntity's id string, and the matching count method
	 * above takes the same id.
	 */
	List<EntityPolicy> getEntityPolicyForOptimEntity(String entityId) throws SQLException;

	// Column map assignment content

	AbstractContentEntity createEntityForColumnMapAssignment(ColumnMapAssignment columnMapAssignment, boolean performCheck,
			PolicyBinding policyBinding) throws SQLException, IOException;

	/**
	 * Content of a ColumnMapAssignment is handled as PolicyBindingDirectoryContent. It is read
	 * here and replaced from a PolicyBinding by the next method. The removal method after that
	 * declares only SQLException, unlike the other two.
	 */
	PolicyBindingDirectoryContent queryDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment) throws SQLException, IOException;

	void updateDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment, PolicyBinding policyBinding) throws SQLException, IOException;

	void removeDirectoryContentForColumnMapAssignment(ColumnMapAssignment columnMapAssignment) throws SQLException;

	// Check sums

	void updateCheckSum(AbstractCheckSumEntity checkSumEntity, ObjectType objectType) throws SQLException, IOException;

	/**
	 * compareCheckSum has two overloads. One takes the check-sum entity itself. The other takes a
	 * qualified object name with a target check sum as a BigDecimal, the same type as the checksum
	 * column of InformixObject2.
	 */
	int compareCheckSum(AbstractCheckSumEntity checkSumEntity, ObjectType objectType) throws SQLException, IOException;

	int compareCheckSum(String qualifiedObjectName, ObjectType objectType, BigDecimal targetChecksum) throws SQLException, IOException;

	/**
	 * This method takes the global policy's update time as a Date and answers whether the named
	 * procedure counts as modified.
	 */
	boolean isProcedureModified(String qualifiedObjectName, Date globalPolicyUpdateTime) throws SQLException, IOException;

	/**
	 * Primary keys have their own compare and update pair, taking an OptimPrimaryKey instead of an
	 * AbstractCheckSumEntity.
	 */
	int comparePrimaryKeyCheckSum(OptimPrimaryKey primaryKeyEntity) throws SQLException, IOException;

	void updatePrimaryKeyCheckSum(OptimPrimaryKey primaryKeyEntity) throws SQLException, IOException;

	/**
	 * The lookup uses three strings: a database alias, a creator id and a table name. The result
	 * is returned as a BigDecimal.
	 */
	BigDecimal getPSTPrimaryKeyCheckSum(String dbALiasName, String creatorId, String tableName) throws SQLException, IOException;

	/**
	 * Relationships have their own compare and update pair, taking the Relationship entity.
	 */
	int compareRelationshipCheckSum(Relationship relationshipEntity) throws SQLException, IOException;

	void updateRelationshipCheckSum(Relationship relationshipEntity) throws SQLException, IOException;

	/**
	 * The check sum is read by type, a three-part child table name and a relationship name.
	 */
	BigDecimal getRelationshipCheckSum(String type, String childTableThreePartName, String name) throws SQLException, IOException;

	/**
	 * This method and the next both return the general AbstractEntity type, so callers cast the
	 * result to the concrete class they expect.
	 */
	AbstractEntity getColumnMapProcedure(String procedureName) throws SQLException, IOException;

	AbstractEntity getPSTEntityByNameAndType(String entityName, String type) throws SQLException, IOException;

}
