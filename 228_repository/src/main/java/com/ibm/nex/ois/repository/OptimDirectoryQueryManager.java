package com.ibm.nex.ois.repository;

import com.ibm.nex.common.openjpa.AbstractQueryManager;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias2;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias3;
import com.ibm.nex.ois.repository.pojo.distributed.Object2;
import com.ibm.nex.ois.repository.pojo.distributed.Object3;
import com.ibm.nex.ois.repository.pojo.distributed.PrimaryKey2;
import com.ibm.nex.ois.repository.pojo.distributed.PrimaryKey3;
import com.ibm.nex.ois.repository.pojo.distributed.Relationship2;
import com.ibm.nex.ois.repository.pojo.distributed.Relationship3;
import com.ibm.nex.ois.repository.pojo.zos.AccessDefinition1;
import com.ibm.nex.ois.repository.pojo.zos.ColumnMap1;
import com.ibm.nex.ois.repository.pojo.zos.PrimaryKey1;
import com.ibm.nex.ois.repository.pojo.zos.Relationship1;
import com.ibm.nex.ois.repository.pojo.zos.TableMap1;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAQuery;

/**
 * OptimDirectoryQueryManager provides pre-defined queries to obtain information
 * about table map definitions from an Optim directory.
 * 
 *
 */
public class OptimDirectoryQueryManager extends AbstractQueryManager {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Only rows with sequence number 1 are read, so each definition appears once however many rows
     * it spans.
     */
    private static final String GET_ALL_ADS_1 = "select a from AccessDefinition1 a where a.sequenceNumber = 1 order by a.groupId, a.userId, a.name"; //$NON-NLS-1$

    private static final String GET_ALL_CMS_1 = "select c from ColumnMap1 c where c.sequenceNumber = 1 order by c.userId, c.name";

    private static final String GET_ALL_PKS_1 = "select p from PrimaryKey1 p where p.sequenceNumber = 1 order by p.tableCreator, p.tableName";

    private static final String GET_ALL_RELS_1 = "select r from Relationship1 r where r.sequenceNumber = 1 order by r.tableCreator, r.tableName, r.name, r.type"; //$NON-NLS-1$

    private static final String GET_ALL_TMS_1 = "select t from TableMap1 t where t.sequenceNumber = 1 order by t.userId, t.name"; //$NON-NLS-1$

    private static final String GET_ALL_DB_ALIASES_2 = "select d from DbAlias2 d order by d.name"; //$NON-NLS-1$

    private static final String GET_ALL_DB_ALIASES_3 = "select d from DbAlias3 d order by d.name"; //$NON-NLS-1$

    private static final String GET_ALL_OBJECTS_2 = "select o from Object2 o where o.sequenceNumber = 1 order by o.id, o.name";

    private static final String GET_ALL_OBJECTS_3 = "select o from Object3 o where o.sequenceNumber = 1 order by o.id, o.name";

    private static final String GET_OBJECTS_BY_TYPE_2 = "select o from Object2 o where o.sequenceNumber = 1 and o.type = :type order by o.id, o.name";

    private static final String GET_OBJECTS_BY_TYPE_3 = "select o from Object3 o where o.sequenceNumber = 1 and o.type = :type order by o.id, o.name";

    private static final String GET_ALL_PRIMARY_KEYS_2 = "select p from PrimaryKey2 p order by p.dbAliasName, p.creatorId, p.tableName";

    private static final String GET_ALL_PRIMARY_KEYS_3 = "select p from PrimaryKey3 p order by p.dbAliasName, p.creatorId, p.tableName";

    /**
     * Only relationships of type 'P' are returned, ordered by the dependent table's alias, creator
     * and name.
     */
    private static final String GET_ALL_RELATIONSHIPS_2 = "select r from Relationship2 r where r.type = 'P' order by r.depDbAliasName, r.depCreatorId, r.depTableName";

