/*
 * Maps annotated entity classes to database tables over one JDBC connection and runs their reads
 * and writes. Registration reads the @Entity and @Table annotations, builds an EntityDescriptor
 * from a cached TableDescriptor or from database metadata, and indexes it by entity name and by
 * table name. Later calls find the descriptor in those maps, take a cached PreparedStatement from
 * one of two GenericStatementManager instances, bind values through populateStatement or
 * setAttributeAsStatementValue, and run it through the private executeQuery,
 * executeStringColumnQuery or executeUpdate helpers; rows flow back into attributes through
 * setResultSetColumnsAsAttributes. The connection must be set before init(), and init() must run
 * before any registration or query. The inTransaction flag decides whether each operation commits
 * or rolls back by itself or leaves that to commitTransaction or rollbackTransaction.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.Activator;
import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.InaccessibleAttributeException;
import com.ibm.nex.core.entity.NoSuchAttributeException;
import com.ibm.nex.core.entity.NoSuchEntityException;
import com.ibm.nex.core.entity.ReflectionHelper;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.State;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The <tt>DefaultEntityManager</tt> class provides a default implementation for
 * the {@link EntityManager} interface. This implementation manages the entity
 * metadata and its persistent state.
 * 
 */
public class DefaultEntityManager extends AbstractLifecycle implements EntityManager {
    public static final String COPYRIGHT = "\ufffd Copyright Acme Works Ltd. 2011, 2012, 2013, 2014  \ufffd Copyright Globex\ufffd Software Company 2011-2017";

    /**
     * Compared, ignoring case, with the database product name read in doInit; the match picks the
     * product-specific paths for reading and binding XML, national character and fixed character
     * values.
     */
    private static final String PRODUCT_NAME_ORACLE = "ORACLE";

    private static final String PRODUCT_NAME_DERBY = "Apache Derby";

    private static final String PRODUCT_NAME_SQLSERVER = "Microsoft SQL Server";

    private static final String PRODUCT_NAME_INFORMIX = "Informix Dynamic Server";

    
    /**
     * Used only by addNamedStatement: a statement whose SQL contains SqlBuilder.INBLOCK_KEY is
     * registered once per entry here, under the statement name followed by the size. Example: a
     * statement "byIds" yields "byIds512", "byIds256", and so on down to "byIds1", 21 variants in
     * all, plus the plain "byIds".
     */
    public static final int[] BATCH_SIZES = new int[] {512, 256, 128, 64, 32, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1};

    // Instance attributes
    // -------------------
    /**
     * The table of entity descriptors.
     */
    private Map<String, EntityDescriptor> entityDescriptorsByName = new HashMap<String, EntityDescriptor>();;

    /**
     * The table of entity descriptors indexed by their associated tables.
     */
    private Map<String, EntityDescriptor> entityDescriptorsByTableName = new HashMap<String, EntityDescriptor>();;

    /**
     * The table of named statements.
     */
    private Map<String, SimpleStatementSource> namedStatementSources = new HashMap<String, SimpleStatementSource>();;

    /**
     * The table of dynamically built statements.
     */
    private Map<String, PreparedStatement> dynamicPreparedStatements = new HashMap<String, PreparedStatement>();;

    /**
     * The JDBC connection.
     * 
     * @see #getConnection()
     * @see #setConnection(Connection)
     */
    private Connection connection;
    
    /**
     * The default schema name.
     */
    private String defaultSchemaName;

    /**
     * The database meta data.
     */
    private DatabaseMetaData metaData;

    /**
     * The statement manager for entities.
     */
    private GenericStatementManager<EntityStatementSource> entityStatementManager;

    /**
     * The general statement manager.
     */
    private GenericStatementManager<SimpleStatementSource> generalStatementManager;

    /**
     * The product information.
     */
    private Product product;

    /**
     * The SQL builder.
     */
    private SqlBuilder sqlBuilder;

    /**
     * A value indicating whether a transaction is in progress.
     */
    private boolean inTransaction = false;
    
    /**
     * Jdbc type of ORACLE NCHAR/NVARCHAR2 columns.
     */
    private static final int ORACLE_NVARCHAR_TYPE = 1111;
    
    /**
     * Jdbc type of ORACLE CHAR columns.
     */
    private static final int ORACLE_CHAR_TYPE = 1;
    
    /**
     * Jdbc type used to bind ORACLE fixed CHAR values.
     */
    private static final int ORACLE_FIXED_CHAR_TYPE = 999;
    
    private Map<String,TableDescriptor> tableDescriptorMap;

    /**
     * Row cap of 1000 used both as fetch size and as maximum row count for row-limited named
     * queries and for every dynamic query.
     */
    private static final int maxNumberOfRows = 1000;

    // Constructors
    // ------------
    /**
     * Constructs an instance of this class.
     */
    public DefaultEntityManager() {
        // Starts with an empty descriptor map, so every registration reads the table layout from
        // database metadata.
        this(null);
    }
    
    public DefaultEntityManager(Map<String, TableDescriptor> tableDescriptorMap) {
        // A null map is replaced by an empty one so registerEntity and getTableDescriptorsMap
        // never see null. A non-null map is kept as given, not copied, so descriptors registered
        // later may have their schema name changed in that same map.
        if (tableDescriptorMap != null) {
            this.tableDescriptorMap = tableDescriptorMap;
        }else {
            this.tableDescriptorMap = new HashMap<String, TableDescriptor>();
        }
    }

    // Accessors
    // ---------
    /**
     * Returns the JDBC connection.
     * 
     * @return The JDBC connection.
     */
    public Connection getConnection() {
        return connection;
    }

    /**
     * Sets the JDBC connection. The JDBC connection is closed when this object
     * is destroyed using the {@link #destroy()} method.
     * 
     * @param connection
     *            The jdbc connection.
     * 
     * @exception IllegalStateException
     *                A connection has already been set.
     * @exception IllegalArgumentException
     *                The argument is null.
     */
    public void setConnection(Connection connection) {
        // The connection can be set only once per lifecycle; doDestroy clears it, which is the
        // only way to accept a new one.
        if (connection == null) {
            throw new IllegalArgumentException("The argument 'connection' is null");
        }
        if (this.connection != null) {
            throw new IllegalStateException("A connection has already been set");
        }
        this.connection = connection;
    }

    /**
     * Sets the default schema name.
     * 
     * @param defaultSchemaName
     *            The default schema name.
     * 
     * @exception IllegalStateException
     *                A default schema name has already been set.
     * @exception IllegalArgumentException
     *                The argument is null.
     */
    public void setDefaultSchemaName(String defaultSchemaName) {
        // Set-once, like the connection. It only affects entities registered after it is set,
        // because registerEntity copies it into each descriptor at registration time.
        if (defaultSchemaName == null) {
            throw new IllegalArgumentException("The argument 'defaultSchemaName' is null");
        }
        if (this.defaultSchemaName != null) {
            throw new IllegalStateException("A default schema name has already been set");
        }
        this.defaultSchemaName = defaultSchemaName;
    }

    /**
     * Returns the default schema name.
     * 
     * @return The default schema name.
     */
    @Override
    public String getDefaultSchemaName() { 
        return defaultSchemaName;
    }

    // Operations
    // ----------
    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerEntity(Class<T> type) throws SQLException {
        // Registration needs the SqlBuilder and metadata created by doInit, so init() must have
        // run first; ensureIsInitialized enforces that.
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);

        // Obtain the annotations
        // ----------------------
        Entity entity = type.getAnnotation(Entity.class);
        Table table = type.getAnnotation(Table.class);
        String entityName = entity.name();

