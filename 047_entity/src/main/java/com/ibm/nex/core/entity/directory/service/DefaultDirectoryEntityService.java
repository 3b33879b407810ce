/*
 * Keeps one entity manager per data directory connection and uses it to store directory entities
 * with their content rows. handleEvent opens and closes that manager as connection events arrive.
 * Most public reads and changes call ensureIsConnected first, and the change methods run through
 * inTransaction, which holds the manager's monitor. createContentEntity builds a fresh content
 * entity carrying only the entity's ID for each content query, insert, update or delete.
 */
package com.ibm.nex.core.entity.directory.service;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryContentEntity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.core.entity.directory.internal.ConfigurationContentEntity;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * The entity service of a directory. Besides plain entities it stores directory entities with
 * content: the content of such an entity goes to a row with the entity's ID in the content table
 * its ContentTable annotation names, and is written, read and removed together with the entity.
 */
public class DefaultDirectoryEntityService extends AbstractEntityService implements EventHandler {

	/**
	 * Stays null until it is injected; while it is null, handleEvent creates no entity manager.
	 */
	private ConnectionFactory connectionFactory;

	/**
	 * The connection named by the last event, kept so a repeat event for the same connection can
	 * be told apart from a switch to another one.
	 */
	private ConnectionInformation connectionInformation;

	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * Follows the console's data directory connection (topic com/ibm/nex/console/event/connection/Changed),
	 * as the console's own managers do: a new connection or a disconnect closes the entity manager;
	 * while connected, a new one is made on a connection from the connection factory.
	 */
	public void handleEvent(Event event) {
		ConnectionInformation information = (ConnectionInformation) event.getProperty("com.ibm.nex.console.connectionInformation");
		// Boolean.TRUE.equals treats a missing or non-Boolean property as disconnected.
		boolean isConnected = Boolean.TRUE.equals(event.getProperty("com.ibm.nex.console.isDDConnected"));
		// A repeat event for the same connection that is still connected keeps the open manager. A
		// disconnect, a different connection or a null connection closes it first.
		if (!isConnected || information == null || !information.equals(connectionInformation)) {
			closeEntityManager();
		}
		connectionInformation = information;
		// Reached only when no manager is open, so repeat events don't create a second one. With
		// no connection information, the factory's default connection is used.
		if (isConnected && entityManager == null && connectionFactory != null) {
			try {
				entityManager = getEntityManagerFactory().createEntityManager(information != null
						? connectionFactory.createConnection(information) : connectionFactory.createConnection());
			} catch (SQLException e) {
				// On failure entityManager stays null and handleConnected is skipped, so a later
				// connected event tries again.
				error("Unable to create the entity manager for {0}: {1}", information, e.getMessage());
				return;
			}
			handleConnected();
		}
	}

	/**
	 * Registers the content tables every directory service stores content in.
	 */
	@Override
	protected void registerEntities() throws SQLException {
		// The superclass registrations come first. Other content tables are registered on demand
		// in createContentEntity.
		super.registerEntities();
		registerEntity(DefinitionContentEntity.class);
		registerEntity(ConfigurationContentEntity.class);
	}

	// Content entities

