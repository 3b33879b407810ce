/*
 * Links stored OptimEntity records to their logical-model Entity content, and finds records by a
 * "datastore.schema.table" name. Static helpers split that name with a quote-aware regex, look up
 * the datastore model for its first part, and then query, create or refresh records. Each instance
 * wraps one Entity together with its datastore and schema names, so that
 * createNewDesignDirectoryEntity can build a new record from it. To refresh, needToUpdate first
 * decides whether the content is missing or incomplete. updateOptimEntity then persists
 * placeholder content, asks the datastore model to reload the table over a live connection, and
 * re-reads the record by id.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.LogicalModelElementFactory;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.AbstractSQLObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class provides operations to persist, update and delete optim entity
 * metadata. Operations also include creating instances of OptimEntity and the
 * associated Entity metadata.
 */
public class OptimModelEntity extends
		AbstractSQLObjectModelEntity<Entity> {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2012";
	
	/**
	 * The datastore and schema names this entity belongs to; they are stamped onto new records and
	 * joined into the instance three-part name.
	 */
	private String schemaName;
	
	private String datastoreName;
	// Splits on dots that are not inside double quotes
	private static final String SPLIT_REGEX ="\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)";
	
	/**
	 * Creates optim entity as well as the entity metadata. Returns null if the
	 * name does not have three parts or no datastore model is found.
	 * 
	 * @param entityService
	 * @param entityThreePartName
	 * @return
	 * @throws SQLException
	 * @throws CoreException
	 */
	public static OptimEntity createOptimEntity(
			DesignDirectoryEntityService entityService, String entityThreePartName) throws CoreException,
			SQLException, IOException{
							
		// Returns null instead of throwing for a missing service. The name itself must not be
		// null, because isEmpty is called on it directly.
		if (entityService==null)
			return null;		
		
		if (entityThreePartName.isEmpty()){
			return null;
		}		
		
		// The limit of -1 keeps trailing empty parts, so "DS.SCH." gives three parts with an empty
		// table name instead of two. The name DS.SCH."A.B" splits into DS, SCH and "A.B", and the
		// quotes stay in the third part.
		String[] names = entityThreePartName.split(SPLIT_REGEX,-1);
		if (names.length != 3)
			return null;
		
		String datastoreName = names[0];
		if (datastoreName==null||datastoreName.trim().isEmpty())
			return null;
		
		// Only the datastore part is checked for blanks here; the schema and table parts are
		// passed to the datastore model exactly as split.
		DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(entityService, datastoreName);
		if (datastoreModel != null){
			return datastoreModel.createOptimEntity(entityService, names[1], names[2]);	
		} else{
			return null;
		}		
	}
	
	
	/**
	 * Returns true if the entity content is incomplete, or if the datastore
	 * model reports that the entity needs updating based on the column
	 * information of the given schema and table.
	 * 
	 * @param entityService
	 * @param datastoreName
	 * @param schemaName
	 * @param tableName
	 * @param optimEntity
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 * @throws CoreException
	 */
	public static boolean doesOptimEntityNeedsUpdate(			
			DesignDirectoryEntityService entityService, 
			String datastoreName, 
			String schemaName, 
			String tableName,
			OptimEntity optimEntity) throws SQLException, 
	IOException, CoreException{
		// The local content check runs first, so no datastore lookup or column query happens when
		// the record is already known to be incomplete. A null optimEntity makes needToUpdate
		// throw.
		boolean needsUpdate = needToUpdate(optimEntity);
		if (needsUpdate){
			return true;
		}
		
		if (entityService==null)
			return false;	
		
		if (datastoreName==null||datastoreName.trim().isEmpty())
			return false;
		
		DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(
				entityService, datastoreName);
		if (datastoreModel != null){
			// Column metadata for the schema and table is fetched from the datastore, and the
			// datastore model decides whether it differs from the stored entity.
			List<Map<String, String>> columnList = DatastoreModelEntity.getColumnInformation(
					datastoreModel, schemaName, tableName);
			return datastoreModel.doesOptimEntityNeedsUpdate(optimEntity,columnList);
			
		}
		// An unknown datastore name counts as needing no update.
		return false;
		
	}
	
	
	/**
	 * Retrieves OptimModelEntity for given entityId 
	 * 
	 * @param entityId
	 * @param entityService
	 * @return OptimModelEntity
	 */
	public static OptimModelEntity getOptimModelEntity(String entityId,
			DesignDirectoryEntityService entityService){
		
		// SQL and IO failures are logged and turned into a null result, so callers cannot tell a
		// failure apart from a missing record.
		if (entityService==null||entityId==null)
			return null;
		
		OptimEntity designDirectoryEntity;
		try {
			designDirectoryEntity = entityService.getDesignDirectoryEntityWithContentForId(OptimEntity.class, entityId);
		
			if (designDirectoryEntity==null)
				return null;
			
			return new OptimModelEntity(
					designDirectoryEntity, entityService);
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
		}
		return null;
		
	}
	

	
	/**
	 * The datastore part is never quoted. Schema and table names are wrapped in double quotes only
	 * when they contain a dot, so schema A.B and table T give DS."A.B".T, which SPLIT_REGEX splits
	 * back into exactly three parts.
	 */
	public static String getThreePartName(final OptimEntity optimEntity){
		return String.format("%s.%s.%s", 
				optimEntity.getDatastoreName(),
				addQuote(optimEntity.getSchemaName()),
				addQuote(optimEntity.getName()));
	}
	
	/**
	 * Null, empty and already-quoted names come back unchanged, and so do names without a dot.
	 */
	private static String addQuote(String name){
		if (name!=null && !name.isEmpty()){
			if (name.startsWith("\"")&&name.endsWith("\""))
				return name;
			
			int  nameIndex = name.indexOf(".");
			
			if (nameIndex!=-1){
				return String.format("\"%s\"",name);
			}
		}
		return name;
	}

	/**
	 * 
	 * @param datastoreName
	 * @param schemaName
	 * @param modelEntity
	 * @param entityService
	 */
	public OptimModelEntity(final String datastoreName, final String schemaName, final Entity modelEntity,
			final DesignDirectoryEntityService entityService) {
		// Builds a wrapper for an entity that has no stored record yet; the names are kept for
		// createNewDesignDirectoryEntity.
		super(modelEntity, OptimEntity.class,entityService);
		this.schemaName = schemaName;
		this.datastoreName = datastoreName;
	}

	/**
	 * 
	 * @param designDirectoryEntity
	 * @param entityService
	 */
	public OptimModelEntity(final OptimEntity designDirectoryEntity,
			final DesignDirectoryEntityService entityService) {
		// The record's directory content must already hold an Entity, because it is cast before
		// the null check below runs.
		super((Entity) designDirectoryEntity.getDirectoryContent().getContent(), designDirectoryEntity,OptimEntity.class,
				entityService);
		if (designDirectoryEntity!=null){
			this.datastoreName = designDirectoryEntity.getDatastoreName();
			this.schemaName = designDirectoryEntity.getSchemaName();
		}
	}

	@Override
	public OptimEntity createNewDesignDirectoryEntity() throws CoreException {
		
		// Without a datastore name no record is built, and the caller gets null.
		if (datastoreName!=null){
			OptimEntity optimEntity = (OptimEntity)super.createNewDesignDirectoryEntity();
			optimEntity.setDatastoreName(datastoreName);
			optimEntity.setSchemaName(schemaName);
			
			Entity entity = getModelEntity();
			
			// The copy is taken before either annotation is added, so both the live entity and the
			// copy are annotated with the same PERSISTENCE_ID, which ties the model entity to its
			// stored content.
			Entity entityCopy = EcoreUtil.copy(entity);
			final String type = AnnotationHelper.getAnnotation(
					entity, "ibm.optim.EntityType");
			
			// Use the annotated entity type, defaulting to Table.
			if (type!=null && !type.isEmpty()){
				optimEntity.setType(type);
			} else{
				optimEntity.setType("Table");
			}
			
			AnnotationHelper.addAnnotation(entity,"PERSISTENCE_ID", optimEntity.getId());
			AnnotationHelper.addAnnotation(entityCopy,"PERSISTENCE_ID", optimEntity.getId());
			
			// The copy, not the live model entity, becomes the record's stored content, so later
			// changes to the wrapped entity do not reach the record until it is written again.
			optimEntity.setDirectoryContent(new SQLObjectDirectoryContent(entityCopy));
			return optimEntity;
		}
		return null;
	}

	public boolean deleteModelContent() throws SQLException, IOException {
		return true;
	}

	public void insertModelContent() throws SQLException, IOException, CoreException {
		final Entity entity = getModelEntity();
		
		final List<Attribute> attributes = entity.getAttributes();
		for (Attribute attribute : attributes){
			List<PrivacyInformation> privacyAnnotations = 
					AnnotationHelper.getObjectExtensionsByType(
							attribute, PrivacyInformation.class);
			if (privacyAnnotations.isEmpty()){
				
			}
		}
	}
	
	/**
	 * Joins the stored names and the model entity name with dots, but leaves out the quoting that
	 * the static getThreePartName applies.
	 */
	public String getThreePartName(){
		String threePartName = 
				String.format("%s.%s.%s", 
						datastoreName,
						schemaName,
						getModelEntity().getName());
		return threePartName;
	}


	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {

		
		return true;
	}

	

	/**
	 * Returns an empty list rather than null when no entity is found. Null arguments still throw
	 * through getEntity.
	 */
	public static List<Attribute> getEntityAttributes(String entityId,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		final Entity entity = getEntity(entityId, entityService);

		if (entity != null)
			return entity.getAttributes();

		return new ArrayList<Attribute>();
	}
	
	/**
	 * Resolves the record by its three-part name and returns an empty list when the record, its
	 * content or its Entity is missing.
	 */
	public static List<Attribute> getEntityAttributesByThreePartName(String entityThreePartName,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		final OptimEntity optimEntity = getOptimEntityByThreePartName(entityThreePartName, entityService);
		if (optimEntity!=null && optimEntity.getDirectoryContent()!=null){
			Entity entity = (Entity)optimEntity.getDirectoryContent().getContent();
			if (entity != null)
				return entity.getAttributes();
		}

		return new ArrayList<Attribute>();
	}
	
	
	/**
	 * Returns null when the name does not resolve to a record or the record has no content.
	 */
	public static Entity getEntityByThreePartName(String entityThreePartName,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		final OptimEntity optimEntity = getOptimEntityByThreePartName(entityThreePartName, entityService);
		if (optimEntity!=null && optimEntity.getDirectoryContent()!=null){
			return (Entity)optimEntity.getDirectoryContent().getContent();
		}
		return null;
	}

	/**
	 * Both arguments are required and throw IllegalArgumentException when null. A missing record
	 * or missing content gives null.
	 */
	public static Entity getEntity(String entityId,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		if (entityService == null) {
			throw new IllegalArgumentException(
					"'persistenceManager' can not be null.");
		}

		if (entityId == null) {
			throw new IllegalArgumentException("'entityId' can not be null.");
		}

		final OptimEntity optimEntity = entityService
				.getDesignDirectoryEntityWithContentForId(OptimEntity.class, entityId);

		if (optimEntity != null)
			if (optimEntity.getDirectoryContent()!=null){
				return (Entity)optimEntity.getDirectoryContent().getContent();
			}

		return null;
	}
	
	/**
	 * Parses the name the same way as createOptimEntity but only resolves the datastore model.
	 * Null input, a name without exactly three parts or a blank datastore part all give null.
	 */
	public static DatastoreModelEntity getDatastoreModelEntity(
		DesignDirectoryEntityService entityService,
			String entityThreePartsName) throws SQLException {
		
		if (entityService==null || entityThreePartsName==null)
			return null;	
		
		
		String[] names = entityThreePartsName.split(SPLIT_REGEX,-1);
		if (names.length != 3)
			return null;
		
		String datastoreName = names[0];
		if (datastoreName==null||datastoreName.trim().isEmpty())
			return null;
		
		return DatastoreModelEntity.getDBAliasModelEntity(entityService, datastoreName);

	}


	/**
	 * Retrieve the optim entity for the given three-part name. If its entity
	 * metadata is incomplete, this method will attempt to update it from the
	 * corresponding datastore.
	 * 
	 * @param entityThreePartName
	 * @param entityService
	 * @return Entity metadata resource
	 */
	public static OptimEntity getAndUpdateOptimEntityByThreePartName(
			String entityThreePartName,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		// The datastore is contacted only when needToUpdate reports incomplete content; otherwise
		// the record found is returned as is, including null when nothing matches.
		if (entityService == null) {
			throw new IllegalArgumentException(
					"'entityService' can not be null.");
		}
		
		if (entityThreePartName == null) {
			throw new IllegalArgumentException("'entityId' can not be null.");
		}

		final OptimEntity entity = getOptimEntityByThreePartName(entityThreePartName,entityService);

		if (entity != null) {
			if (needToUpdate(entity)){
				return updateOptimEntity(entity, entityService);
			}
		}
		
		return entity;
	}
	
	/**
	 * Retrieve the optim entity for the given three-part name and update its
	 * entity metadata from the corresponding datastore.
	 * 
	 * @param entityThreePartName
	 * @param entityService
	 * @return Entity metadata resource
	 */
	public static OptimEntity updateOptimEntityByThreePartName(
			String entityThreePartName,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		if (entityService == null) {
			throw new IllegalArgumentException(
					"'entityService' can not be null.");
		}
		
		if (entityThreePartName == null) {
			throw new IllegalArgumentException("'entityId' can not be null.");
		}

		final OptimEntity entity = getOptimEntityByThreePartName(entityThreePartName,entityService);

		if (entity != null) {
			return updateOptimEntity(entity, entityService);
		}
		
		return entity;
	}
	
	

	/**
	 * Content counts as incomplete when there is no directory content, no Entity, no attributes,
	 * or any attribute whose data type is "None" in any letter case. For example, three typed
	 * columns plus one typed NONE gives true.
	 */
	public static boolean needToUpdate(OptimEntity optimEntity){
		if (optimEntity == null) {
			throw new IllegalArgumentException("'optimEntity' can not be null.");
		}
		
		if (optimEntity.getDirectoryContent() == null) {
			return true;
		}
		
		Entity entityContent = (Entity)optimEntity.getDirectoryContent().getContent();

		if (entityContent != null) {
			List<Attribute> attributes = entityContent.getAttributes(); 
			if (attributes.isEmpty()){
				return true;
			}
			
			for (Attribute attribute : attributes){
				if (attribute.getDataType().equalsIgnoreCase("None")){
					return true;
				}
			}
		} else{
			return true;
		}
		return false;
	}
	
	
	/**
	 * 
	 * @param optimEntity
	 * @param entityService
	 * @return
	 * @throws SQLException
	 * @throws IOException
	 */
	public static OptimEntity updateOptimEntity(OptimEntity optimEntity, DesignDirectoryEntityService entityService)
			throws SQLException, IOException {
		if (entityService == null) {
			throw new IllegalArgumentException(
					"'entityService' can not be null.");
		}

		if (optimEntity == null) {
			throw new IllegalArgumentException("'optimEntity' can not be null.");
		}
		Entity entityContent = null;
		if (optimEntity.getDirectoryContent() == null || optimEntity.getDirectoryContent().getContent() == null) {
			// Whether content existed decides below if the content row is inserted or updated.
			final boolean hadDirectoryContent = optimEntity.getDirectoryContent() != null;
			// A placeholder Entity named after the record, carrying its type and persistence id,
			// is stored first, so the datastore refresh has matching content to fill in.
			entityContent = LogicalModelElementFactory.createEntity(optimEntity.getName());
			AnnotationHelper.addAnnotation(entityContent, "ibm.optim.EntityType", optimEntity.getType());
			AnnotationHelper.addAnnotation(entityContent, "PERSISTENCE_ID", optimEntity.getId());
			optimEntity.setDirectoryContent(new SQLObjectDirectoryContent(entityContent));
			
			final AbstractContentEntity contentTableEntity = optimEntity.createContentEntity();
			if (!hadDirectoryContent) {
				entityService.insertAbstractEntity(contentTableEntity);
			} else {
				entityService.updateAbstractEntity(contentTableEntity);
			}
			
		} else{
			entityContent = (Entity)optimEntity.getDirectoryContent().getContent();
		}

		if (entityContent != null) {

			DatastoreModelEntity dbModel = DatastoreModelEntity.getDBAliasModelEntity(entityService,
					optimEntity.getDatastoreName());
			if (dbModel != null) {
				// The refresh needs a completed datastore model and a connection. It connects when
				// needed and checks the connection again, because connect may leave it
				// unconnected.
				if (dbModel.isCompleted()) {
					
					DatabaseConnection databaseConnection = dbModel.getOrCreateConnection();
					if (databaseConnection != null) {
						if (!databaseConnection.isConnected()){
							databaseConnection.connect();
						}
						if (databaseConnection.isConnected()) {
							// A single RawTable names the table to reload. A CoreException from
							// updateInsert is logged and not thrown, so the method still goes on
							// to re-read the record.
							List<RawTable> rawTables = new ArrayList<RawTable>();

							RawTable rawTable = new RawTable(optimEntity
									.getDatastoreName(), optimEntity
									.getSchemaName(), optimEntity.getName());
							rawTables.add(rawTable);
							dbModel.setRawModelContent(rawTables);
							try {
								dbModel.updateInsert();
							} catch (CoreException e) {
								DesignDirectoryModelPlugin.getDefault().logException(e);
							}
						
						}
					} 
				}
			}
		}
		
		// The record is always re-read by id, so the caller sees what persistence now holds,
		// whether or not the refresh ran.
		OptimEntity entity = entityService.getDesignDirectoryEntityWithContentForId(OptimEntity.class,
				optimEntity.getId());

		return entity;
	}

	/**
	 * @param entityThreePartName entity
	 * @param entityService entity service
	 * @return optim entity
	 * @throws SQLException
	 */
	public static OptimEntity getOptimEntityByThreePartName(String entityThreePartName,
			DesignDirectoryEntityService entityService) throws SQLException,
			IOException {
		if (entityService == null) {
			throw new IllegalArgumentException(
					"'entityService' can not be null.");
		}

		if (entityThreePartName == null) {
			throw new IllegalArgumentException("'entityId' can not be null.");
		}
	
		// The query takes the table, datastore and schema in that order, which is why the parts
		// are passed as 2, 0, 1. Quoted parts keep their quotes, and any name that does not split
		// into three parts gives null.
		final String [] names = entityThreePartName.split(SPLIT_REGEX,-1);
		if (names!=null && names.length==3){
			return entityService.queryDirectoryEntityWithContent(OptimEntity.class, "getByNameForSchema", new Object[]{names[2], names[0],names[1]});
		}
		return null;
	}


	/**
	 * Deletes the entity and recreates an entity by same three-part name.
	 * 
	 * @param entityService
	 *            Entity service
	 * @param optimEntity entity
	 * @param entityThreePartName entity three part name
	 * @return the recreated entity, or null if it could not be deleted or recreated.
	 * @throws CoreException if a problem occurred recreating the entity.
	 * @throws IOException 
	 * @throws SQLException 
	 */
	public static OptimEntity deleteAndRecreateOptimEntity(
			DesignDirectoryEntityService entityService, OptimEntity optimEntity,String entityThreePartName) throws SQLException, IOException, CoreException {
		// Recreation runs only when the delete reports success; it rebuilds the record through
		// createOptimEntity from the given name, not from the deleted record.
		final boolean success = entityService.deleteDirectoryEntity(optimEntity);

		if (success) {
			return createOptimEntity(entityService,entityThreePartName);
		}
		return null;
	}
	
	/**
	 * Each call returns a new, empty list.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException{
		return new ArrayList<ChangeRecord>();
	}

	
	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}


	public String getDatastoreName() {
		return datastoreName;
	}


	public void setDatastoreName(String datastoreName) {
		this.datastoreName = datastoreName;
	}
	
	@Override
	public OptimEntity getDesignDirectoryEntity() {
		// Casts the inherited record field, which the constructors fill with an OptimEntity or
		// leave to be set later.
		return (OptimEntity) designDirectoryEntity;
	}
	
}
