package com.ibm.nex.datastore.component.mds;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.mds.model.common.MdsModelHelper;
import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.XDSAdt;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Built in two forms: a session form that reads every table of one container, and an entity form
 * that takes its entries from a session form.
 */
public class MdsMetadata extends AbstractMetadata {
    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2010";  //$NON-NLS-1$
    
    private String mdsCtnName;
    
    protected NativeSession session;
    
    /**
     * The current MdsMapping, may be null.
     */
    private MdsMapping mdsMap;

    /**
     * The related session Metadata for a given entityLDM.  May be null.
     */
    protected MdsMetadata sessionMetadata;
    
	/**
	 * The OMDS Model
	 */
    private MdsInstance omdsModel;

	/**
	 * The specific OMDS table for this Metadata.
	 */
	private MdsTable omdsTable;

	/**
	 * The Schema name for this Metadata.
	 */
    private String cidName;

	/**
	 * The Table name for this Metadata.
	 */
    private String tblName;

	/**
	 * The XDS Category.
	 */
    private short xdsCat;

	/**
	 * The Table's XDS Type (within Category).
	 */
    private short xdsType;
	
	/**
	 * The XDSTypeInCategory object for the XDS Category and Type.
	 */
    private XDSTypeInCategory xdsTiC;
	
    /**
     * Constructor
     */
    public MdsMetadata(NativeSession session, Package dataModel, MdsInstance mdsModel, String svcContainer) throws DatastoreException {
    	this.setDAM(dataModel);
    	this.session = session;	
    	omdsModel = mdsModel;
    	mdsCtnName = svcContainer;
    	Map<String, Map<String, Class<?>>> entities = new HashMap<String, Map<String, Class<?>>>();
    	List<String> itemNames = new ArrayList<String>();
    	List<Class<?>> itemTypes = new ArrayList<Class<?>>();
    	List<String> keyNames = new ArrayList<String>();
    	
    	MdsContainer actvCtn;
    	// A missing container is recorded on the session before the exception is thrown.
    	if ((actvCtn = MdsModelHelper.findMdsContainer(omdsModel, mdsCtnName)) == null) {
    		String msg = String.format("OMDS Model has no MdsContainer for %s", svcContainer);
    		session.setError(msg);
    		throw new DatastoreException(msg);
    	}
    	List<MdsTableSet> tsetList = actvCtn.getTableSets();
    	if (tsetList == null) {
    		String msg = String.format("OMDS Model MdsContainer %s has no MdsTableSets", svcContainer);
    		session.setError(msg);
    		throw new DatastoreException(msg);
    	}
    	
    	//
    	// Walk all Tables Set in the Active MDS 
    	//
    	for (MdsTableSet tset : tsetList) {
    		MdsTable otbl = tset.getMdsTable();
    		// Resolved per table, because the column native types below depend on the table's
    		// category and type.
    		XDSTypeInCategory xdsType = XDSCategory.locateTypeForCategory(otbl.getXdsCat(), otbl.getXdsType());
    		String cidName = otbl.getMdsSchema().getName();
    		String tblName = otbl.getName();
    		String entityName = DatastoreHelper.createQualifiedName(cidName, tblName);
    		
    		// Get the Table primary key definition
    		MdsTableKey otblPk = otbl.getMdsPkd();
    		if (otblPk != null) {
    			List<MdsColumn> pkCols = otblPk.getPkCols();
    			for (MdsColumn pkCol : pkCols) {
    				keyNames.add(DatastoreHelper.createQualifiedName(entityName, pkCol.getName()));
    			}	
    		}    		
    		
    		// Process this Entity -- Add information to the 'set' lists
    		MdsColumn colTest = otbl.getColumns().get(0);
    		// A native record number of zero marks an OMDS instance of an unsupported older
    		// layout.
    		if (colTest.getNtvRNum() == 0) {
	    		String msg = "OMDS instances created prior to Optim 2.1.1.1 not supported. Please recreate OMDS.";
	    		session.setError(msg);
	    		throw new DatastoreException(msg);
	    	}
    		Map<String, Class<?>> colMap = new HashMap<String, Class<?>>();
    		entities.put(entityName, colMap);
    		List<MdsColumn> colList = otbl.getColumns();
    		for (MdsColumn otblCol : colList) {
    			XDSAdt colNtvType = xdsType.getNativeType(otblCol.getNtvRNum());
    			String colName = otblCol.getName();
    			Class<?> colJavaClass = colNtvType.getJavaClass();
    			colMap.put(colName, colJavaClass);
    			itemNames.add(DatastoreHelper.createQualifiedName(entityName, colName));
    			itemTypes.add(colJavaClass);
    		}
    	}
    	
    	// Set the Metadata arrays 
    	this.setEntities(entities);
    	this.setItemNames(itemNames.toArray(new String[itemNames.size()]));
    	this.setItemTypes(itemTypes.toArray(new Class<?>[itemTypes.size()]));
    	this.setKeyNames(keyNames.toArray(new String[keyNames.size()]));
    	
    	// Get the KeyNames indexes and set
    	int[] keyIndexes = new int[keyNames.size()];
    	for (int i = 0; i < keyIndexes.length; i++) {
    		// Position of each key in the flat item list; a key that is not also a column gives
    		// -1.
    		keyIndexes[i] = itemNames.indexOf(keyNames.get(i));
    	}
    	
    	this.setKeyIndexes(keyIndexes);
    }
    
