/*
 * Wraps one EntityManager and forwards every interface call to it unchanged, each inside a
 * synchronized block on the wrapped instance. The monitor is the wrapped object, not this wrapper.
 * So two wrappers around the same instance, or other code locking that instance, also exclude each
 * other. The lock is held only for the duration of one forwarded call. Any ResultSet, List or Map
 * it returns is therefore read by the caller after the lock is released. Calls issued in sequence,
 * such as beginTransaction, insertEntity and commitTransaction, can have other threads' calls run
 * between them. getEntityDescriptors is the one member beyond the interface, and it only works
 * when the wrapped instance is a DefaultEntityManager.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AttributeProvider;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This EntityManager implementation simply wraps another EntityManager 
 * and synchronizes all the methods so that only one call at a time is made
 * for a given EntityManager instance.
 */
public class SynchronizedEntityManager implements EntityManager {
    public final static String COPYRIGHT =
        "\ufffd Copyright Example Corp. 2012 \ufffd Copyright Sample\ufffd Software Ltd. 2017";

    /**
     * The delegate and the monitor for every synchronized block in this class. Only the
     * constructor assigns it, and it rejects null, so no block ever tries to lock on null.
     */
    protected EntityManager entityManager;

    /**
     * Create a SynchronizedEntityManager instance that will synchronize
     * access to the specified entityManager.
     * 
     * @param entityManager the EntityManager instance to which to synchronize
     * access
     * 
     * @throws IllegalArgumentException if entityManager is null
     */
    public SynchronizedEntityManager(EntityManager entityManager) {
        // Rejecting null here makes the failure appear at construction time. Otherwise the first
        // forwarded call would throw a NullPointerException from its synchronized statement.
        if (entityManager == null) {
            throw new IllegalArgumentException(
                "The argument 'entityManager' is null");
        }
        this.entityManager = entityManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDefaultSchemaName() {
        // Every forwarding method follows this pattern: it locks the delegate, calls the
        // same-named method with the same arguments, and returns its result. Exceptions from the
        // delegate propagate unchanged, and the monitor is released on the way out.
        synchronized (this.entityManager) {
            return this.entityManager.getDefaultSchemaName();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerEntity(Class<T> entityClass)
        throws SQLException {
        synchronized (this.entityManager) {
            // Registration runs under the same lock as queries, so a thread cannot see a
            // half-registered entity through this wrapper while another thread is registering it.
            this.entityManager.registerEntity(entityClass);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasEntity(String entityName) {
        synchronized (this.entityManager) {
            return this.entityManager.hasEntity(entityName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasEntityForTable(String tableName) {
        synchronized (this.entityManager) {
            return this.entityManager.hasEntityForTable(tableName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AttributeProvider createEntity(String entityName) {
        synchronized (this.entityManager) {
            return this.entityManager.createEntity(entityName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AttributeProvider createEntityForTable(String tableName) {
        synchronized (this.entityManager) {
            return this.entityManager.createEntityForTable(tableName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> boolean hasNamedQueryOrUpdate(
        Class<T> attributeProviderClass, String name) {
        synchronized (this.entityManager) {
            return this.entityManager.hasNamedQueryOrUpdate(attributeProviderClass, name);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNamedQueryOrUpdate(String name) {
        synchronized (this.entityManager) {
            return this.entityManager.hasNamedQueryOrUpdate(name);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerNamedQuery(
        Class<T> entityClass, String name, String sql) {
        synchronized (this.entityManager) {
            // The entity-scoped and the unscoped overloads of registerNamedQuery and
            // registerNamedUpdate each forward to their own counterpart. Which overload is chosen
            // depends on whether the caller supplies an entity class.
            this.entityManager.registerNamedQuery(entityClass, name, sql);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerNamedQuery(String name, String sql) {
        synchronized (this.entityManager) {
            this.entityManager.registerNamedQuery(name, sql);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> void registerNamedUpdate(
        Class<T> entityClass, String name, String sql) {
        synchronized (this.entityManager) {
            this.entityManager.registerNamedUpdate(entityClass, name, sql);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerNamedUpdate(String name, String sql) {
        synchronized (this.entityManager) {
            this.entityManager.registerNamedUpdate(name, sql);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInTransaction() {
        synchronized (this.entityManager) {
            // The answer reflects the state at the moment the lock is held. Another thread may
            // begin or end a transaction right after this returns.
            return this.entityManager.isInTransaction();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beginTransaction() throws SQLException {
        synchronized (this.entityManager) {
            // Only this single call is locked. Statements issued later by the same thread are not
            // kept together with it, so other threads' calls through the shared delegate may fall
            // inside the transaction it opens.
            this.entityManager.beginTransaction();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void commitTransaction() throws SQLException {
        synchronized (this.entityManager) {
            this.entityManager.commitTransaction();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rollbackTransaction() throws SQLException {
        synchronized (this.entityManager) {
            this.entityManager.rollbackTransaction();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> ResultSet executeQuery(
        Class<T> entityClass, String name, Object... parameters)
        throws SQLException {
        synchronized (this.entityManager) {
            // The ResultSet is returned after the synchronized block exits, so iterating it is not
            // serialized with other calls on the delegate.
            return this.entityManager.executeQuery(entityClass, name, parameters);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultSet executeQuery(String name, Object... parameters)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.executeQuery(name, parameters);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(Class<T> entityClass)
        throws SQLException {
        synchronized (this.entityManager) {
            // The returned List comes straight from the delegate. Whether it is a shared or a
            // fresh list depends on the delegate.
            return this.entityManager.queryEntities(entityClass);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(
        Class<T> entityClass, String queryName, Object... values)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.queryEntities(entityClass, queryName, values);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryEntities(
        Class<T> entityClass, boolean setRowLimit, String queryName,
        Object... values) throws SQLException {
        synchronized (this.entityManager) {
            // setRowLimit and the varargs values are passed through untouched. An empty values
            // array stays empty rather than becoming null.
            return this.entityManager.queryEntities(entityClass, setRowLimit, queryName, values);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> ResultSet executeQuery(
        Class<T> entityClass, String sql,
        LinkedHashMap<String, Object> values,
        Map<String, String> parameterColumnMap)
            throws SQLException {
        synchronized (this.entityManager) {
            // The LinkedHashMap is forwarded as is, so its insertion order, which the delegate may
            // use to bind parameters, is preserved.
            return this.entityManager.executeQuery(entityClass, sql, values, parameterColumnMap);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean queryEntity(AttributeProvider attributeProvider)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.queryEntity(attributeProvider);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean queryEntity(AttributeProvider attributeProvider,
        String queryName, Object... values) throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.queryEntity(attributeProvider, queryName, values);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<T> queryChildEntities(
        AttributeProvider parentEntity, Class<T> childEntityClass)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.queryChildEntities(parentEntity, childEntityClass);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertEntity(AttributeProvider attributeProvider)
        throws SQLException {
        synchronized (this.entityManager) {
            this.entityManager.insertEntity(attributeProvider);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertEntities(List<? extends AttributeProvider> attributeProviders)
        throws SQLException {
        synchronized (this.entityManager) {
            // The whole list is handed to the delegate in one locked call. The batch therefore
            // cannot interleave with other calls through this lock, unlike a loop of insertEntity
            // calls.
            this.entityManager.insertEntities(attributeProviders);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateEntity(AttributeProvider attributeProvider)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.updateEntity(attributeProvider);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteEntity(AttributeProvider attributeProvider)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.deleteEntity(attributeProvider);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteEntities(List<? extends AttributeProvider> attributeProviders)
        throws SQLException {
        synchronized (this.entityManager) {
            return this.entityManager.deleteEntities(attributeProviders);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void populateEntity(AttributeProvider attributeProvider,
        ResultSet resultSet) throws SQLException {
        synchronized (this.entityManager) {
            // Both the entity and the caller's ResultSet are read while the delegate is locked.
            // The ResultSet itself may still be used by the caller outside this lock.
            this.entityManager.populateEntity(attributeProvider, resultSet);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isClosed() {
        synchronized (this.entityManager) {
            return this.entityManager.isClosed();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        synchronized (this.entityManager) {
            // Closing under the lock means close waits for any in-progress call on the delegate to
            // finish. Calls made afterwards reach a closed delegate.
            this.entityManager.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateEntities(List<? extends AttributeProvider> attributeProviders) throws SQLException {
        synchronized (this.entityManager) {
            // Unlike updateEntity, this overload returns nothing, so callers learn of failure only
            // through SQLException.
            this.entityManager.updateEntities(attributeProviders);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public <T extends AttributeProvider> List<String> queryStringColumnValues(Class<T> entityClass,
        String name, String columnName, Object... values) throws SQLException {
        synchronized (this.entityManager) {
            // columnName and values are forwarded unchanged. The delegate decides which column of
            // each row is read as a String.
            return this.entityManager.queryStringColumnValues(entityClass, name, columnName, values);
        }
    }

/**
* Returns EntityDescriptors for all the entities that have been
* registered with this EntityManager.
*
* <p>This EntityManager operation will throw
* IllegalStateException if the wrapped EntityManager is
* not an instance of DefaultEntityManager.</p>
*
* @return the collection of EntityDescriptors for all the entities
* registered with this EntityManager
*
* @throws IllegalStateException if the wrapped EntityManager is
* not an instance of DefaultEntityManager.
*/
    public Collection<EntityDescriptor> getEntityDescriptors(){
       // isAssignableFrom tests the runtime class, so a subclass of DefaultEntityManager passes.
       // This check runs before the lock is taken, which relies on the field not being reassigned.
       if(DefaultEntityManager.class.isAssignableFrom(this.entityManager.getClass())){
           synchronized (this.entityManager){
              // The cast cannot fail because of the check above. The returned Collection is used
              // by the caller after the lock is released.
              return ((DefaultEntityManager)this.entityManager).getEntityDescriptors();
           }
       } else {
           // Any other implementation gets an IllegalStateException instead of a
           // ClassCastException.
           throw new IllegalStateException("getEntityDescriptor is only applicable for a DefaultEntityManager implementation");
       }
    }
   /**
    * {@inheritDoc}
    */
    @Override
    public Map<String, TableDescriptor> getTableDescriptorsMap(){
        synchronized (this.entityManager){
            // The Map is handed back after unlocking, so lookups in it are not serialized with
            // registerEntity calls on the delegate.
            return this.entityManager.getTableDescriptorsMap();
        }
    }
   /**
    * {@inheritDoc}
    */
    @Override
    public EntityDescriptor getEntityDescriptorByName(String entityName){
        synchronized (this.entityManager){
            // A name with no registered entity yields whatever the delegate returns for it. This
            // wrapper adds no null check or exception of its own.
            return this.entityManager.getEntityDescriptorByName(entityName);
        }
    }

}