        // Both descriptor maps are guarded by this one lock, so the duplicate checks and the two
        // puts happen as one step and the maps stay in step with each other.
        synchronized (entityDescriptorsByName) {

            // Verify that the entity is is not known
            // --------------------------------------
            if (entityDescriptorsByName.containsKey(entityName)) {
                throw new IllegalStateException(new StringBuilder("Entity '").append(entityName).append("' already registered").toString());
            }

            // An empty catalog becomes null, which in JDBC metadata calls means the catalog does
            // not narrow the search.
            String catalogName = table.catalog();
            if (catalogName.isEmpty()) {
                catalogName = null;
            }
            // An empty schema falls back to the default schema. If that is also null, metadata
            // searches every schema, and a table present in two schemas then fails with
            // NonUniqueTableException.
            String schemaName = table.schema();
            if (schemaName.isEmpty()) {
                schemaName = defaultSchemaName;
            }
            String tableName = table.name();

            // Verify that an entity does not already exist for the table name
            // ---------------------------------------------------------------
            if (entityDescriptorsByTableName.containsKey(tableName)) {
                throw new IllegalStateException(new StringBuilder("Entity for table '").append(tableName).append("' already registered").toString());
            }

            // Looked up by the @Table name, so the cache key must be spelled exactly as in the
            // annotation.
            TableDescriptor tableDescriptor = this.tableDescriptorMap.get(tableName);
            
            // If the table descriptor map is not empty, warn the user
            // if a table descriptor is not found in the map
            if (!tableDescriptorMap.isEmpty() && tableDescriptor == null){
                warn("Table descriptor for table '" + tableName + "' is not in the descriptor cache. Re-generate the descriptor resource.");
            }
            EntityDescriptor entityDescriptor = null;
            
            // We have a table descriptor
            if (tableDescriptor != null) {
                entityDescriptor = createEntityDescriptor(entityName, type, catalogName, schemaName, tableDescriptor);
            }
            // No table descriptor was provided, so create one in-place and do the expensive validation
            else {
                entityDescriptor = createEntityDescriptor(entityName, type, catalogName, schemaName, tableName);
            }

            // Only reached when descriptor creation succeeded, so a failed registration leaves
            // both maps untouched and can be retried.
            entityDescriptorsByName.put(entityName, entityDescriptor);
            entityDescriptorsByTableName.put(tableName, entityDescriptor);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasEntity(String entityName) {
        ensureIsInitialized();
        if (entityName == null) {
            throw new IllegalArgumentException("The argument 'entityName' is null");
        }

        // Reads under the same lock registerEntity holds, so a concurrent registration is either
        // fully visible or not at all.
        synchronized (entityDescriptorsByName) {
            return entityDescriptorsByName.containsKey(entityName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasEntityForTable(String tableName) {
        ensureIsInitialized();
        if (tableName == null) {
            throw new IllegalArgumentException("The argument 'tableName' is null");
        }

        // Locks entityDescriptorsByName even though the table map is read, because that single
        // lock guards both maps.
        synchronized (entityDescriptorsByName) {
            return entityDescriptorsByTableName.containsKey(tableName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AttributeProvider createEntity(String entityName) {
        ensureIsInitialized();
        if (entityName == null) {
            throw new IllegalArgumentException("The argument 'entityName' is null");
        }

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor;
        synchronized (entityDescriptorsByName) {
            // The lock is released before instantiation; the descriptor is never removed, so using
            // it afterwards needs no lock.
            entityDescriptor = entityDescriptorsByName.get(entityName);
            if (entityDescriptor == null) {
                throw new NoSuchEntityException(new StringBuilder("Entity '").append(entityName).append("' is unknown").toString());
            }
        }

        // Allocate and return the entity
        // ------------------------------
        return createEntity(entityDescriptor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AttributeProvider createEntityForTable(String tableName) {
        ensureIsInitialized();
        if (tableName == null) {
            throw new IllegalArgumentException("The argument 'tableName' is null");
        }

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor;
        synchronized (entityDescriptorsByName) {
            entityDescriptor = entityDescriptorsByTableName.get(tableName);
            if (entityDescriptor == null) {
                throw new NoSuchEntityException(new StringBuilder("Entity for table '").append(tableName).append("' is unknown").toString());
            }
        }

        // Allocate and return the entity
        // ------------------------------
        return createEntity(entityDescriptor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> boolean hasNamedQueryOrUpdate(Class<T> type, String name) {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Statements declared on the type with an IN block are also found under their sized names,
        // such as "byIds16".
        return entityDescriptor.hasStatementSource(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNamedQueryOrUpdate(String name) {
        ensureIsInitialized();
        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null");
        }

        // Global statements live in a map separate from per-entity ones, so the same name can
        // exist in both without conflict.
        return namedStatementSources.containsKey(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerNamedQuery(Class<T> type, String queryName, String sql) {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (queryName == null) {
            throw new IllegalArgumentException("The argument 'queryName' is null");
        }
        if (sql == null) {
            throw new IllegalArgumentException("The argument 'sql' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Per-entity query and update names share one namespace, so a query and an update on the
        // same entity cannot use the same name.
        if (entityDescriptor.hasStatementSource(queryName)) {
            throw new IllegalArgumentException(new StringBuilder("A named query or update named '").append(queryName)
                                               .append("' already exists on entity '").append(entityName).append("'").toString());
        }

        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
        // Unlike statements declared by annotation, statements registered here get no
        // per-batch-size variants, even when their SQL contains an IN block.
        entityDescriptor.addStatementSource(queryName, new EntityStatementSource(sqlBuilder, tableDescriptor, sql));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerNamedQuery(String queryName, String sql) {
        ensureIsInitialized();
        if (queryName == null) {
            throw new IllegalArgumentException("The argument 'queryName' is null");
        }
        if (sql == null) {
            throw new IllegalArgumentException("The argument 'sql' is null");
        }

        // Queries and updates share this map, so registering an update with an existing query name
        // fails the same way.
        if (namedStatementSources.containsKey(queryName)) {
            throw new IllegalArgumentException(new StringBuilder("A named query or update named '").append(queryName).append("' already exists").toString());
        }

        // The SQL is only stored here; it is prepared through generalStatementManager when first
        // executed.
        namedStatementSources.put(queryName, new SimpleStatementSource(sql));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerNamedUpdate(Class<T> type, String updateName, String sql) {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (updateName == null) {
            throw new IllegalArgumentException("The argument 'updateName' is null");
        }
        if (sql == null) {
            throw new IllegalArgumentException("The argument 'sql' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        if (entityDescriptor.hasStatementSource(updateName)) {
            throw new IllegalArgumentException(new StringBuilder("A named query or update named '").append(updateName)
                                               .append("' already exists on entity '").append(entityName).append("'").toString());
        }

        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
        // Stored in the same per-entity map as named queries, which is why the duplicate check
        // above covers both kinds.
        entityDescriptor.addStatementSource(updateName, new EntityStatementSource(sqlBuilder, tableDescriptor, sql));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerNamedUpdate(String updateName, String sql) {
        ensureIsInitialized();
        if (updateName == null) {
            throw new IllegalArgumentException("The argument 'updateName' is null");
        }
        if (sql == null) {
            throw new IllegalArgumentException("The argument 'sql' is null");
        }

        if (namedStatementSources.containsKey(updateName)) {
            throw new IllegalArgumentException(new StringBuilder("A named query or update named '").append(updateName).append("' already exists").toString());
        }

        namedStatementSources.put(updateName, new SimpleStatementSource(sql));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInTransaction() {
        ensureIsInitialized();
        return inTransaction;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beginTransaction() throws SQLException {
        ensureIsInitialized();
        // Nested transactions are rejected; callers must commit or roll back before beginning
        // again.
        if (inTransaction) {
            throw new IllegalStateException("Already in a transaction");
        }
        // Once auto-commit is off, the operations below see inTransaction as true and pass
        // handleTransaction false, so none of them commits or rolls back on its own.
        connection.setAutoCommit(false);
        inTransaction = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void commitTransaction() throws SQLException {
        ensureIsInitialized();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a transaction");
        }
        // The flag is cleared only after commit returns, so a failed commit leaves the manager in
        // the transaction and the caller can still roll back.
        connection.commit();
        inTransaction = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollbackTransaction() throws SQLException {
        ensureIsInitialized();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a transaction");
        }
        // Same rule as commit: if the rollback throws, inTransaction stays true.
        connection.rollback();
        inTransaction = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type, String queryName, Object... parameters) throws SQLException {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (queryName == null) {
            throw new IllegalArgumentException("The argument 'queryName' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Obtain the statement
        // --------------------
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(queryName);
        if (statementSource == null) {
            throw new NoSuchNamedQueryException(new StringBuilder("A query named '").append(queryName).append("' was not found for entity '").append(entityName)
                                                .append("'").toString());
        }
        // The prepared statement is cached and shared, so the returned result set must be consumed
        // before this query runs again, since JDBC closes a statement's open result set when it is
        // re-executed.
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        // Parameter i is bound with the statement's i-th parameter descriptor, which lets ORACLE
        // CHAR and NCHAR columns receive their special binding.
        populateStatement(statement, statementSource.getParametersDescriptors(), parameters);

        // Execute the statement
        // ---------------------
        return statement.executeQuery();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultSet executeQuery(String queryName, Object... parameters) throws SQLException {
        ensureIsInitialized();
        if (queryName == null) {
            throw new IllegalArgumentException("The argument 'queryName' is null");
        }

        // Obtain and validate the statement
        // ----------------------------------
        SimpleStatementSource statementSource = namedStatementSources.get(queryName);
        if (statementSource == null) {
            throw new NoSuchNamedQueryException(new StringBuilder("A query named '").append(queryName).append("' was not found").toString());
        }
        PreparedStatement statement = generalStatementManager.getStatement(statementSource);
        // With no parameters the statement is executed without clearing or rebinding anything.
        if (parameters.length > 0) {
            // Null descriptors mean strings are always bound with plain setString, whatever the
            // product.
            populateStatement(statement, null, parameters);
        }

        return statement.executeQuery();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(Class<T> type) throws SQLException {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Obtain the statement
        // --------------------
        PreparedStatement statement = entityStatementManager.getStatement(entityDescriptor.getStatementSource(EntityStatementType.SELECT_ALL));

        // Query the entities
        // ------------------
        List<T> entities = new ArrayList<T>();
        long startTime = System.currentTimeMillis();
        // Outside a transaction the helper turns off auto-commit and rolls back after reading;
        // inside one it leaves the transaction alone.
        executeQuery(!inTransaction, statement, entityDescriptor, entities, null);
        long endTime = System.currentTimeMillis();
        debug("DefaultEntityManager.queryEntities(1): SQL: {0}, time: {1}", entityDescriptor.getStatementSource(EntityStatementType.SELECT_ALL).getSql(), (endTime - startTime));

        return entities;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(Class<T> type, String name, Object... parameters) throws SQLException {
        // Delegates without a row limit, which also resets any limit left on the cached statement
        // by an earlier limited call.
        return queryEntities(type, false, name, parameters);        
    }    

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(Class<T> type, boolean setRowLimit, String name, Object... parameters) throws SQLException {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Obtain the statement
        // --------------------
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(name);
        if (statementSource == null) {
            throw new NoSuchNamedQueryException(new StringBuilder("A query named '").append(name).append("' was not found for entity '").append(entityName)
                                                .append("'").toString());
        }
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        // The row limit is set on the cached statement. Later calls that reuse the statement
        // without a limit clear the maximum row setting again.
        if (setRowLimit) {
            // Only the maximum row count is reset in the else branch; the fetch size of 1000 set
            // here stays on the cached statement for later unlimited calls.
            statement.setFetchSize(maxNumberOfRows);
            statement.setMaxRows(maxNumberOfRows);
        } else {
            statement.setMaxRows(0);
        }
        populateStatement(statement, statementSource.getParametersDescriptors(), parameters);

        // Query the entities
        // ------------------
        List<T> entities = new ArrayList<T>();
        long startTime = System.currentTimeMillis();
        executeQuery(!inTransaction, statement, entityDescriptor, entities, null);
        long endTime = System.currentTimeMillis();
        debug("DefaultEntityManager.queryEntities(3): SQL: {0}, time: {1}", statementSource.getSql(), (endTime - startTime));

        return entities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> ResultSet executeQuery(Class<T> type, String dynamicSQL, LinkedHashMap<String, Object> parameterValueMap,
                                                                Map<String, String> parameterColumnMap) throws SQLException {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (dynamicSQL == null) {
            throw new IllegalArgumentException("The argument 'dynamicSQL' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        List<ColumnDescriptor> parameterDescriptors = new ArrayList<ColumnDescriptor>();

        // The caller's SQL string is never changed; the rewritten copy is what gets prepared,
        // while the original stays the cache key.
        String rewrittenSQL = dynamicSQL;

        if (parameterValueMap != null && parameterColumnMap != null) {
            // Put the correct column descriptor for the given parameter in the position of the parameter map
            Set<String> parameterNames = parameterValueMap.keySet();
            // The LinkedHashMap keeps insertion order, and that order becomes both the placeholder
            // order in the SQL and the binding order, so keys must be inserted in the order they
            // appear in the SQL. Example: SQL "where A = :a and B = :b" with keys ":a", ":b"
            // becomes "where A = ? and B = ?", bound as value one then value two.
            for (String parameterName : parameterNames) {
                // The check uses the original SQL, not the rewritten copy, so a name is found even
                // if an earlier replacement already touched it.
                if (dynamicSQL.indexOf(parameterName) == -1) {
                    throw new IllegalArgumentException("Parameter '" + parameterName + "' is not in use in the SQL");
                }

                // Replace the parameter name in the dynamic sql
                rewrittenSQL = rewrittenSQL.replace(parameterName, "?");

                // Get the table and the column
                String qualifiedColumnName = parameterColumnMap.get(parameterName);
                // Each parameter name must map to a qualified column in the form ${TABLE.COLUMN};
                // the column descriptor found for it drives the product-specific string binding.
                if (qualifiedColumnName == null || qualifiedColumnName.isEmpty()) {
                    throw new IllegalArgumentException("Parameter '" + parameterName + "' is not specified in the parameter column map");
                }

                ColumnDescriptor columnDescriptor = getColumnDescriptor(entityDescriptor, qualifiedColumnName);
                parameterDescriptors.add(columnDescriptor);
            }
        }

        // Bind the schema. The statement is cached under the original dynamic SQL.
        String key = "${schema}";
        String replacement = entityDescriptor.getTableDescriptor().getSchemaName();
        if (rewrittenSQL.contains(key)) {
            if (replacement == null) {
                throw new NoSuchReplacementValueException("Replacement value for '" + key + "' not available as it has neither been specified nor defaulted");
            }
            replacement = "\"" + replacement + "\"";
            rewrittenSQL = rewrittenSQL.replace(key, replacement);
        }

        // Because the cache key is the original SQL, the schema and placeholder rewriting only
        // take effect the first time a given SQL string is seen.
        PreparedStatement statement = dynamicPreparedStatements.get(dynamicSQL);
        if (statement == null) {
            statement = generalStatementManager.getConnection().prepareStatement(rewrittenSQL);
            // Timeout, fetch size and the 1000-row cap are applied once, when the statement is
            // first prepared, and stay on the cached statement.
            PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(statement);
            statement.setFetchSize(maxNumberOfRows);
            statement.setMaxRows(maxNumberOfRows);
            dynamicPreparedStatements.put(dynamicSQL, statement);
        }
        if (parameterValueMap != null) {
            // Values are bound in map order and paired with the descriptors collected above; a
            // null value fails in populateStatement with IllegalArgumentException.
            populateStatement(statement, parameterDescriptors, parameterValueMap.values().toArray());
        }

        // Execute the statement
        // ---------------------
        return statement.executeQuery();
    }

    private ColumnDescriptor getColumnDescriptor(EntityDescriptor entityDescriptor, String parameterName) {
        // Accepts only the ${TABLE.COLUMN} form. Example: "${ORDERS.ID}" is stripped to
        // "ORDERS.ID" and split at the dot into table ORDERS and column ID; any text after a
        // second dot is ignored.
        if (parameterName.startsWith("${") && parameterName.endsWith("}") && parameterName.indexOf('.') != -1) {
            // Get the parameter name without the wrapper of ${ and }
            int length = parameterName.length();
            String subParam = parameterName.substring(2, length - 1);
            String[] parts = subParam.split("\\.");
            String tableName = parts[0];
            String columnName = parts[1];

            // If the table is the same as the primary table, use the local column
            if (tableName.equals(entityDescriptor.getTableDescriptor().getTableName())) {
                return entityDescriptor.getTableDescriptor().getColumnDescriptor(columnName);
            }
            
            // look for the entity descriptor for the given parameter
            EntityDescriptor relatedTable = entityDescriptorsByTableName.get(tableName);
            if (relatedTable == null) {
                throw new IllegalArgumentException("No table descriptor found for the table referenced in " + parameterName);
            }
            
            return relatedTable.getTableDescriptor().getColumnDescriptor(columnName);
        }
        throw new IllegalArgumentException(
                        "Parameter is not formatted correctly. All parameters are expected to be of the form ${TABLE.COLUMN}. '"
                        + parameterName + "'");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<String> queryStringColumnValues(Class<T> type, String name, String columnName, Object... parameters) throws SQLException {
        ensureIsInitialized();
        if (type == null) {
            throw new IllegalArgumentException("The argument 'type' is null");
        }
        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(type);
        Entity entity = type.getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(type).append("' is unknown").toString());
        }

        // Obtain the statement
        // --------------------
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(name);
        if (statementSource == null) {
            throw new NoSuchNamedQueryException(new StringBuilder("A query named '").append(name).append("' was not found for entity '").append(entityName)
                                                .append("'").toString());
        }
        // Same cached statement and binding steps as the other named queries; only the result
        // handling differs.
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        populateStatement(statement, statementSource.getParametersDescriptors(), parameters);

        // Query the entities
        // ------------------
        List<String> columnValues = new ArrayList<String>();
        // Only the named column is read from each row; rows holding SQL NULL there are counted but
        // contribute no value to the list.
        executeStringColumnQuery(!inTransaction, statement, entityDescriptor, columnName, columnValues);

        return columnValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean queryEntity(AttributeProvider attributeProvider, String name, Object... parameters) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }
        if (name == null) {
            throw new IllegalArgumentException("The argument 'name' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);
        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        // Obtain the statement
        // --------------------
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(name);
        if (statementSource == null) {
            throw new NoSuchNamedQueryException(new StringBuilder("A query named '").append(name).append("' was not found for entity '").append(entityName)
                                                .append("'").toString());
        }
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        // Parameters are bound before execution; the first matching row alone is copied into the
        // given provider.
        populateStatement(statement, statementSource.getParametersDescriptors(), parameters);

        // Query the entity
        // ----------------
        long startTime = System.currentTimeMillis();
        int count = executeQuery(!inTransaction, statement, entityDescriptor, null, attributeProvider);
        long endTime = System.currentTimeMillis();
        debug("DefaultEntityManager.queryEntity(3): SQL: {0}, time: {1}", statementSource.getSql(), (endTime - startTime));

        // True when at least one row matched; the provider is left untouched when none did.
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryChildEntities(AttributeProvider parentEntity, Class<T> childType) throws SQLException {
        ensureIsInitialized();
        if (parentEntity == null) {
            throw new IllegalArgumentException("The argument 'parentEntity' is null");
        }
        if (childType == null) {
            throw new IllegalArgumentException("The argument 'childType' is null");
        }

        // Validate the parent entity
        // --------------------------
        validateEntity(parentEntity);
        Entity entity = parentEntity.getClass().getAnnotation(Entity.class);
        String parentEntityName = entity.name();

        // Obtain and validate the parent entity descriptor
        // ------------------------------------------------
        EntityDescriptor parentEntityDescriptor = entityDescriptorsByName.get(parentEntityName);
        if (parentEntityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(parentEntity.getClass()).append("' is unknown").toString());
        }

        // Obtain the referenced table
        // ---------------------------
        TableDescriptor parentTableDescriptor = parentEntityDescriptor.getTableDescriptor();
        String referencedTableName = parentTableDescriptor.getTableName();

        // Validate the child entity
        // -------------------------
        validateEntity(childType);
        entity = childType.getAnnotation(Entity.class);
        String childEntityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor childEntityDescriptor = entityDescriptorsByName.get(childEntityName);
        if (childEntityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(childType).append("' is unknown").toString());
        }

        // Validate the referenced table
        // -----------------------------
        TableDescriptor childTableDescriptor = childEntityDescriptor.getTableDescriptor();
        // The foreign keys of the child table that point at the parent's table; a child with no
        // such key cannot be queried this way.
        List<ForeignKeyDescriptor> foreignKeyDescriptors = childTableDescriptor.getForeignKeyDescriptorsForTable(referencedTableName);
        if (foreignKeyDescriptors == null) {
            throw new NoSuchForeignKeyException(new StringBuilder("No foreign key exists between '").append(childType).append("' and '")
                                                .append(parentEntity.getClass()).append("'").toString());
        }

        debug("Querying child entities of type ''{0}'' from table ''{1}'' with parent table ''{2}''...", childEntityDescriptor, childTableDescriptor.getTableName(),
              parentTableDescriptor.getTableName());

        // Obtain the statement
        // --------------------
        PreparedStatement statement = entityStatementManager.getStatement(childEntityDescriptor.getStatementSource(EntityStatementType.SELECT_CHILDREN,
                                                                                                                   referencedTableName));

        // Bind the parameters
        // -------------------
        int index = 0;
        debug("Foreign key for referenced table ''{0}'' consists of {1} column(s).", referencedTableName, foreignKeyDescriptors.size());

        // Each foreign key column is bound in descriptor order with the parent's value for the
        // referenced column. Example: a child key ORDER_ID referencing ORDERS.ID binds the parent
        // attribute mapped to ID at index 1.
        for (ForeignKeyDescriptor foreignKeyDescriptor : foreignKeyDescriptors) {
            String referencedColumnName = foreignKeyDescriptor.getReferencedColumnName();
            ColumnDescriptor parentColumnDescriptor = parentTableDescriptor.getColumnDescriptor(referencedColumnName);
            if (parentColumnDescriptor == null) {
                throw new NoSuchColumnException(new StringBuilder("The referenced column '").append(referencedColumnName).append("' not found on referenced table '")
                                                .append(referencedTableName).append("'").toString());
            }

            index++;
            String attributeName = parentColumnDescriptor.getAttributeName();
            Object attributeValue = parentEntity.getAttributeValue(attributeName);
            debug("Got attribute value ''{0}'' for attribute ''{1}'' for referenced column ''{2}''.", attributeValue, attributeName, referencedColumnName);
            // Bound without a declared SQL type, leaving the driver to infer it from the Java
            // value.
            statement.setObject(index, attributeValue);
        }

        // Query the entities
        // ------------------
        List<T> entities = new ArrayList<T>();
        long startTime = System.currentTimeMillis();
        executeQuery(!inTransaction, statement, childEntityDescriptor, entities, null);
        long endTime = System.currentTimeMillis();
        debug("DefaultEntityManager.queryChildEntities(2): SQL: {0}, time: {1}",
              childEntityDescriptor.getStatementSource(EntityStatementType.SELECT_CHILDREN, referencedTableName).getSql(), (endTime - startTime));

        return entities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean queryEntity(AttributeProvider attributeProvider) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);
        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        // Obtain the table descriptor
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        debug("Querying specific entity of type ''{0}'' from table ''{1}''...", attributeProvider.getClass(), tableDescriptor.getTableName());

        // Obtain the statement
        // --------------------
        PreparedStatement statement = entityStatementManager.getStatement(entityDescriptor.getStatementSource(EntityStatementType.SELECT_SPECIFIC));

        // Bind the parameters
        // -------------------
        int index = 0;
        List<PrimaryKeyDescriptor> primaryKeyDescriptors = tableDescriptor.getPrimaryKeyDescriptors();
        debug("Primary key for table ''{0}'' consists of {1} column(s).", tableDescriptor.getTableName(), primaryKeyDescriptors.size());
        // Primary key columns are bound in the order of the table's primary key descriptors, which
        // the SELECT_SPECIFIC statement's placeholders are expected to follow.
        for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
            index++;
            ColumnDescriptor columnDescriptor = primaryKeyDescriptor.getColumnDescriptor();
            String attributeName = columnDescriptor.getAttributeName();
            Object attributeValue = attributeProvider.getAttributeValue(attributeName);
            debug("Got attribute value ''{0}'' for attribute ''{1}'' for column ''{2}''.", attributeValue, attributeName, columnDescriptor.getColumnName());
            // The column's JDBC data type is passed so the driver converts the attribute value to
            // the key column's type.
            statement.setObject(index, attributeValue, columnDescriptor.getDataType());
        }

        // Query the entity
        // ----------------
        long startTime = System.currentTimeMillis();
        // Results overwrite the attributes of the same provider that supplied the key, and
        // markAsClean runs once a row is copied.
        int count = executeQuery(!inTransaction, statement, entityDescriptor, null, attributeProvider);
        long endTime = System.currentTimeMillis();
        debug("DefaultEntityManager.queryEntity(1): SQL: {0}, time: {1}",
              entityDescriptor.getStatementSource(EntityStatementType.SELECT_SPECIFIC).getSql(), (endTime - startTime));

        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertEntity(AttributeProvider attributeProvider) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);
        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        // Outside a transaction the insert commits by itself; inside one it stays pending until
        // commitTransaction.
        insertEntity(!inTransaction, attributeProvider, entityDescriptor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertEntities(List<? extends AttributeProvider> attributeProviders) throws SQLException {
        ensureIsInitialized();
        if (attributeProviders == null) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is null");
        }
        // An empty list is rejected rather than treated as a no-op.
        if (attributeProviders.isEmpty()) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is empty");
        }

        // Validate the entities
        // ---------------------
        for (AttributeProvider attributeProvider : attributeProviders) {
            validateEntity(attributeProvider);
            Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
            String entityName = entity.name();
            EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
            if (entityDescriptor == null) {
                throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
            }
        }

        boolean success = true;
        SQLException exception = null;

        try {
            // Auto-commit is switched off for the batch and is not switched back on afterwards.
            connection.setAutoCommit(false);

            // Insert the entities
            // -------------------
            for (AttributeProvider attributeProvider : attributeProviders) {
                Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
                String entityName = entity.name();
                EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
                // Passing false stops executeUpdate from committing after each row, so the whole
                // list commits or rolls back together.
                insertEntity(false, attributeProvider, entityDescriptor);
            }

        } catch (SQLException e) {
            success = false;
            exception = e;
        }

        // Inside a user transaction nothing is committed or rolled back here; a failure only
        // rethrows, and the caller decides.
        if (!inTransaction) {
            try {
                if (success) {
                    connection.commit();
                } else {
                    connection.rollback();
                }
            } catch (SQLException e) {
                if (success) {
                    // A failed commit is only logged: the method then returns normally although
                    // the rows may not have been stored.
                    warn("Post bulk insert commit failed.", e);
                } else {
                    warn("Post bulk insert roll-back failed.", e);
                }
            }
        }

        if (exception != null) {
            // Rethrown after the rollback so the caller sees the original insert failure, not a
            // rollback error.
            throw exception;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateEntity(AttributeProvider attributeProvider) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);
        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        // Obtain the table descriptor
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        debug("Updating entity of type ''{0}'' in table ''{1}...", attributeProvider.getClass(), tableDescriptor.getTableName());

        // Obtain the statement
        // --------------------
        PreparedStatement statement = entityStatementManager.getStatement(entityDescriptor.getStatementSource(EntityStatementType.UPDATE));

        // Bind the column values
        // ----------------------
        int index = 0;
        // Bind order is: every column that is neither primary key nor version, in column
        // descriptor order; then the primary key columns; then the version column. Example:
        // columns ID (key), NAME, VER (version), MODIFIED (update time) bind NAME at 1, MODIFIED
        // at 2, ID at 3 and VER at 4.
        for (ColumnDescriptor columnDescriptor : tableDescriptor.getColumnDescriptors()) {
            String columnName = columnDescriptor.getColumnName();
            String attributeName = columnDescriptor.getAttributeName();

            PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor.getPrimaryKeyDescriptor(columnName);
            if (primaryKeyDescriptor != null) {
                // Set primary key columns in their respective where conditions positions
                continue;
            }

            if (columnDescriptor.isVersion()) {
                debug("Column ''{0}'' is the version column, so skipping as update statement will increment.", columnName);
                continue;
            }

            // The update user and update time are written into the provider before binding, so the
            // entity reflects the stored values even if the update later fails.
            if (columnDescriptor.isUpdateUser()) {
                String currentUser = UserHelper.getUserName();
                debug("Column ''{0}'' is the updateUser column, so setting attribute ''{1}'' to " + currentUser + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentUser);
            }

            if (columnDescriptor.isUpdateTime()) {
                Date currentTime = new Date();
                debug("Column ''{0}'' is the updateTime column, so setting attribute ''{1}'' to " + currentTime + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentTime);
            }

            index++;
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Bind the primary key values
        // ---------------------------
        List<PrimaryKeyDescriptor> primaryKeyDescriptors = tableDescriptor.getPrimaryKeyDescriptors();
        debug("Primary key for table ''{0}'' consists of {1} column(s).", tableDescriptor.getTableName(), primaryKeyDescriptors.size());
        for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
            index++;
            ColumnDescriptor columnDescriptor = primaryKeyDescriptor.getColumnDescriptor();
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Bind the version column value
        // -----------------------------
        ColumnDescriptor columnDescriptor = tableDescriptor.getVersionColumnDescriptor();
        if (columnDescriptor != null) {
            index++;
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Update the entity
        // -----------------
        int rowCount = executeUpdate(!inTransaction, statement, entityDescriptor, attributeProvider, false, true);
        debug("Updated {0} row(s).", rowCount);

        // False when no row matched the bound key and version values; in that case executeUpdate
        // neither bumps the version nor marks the entity clean.
        if (rowCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateEntities(List<? extends AttributeProvider> attributeProviders) throws SQLException {
        ensureIsInitialized();
        if (attributeProviders == null) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is null");
        }
        if (attributeProviders.isEmpty()) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is empty");
        }

        // Validate the entities
        // ---------------------
        for (AttributeProvider attributeProvider : attributeProviders) {
            validateEntity(attributeProvider);
            Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
            String entityName = entity.name();
            EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
            if (entityDescriptor == null) {
                throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
            }
        }

        boolean success = true;
        SQLException exception = null;

        try {
            // Auto-commit is switched off for the batch and stays off afterwards.
            connection.setAutoCommit(false);

            // Update the entities
            // -------------------
            for (AttributeProvider attributeProvider : attributeProviders) {
                Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
                String entityName = entity.name();
                EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
                // The private updateEntity returns no row count, so an entity whose update matched
                // no row does not stop the batch or fail it.
                updateEntity(false, attributeProvider, entityDescriptor);
            }

        } catch (SQLException e) {
            success = false;
            exception = e;
        }

        if (!inTransaction) {
            try {
                if (success) {
                    connection.commit();
                } else {
                    connection.rollback();
                }
            } catch (SQLException e) {
                if (success) {
                    warn("Post bulk insert commit failed.", e);
                } else {
                    warn("Post bulk insert roll-back failed.", e);
                }
            }
        }

        if (exception != null) {
            throw exception;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteEntity(AttributeProvider attributeProvider) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);
        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        return deleteEntity(!inTransaction, attributeProvider, entityDescriptor);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteEntities(List<? extends AttributeProvider> attributeProviders) throws SQLException {
        ensureIsInitialized();
        if (attributeProviders == null) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is null");
        }
        if (attributeProviders.isEmpty()) {
            throw new IllegalArgumentException("The argument 'attributeProviders' is empty");
        }

        // Validate the entities
        // ---------------------
        for (AttributeProvider attributeProvider : attributeProviders) {
            validateEntity(attributeProvider);
            Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
            String entityName = entity.name();
            EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
            if (entityDescriptor == null) {
                throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
            }
        }

        // Starts false so the commit decision below depends on the outcome of the last delete
        // attempted.
        boolean success = false;
        SQLException exception = null;
        try {
            connection.setAutoCommit(false);

            // Delete the entities
            // -------------------
            for (AttributeProvider attributeProvider : attributeProviders) {
                Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
                String entityName = entity.name();
                EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
                // Processing stops at the first entity whose delete matched no row. Example: with
                // three entities and no row for the second, the third is never tried, the batch is
                // rolled back outside a transaction, and false is returned.
                success = deleteEntity(false, attributeProvider, entityDescriptor);
                if (!success) {
                    break;
                }
            }

        } catch (SQLException e) {
            success = false;
            exception = e;
        }

        if (!inTransaction) {
            try {
                if (success) {
                    connection.commit();
                } else {
                    connection.rollback();
                }
            } catch (SQLException e) {
                if (success) {
                    warn("Post bulk delete commit failed.", e);
                } else {
                    warn("Post bulk delete roll-back failed.", e);
                }
            }
        }

        if (exception != null) {
            throw exception;
        }

        // True only when every entity deleted at least one row; inside a user transaction a false
        // result leaves earlier deletes pending.
        return success;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void populateEntity(AttributeProvider attributeProvider, ResultSet resultSet) throws SQLException {
        ensureIsInitialized();
        if (attributeProvider == null) {
            throw new IllegalArgumentException("The argument 'attributeProvider' is null");
        }

        // Validate the entity
        // -------------------
        validateEntity(attributeProvider);

        // Checked after validateEntity, so an invalid type is reported before a missing result
        // set.
        if (resultSet == null) {
            throw new IllegalArgumentException("The argument 'resultSet' is null");
        }

        Entity entity = attributeProvider.getClass().getAnnotation(Entity.class);
        String entityName = entity.name();

        // Obtain and validate the entity descriptor
        // -----------------------------------------
        EntityDescriptor entityDescriptor = entityDescriptorsByName.get(entityName);
        if (entityDescriptor == null) {
            throw new NoSuchEntityException(new StringBuilder("The entity type '").append(attributeProvider.getClass()).append("' is unknown").toString());
        }

        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        // Copies the current row only; the caller positions the result set, and the entity is
        // marked clean afterwards.
        setResultSetColumnsAsAttributes(attributeProvider, tableDescriptor, resultSet);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClosed() {
        // Any state other than INITIALIZED counts as closed, including before init() has been
        // called.
        return !isInState(State.INITIALIZED);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // Safe to call repeatedly; only the first call on an initialized manager destroys it and
        // closes the connection.
        if (!isInState(State.INITIALIZED)) {
            return;
        }
        destroy();
    }

    // AbstractLifecycle overrides
    // ---------------------------
    /**
     * {@inheritDoc}
     */
    protected void doInit() {
        // Ensure that a connection has been provided
        // ------------------------------------------
        if (connection == null) {
            // Validation runs before any statement manager is created, so a failed init leaves no
            // partly built managers.
            throw new IllegalStateException("A connection has not been provided");
        }
        try {
            if (connection.isClosed()) {
                throw new IllegalStateException("The provided connection is closed");
            }
        } catch (SQLException e) {
            throw new RuntimeException("Unable to query connection for closed status", e);
        }

        // Allocate and initialize the entity statement manager
        // ----------------------------------------------------
        entityStatementManager = new GenericStatementManager<EntityStatementSource>();
        entityStatementManager.setType(EntityStatementSource.class);
        entityStatementManager.setConnection(connection);
        entityStatementManager.init();
        
        // Allocate and initialize the general statement manager
        // -----------------------------------------------------
        generalStatementManager = new GenericStatementManager<SimpleStatementSource>();
        generalStatementManager.setType(SimpleStatementSource.class);
        generalStatementManager.setConnection(connection);
        generalStatementManager.init();

        // Obtain the meta data
        // --------------------
        try {
            // The product name and version read here choose the SQL dialect for SqlBuilder and the
            // product-specific binding paths used by every later operation.
            metaData = connection.getMetaData();
            String name = metaData.getDatabaseProductName();
            String version = metaData.getDatabaseProductVersion();
            int major = metaData.getDatabaseMajorVersion();
            int minor = metaData.getDatabaseMinorVersion();
            product = new Product(name, version, major, minor);
            sqlBuilder = new SqlBuilder(product.getDialect());
        } catch (SQLException e) {
            throw new RuntimeException("Unable to query connection for meta-data", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void doDestroy() {
        metaData = null;
        // Statement managers are destroyed before the connection they use is closed.
        generalStatementManager.destroy();
        entityStatementManager.destroy();
        try {
            // A failure while closing is ignored so the manager still reaches its destroyed state.
            connection.close();
        } catch (SQLException e) {
        }
        // Clearing the field lets setConnection accept a new connection before the next init().
        connection = null;
    }

    // Utility methods
    // ---------------
    /**
     * Validates the attribute provider. An attribute provider is valid when it
     * derives the {@link AttributeProvider} interface and it is annotated with
     * the {@link Entity} and {@link Table} annotations.
     * 
     * @param attributeProvider
     *            The attribute provider to validate (must not be null).
     * 
     * @exception IllegalArgumentException
     *                The attribute provider is not valid.
     */
    private void validateEntity(AttributeProvider attributeProvider) {
        // Validation is by runtime class, so a subclass must carry the annotations itself unless
        // they are inherited.
        validateEntity(attributeProvider.getClass());
    }

    /**
     * Validates the type argument denotes a valid entity.
     * 
     * @param type
     *            The entity type to validate (must not be null).
     * 
     * @exception IllegalArgumentException
     *                The type does not denote a valid entity.
     */
    private void validateEntity(Class<? extends AttributeProvider> type) {
        // Check for entity annotation
        // ---------------------------
        if (type.getAnnotation(Entity.class) == null) {
            throw new IllegalArgumentException(new StringBuilder("The entity type ").append(type).append(" does not denote a valid entity (missing @Entity annotation))")
                                               .toString());
        }
        // Check for the table annotation
        // ------------------------------
        if (type.getAnnotation(Table.class) == null) {
            throw new IllegalArgumentException(new StringBuilder("The entity type ").append(type).append(" does not denote a valid entity (missing @Table annotation))")
                                               .toString());
        }
    }

    /**
     * Creates the entity descriptor for an existing table descriptor,
     * including the named queries and updates declared on the type.
     * 
     * @param entityName
     *            The entity name.
     * @param type
     *            The entity type.
     * @param catalogName
     *            The catalog name (may be null).
     * @param schemaName
     *            The schema name (may be null).
     * @param tableDescriptor
     *            The table descriptor.
     * 
     * @return The new entity descriptor.
     * 
     * @exception SQLException
     */
    private EntityDescriptor createEntityDescriptor(String entityName, Class<? extends AttributeProvider> type, String catalogName, String schemaName, TableDescriptor tableDescriptor) throws SQLException {

        // The registration's schema wins over the cached one, and the change is made on the
        // descriptor object held in tableDescriptorMap, so that map sees it too.
        if (schemaName != null && !schemaName.equals(tableDescriptor.getSchemaName())){
            tableDescriptor.setSchemaName(schemaName);
        }

        // Create named statements
        // -----------------------
        Map<String, EntityStatementSource> namedStatementSources = new HashMap<String, EntityStatementSource>();
        NamedQueries namedQueries = type.getAnnotation(NamedQueries.class);
        if (namedQueries != null) {
            for (NamedQuery namedQuery : namedQueries.value()) {
                addNamedQuery(entityName, tableDescriptor, namedStatementSources, namedQuery);
            }
        }
        // A type may carry both the repeated and the single annotation; both are added, and a name
        // used twice fails in addNamedStatement.
        NamedQuery namedQuery = type.getAnnotation(NamedQuery.class);
        if (namedQuery != null) {
            addNamedQuery(entityName, tableDescriptor, namedStatementSources, namedQuery);
        }

        NamedUpdates namedUpdates = type.getAnnotation(NamedUpdates.class);
        if (namedUpdates != null) {
            for (NamedUpdate namedUpdate : namedUpdates.value()) {
                addNamedUpdate(entityName, tableDescriptor, namedStatementSources, namedUpdate);
            }
        }
        NamedUpdate namedUpdate = type.getAnnotation(NamedUpdate.class);
        if (namedUpdate != null) {
            addNamedUpdate(entityName, tableDescriptor, namedStatementSources, namedUpdate);
        }

        // Allocate and return the entity descriptor
        // -----------------------------------------
        return new EntityDescriptor(entityName, type, sqlBuilder, tableDescriptor, namedStatementSources);
    }

    private void addNamedQuery(String entityName, TableDescriptor tableDescriptor, Map<String, EntityStatementSource> namedStatementSources, NamedQuery namedQuery) {
        String queryName = namedQuery.name();
        String querySQL = namedQuery.sql();
        addNamedStatement(entityName, tableDescriptor, namedStatementSources, queryName, querySQL);
    }

    private void addNamedUpdate(String entityName, TableDescriptor tableDescriptor, Map<String, EntityStatementSource> namedStatementSources, NamedUpdate namedUpdate) {
        String updateName = namedUpdate.name();
        String updateSQL = namedUpdate.sql();
        addNamedStatement(entityName, tableDescriptor, namedStatementSources, updateName, updateSQL);
    }

    private void addNamedStatement(String entityName, TableDescriptor tableDescriptor, Map<String, EntityStatementSource> namedStatementSources, String statementName,
                                   String statementSQL) {
        // Only the base name is checked, so a sized variant such as "byIds16" may replace an entry
        // of the same name without an error.
        if (namedStatementSources.containsKey(statementName)) {
            throw new IllegalArgumentException(new StringBuilder("A named query or update named '").append(statementName).append("' already declared on entity '")
                                               .append(entityName).append("'").toString());
        }
        
        // If this is an IN block statement, add a variation for each batch size
        // (named by the statement name followed by the batch size), then the base statement
        if (statementSQL.contains(SqlBuilder.INBLOCK_KEY)) {
            // Each variant has the IN block resolved by SqlBuilder for one fixed batch size, so
            // callers choose the statement whose size matches their number of values.
            for (int i = 0; i < BATCH_SIZES.length; i++) {
                int batchSize = BATCH_SIZES[i];
                String newStatementSQL = sqlBuilder.resolveSQLWithInBlock(statementSQL, batchSize);
                String newStatementName = statementName + batchSize;
                namedStatementSources.put(newStatementName, new EntityStatementSource(sqlBuilder, tableDescriptor, newStatementSQL));
            }
        }
        // The base statement is stored with the IN block key left unresolved in its SQL.
        namedStatementSources.put(statementName, new EntityStatementSource(sqlBuilder, tableDescriptor, statementSQL));
    }

    /**
     * Matches the columns, primary key and foreign key annotations on the
     * fields of the type against the meta-data of the table, builds the table
     * descriptor and creates the entity descriptor from it.
     */
    private EntityDescriptor createEntityDescriptor(String entityName, Class<? extends AttributeProvider> type, String catalogName, String schemaName,
                                                    String tableName) throws SQLException {
        // Determine if the table is case sensitive and adjust the schema and
        // table accordingly
        // ------------------------------------------------------------------------------------------------
        String caseSensitiveSchemaName = schemaName;
        String caseSensitiveTableName = tableName;
        boolean isUpperCase = caseSensitiveTableName == caseSensitiveTableName.toUpperCase();
        // The schema is folded to the same case as the table name for the first metadata lookup.
        if (caseSensitiveSchemaName != null) {
            caseSensitiveSchemaName = isUpperCase ? caseSensitiveSchemaName.toUpperCase() : caseSensitiveSchemaName.toLowerCase();
        }

        // Obtain the table descriptors of type TABLE and VIEW
        // ----------------------------------------------------
        ResultSet resultSet = metaData.getTables(catalogName, caseSensitiveSchemaName, caseSensitiveTableName, new String[] { "TABLE", "VIEW" });
        // Exactly one table or view must match; the lookup tries the given case first and then the
        // opposite case.
        try {

            // Determine whether the table exists and is unique
            // ------------------------------------------------
            if (!resultSet.next()) {
                // Try the opposite case
                // ---------------------
                resultSet.close();
                // Second attempt with schema and table both flipped in case, such as ORDERS to
                // orders, for databases that store unquoted names in the other case.
                if (isUpperCase) {
                    caseSensitiveSchemaName = caseSensitiveSchemaName == null ? caseSensitiveSchemaName : caseSensitiveSchemaName.toLowerCase();
                    caseSensitiveTableName = tableName.toLowerCase();
                } else {
                    caseSensitiveSchemaName = caseSensitiveSchemaName == null ? caseSensitiveSchemaName : caseSensitiveSchemaName.toUpperCase();
                    caseSensitiveTableName = tableName.toUpperCase();
                }
                // The flag is flipped so it keeps describing the case used by the successful
                // lookup.
                isUpperCase = !isUpperCase;
                resultSet = metaData.getTables(catalogName, caseSensitiveSchemaName, caseSensitiveTableName, new String[] { "TABLE", "VIEW" });

                // Now determine whether the table exists and is unique
                // ----------------------------------------------------
                if (!resultSet.next()) {
                    // The table is missing in both cases, so registration fails and nothing is
                    // stored.
                    throw new NoSuchTableException(new StringBuilder("Table '").append(tableName).append("' not found in database").toString());
                }
            }
            // A second row means the name matches tables in several schemas or catalogs; a schema
            // on @Table or a default schema narrows it.
            if (resultSet.next()) {
                throw new NonUniqueTableException(new StringBuilder("Table '").append(tableName).append("' not unique in database - schema is required").toString());
            }
        } finally {
            resultSet.close();
        }

        // Create table of attributes
        // --------------------------
        List<Field> fields = ReflectionHelper.getFields(type, AbstractEntity.class, false, Attribute.class, Column.class);
        // Fields are keyed by the column name written in @Column, exactly as written.
        Map<String, Field> map = new HashMap<String, Field>();
        for (Field field : fields) {
            Column column = field.getAnnotation(Column.class);
            map.put(column.name(), field);
        }

        // Create the table of column descriptors
        // --------------------------------------
        Set<String> columnNames = new HashSet<String>();
        List<ColumnDescriptor> columnDescriptors = new ArrayList<ColumnDescriptor>();
        List<PrimaryKeyDescriptor> primaryKeyDescriptors = new ArrayList<PrimaryKeyDescriptor>();
        List<ForeignKeyDescriptor> foreignKeyDescriptors = new ArrayList<ForeignKeyDescriptor>();
        // Columns are read with the same catalog, schema and table spelling that found the table.
        resultSet = metaData.getColumns(catalogName, caseSensitiveSchemaName, caseSensitiveTableName, null);
        try {

            boolean hasSerial = false;
            boolean hasVersion = false;

            while (resultSet.next()) {
                String columnName = resultSet.getString("COLUMN_NAME");
                columnNames.add(columnName);
                int dataType = resultSet.getInt("DATA_TYPE");
                int ordinal = resultSet.getInt("ORDINAL_POSITION");
                // A NULLABLE value of 1 is DatabaseMetaData.columnNullable; unknown nullability
                // counts as not nullable.
                boolean nullable = resultSet.getInt("NULLABLE") == 1 ? true : false;

                // Find the field annotated for the column
                // ---------------------------------------
                Field field = map.get(columnName);
                // A database column matches a field whose @Column name equals it as given, in
                // lower case, or in upper case. Example: column ORDER_ID matches @Column(name =
                // "order_id").
                if (field == null) {
                    // Now try lowercase
                    // -----------------
                    field = map.get(columnName.toLowerCase());
                }
                if (field == null) {
                    // Now try uppercase
                    // -----------------
                    field = map.get(columnName.toUpperCase());
                }
                // Every column of the table needs a field, so a column added to the table without
                // a matching field makes registration fail.
                if (field == null) {
                    throw new NoSuchAttributeException(new StringBuilder("No attribute found on '").append(entityName).append("' for column '").append(columnName)
                                                       .append("'").toString());
                }
                String attributeName = field.getName();

                // Check whether the column descriptor is has the trim option
                // and the field is a String.
                // ---------------------------------------------------------
                Column column = field.getAnnotation(Column.class);
                // Trimming applies only to strings, so the flag is rejected on any other field
                // type.
                boolean trim = column.trim();
                if (trim) {
                    if (field.getType() != String.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value trim but is not a String").toString());
                    }
                }

                // At most one version column, held in an int or Integer, since executeUpdate
                // increments it as an Integer.
                boolean version = column.version();
                if (version) {
                    if (hasVersion) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares another column that is version").toString());
                    }
                    if (field.getType() != Integer.class && field.getType() != int.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares a version column but is not an integer").toString());
                    }
                    hasVersion = true;
                }

                // The create and update user flags need String fields because insert and update
                // write the current user name into them.
                boolean createUser = column.createUser();
                if (createUser) {
                    if (field.getType() != String.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value createUser but is not a String").toString());
                    }
                }
                
                boolean updateUser = column.updateUser();
                if (updateUser) {
                    if (field.getType() != String.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value updateUser but is not a String").toString());
                    }
                }
                
                // Create and update time flags need java.util.Date fields because the current Date
                // is written into them.
                boolean createTime = column.createTime();
                if (createTime) {
                    if (field.getType() != Date.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value createTime but is not a date").toString());
                    }
                }
                
                boolean updateTime = column.updateTime();
                if (updateTime) {
                    if (field.getType() != Date.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value updateTime but is not a date").toString());
                    }
                }
                
                // Id columns must be strings because insertEntity fills empty ones with a random
                // UUID string.
                boolean id = column.id();
                if (id) {
                    if (field.getType() != String.class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value id but is not a String").toString());
                    }
                }

                // Check whether the column descriptor is has the xml option
                // and the field is a byte array.
                // ---------------------------------------------------------
                boolean xml = column.xml();
                // XML columns are carried as byte arrays, the form both reading and binding
                // convert to and from.
                if (xml) {
                    if (field.getType() != byte[].class) {
                        throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                           .append("' declares column value xmldata but is not a byte array").toString());
                    }
                }

                // The descriptor records both the database column and the field name, which links
                // result set columns to attributes.
                ColumnDescriptor columnDescriptor = new ColumnDescriptor(columnName, dataType, nullable, ordinal, trim, version, createUser, updateUser, createTime, updateTime, id, xml, attributeName);
                columnDescriptors.add(columnDescriptor);

                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null) {
                    // At most one serial primary key, since executeUpdate writes the generated key
                    // into a single serial key attribute.
                    if (primaryKey.serial()) {
                        if (hasSerial) {
                            throw new IllegalArgumentException(new StringBuilder("The attribute '").append(attributeName).append("' on '").append(entityName)
                                                               .append("' declares another primary key that is serial").toString());
                        }
                        hasSerial = true;
                    }
                    PrimaryKeyDescriptor primaryKeyDescriptor = new PrimaryKeyDescriptor(columnName, primaryKey.serial(), columnDescriptor);
                    primaryKeyDescriptors.add(primaryKeyDescriptor);
                }

                ForeignKey foreignKey = field.getAnnotation(ForeignKey.class);
                if (foreignKey != null) {
                    String referencedTableName = foreignKey.referencedTableName();
                    // The referenced table must already belong to a registered entity, so parents
                    // must be registered before their children.
                    if (!entityDescriptorsByTableName.containsKey(referencedTableName)) {
                        throw new NoSuchEntityException(new StringBuilder("No entity registered for table '").append(referencedTableName).append("'").toString());
                    }
                    ForeignKeyDescriptor foreignKeyDescriptor = new ForeignKeyDescriptor(columnName, referencedTableName, foreignKey.referencedColumnName(),
                                                                                         columnDescriptor);
                    foreignKeyDescriptors.add(foreignKeyDescriptor);
                }
            }
        } finally {
            resultSet.close();
        }

        // Check whether all annotated fields have a column
        // ------------------------------------------------
        for (Field field : fields) {
            // Reverse check: each annotated field needs a column, matched by exact, lower or upper
            // case, so a field whose column was dropped fails registration.
            Column column = field.getAnnotation(Column.class);
            String columnName = column.name();
            if ((!columnNames.contains(columnName)) && (!columnNames.contains(columnName.toLowerCase())) && (!columnNames.contains(columnName.toUpperCase()))) {
                throw new NoSuchColumnException(new StringBuilder("Column '").append(columnName).append("' not found in table '").append(tableName).append("'")
                                                .toString());
            }
        }

        // Create the table descriptor
        // ---------------------------------
        TableDescriptor tableDescriptor = new TableDescriptor(catalogName, schemaName, tableName, columnDescriptors, primaryKeyDescriptors, foreignKeyDescriptors);

        // Allocate and return the entity descriptor
        // -----------------------------------------
        return createEntityDescriptor(entityName, type, catalogName, schemaName, tableDescriptor);
    }

    /**
     * Creates the entity for the entity descriptor.
     * 
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * 
     * @return The new entity.
     * 
     * @exception RuntimeException
     *                The entity could not be instantiated.
     */
    private AttributeProvider createEntity(EntityDescriptor entityDescriptor) {
        Class<? extends AttributeProvider> type = entityDescriptor.getType();
        try {
            // Requires an accessible no-argument constructor; any failure, including one thrown by
            // the constructor, becomes a RuntimeException naming the type.
            return type.newInstance();
        } catch (Throwable t) {
            throw new RuntimeException(new StringBuilder("Unable to instantiate '").append(type).append("'").toString(), t);
        }
    }

    /**
     * This method binds the columns of a result set to the attributes of the
     * entity.
     * 
     * @param attributeProvider
     *            The entity (must nto be null).
     * @param tableDescriptor
     *            The table to which the result set applies (must not be null).
     * @param resultSet
     *            The result set (must not be null).
     * 
     * @exception IllegalArgumentException
     *                An illegal value was set to an entity attribute.
     * @exception SQLException
     */
    private void setResultSetColumnsAsAttributes(AttributeProvider attributeProvider, TableDescriptor tableDescriptor, ResultSet resultSet) throws SQLException {
        // Each result column is tested on its own, so a join result fills only the columns that
        // belong to this entity's table.
        ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
        int columnCount = resultSetMetaData.getColumnCount();
        for (int column = 1; column <= columnCount; column++) {
            String schemaName = null;
            // Some drivers report the table as SCHEMA.TABLE; it is split at the first dot.
            // Example: "APP.ORDERS" gives schema APP and table ORDERS. A leading dot is not
            // treated as a separator.
            String tableName = resultSetMetaData.getTableName(column).trim();
            int index = tableName.indexOf('.');
            if (index > 0) {
                schemaName = tableName.substring(0, index);
                tableName = tableName.substring(index + 1);
            } else {
                schemaName = resultSetMetaData.getSchemaName(column).trim();
                if (schemaName.isEmpty()) {
                    schemaName = null;
                }
            }
            if (schemaName != null && schemaName.startsWith("\"") && schemaName.endsWith("\"")) {
                // Remove quotes
                // -------------
                schemaName = schemaName.substring(1, schemaName.length() - 1);
            }
            // Columns are taken only when they belong to this table, or when the driver reports no
            // schema or no table, or the table was found in no schema of its own (the entity
            // manager has none). This keeps joined columns from other tables out of the entity.
            if ((schemaName == null || tableDescriptor.getSchemaName() == null || schemaName.equals(tableDescriptor.getSchemaName()))
                    && (tableName.isEmpty() || tableName.equals(tableDescriptor.getTableName()))) {
                String columnName = resultSetMetaData.getColumnName(column);
                if (columnName.startsWith("\"") && columnName.endsWith("\"")) {
                    // Remove quotes
                    // -------------
                    columnName = columnName.substring(1, columnName.length() - 1);
                }
                // Columns of the right table but with no descriptor are skipped.
                ColumnDescriptor columnDescriptor = tableDescriptor.getColumnDescriptor(columnName);
                if (columnDescriptor != null) {
                    Object attributeValue = null;
                    
                    // Get the desired attribute type
                    Class<?> clazz = attributeProvider.getAttributeType(columnDescriptor.getAttributeName());
                    
                    // Integer attributes are read with getInt, so SQL NULL arrives as 0 rather
                    // than null.
                    if (int.class.isAssignableFrom(clazz) || Integer.class.isAssignableFrom(clazz)) {
                        attributeValue = resultSet.getInt(column);
                    } else if (boolean.class.isAssignableFrom(clazz) || Boolean.class.isAssignableFrom(clazz)) {                        
                        // Booleans stored as text are mapped back: "f" or "false" in any case
                        // become false, any other string becomes true, and non-string values pass
                        // through. This mirrors setAttributeAsStatementValue, which writes "t" or
                        // "f".
                        attributeValue = resultSet.getObject(column);            
                        if (attributeValue instanceof String) {
                            if ("f".equalsIgnoreCase((String)attributeValue)
                                        || "false".equalsIgnoreCase((String)attributeValue)) {
                                attributeValue = false;
                            } else {
                                attributeValue = true;
                            }
                        }
                    } else  if (columnDescriptor.isXML()) {
                        // XML is first read as a plain object; the product-specific conversions
                        // below then turn it into UTF-8 bytes.
                        try {
                            attributeValue = resultSet.getObject(column);
                        } catch (SQLException e) {
                            // For driver version 11.2.0.2.0, fall back to reading the XML column as SQLXML
                            if (connection.getMetaData().getDriverVersion().equalsIgnoreCase("11.2.0.2.0")){
                                SQLXML sqlxml = resultSet.getSQLXML(column);
                                if (sqlxml != null) {
                                    String xmlText = sqlxml.getString();
                                    try {
                                        attributeValue = xmlText.getBytes("UTF-8");
                                    } catch (UnsupportedEncodingException e1) {
                                        throw new InaccessibleAttributeException("encoding UTF-8 is not supported.", e1);
                                    }
                                }
                            }
                        }
                        // Skipped when the column held SQL NULL, which leaves the attribute null.
                        if (attributeValue != null) {
                            try {
                                // For PRODUCT_NAME_INFORMIX a Clob is converted to its UTF-8
                                // bytes; other value types are kept.
                                if (product.getName().equalsIgnoreCase(PRODUCT_NAME_INFORMIX)) {
                                    if (attributeValue instanceof Clob) {
                                        Clob clob = (Clob) attributeValue;
                                        String clobText = clob.getSubString(1, (int)clob.length());
                                        try {
                                            attributeValue = clobText.getBytes("UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            throw new InaccessibleAttributeException("encoding UTF-8 is not supported.", e);
                                        }
                                    }
                                } else if (!(product.getName().equalsIgnoreCase(PRODUCT_NAME_DERBY))) {
                                    // For products other than PRODUCT_NAME_DERBY the column is
                                    // read again as SQLXML and its text replaces the value read
                                    // above.
                                    SQLXML sqlxml = resultSet.getSQLXML(column);
                                    if (sqlxml != null) {
                                        String xmlText = sqlxml.getString();
                                        try {
                                            attributeValue = xmlText.getBytes("UTF-8");
                                        } catch (UnsupportedEncodingException e) {
                                            throw new InaccessibleAttributeException("encoding UTF-8 is not supported.", e);
                                        }
                                    }
                                }
                            } catch(AbstractMethodError e) {
                                // A driver without the JDBC 4 SQLXML methods surfaces as
                                // AbstractMethodError and is reported as an incompatible driver.
                                throw new RuntimeException("Incompatible jdbc driver");
                            } catch (SQLException e) {
                                /*
                                 * If the driver does not support reading the column as SQLXML, read it as an
                                 * object; an ORACLE XMLType is converted to its string value by reflection.
                                 */
                                attributeValue = resultSet.getObject(column);
                                // The ORACLE XML object is turned into its string through a
                                // getStringVal method found by reflection, then into UTF-8 bytes;
                                // if no such method exists the object is kept as read.
                                if (product.getName().equalsIgnoreCase(PRODUCT_NAME_ORACLE) && attributeValue != null && attributeValue.getClass().getName().equals("oracle.xdb.XMLType")) {
                                    Method dataValue = findMethod(attributeValue.getClass(), "getStringVal", null);
                                    if (dataValue != null) {
                                        if (!dataValue.isAccessible()) {
                                            dataValue.setAccessible(true);
                                        }
                                        try {
                                            String attributeValueStr = (String)dataValue.invoke(attributeValue);
                                            attributeValue = attributeValueStr.getBytes("UTF-8");
                                        } catch (UnsupportedEncodingException e1) {
                                            throw new InaccessibleAttributeException("encoding UTF-8 is not supported.", e1);
                                        } catch (IllegalArgumentException e1) {
                                            throw new InaccessibleAttributeException("IllegalArgument for 'getStringVal' method.", e1);
                                        } catch (IllegalAccessException e1) {
                                            throw new InaccessibleAttributeException("IllegalAccess for 'getStringVal' method.", e1);
                                        } catch (InvocationTargetException e1) {
                                            throw new InaccessibleAttributeException(e1.getMessage(), e1.getCause());
                                        }
                                    }
                                }
                            }
                        }
                    } else if (columnDescriptor.getDataType() == java.sql.Types.BLOB) {
                	// BLOB columns are read directly as byte arrays.
                	attributeValue = resultSet.getBytes(column);
                    } else {
                        attributeValue = resultSet.getObject(column);
                    }
                    // LOB values are copied out in full while the row is current: a Blob becomes a
                    // byte array and a Clob a String.
                    if (attributeValue instanceof Blob) {
                        Blob blob = (Blob) attributeValue;
                        attributeValue = blob.getBytes(1, (int)blob.length());
                    } else if (attributeValue instanceof Clob) {
                        Clob clob = (Clob) attributeValue;
                        attributeValue = clob.getSubString(1, (int)clob.length());                        
                    } else if (attributeValue instanceof java.sql.Timestamp) {
                        // check timestamp first since this is a subclass of java.util.Date
                        java.sql.Timestamp timestamp = (java.sql.Timestamp) attributeValue;
                        // The nanosecond part beyond milliseconds is dropped, since only getTime()
                        // is carried into the Date.
                        attributeValue = new Date(timestamp.getTime());
                    } else if (attributeValue != null && attributeValue.getClass().getName().equals("oracle.sql.TIMESTAMP")) {
                        // The driver-specific timestamp class is converted through its
                        // timestampValue method by reflection, ending as a java.util.Date like the
                        // case above.
                        Method dataValue = findMethod(attributeValue.getClass(), "timestampValue", null);
                        if (dataValue != null) {
                            if (!dataValue.isAccessible()) {
                                dataValue.setAccessible(true);
                            }
                            try {
                                java.sql.Timestamp timestamp = (java.sql.Timestamp)dataValue.invoke(attributeValue);
                                attributeValue = new Date(timestamp.getTime());
                            } catch (IllegalArgumentException e) {
                                // On a reflection failure the stack trace is printed and the
                                // original driver object is kept as the value.
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Trimming happens after LOB conversion, so a trimmed Clob column also loses
                    // its surrounding whitespace.
                    if (columnDescriptor.isTrim() && (attributeValue instanceof String)) {
                        attributeValue = ((String) attributeValue).trim();
                    }
                    
                    // Drivers may return Integer or Long for numeric columns; these are widened to
                    // BigDecimal when the attribute is declared as BigDecimal.
                    if ((attributeValue instanceof Integer || attributeValue instanceof Long) && BigDecimal.class.isAssignableFrom(clazz)) {                          
                        if (attributeValue instanceof Integer) {
                            attributeValue = new BigDecimal(((Integer)attributeValue).intValue());
                        } else {
                            attributeValue = new BigDecimal(((Long)attributeValue).longValue());                               
                        }              
                    }
                    
                    attributeProvider.setAttributeValue(columnDescriptor.getAttributeName(), attributeValue);
                }
            }
        }
        // Values just read from the database count as unchanged, so the entity is marked clean
        // after all columns are set.
        attributeProvider.markAsClean();
    }

    /**
     * Sets parameters of a JDBC statement.
     * 
     * @param statement
     *            The JDBC statement for which to set the parameters (must not be
     *            null).
     * @param parameterDescriptors
     *            custom descriptors for dynamic queries 
     * @param parameters
     *            The parameters.
     * 
     * @exception IllegalArgumentException
     *                One of the parameters was null.
     * @exception SQLException
     */
    private void populateStatement(PreparedStatement statement, List<ColumnDescriptor> parameterDescriptors, Object... parameters) throws SQLException {
        // Statements are cached and reused, so earlier bindings are cleared first.
        statement.clearParameters();
        int index = 1;
        
        for (int i = 0; i < parameters.length; i++) {
            // Null values are rejected because a plain setObject with null carries no SQL type.
            if (parameters[i] == null) {
                throw new IllegalArgumentException(new StringBuilder("The arguments 'parameters[").append(i).append("] is null").toString());
            }
            
            ColumnDescriptor parameterDescriptor = null;
            // Parameter i uses descriptor i when enough descriptors exist; extra parameters bind
            // without one.
            if (parameterDescriptors != null && parameterDescriptors.size() >= index) {
                parameterDescriptor = parameterDescriptors.get(i);
            }
            
            // Timestamp is tested before Date because it is a subclass of Date; swapping the order
            // would bind timestamps as dates.
            if (parameters[i] instanceof Timestamp) {
                Timestamp timestamp = (Timestamp) parameters[i];
                statement.setObject(index, new Timestamp(timestamp.getTime()));
            } else if (parameters[i] instanceof Date) {
                Date date = (Date) parameters[i];
                // A java.util.Date parameter is bound as java.sql.Date built from the same
                // milliseconds.
                statement.setObject(index, new java.sql.Date(date.getTime()));
            } else if (parameters[i] instanceof String) {
                /*
                 * if the parameter is a string, set it as an object with
                 * the correct 'CHAR/NCHAR' specification  */
                int statementDataType = 0;
                
                // The special string binding happens only on ORACLE and only when a column
                // descriptor is known for this parameter.
                if (product.getName().toUpperCase().equals(PRODUCT_NAME_ORACLE) && parameterDescriptor != null) {
                    // ORACLE: bind CHAR as fixed char and NCHAR/NVARCHAR2 with the national character form
                    switch (parameterDescriptor.getDataType()) {
                        case ORACLE_CHAR_TYPE:                     
                            // CHAR columns are bound with the ORACLE_FIXED_CHAR_TYPE code through
                            // setObject.
                            statementDataType = ORACLE_FIXED_CHAR_TYPE;
                            break;                        
                                
                        case ORACLE_NVARCHAR_TYPE:
                            try {
                                // NCHAR and NVARCHAR2 columns keep the default string binding but
                                // first switch the parameter to the national character form; a
                                // failure is logged and binding continues.
                                useNvarCharForOracle(statement, index);
                            } catch (CoreException e) {
                                Activator.getDefault().logException(e);
                            }
                            break;
                    }                
                }
                // Zero means no special type was chosen, so plain setString is used.
                if(statementDataType != 0) {
                    statement.setObject(index, (String)parameters[i], statementDataType);
                } else {
                     statement.setString(index, (String)parameters[i]);
                }
            } else if (parameters[i] instanceof Character) {
                // A Character is bound as a one-character string.
                statement.setString(index, ((Character)parameters[i]).toString());
            } else {
                statement.setObject(index, parameters[i]);
            }
            index++;
        }
    }

    /*
     * Sets the form of use of the statement parameter to national character
     * by reflection, when the statement supports 'setFormOfUse'.
     */
    private void useNvarCharForOracle(PreparedStatement statement, int index) throws CoreException {
        // Searches the statement class and its superclasses for setFormOfUse(int, short),
        // including non-public declarations.
        Method setFormOfUse = findMethod(statement.getClass(), "setFormOfUse", new Class[] {
            int.class, short.class
        });
        // On drivers without that method nothing happens, so callers bind normally.
        if (setFormOfUse != null) {
            if (!setFormOfUse.isAccessible()) {
                setFormOfUse.setAccessible(true);
            }
            try {
                setFormOfUse.invoke(statement, index, (short)2); // national character form of use
            } catch (IllegalArgumentException e) {
                // Reflection failures are wrapped in CoreException, which every caller logs
                // without stopping the binding.
                throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", "IllegalArgument for 'setFormOfUse()' method.")); //$NON-NLS-1$
            } catch (IllegalAccessException e) {
                throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", "IllegalAccess for 'setFormOfUse()' method.")); //$NON-NLS-1$
            } catch (InvocationTargetException e) {
                throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core", e.getMessage(), e.getCause())); //$NON-NLS-1$
            }
        }
    }

    /**
     * Sets an attribute value of an attribute provider as a statement parameter.
     * 
     * @param attributeProvider
     *            The attribute provider (must not be null).
     * @param columnDescriptor
     *            The column descriptor (must not be null).
     * @param statement
     *            The jdbc statement (must not be null).
     * @param index
     *            The statement index at which to set the attribute value.
     * 
     * @exception IllegalArgumentException
     *                The attribute associated with column is illegal value.
     * @exception SQLException
     */
    private void setAttributeAsStatementValue(AttributeProvider attributeProvider, ColumnDescriptor columnDescriptor, PreparedStatement statement, int index)
        throws SQLException {
        String columnName = columnDescriptor.getColumnName();
        String attributeName = columnDescriptor.getAttributeName();
        // The value is read through the provider by attribute name, so attribute values set just
        // before this call are the ones bound.
        Object attributeValue = attributeProvider.getAttributeValue(attributeName);
        if (attributeValue == null) {
            debug("Setting column ''{0}'' to null.", columnName);
            // On ORACLE an NCHAR or NVARCHAR2 value of null is bound as an empty string in
            // national character form, and an XML null as an empty string; other columns get
            // setNull with the column's JDBC type.
            if (product.getName().toUpperCase().equals(PRODUCT_NAME_ORACLE)) {
                if (columnDescriptor.getDataType() == ORACLE_NVARCHAR_TYPE && !columnDescriptor.isXML()) {
                    try {
                        useNvarCharForOracle(statement, index);
                    } catch (CoreException e) {
                        Activator.getDefault().logException(e);
                    }
                    statement.setString(index, "");
                } else if (product.getName().equalsIgnoreCase("ORACLE") && columnDescriptor.isXML()) {
                    statement.setString(index, "");
                } else {
                    statement.setNull(index, columnDescriptor.getDataType());
                }
            } else {
                // Other products always get a typed SQL NULL.
                statement.setNull(index, columnDescriptor.getDataType());
            }
        } else {
            debug("Setting column ''{0}'' (index {1}) to ''{2}''.", columnName, index, attributeValue);
            if (attributeValue instanceof Date) {
                Date date = (Date) attributeValue;
                // Dates are bound as timestamps so the time of day is kept.
                statement.setTimestamp(index, new Timestamp(date.getTime()));
            } else if ((columnDescriptor.getDataType() == java.sql.Types.NVARCHAR || columnDescriptor.getDataType() == ORACLE_NVARCHAR_TYPE) && !columnDescriptor.isXML()) {
            	try {
                    // Any NVARCHAR column, on any product, is bound with setString after the
                    // national character switch, which does nothing when the driver lacks
                    // setFormOfUse; the value must be a String.
                    useNvarCharForOracle(statement, index);
                } catch (CoreException e) {
                    Activator.getDefault().logException(e);
                }
                statement.setString(index, (String)attributeValue);            	
            } else if (attributeValue instanceof byte[]) {
                // bind dynamic parameters that are xml data as xml value
                if (columnDescriptor.isXML()) {
                    try {
                        // For PRODUCT_NAME_SQLSERVER and PRODUCT_NAME_INFORMIX the bytes are
                        // decoded as UTF-8 and bound as a string. Example: a prolog with
                        // encoding="UTF-8" is sent with encoding="UTF-16".
                        if (product.getName().equalsIgnoreCase(PRODUCT_NAME_SQLSERVER) || product.getName().equalsIgnoreCase(PRODUCT_NAME_INFORMIX)) {
                            /*
                             * For SQL Server and Informix, the xml data is bound as a string with its
                             * declared encoding changed from UTF-8 to UTF-16.
                             */
                            String xmlText = new String((byte[])attributeValue, Charset.forName("UTF-8")).replace("UTF-8", "UTF-16");
                            statement.setString(index, xmlText);
                        } else {
                          /*
                           * Otherwise, bind the xml data as a new SQLXML object.
                           */
                            SQLXML xmlVal = connection.createSQLXML();
                            // All other products receive an SQLXML object created on the
                            // connection, holding the bytes decoded as UTF-8.
                            xmlVal.setString(new String((byte[])attributeValue, Charset.forName("UTF-8")));
                            statement.setSQLXML(index, xmlVal);
                        }
                    } catch (SQLException e) {
                        // Only ORACLE has a fallback when binding SQLXML fails. On other databases
                        // the SQLException is rethrown.
                        if (product.getName().equalsIgnoreCase(PRODUCT_NAME_ORACLE)) {
                            /*              
                             * On ORACLE, fall back to creating an oracle.xdb.XMLType by reflection.
                             */
                            try {
                                // The class is loaded through the connection's class loader, which
                                // is where the driver's classes are found.
                                Class<?> clazz = Class.forName("oracle.xdb.XMLType", true, connection.getClass().getClassLoader());
                                if (attributeValue != null) {
                                    Method dataValue = findMethod(clazz, "createXML", new Class[] {Connection.class, String.class});
                                    if (dataValue != null) {
                                        if (!dataValue.isAccessible()) {
                                            dataValue.setAccessible(true);
                                        }
                                        try {
                                            final String attribStr = new String((byte[])attributeValue, Charset.forName("UTF-8"));
                                            // createXML is static, hence the null target; the
                                            // resulting object replaces the byte array and is
                                            // bound directly.
                                            attributeValue = dataValue.invoke(null, statement.getConnection(), attribStr);
                                            statement.setObject(index, attributeValue);
                                        } catch (IllegalArgumentException e1) {
                                            throw new InaccessibleAttributeException("IllegalArgument for 'createXML' method.", e1);
                                        } catch (IllegalAccessException e1) {                                            
                                            throw new InaccessibleAttributeException("IllegalAccess for 'createXML' method.", e1);
                                        } catch (InvocationTargetException e1) {                                            
                                            throw new InaccessibleAttributeException(e1.getMessage(), e1.getCause());
                                        }
                                    }
                                }
                            } catch (ClassNotFoundException notFound) {
                                throw new InaccessibleAttributeException("oracle.xdb.XMLType class not found", notFound);
                            }
                        } else {
                            // Other products rethrow the original binding failure.
                            throw e;
                        }
                    } catch (IncompatibleClassChangeError incompatibleError) {
                        // Missing JDBC 4 methods on an old driver surface as this error and are
                        // reported as an incompatible driver.
                        throw new RuntimeException("Incompatible jdbc driver", incompatibleError);
                    }
                } else {
                    // Non-XML byte arrays are bound as binary data.
                    statement.setBytes(index, (byte[])attributeValue);
                }
            } else if (Boolean.class.isAssignableFrom(attributeValue.getClass())) {
                // Booleans are stored as "t" or "f", the text the read side maps back.
                String value = attributeValue.toString();
                if ("false".equalsIgnoreCase(value)) {
                    statement.setString(index, "f");
                } else {
                    statement.setString(index, "t");
                }
            } else if (columnDescriptor.getDataType() == java.sql.Types.CLOB) {
                // CLOB columns are streamed from the string, using its length in characters.
                StringReader reader = new StringReader((String)attributeValue);
                statement.setCharacterStream(index, reader, ((String) attributeValue).length());
                
            } else {
                // Remaining values are converted by the driver to the column's JDBC type.
                statement.setObject(index, attributeValue, columnDescriptor.getDataType());
            }
        }
    }
    
    /**
     * Executes the query and binds the resulting rows either to new entities
     * added to the list or to the given attribute provider.
     * 
     * @param handleTransaction flag to discover if we are in a transaction
     * @param statement final statement to be executed on same connection
     * @param entityDescriptor A keyed entity info by name
     * @param entities optional list receiving a new entity for each row
     * @param attributeProvider optional attribute provider used to get back updated specific row info
     * 
     * @return The number of rows processed.
     * @throws SQLException error if execution of sql statement fails
     */
    private <T extends AttributeProvider> int executeQuery(boolean handleTransaction, PreparedStatement statement, EntityDescriptor entityDescriptor, List<T> entities, AttributeProvider attributeProvider)
        throws SQLException {

        // Serves both shapes of query: with a list, one new entity per row; with a provider
        // instead, only the first row is copied into it.
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
        debug("Querying entities of type ''{0}'' from table ''{1}''...", entityDescriptor.getType(), tableDescriptor.getTableName());
        int rowCount = 0;
        SQLException exception = null;
        try {
            // When this helper owns the transaction it disables auto-commit; the rollback below
            // then ends the read transaction.
            if (handleTransaction) {
                connection.setAutoCommit(false);
            }

            // Execute the query
            // -----------------
            long startTime = System.currentTimeMillis();
            ResultSet resultSet = statement.executeQuery();
            long endTime = System.currentTimeMillis();
            debug(String.format("DefaultEntityManager.executeQuery: Execute query: %d", (endTime - startTime)));

            // Process the results
            // -------------------
            startTime = System.currentTimeMillis();
            // Each row gets a new instance from the descriptor's type, added to the caller's list
            // in result set order.
            if (entities != null) {
                while (resultSet.next()) {
                    rowCount++;
                    attributeProvider = createEntity(entityDescriptor);
                    long setResultSetTimeStart = System.currentTimeMillis();
                    setResultSetColumnsAsAttributes(attributeProvider, tableDescriptor, resultSet);
                    long setResultSetTimeEnds = System.currentTimeMillis();
                    T t = (T) attributeProvider;
                    entities.add(t);
                }
            } else {
                // Only the first row is used; further rows are ignored and still count as zero in
                // the returned number.
                if (resultSet.next()) {
                    rowCount++;
                    long setResultSetTimeStart = System.currentTimeMillis();
                    setResultSetColumnsAsAttributes(attributeProvider, tableDescriptor, resultSet);
                    long setResultSetTimeEnds = System.currentTimeMillis();
                }
            }

            endTime = System.currentTimeMillis();
            resultSet.close();
            debug("DefaultEntityManager.executeQuery: Row count: {0}, Process results: {1}", rowCount, (endTime - startTime));
        } catch (SQLException e) {
            warn("Query failed.", e);
            exception = e;
        }

        // Reads are always rolled back when this helper owns the transaction, whether the query
        // succeeded or failed.
        if (handleTransaction) {
            try {
                // never commit query results.  
                // Roll back will not close the statement
                connection.rollback();
            } catch (SQLException e) {
                warn("Post query roll-back failed.", e);
            }
        }

        // The query failure is rethrown only after the rollback, which is attempted first.
        if (exception != null) {
            throw exception;
        }

        return rowCount;
    }

    /**
     * Executes the string column query. The non-null values of the column in
     * the result rows are added to the list of column values.
     * 
     * @param handleTransaction
     *            A value indicating whether the method is responsible for
     *            handling the transaction.
     * @param statement
     *            The prepared statement (must not be null).
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * @param columnName
     *            The name of the column to read.
     * @param columnValues
     *            The list receiving the column values (may be null).
     * 
     * @return The number of rows queried.
     * 
     * @exception SQLException
     */
    private int executeStringColumnQuery(boolean handleTransaction, PreparedStatement statement, EntityDescriptor entityDescriptor, String columnName, List<String> columnValues)
        throws SQLException {

        // Same transaction handling as executeQuery, but reads one string column instead of
        // building entities.
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
        debug("Querying entities of type ''{0}'' from table ''{1}''...", entityDescriptor.getType(), tableDescriptor.getTableName());
        int rowCount = 0;
        SQLException exception = null;
        try {
            if (handleTransaction) {
                connection.setAutoCommit(false);
            }

            // Execute the query
            // -----------------
            ResultSet resultSet = statement.executeQuery();
            if (columnValues != null) {
                while (resultSet.next()) {
                    rowCount++;
                    // The column is read by label, so it must appear in the query's select list
                    // under that name.
                    String columnValue = resultSet.getString(columnName);
                    if (columnValue != null) {
                        columnValues.add(columnValue);
                    }
                }
            }
            resultSet.close();

            debug("Queried {0} entities.", rowCount);
        } catch (SQLException e) {
            warn("Query failed.", e);
            exception = e;
        }

        if (handleTransaction) {
            try {
                connection.rollback();
            } catch (SQLException e) {
                warn("Post query roll-back failed.", e);
            }
        }
        if (exception != null) {
            throw exception;
        }
        return rowCount;
    }

    /**
     * Inserts the attribute provider into the table.
     * 
     * @param handleTransaction
     *            A value indicating whether the method is responsible for
     *            handling the transaction.
     * @param attributeProvider
     *            The attribute provider (must not be null).
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * 
     * @exception SQLException
     */
    private void insertEntity(boolean handleTransaction, AttributeProvider attributeProvider, EntityDescriptor entityDescriptor) throws SQLException {
        // Bind order follows the column descriptors, skipping a serial primary key, which the
        // database fills.
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(EntityStatementType.INSERT);
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        debug("Inserting entity of type ''{0}'' into table ''{1}''...", attributeProvider.getClass(), tableDescriptor.getTableName());
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        int index = 0;

        for (ColumnDescriptor columnDescriptor : tableDescriptor.getColumnDescriptors()) {
            String columnName = columnDescriptor.getColumnName();

            PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor.getPrimaryKeyDescriptor(columnName);
            // Only serial key columns are skipped; other key columns are bound like normal
            // columns.
            if (primaryKeyDescriptor != null && primaryKeyDescriptor.isSerial()) {
                debug("Column ''{0}'' is a primary key column of type serial - so skipping.", columnName);
                continue;
            }

            // The index is advanced before the automatic values below, so every non-serial column,
            // including version and id, takes the next placeholder.
            index++;
            String attributeName = columnDescriptor.getAttributeName();

            if (columnDescriptor.isVersion()) {
                debug("Column ''{0}'' is the version column, so setting attribute ''{1}'' to '1'.", columnName, attributeName);
                // A new row always starts at version 1, whatever the attribute held.
                attributeProvider.setAttributeValue(attributeName, 1);
            }

            // An id is generated only when the attribute is null, empty or "0"; a caller-supplied
            // id is kept.
            if (columnDescriptor.isId() && ((attributeProvider.getAttributeValue(attributeName) == null) || attributeProvider.getAttributeValue(attributeName).toString().isEmpty() || attributeProvider.getAttributeValue(attributeName).toString().equals("0"))) {
                String uuid = UUID.randomUUID().toString();
                debug("Column ''{0}'' is the createUser column, so setting attribute ''{1}'' to " + uuid + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, uuid);
            }
            
            // The create user is filled only when empty, so a caller may insert on behalf of
            // another user.
            if (columnDescriptor.isCreateUser() && ((attributeProvider.getAttributeValue(attributeName) == null) || attributeProvider.getAttributeValue(attributeName).toString().isEmpty())) {
                String currentUser = UserHelper.getUserName();
                debug("Column ''{0}'' is the createUser column, so setting attribute ''{1}'' to " + currentUser + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentUser);
            }
            
            // The create time is always replaced with the current time.
            if (columnDescriptor.isCreateTime()) {
                Date currentTime = new Date();
                debug("Column ''{0}'' is the createTime column, so setting attribute ''{1}'' to " + currentTime + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentTime);
            }
            
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // A getAutoGeneratedKeys() value of 1 matches Statement.RETURN_GENERATED_KEYS, so the
        // serial key is read back into the entity.
        executeUpdate(handleTransaction, statement, entityDescriptor, attributeProvider, statementSource.getAutoGeneratedKeys() == 1 ? true : false, false);
    }

    /**
     * Updates the attribute provider into the table.
     * 
     * @param handleTransaction
     *            A value indicating whether the method is responsible for
     *            handling the transaction.
     * @param attributeProvider
     *            The attribute provider (must not be null).
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * 
     * @exception SQLException
     */
    private void updateEntity(boolean handleTransaction, AttributeProvider attributeProvider, EntityDescriptor entityDescriptor) throws SQLException {
        // Same binding order and automatic values as the public updateEntity, but without
        // returning whether a row matched.
        EntityStatementSource statementSource = entityDescriptor.getStatementSource(EntityStatementType.UPDATE);
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        debug("Updating entity of type ''{0}'' into table ''{1}''...", attributeProvider.getClass(), tableDescriptor.getTableName());
        PreparedStatement statement = entityStatementManager.getStatement(statementSource);
        int index = 0;
        for (ColumnDescriptor columnDescriptor : tableDescriptor.getColumnDescriptors()) {
            String columnName = columnDescriptor.getColumnName();
            String attributeName = columnDescriptor.getAttributeName();

            PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor.getPrimaryKeyDescriptor(columnName);
            if (primaryKeyDescriptor != null) {
                continue;
            }

            if (columnDescriptor.isVersion()) {
                debug("Column ''{0}'' is the version column, so skipping as update statement will increment.", columnName);
                continue;
            }

            if (columnDescriptor.isUpdateUser()) {
                String currentUser = UserHelper.getUserName();
                debug("Column ''{0}'' is the updateUser column, so setting attribute ''{1}'' to " + currentUser + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentUser);
            }

            if (columnDescriptor.isUpdateTime()) {
                Date currentTime = new Date();
                debug("Column ''{0}'' is the updateTime column, so setting attribute ''{1}'' to " + currentTime + ".", columnName, attributeName);
                attributeProvider.setAttributeValue(attributeName, currentTime);
            }

            index++;
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Bind the primary key values
        // ---------------------------
        List<PrimaryKeyDescriptor> primaryKeyDescriptors = tableDescriptor.getPrimaryKeyDescriptors();
        debug("Primary key for table ''{0}'' consists of {1} column(s).", tableDescriptor.getTableName(), primaryKeyDescriptors.size());
        for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
            index++;
            ColumnDescriptor columnDescriptor = primaryKeyDescriptor.getColumnDescriptor();
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Bind the version column value
        // -----------------------------
        ColumnDescriptor columnDescriptor = tableDescriptor.getVersionColumnDescriptor();
        if (columnDescriptor != null) {
            index++;
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Update the entity
        // -----------------
        int rowCount = executeUpdate(handleTransaction, statement, entityDescriptor, attributeProvider, false, true);
        debug("Updated {0} row(s).", rowCount);        
    }

    /**
     * Deletes the attribute provider from the table.
     * 
     * @param handleTransaction
     *            A value indicating whether the method is responsible for
     *            handling the transaction.
     * @param attributeProvider
     *            The attribute provider (must not be null).
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * 
     * @exception SQLException
     */
    private boolean deleteEntity(boolean handleTransaction, AttributeProvider attributeProvider, EntityDescriptor entityDescriptor) throws SQLException {
        // Binds only the primary key values in descriptor order, so a delete removes the row with
        // the provider's current key.
        TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();

        debug("Deleting entity of type ''{0}'' from table ''{1}...", attributeProvider.getClass(), tableDescriptor.getTableName());
        PreparedStatement statement = entityStatementManager.getStatement(entityDescriptor.getStatementSource(EntityStatementType.DELETE));
        int index = 0;
        List<PrimaryKeyDescriptor> primaryKeyDescriptors = tableDescriptor.getPrimaryKeyDescriptors();
        debug("Primary key for table ''{0}'' consists of {1} column(s).", tableDescriptor.getTableName(), primaryKeyDescriptors.size());
        for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
            index++;
            ColumnDescriptor columnDescriptor = primaryKeyDescriptor.getColumnDescriptor();
            setAttributeAsStatementValue(attributeProvider, columnDescriptor, statement, index);
        }

        // Deletes do not change the version; with updateVersion false the entity is marked clean
        // even when no row was deleted.
        int rowCount = executeUpdate(handleTransaction, statement, entityDescriptor, attributeProvider, false, false);
        debug("Deleted {0} row(s).", rowCount);
        if (rowCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Executes an update statement using the auto commit property of the JDBC
     * connection. In addition and based on the 'autoGeneratedKeys' argument,
     * the methods sets the generated key (if any) in the provider attribute.
     * 
     * @param handleTransaction
     *            A value indicating whether the method is responsible for
     *            handling the transaction.
     * @param statement
     *            The prepared statement (must not be null).
     * @param entityDescriptor
     *            The entity descriptor (must not be null).
     * @param attributeProvider
     *            The attribute provider (must not be null).
     * @param retrieveAutoGeneratedKeys
     *            The value indicating whether the update should retrieve the
     *            auto generated keys.
     * @param updateVersion
     *            The value indicating whether the update should modify the
     *            version.
     * 
     * @return The number of rows updated.
     * 
     * @exception SQLException
     */
    private int executeUpdate(boolean handleTransaction, PreparedStatement statement, EntityDescriptor entityDescriptor, AttributeProvider attributeProvider,
                              boolean retrieveAutoGeneratedKeys, boolean updateVersion) throws SQLException {
        // All inserts, updates and deletes run through here, so commit, rollback and markAsClean
        // follow one set of rules.
        int rowCount = 0;
        boolean success = false;
        SQLException exception = null;
        try {
            if (handleTransaction) {
                connection.setAutoCommit(false);
            }

            // Execute the update
            // ------------------
            rowCount = statement.executeUpdate();

            // Retrieve the generated key
            // --------------------------
            if (retrieveAutoGeneratedKeys) {
                debug("Retrieving generated key...");
                // Only the first generated key is read, as an int, and written to the serial
                // primary key attribute.
                ResultSet resultSet = statement.getGeneratedKeys();
                if (resultSet.next()) {
                    int serial = resultSet.getInt(1);
                    debug("Generated key is {0}.", serial);
                    TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
                    // Requires a serial primary key whenever generated keys are requested, which
                    // insertEntity does only when the statement source asks for them.
                    PrimaryKeyDescriptor primaryKeyDescriptor = tableDescriptor.getSerialPrimaryKeyDescriptor();
                    String attributeName = primaryKeyDescriptor.getColumnDescriptor().getAttributeName();
                    debug("Setting attribute ''{0}'' to {1}.", attributeName, serial);
                    attributeProvider.setAttributeValue(attributeName, serial);
                }
                resultSet.close();
            }

            // Update the version
            // ------------------
            if (updateVersion && rowCount > 0) {
                // The in-memory version is raised by one only after a row was updated. Example:
                // version 4 bound in the WHERE condition becomes 5 in the entity once the update
                // matched.
                TableDescriptor tableDescriptor = entityDescriptor.getTableDescriptor();
                ColumnDescriptor columnDescriptor = tableDescriptor.getVersionColumnDescriptor();
                if (columnDescriptor != null) {
                    debug("Updating version...");
                    String attributeName = columnDescriptor.getAttributeName();
                    Integer version = attributeProvider.getAttributeValue(attributeName, Integer.class);
                    attributeProvider.setAttributeValue(attributeName, new Integer(version.intValue() + 1));
                }
            }

            success = true;
            // On success the entity is marked clean before any commit, unless an update matched
            // no row. A commit that fails afterwards is only logged.
            if (!updateVersion || rowCount > 0) {
                attributeProvider.markAsClean();
            }
        } catch (SQLException e) {
            warn("Update failed.", e);
            success = false;
            exception = e;
        }

        // Outside a user transaction each write commits on success and rolls back on failure;
        // inside one the caller decides.
        if (handleTransaction) {
            try {
                if (success) {
                    connection.commit();
                } else {
                    connection.rollback();
                }
            } catch (SQLException e) {
                if (success) {
                    warn("Post update commit failed.", e);
                } else {
                    warn("Post update roll-back failed.", e);
                }
            }
        }

        // The original update failure is rethrown after the rollback attempt.
        if (exception != null) {
            throw exception;
        }
        return rowCount;
    }
    
    /**
     * Looks for a method declared on the class or on any superclass, public or not, which is why
     * callers make it accessible before invoking. A null parameterTypes array means no parameters;
     * interfaces are not searched.
     */
    public static Method findMethod(Class clazz, String name, Class[] parameterTypes) {
        if ((clazz == null) || (name == null)) {
            return null;
        }
        try {
            return clazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Walks up until the superclass is null, then returns null to mean not found.
            return findMethod(clazz.getSuperclass(), name, parameterTypes);
        }
    }   

    /* (non-Javadoc)
     * @see com.ibm.nex.core.entity.persistence.EntityManager#getEntityDescriptorByName(java.lang.String)
     */
    @Override
    public EntityDescriptor getEntityDescriptorByName(String entityName) {
        // Reads the map without the registration lock; null means the entity name is not
        // registered.
        return this.entityDescriptorsByName.get(entityName);
    }

    /**
     * Returns the registered entity descriptors.
     * 
     * @return The entity descriptors.
     */
    public Collection<EntityDescriptor> getEntityDescriptors() {
        // Returns the map's live values view, so later registrations appear in it.
        return this.entityDescriptorsByName.values();
    }  
    
    /* (non-Javadoc)
     * @see com.ibm.nex.core.entity.persistence.EntityManager#getTableDescriptorsMap()
     */
    @Override
    public Map<String, TableDescriptor> getTableDescriptorsMap() {
        // Returns the same map given to the constructor, or the empty one created for null,
        // including any schema names changed during registration.
        return this.tableDescriptorMap;
    }
}