    /**
     * Constructor
     */
    public MdsMetadata(NativeSession session, Package entityLdm, MdsMetadata sessionMetadata) throws DatastoreException {

    	this.setDAM(entityLdm);
		this.session = session;
		this.sessionMetadata = sessionMetadata;
		
		// Get the Schema Name
    	if ((cidName = entityLdm.getName()) == null) { // No Schema name
	    	String msg = "Package for entityLDM has no Schema name.";
			session.setError(msg);
			throw new DatastoreException(msg);
    	}
    	
    	// Get a Entity name 
    	Iterator<?> children = entityLdm.getContents().iterator();
    	if (!children.hasNext()) {
        	String msg = "Package for entityLDM is empty.";
			session.setError(msg);
			throw new DatastoreException(msg);
    	}
    	// Only the first Entity child is used; other contents are skipped.
    	while (children.hasNext()) {
    		Object child = children.next();
    		if (child instanceof Entity) {
    			tblName = ((Entity) child).getName();
    			break;
    		}
    	}
    	
    	if (tblName == null) { // No Table Name
        	String msg = String.format("Package for entityLDM Schema=%s has no Entity.", cidName);
			session.setError(msg);
			throw new DatastoreException(msg);
    	}
    	
    	// Get the OMDS elements for this Schema and Table
    	String sourceSchema = null;
    	MdsSchema schema = MdsModelHelper.findMdsSchema(sessionMetadata.getMdsModel(), cidName);
    	// When the schema is not in the model and this is not a source session, the source schema
    	// named by the mapping is used instead; this needs the mapping to be set on the session
    	// metadata.
    	if (schema != null) { // Found source Schema 
    		sourceSchema = cidName;
    		omdsTable = MdsModelHelper.findMdsTable(schema, tblName);
    	} else if (!session.isSource()){ // Using Source schema
    		sourceSchema = this.sessionMetadata.mdsMap.getSourceSchemaName();
        	schema = MdsModelHelper.findMdsSchema(sessionMetadata.getMdsModel(), sourceSchema);
			omdsTable = MdsModelHelper.findMdsTable(schema, tblName);
		}
    	
    	if (schema == null || omdsTable == null) {
        	String msg = String.format("Unable to locate OMDS Model entityLDM elements for Schema=%s Table=%s", cidName, tblName);
    		session.setError(msg);
    		throw new DatastoreException(msg);
    	}
    	
    	xdsCat = omdsTable.getXdsCat();
    	xdsType = omdsTable.getXdsType();
    	xdsTiC = XDSCategory.locateTypeForCategory(xdsCat, xdsType);
    	
    	// Build the current Entity and Item entries
    	String entityName = DatastoreHelper.createQualifiedName(sourceSchema, tblName);
    	Map<String, Map<String, Class<?>>> currEntity = new HashMap<String, Map<String, Class<?>>>();
    	List<String> currItemNames = new ArrayList<String>();
    	List<Class<?>> currItemTypes = new ArrayList<Class<?>>();
    	List<String> currKeyNames = new ArrayList<String>();
		Map<String, Map<String, Class<?>>> sessEntities = sessionMetadata.getEntities();
    	String[] sessItemNames = sessionMetadata.getItemNames();
    	Class<?>[] sessItemTypes = sessionMetadata.getItemTypes();
    	String[] sessKeyNames = sessionMetadata.getKeyNames();
 	
    	// Locate the our entity info in the session info
    	Map<String, Class<?>> ourItems = sessEntities.get(entityName);
    	currEntity.put(entityName, ourItems);
    	List<String> ourItemNames = new ArrayList<String>();
    	if (ourItems != null) {
    		for (String colName : ourItems.keySet()) {
    			ourItemNames.add(DatastoreHelper.createQualifiedName(entityName, colName));
    		}
    	}
	    for (int i = 0; i < sessItemNames.length; i++) {
	    	// Exact match on the qualified item names of this entity's columns.
	    	if (ourItemNames.contains(sessItemNames[i])) {
	    		currItemNames.add(sessItemNames[i]);
	    		currItemTypes.add(sessItemTypes[i]);
	    	}
	    }
    	
	    // Locate the our key info in the session info
	    for (int i = 0; i < sessKeyNames.length; i++) {
	    	if (ourItemNames.contains(sessKeyNames[i])) {
	    		currKeyNames.add(sessKeyNames[i]);
	    	}
	    }
	    
	    // Set the Metadata arrays 
    	this.setEntities(currEntity);
    	this.setItemNames(currItemNames.toArray(new String[currItemNames.size()]));
    	this.setItemTypes(currItemTypes.toArray(new Class<?>[currItemTypes.size()]));
    	this.setKeyNames(currKeyNames.toArray(new String[currKeyNames.size()]));
    	
    	// Get the KeyNames indexes and set
    	int[] currKeyIndexes = new int[currKeyNames.size()];
    	for (int i = 0; i < currKeyIndexes.length; i++) {
    		// Indexes refer to this entity's own item list, not the session's.
    		currKeyIndexes[i] = currItemNames.indexOf(currKeyNames.get(i));
    	}
    	
    	this.setKeyIndexes(currKeyIndexes);
    	
    	return;	
    }