    private static final String GET_ALL_RELATIONSHIPS_3 = "select r from Relationship3 r where r.type = 'P' order by r.depDbAliasName, r.depCreatorId, r.depTableName";

    /**
     * The directory name is held in the definition text of the one 'S' object with id PSTDIR1 and
     * name 0001; getOptimDirectoryName2 parses it.
     */
    private static final String GET_NAME_2 = "select o from Object2 o where o.type = 'S' and o.id = 'PSTDIR1' and o.name = '0001'";

    private static final String GET_NAME_3 = "select o from Object3 o where o.type = 'S' and o.id = 'PSTDIR1' and o.name = '0001'";

    /**
     * Defaults to 2; the constructor changes it only when the database product is recognised.
     */
    private int version = 2;

    /**
     * Constructs an instance of OptimDirectoryQueryManager.
     * 
     * @param entityManager
     *            The entity manager.
     */
    public OptimDirectoryQueryManager(OpenJPAEntityManager entityManager) {
	super(entityManager);

	// Metadata is read from the entity manager's own connection, so the version matches the
	// database these queries will run against.
	Connection connection = (Connection) entityManager.getConnection();

	try {
	    String product = connection.getMetaData().getDatabaseProductName();
	    String productVersion = connection.getMetaData().getDatabaseProductVersion();

	    // Version 1 is chosen only for DB2 reporting exactly DSN09015; any other DB2 version
	    // string stays at 2.
	    if (product.equals("DB2") && productVersion.equals("DSN09015")) {
		version = 1;
	    } else if (product.equals("Microsoft SQL Server")) {
		version = 3;
	    }

	} catch (SQLException e) {
	    // Ignore and assume 2.
	}

	// Every query is registered whatever the version; the caller picks the methods whose suffix
	// matches getVersion().
	addQuery("getAllADs1", GET_ALL_ADS_1);
	addQuery("getAllCMs1", GET_ALL_CMS_1);
	addQuery("getAllPKs1", GET_ALL_PKS_1);
	addQuery("getAllRELs1", GET_ALL_RELS_1);
	addQuery("getAllTMs1", GET_ALL_TMS_1);
	addQuery("getAllDbAliases2", GET_ALL_DB_ALIASES_2);
	addQuery("getAllDbAliases3", GET_ALL_DB_ALIASES_3);
	addQuery("getAllObjects2", GET_ALL_OBJECTS_2);
	addQuery("getAllObjects3", GET_ALL_OBJECTS_3);
	addQuery("getObjectsByType2", GET_OBJECTS_BY_TYPE_2);
	addQuery("getObjectsByType3", GET_OBJECTS_BY_TYPE_3);
	addQuery("getAllPrimaryKeys2", GET_ALL_PRIMARY_KEYS_2);
	addQuery("getAllPrimaryKeys3", GET_ALL_PRIMARY_KEYS_3);
	addQuery("getAllRelationships2", GET_ALL_RELATIONSHIPS_2);
	addQuery("getAllRelationships3", GET_ALL_RELATIONSHIPS_3);
	addQuery("getName2", GET_NAME_2);
	addQuery("getName3", GET_NAME_3);
    }