	private AbstractContentEntity createContentEntity(AbstractDirectoryContentEntity<?> entity) throws SQLException {
		// Java annotations are not inherited unless marked @Inherited, and ContentTable isn't, so
		// each concrete entity class must carry the annotation itself.
		ContentTable contentTable = entity.getClass().getAnnotation(ContentTable.class);
		if (contentTable == null) {
			throw new IllegalStateException(MessageFormat.format("Missing ContentTable annotation for entity {0}",
					entity.getClass().getSimpleName()));
		}
		Class<? extends AbstractContentEntity> contentClass = AbstractContentEntity.getContentEntityClass(contentTable.name());
		// Runs on every use, so a content table not listed in registerEntities is registered
		// before its first query.
		registerEntity(contentClass);
		AbstractContentEntity contentEntity;
		try {
			// Needs an accessible no-argument constructor; any reflective failure becomes an
			// IllegalStateException.
			contentEntity = contentClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Only the ID is set; the content type and data are filled in later by the caller or by a
		// query.
		contentEntity.setId(entity.getId());
		return contentEntity;
	}

	private void checkContent(AbstractDirectoryContentEntity<?> entity) {
		// A missing wrapper and a wrapper holding null both fail when content is required. When
		// content is optional, a null wrapper passes and no content row is written.
		if (entity.isContentRequired()
				&& (entity.getDirectoryContent() == null || entity.getDirectoryContent().getContent() == null)) {
			throw new IllegalStateException("Null content for an entity that requires content: " + entity.getIdAttributeValue());
		}
	}

	/**
	 * Reads the content of the entity from its content table, sets it on the entity and returns it;
	 * null when the entity has no content row.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <P extends DirectoryContent> P queryDirectoryContent(AbstractDirectoryIdContentEntity<P> entity) throws SQLException, IOException {
		return readDirectoryContent(entity);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <P extends DirectoryContent> P readDirectoryContent(AbstractDirectoryContentEntity<P> entity) throws SQLException, IOException {
		ensureIsConnected();
		AbstractContentEntity contentEntity = createContentEntity(entity);
		// The result replaces whatever content the entity held, even when it is null.
		P content = (P) contentEntity.getSQLObjectDirectoryContent(entityManager, (Class) entity.getDirectoryContentClass());
		((AbstractDirectoryContentEntity) entity).setDirectoryContent(content);
		return content;
	}

	/**
	 * Refreshes the content of the entity from its content table.
	 */
	public void updateDirectoryContent(AbstractDirectoryIdContentEntity<?> entity) throws SQLException, IOException {
		// The returned content is discarded; only its being set on the entity matters here.
		queryDirectoryContent(entity);
	}

	/**
	 * Reads the contents of the entities, in their order.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <P extends DirectoryContent, E extends AbstractDirectoryIdContentEntity<P>> List<P> queryDirectoryContents(List<E> entities) throws SQLException, IOException {
		// Unlike the single read, this neither checks the connection nor sets the contents on the
		// entities; updateDirectoryContents does that.
		List<P> contents = new ArrayList<P>();
		for (E entity : entities) {
			AbstractContentEntity contentEntity = createContentEntity(entity);
			contents.add((P) contentEntity.getSQLObjectDirectoryContent(entityManager, (Class) entity.getDirectoryContentClass()));
		}
		return contents;
	}

	/**
	 * Sets on each entity the content at the same position of the list.
	 */
	public <P extends DirectoryContent, E extends AbstractDirectoryIdContentEntity<P>> void updateDirectoryContents(List<E> entities, List<P> contents) {
		// Stops at the shorter list: with three entities and two contents, the third entity keeps
		// its old content.
		for (int i = 0; i < entities.size() && i < contents.size(); i++) {
			entities.get(i).setDirectoryContent(contents.get(i));
		}
	}

	public <T extends AttributeProvider> T queryDirectoryEntityWithContent(Class<T> type, String queryName, Object... parameters) throws SQLException, IOException {
		T entity = queryEntity(type, queryName, parameters);
		// A null result fails instanceof, so a query that finds nothing skips the content read and
		// returns null.
		if (entity instanceof AbstractDirectoryContentEntity) {
			readDirectoryContent((AbstractDirectoryContentEntity<?>) entity);
		}
		return entity;
	}

	public <T extends AttributeProvider> List<T> queryDirectoryEntitiesWithContent(Class<T> type, String queryName, Object... parameters) throws SQLException, IOException {
		List<T> entities = queryEntities(type, queryName, parameters);
		// Entities are read one by one, each with its own content query.
		for (T entity : entities) {
			if (entity instanceof AbstractDirectoryContentEntity) {
				readDirectoryContent((AbstractDirectoryContentEntity<?>) entity);
			}
		}
		return entities;
	}

	/**
	 * Returns the entity whose ID attribute is the given ID, or null.
	 */
	public <T extends AttributeProvider> T queryEntityWithId(Class<T> type, String id) throws SQLException {
		ensureIsConnected();
		T entity;
		try {
			// A fresh instance carrying only the ID is used as the key, and the manager fills in
			// the rest when the row exists.
			entity = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create entity of type " + type.getName(), e);
		}
		entity.setIdAttributeValue(id);
		// Locks the same monitor as inTransaction, so this query cannot interleave with another
		// thread's transaction.
		synchronized (entityManager) {
			return entityManager.queryEntity(entity) ? entity : null;
		}
	}

	// Changes with content

	private interface Work {
		/**
		 * Lets the change methods hand their steps to inTransaction while still throwing both
		 * checked exceptions.
		 */
		void run() throws SQLException, IOException;
	}

	/**
	 * Runs the work in a transaction of its own, unless the caller has one open.
	 */
	private void inTransaction(Work work) throws SQLException, IOException {
		synchronized (entityManager) {
			// An open transaction from the caller is joined, not nested. Begin, commit and
			// rollback happen only when this call began the transaction, so the caller decides how
			// the outer transaction ends.
			boolean local = !entityManager.isInTransaction();
			if (local) {
				entityManager.beginTransaction();
			}
			try {
				work.run();
				if (local) {
					entityManager.commitTransaction();
				}
			} catch (SQLException e) {
				// Rolls back only if the transaction is still open, then rethrows the original
				// exception unchanged.
				if (local && entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			} catch (IOException e) {
				if (local && entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			} catch (RuntimeException e) {
				if (local && entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
		}
	}

	private void insertContent(AbstractDirectoryContentEntity<?> entity) throws SQLException, IOException {
		checkContent(entity);
		DirectoryContent<?> content = entity.getDirectoryContent();
		if (content != null) {
			AbstractContentEntity contentEntity = createContentEntity(entity);
			contentEntity.setContentType(content.getContentType());
			// getRawContent may throw IOException, for example while serializing a model object to
			// XMI; the enclosing transaction then rolls back.
			contentEntity.setData(content.getRawContent());
			entityManager.insertEntity(contentEntity);
		}
	}

	private void updateContent(AbstractDirectoryContentEntity<?> entity) throws SQLException, IOException {
		checkContent(entity);
		DirectoryContent<?> content = entity.getDirectoryContent();
		if (content != null) {
			AbstractContentEntity contentEntity = createContentEntity(entity);
			// The lookup comes first because it may load the stored row into contentEntity.
			// Setting the type and data afterwards makes the new values the ones written.
			boolean exists = entityManager.queryEntity(contentEntity);
			contentEntity.setContentType(content.getContentType());
			contentEntity.setData(content.getRawContent());
			// Writes an update when the content row exists and an insert otherwise, so an entity
			// stored without content can gain it later.
			if (exists) {
				entityManager.updateEntity(contentEntity);
			} else {
				entityManager.insertEntity(contentEntity);
			}
		}
	}

	private void deleteContent(AbstractDirectoryContentEntity<?> entity) throws SQLException {
		AbstractContentEntity contentEntity = createContentEntity(entity);
		// Deletes only a row that exists, so an entity with no content row is removed without
		// error.
		if (entityManager.queryEntity(contentEntity)) {
			entityManager.deleteEntity(contentEntity);
		}
	}

	public <E extends AbstractAuditEntity> void insertDirectoryEntity(final E entity) throws SQLException, IOException {
		ensureIsConnected();
		inTransaction(new Work() {
			public void run() throws SQLException, IOException {
				// The entity row goes in before its content row. If the content check or write
				// fails, a local transaction rolls back both.
				entityManager.insertEntity(entity);
				if (entity instanceof AbstractDirectoryContentEntity) {
					insertContent((AbstractDirectoryContentEntity<?>) entity);
				}
			}
		});
	}

	public <E extends AbstractAuditEntity> void insertDirectoryEntities(final List<E> entities) throws SQLException, IOException {
		ensureIsConnected();
		inTransaction(new Work() {
			public void run() throws SQLException, IOException {
				for (E entity : entities) {
					// All entities and their content share one transaction, so one failure undoes
					// the whole batch when this call owns it.
					entityManager.insertEntity(entity);
					if (entity instanceof AbstractDirectoryContentEntity) {
						insertContent((AbstractDirectoryContentEntity<?>) entity);
					}
				}
			}
		});
	}

	public <E extends AbstractAuditEntity> boolean updateDirectoryEntity(final E entity) throws SQLException, IOException {
		ensureIsConnected();
		final boolean[] updated = new boolean[1];
		inTransaction(new Work() {
			public void run() throws SQLException, IOException {
				// Content is written only when the entity update reports success. The one-element
				// array carries the result out of the anonymous class.
				updated[0] = entityManager.updateEntity(entity);
				if (updated[0] && entity instanceof AbstractDirectoryContentEntity) {
					updateContent((AbstractDirectoryContentEntity<?>) entity);
				}
			}
		});
		return updated[0];
	}

	public <E extends AbstractAuditEntity> void updateDirectoryEntities(final List<E> entities) throws SQLException {
		ensureIsConnected();
		try {
			inTransaction(new Work() {
				public void run() throws SQLException, IOException {
					for (E entity : entities) {
						// An entity whose update returns false is skipped, together with its
						// content, without error.
						if (entityManager.updateEntity(entity) && entity instanceof AbstractDirectoryContentEntity) {
							updateContent((AbstractDirectoryContentEntity<?>) entity);
						}
					}
				}
			});
		} catch (IOException e) {
			// Content serialization errors surface as an SQLException wrapping the IOException.
			throw new SQLException(e);
		}
	}

	public <E extends AbstractAuditEntity> boolean deleteDirectoryEntity(final E entity) throws SQLException, IOException {
		ensureIsConnected();
		final boolean[] deleted = new boolean[1];
		inTransaction(new Work() {
			public void run() throws SQLException {
				if (entity instanceof AbstractDirectoryContentEntity) {
					// The content row is removed before the entity row, the reverse of the insert
					// order.
					deleteContent((AbstractDirectoryContentEntity<?>) entity);
				}
				deleted[0] = entityManager.deleteEntity(entity);
			}
		});
		// Reports only whether the entity row was deleted, whether or not a content row was
		// removed.
		return deleted[0];
	}

	public <E extends AbstractAuditEntity> void deleteDirectoryEntities(final List<E> entities) throws SQLException {
		ensureIsConnected();
		try {
			inTransaction(new Work() {
				public void run() throws SQLException {
					for (E entity : entities) {
						if (entity instanceof AbstractDirectoryContentEntity) {
							deleteContent((AbstractDirectoryContentEntity<?>) entity);
						}
						// Each delete's result is ignored, so entities that are already gone don't
						// stop the batch.
						entityManager.deleteEntity(entity);
					}
				}
			});
		} catch (IOException e) {
			throw new SQLException(e);
		}
	}

}