	/**
	 * @param map the MdsMapping for this Metadata
	 */
	protected void setMdsMapping(MdsMapping map) {
		mdsMap = map;
	}

    /**
     * When called, throws IllegalStateException
     * <p>
     * @param ldm the Package object
     * @return the map
     * @throws DatastoreException if an error occurs while obtaining
     * the Map of Entities.
     */
	@Override
	protected Map<String, Map<String, Class<?>>> createEntityMap(Package ldm) throws DatastoreException {
		throw new IllegalStateException("Method not implemented by MdsMetadata"); //$NON-NLS-1$
	}

    /**
     * When called, throws IllegalStateException
     * <p>
     * @param ldm the Package object
     * @param entities the Map object
     * @return the array of names
     * @throws DatastoreException if an error occurs while obtaining
     * the Map of entity names
     */
	@Override
	protected String[] createItemNames(Package ldm,
			Map<String, Map<String, Class<?>>> entities)
	throws DatastoreException {
		throw new IllegalStateException("Method not implemented by MdsMetadata"); //$NON-NLS-1$
	}

    /**
     * When called, throws IllegalStateException
     * <p>
     * @param ldm the Package object
     * @param entities the Map object
     * @return the array of types
     * @throws DatastoreException if an error occurs while obtaining
     * the Map of entity types
     */
	@Override
	protected Class<?>[] createItemTypes(Package ldm,
			Map<String, Map<String, Class<?>>> entities)
	throws DatastoreException {
		throw new IllegalStateException("Method not implemented by MdsMetadata"); //$NON-NLS-1$
	}