    /**
     * Returns a list o PSTDIRn access definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn access definitions in the asssociated Optim
     *         directory.
     */
    public List<AccessDefinition1> getAllADs1() {
	OpenJPAQuery query = getQuery("getAllADs1");

	// The named query is one shared instance, so setting its result class or parameter and running
	// it must happen under one lock, or another thread could swap them in between.
	synchronized (query) {
	    query.setResultClass(AccessDefinition1.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn column map definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn column map definitions in the asssociated
     *         Optim directory.
     */
    public List<ColumnMap1> getAllCMs1() {
	OpenJPAQuery query = getQuery("getAllCMs1");

	synchronized (query) {
	    query.setResultClass(ColumnMap1.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn primary keys in the associated Optim directory.
     * 
     * @return The list of PSTDIRn primary keys in the asssociated Optim
     *         directory.
     */
    public List<PrimaryKey1> getAllPKs1() {
	OpenJPAQuery query = getQuery("getAllPKs1");

	synchronized (query) {
	    query.setResultClass(PrimaryKey1.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn relationshps in the associated Optim directory.
     * 
     * @return The list of PSTDIRn relationships in the asssociated Optim
     *         directory.
     */
    public List<Relationship1> getAllRELs1() {
	OpenJPAQuery query = getQuery("getAllRELs1");

	synchronized (query) {
	    query.setResultClass(Relationship1.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn table maps in the associated Optim directory.
     * 
     * @return The list of PSTDIRn table maps in the asssociated Optim directory.
     */
    public List<TableMap1> getAllTMs1() {
	OpenJPAQuery query = getQuery("getAllTMs1");

	synchronized (query) {
	    query.setResultClass(TableMap1.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn database aliases in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn database aliases in the asssociated Optim
     *         directory.
     */
    public List<DbAlias2> getAllDbAliases2() {
	OpenJPAQuery query = getQuery("getAllDbAliases2");

	synchronized (query) {
	    query.setResultClass(DbAlias2.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn database aliases in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn database aliases in the asssociated Optim
     *         directory.
     */
    public List<DbAlias3> getAllDbAliases3() {
	OpenJPAQuery query = getQuery("getAllDbAliases3");

	synchronized (query) {
	    query.setResultClass(DbAlias3.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list of all objects in the OIS repository.
     * 
     * @return a list of all objects in the OIS repository
     */
    public List<Object2> getAllObjects2() {

	OpenJPAQuery query = getQuery("getAllObjects2");

	synchronized (query) {

	    query.setResultClass(Object2.class);

	    return query.getResultList();

	}
    }

    /**
     * Returns a list of all objects in the OIS repository
     * 
     * @return a list of all objects in the OIS repository
     */
    public List<Object3> getAllObjects3() {

	OpenJPAQuery query = getQuery("getAllObjects3");

	synchronized (query) {

	    query.setResultClass(Object3.class);

	    return query.getResultList();

	}
    }

    /**
     * Returns a list of objects of the given type. Values for the
     * <code>objectType</code> parameter are likely to be the following:
     * <ul>
     * <li>B: database alias
     * <li>C: column map
     * <li>S: signature definition
     * <li>T: table map
     * </ul>
     * 
     * @param objectType
     *            A filter indicating the type of object to retrieve. Cannot be
     *            <code>null</code>.
     * @return a list of all objects of the given type in the OIS repository
     * @throws IllegalArgumentException
     *             if <code>objectType</code> is <code>null</code>
     */
    public List<Object2> getObjectsByType2(ObjectType objectType) {

	// Checked before taking the lock so a null type fails fast instead of binding a null
	// parameter.
	if (objectType == null) {

	    throw new IllegalArgumentException("The argument 'objectType' is null");
	}

	OpenJPAQuery query = getQuery("getObjectsByType2");

	synchronized (query) {

	    query.setResultClass(Object2.class);

	    // The enum's code string is bound, so ALL binds "All", which no single-character type
	    // column value can equal.
	    query.setParameter("type", objectType.getType());

	    return query.getResultList();
	}
    }

    /**
     * Returns a list of objects of the given type. Values for the
     * <code>objectType</code> parameter are likely to be the following:
     * <ul>
     * <li>B: database alias
     * <li>C: column map
     * <li>S: signature definition
     * <li>T: table map
     * </ul>
     * 
     * @param objectType
     *            A filter indicating the type of object to retrieve. Cannot be
     *            <code>null</code>.
     * @return a list of all objects of the given type in the OIS repository
     * @throws IllegalArgumentException
     *             if <code>objectType</code> is <code>null</code>
     */
    public List<Object3> getObjectsByType3(ObjectType objectType) {

	if (objectType == null) {

	    throw new IllegalArgumentException("The argument 'objectType' is null");
	}

	OpenJPAQuery query = getQuery("getObjectsByType3");

	synchronized (query) {

	    query.setResultClass(Object3.class);

	    query.setParameter("type", objectType.getType());

	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn primary key definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn primary key definitions in the asssociated
     *         Optim directory.
     */
    public List<PrimaryKey2> getAllPrimaryKeys2() {
	OpenJPAQuery query = getQuery("getAllPrimaryKeys2");

	synchronized (query) {
	    query.setResultClass(PrimaryKey2.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn primary key definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn primary key definitions in the asssociated
     *         Optim directory.
     */
    public List<PrimaryKey3> getAllPrimaryKeys3() {
	OpenJPAQuery query = getQuery("getAllPrimaryKeys3");

	synchronized (query) {
	    query.setResultClass(PrimaryKey3.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn relationship definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn relationship definitions in the asssociated
     *         Optim directory.
     */
    public List<Relationship2> getAllRelationships2() {
	OpenJPAQuery query = getQuery("getAllRelationships2");

	synchronized (query) {
	    query.setResultClass(Relationship2.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns a list o PSTDIRn relationship definitions in the associated Optim
     * directory.
     * 
     * @return The list of PSTDIRn relationship definitions in the asssociated
     *         Optim directory.
     */
    public List<Relationship3> getAllRelationships3() {
	OpenJPAQuery query = getQuery("getAllRelationships3");

	synchronized (query) {
	    query.setResultClass(Relationship3.class);
	    return query.getResultList();
	}
    }

    /**
     * Returns the NAME component used for the given Optim directory. The NAME
     * component is used to qualify related tables in the Optim directory.
     * 
     * @return The NAME component used to qualifier table names in the Optim
     *         directory.
     */
    public String getOptimDirectoryName2() {
	OpenJPAQuery query = getQuery("getName2");

	synchronized (query) {
	    query.setResultClass(Object2.class);

	    List<Object2> objects = query.getResultList();

	    // No PSTDIR1 signature row means no name, reported as null rather than an error.
	    if (objects.isEmpty()) {
		return null;
	    } else {
		Object2 object = objects.get(0);
		String definition = object.getDefinition1();

		if (definition == null) {
		    return null;
		} else {
		    definition = definition.trim();

		    // A definition that is blank after trimming is treated like a missing one.
		    if (definition.isEmpty()) {
			return null;
		    }

		    // Parentheses and commas all act as delimiters, so the first token is the text before
		    // the first of them; for example "NAME(X,Y)" gives "NAME". Because the text is
		    // non-empty and trimmed, at least one token exists unless it is made only of
		    // delimiters.
		    StringTokenizer tokenizer = new StringTokenizer(definition, "(,)");
		    return tokenizer.nextToken().trim();
		}
	    }
	}
    }

    /**
     * Returns the NAME component used for the given Optim directory. The NAME
     * component is used to qualify related tables in the Optim directory.
     * 
     * @return The NAME component used to qualifier table names in the Optim
     *         directory.
     */
    public String getOptimDirectoryName3() {
	OpenJPAQuery query = getQuery("getName3");

	synchronized (query) {
	    query.setResultClass(Object3.class);

	    List<Object3> objects = query.getResultList();

	    if (objects.isEmpty()) {
		return null;
	    } else {
		Object3 object = objects.get(0);
		String definition = object.getDefinition1();

		if (definition == null) {
		    return null;
		} else {
		    definition = definition.trim();

		    if (definition.isEmpty()) {
			return null;
		    }

		    StringTokenizer tokenizer = new StringTokenizer(definition, "(,)");
		    return tokenizer.nextToken().trim();
		}
	    }
	}
    }

    /**
     * Returns the version of this optim directory instance
     * 
     * @return version
     */
    public int getVersion() {
	return version;
    }

}