    /**
     * When called, throws IllegalStateException
     * <p>
     * @param ldm the Package object
     * @param entities the Map object
     * @return the array of key indexes
     */
	@Override
	protected int[] createKeyIndexes(Package ldm,
			Map<String, Map<String, Class<?>>> entities)
	throws DatastoreException {
		throw new IllegalStateException("Method not implemented by MdsMetadata"); //$NON-NLS-1$
	}

    /**
     * When called, throws IllegalStateException
     * <p>
     * @param ldm the Package object
     * @param entities the Map object
     * @return the array of keys
     */
	@Override
	protected String[] createKeyNames(Package ldm,
			Map<String, Map<String, Class<?>>> entities)
	throws DatastoreException {
		throw new IllegalStateException("Method not implemented by MdsMetadata"); //$NON-NLS-1$
	}

    /**
     * Gets the OMDS MdsTable linked to a given XDS entity name.
     * 
     * @param entityName the XDS entity name.
     * @return the OMDS MdsTable.
     */
    public MdsTable getLinkedMdsTable(String entityName) {
    	String[] names = DatastoreHelper.splitQualifiedName(entityName);
    	// Expects a schema.table name; with assertions disabled other shapes are only caught by
    	// the lookups.
    	assert names.length == 2;
    	MdsSchema schema = MdsModelHelper.findMdsSchema(omdsModel, names[0]);
    	if (schema != null) {
    		return MdsModelHelper.findMdsTable(schema, names[1]);
    	}
    	return null;
    }

	/**
	 * @return the sessionMetadata
	 */
	public MdsMetadata getSessionMetadata() {
		return sessionMetadata;
	}

	/**
	 * @return the mdsModel
	 */
	public MdsInstance getMdsModel() {
		return omdsModel;
	}

	/**
	 * @return the omdsTable
	 */
	public MdsTable getOmdsTable() {
		return omdsTable;
	}

	/**
	 * @return the cidName
	 */
	public String getCidName() {
		return cidName;
	}

	/**
	 * @return the tblName
	 */
	public String getTblName() {
		return tblName;
	}

	/**
	 * @return the xdsTiC
	 */
	public XDSTypeInCategory getXdsTiC() {
		return xdsTiC;
	}

	/**
	 * Gets the Target action for this Metadata.
	 * 
	 * @return the target action, or NONE if there is no mapping
	 */
	public String getTargetActionType() {
		String entityName = DatastoreHelper.createQualifiedName(cidName, tblName);
		// Without session metadata or a mapping the action is "NONE".
		if (sessionMetadata != null && sessionMetadata.mdsMap != null) {
			return sessionMetadata.mdsMap.getTargetActionForSource(entityName);
		}
		return "NONE";
	}

	/**
	 * Sets the action type used by a process during its execution.
	 * <p>
	 * A null or empty action id is recorded as NONE.
	 * <p>
	 * @param actionId the action id
	 */
	public void setActionType(String actionId) {
		if (actionId == null || actionId.length() == 0) {
			actionId = "NONE";
		}
		String entityName = DatastoreHelper.createQualifiedName(cidName, tblName);
		// The action is recorded only when a mapping exists; otherwise it is dropped without
		// notice.
		if (sessionMetadata != null && sessionMetadata.mdsMap != null) {
			sessionMetadata.mdsMap.addTargetAction(entityName, actionId);
		}
	}
}
