package com.ibm.nex.propagation.component.store.berkeley;

import com.ibm.nex.propagation.component.store.AbstractFilterStore;
import com.ibm.nex.propagation.component.store.DatabaseFilterStore;
import com.sleepycat.bind.EntryBinding;
import com.sleepycat.bind.serial.SerialBinding;
import com.sleepycat.bind.serial.StoredClassCatalog;
import com.sleepycat.bind.tuple.TupleBinding;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseEntry;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.LockMode;
import com.sleepycat.db.OperationStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Berkeley implementation of the filter store.
 */
public class BerkeleyPersistentFilterStore extends AbstractFilterStore
		implements DatabaseFilterStore {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	private static final String DEFAULT_BERKELEY_ENVIRONMENT_PROVIDER = "defaultBerkeleyEnvironmentProvider";

	private BerkeleyEnvironmentProvider environmentProvider;
	private BerkeleyDatastoreDatabase datastoreDatabase;
	private Database database;
	protected ByteArrayOutputStream bos;
	protected ObjectOutputStream oos;
	protected ObjectInputStream ois;
	protected StoredClassCatalog classCatalog;

	/**
	 * Constructor which sets up the spring context and the serialization
	 * streams
	 */
	public BerkeleyPersistentFilterStore() {
		// Every instance loads its own Spring context from the classpath file.
		ApplicationContext applicationContext = new ClassPathXmlApplicationContext(
				"resources/applicationContext.xml");

		environmentProvider = (DefaultBerkeleyDatastoreEnvironmentProvider) applicationContext
				.getBean(BerkeleyPersistentFilterStore.DEFAULT_BERKELEY_ENVIRONMENT_PROVIDER);

		this.bos = new ByteArrayOutputStream();
		try {
			// The stream writes a serialization header into bos at once; getBytes resets both
			// streams before each use.
			this.oos = new ObjectOutputStream(this.bos);
		} catch (IOException e) {
			throw new IllegalStateException(
					"Cannot obtain an ObjectOutputStream: " + e.getMessage(), e);
		}
	}

	/**
	 * Initializes the filter store and creates the datastore.
	 */
	public void initializeStore() {
		// A random UUID gives each store its own environment directory and database name.
		createDataStore(java.util.UUID.randomUUID().toString());
	}

	/**
	 * Creates the datastore based on the unique identifier.
	 * 
	 * @param id
	 *            filter store identifier
	 */
	private void createDataStore(String id) {
		// Order matters: initializeEnvironment sets up the environment that createEnvironment
		// returns and that prepareBerkeleyDatabaseEnvironment opens.
		environmentProvider.initializeEnvironment(id);
		BerkeleyDatastoreEnvironment datastoreEnvironment = environmentProvider
				.createEnvironment();
		datastoreEnvironment.setEnvironmentId(id);
		datastoreDatabase = datastoreEnvironment
				.prepareBerkeleyDatabaseEnvironment();
		database = datastoreDatabase.getDatabase();
		try {
			// The class catalog shares the data database; if creation fails it stays null and the
			// class-typed getValue and store calls cannot bind non-primitive classes.
			classCatalog = new StoredClassCatalog(database);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the datastore based on a unique identifier.
	 * 
	 * @param id
	 *            filter store identifier
	 */
	public void initializeStore(String id) {
		createDataStore(id);
	}

	/**
	 * Clean up filter storage at finalization.
	 */
	protected void finalize() throws Throwable {
		if (ois != null) {
			ois.close();
		}
		if (oos != null) {
			oos.close();
		}
		if (bos != null) {
			bos.close();
		}
	}

	/**
	 * Destroys the data store and filter.
	 */
	public void destroyStore() {
		try {
			if (ois != null) {
				ois.close();
			}
			if (oos != null) {
				oos.close();
			}
			if (bos != null) {
				bos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Streams are closed first, then the database, then the environment and its files are
		// removed.
		datastoreDatabase.close();
		environmentProvider.destroyEnvironment();
	}

	/**
	 * Serializes the given object into bytes
	 * 
	 * @param obj
	 *            java object
	 * @return serialized object
	 * @throws IOException
	 */
	protected byte[] getBytes(Object obj) throws IOException {
		// Resetting both streams makes equal keys serialize to equal bytes, so lookups match
		// stored keys; without it back-references from earlier writes would change the bytes.
		oos.reset();
		bos.reset();
		// The shared streams make this method unsafe for concurrent callers.
		oos.writeObject(obj);
		oos.flush();
		return bos.toByteArray();
	}

	/**
	 * Gets Object value from the given bytes.
	 * 
	 * @param bytes
	 *            serialized object
	 * @return deserialized object
	 * @throws IOException
	 */
	protected Object getData(byte[] bytes) throws IOException {
		try {
			// A new input stream per call; the last one is kept so destroyStore and finalize can
			// close it.
			this.ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
			return this.ois.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the class of the serialized object cannot be loaded.
		return null;
	}

	/**
	 * Checks if the given object already exists.
	 * 
	 * @param key
	 *            the name of the item
	 * @param value
	 *            the value of the item
	 * @return true, if item exists
	 */
	@Override
	public boolean exists(Object key, Object value) {
		// The item exists if a value is stored under the key
		if (getItem(key) != null) {
			return true;
		}
		// If we can't find the object, return false
		return false;
	}

	/**
	 * Gets the value of specified item.
	 * 
	 * @param key
	 *            the name of the item
	 * @return the value of the item
	 */
	@Override
	public Object getValue(Object key) {
		byte[] bytes = getItem(key);
		if (bytes != null) {
			// The stored bytes are deserialized back into the stored object.
			try {
				return getData(bytes);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns DB Data of specified item.
	 * 
	 * @param key
	 *            name of the item
	 * @return value of the item
	 */
	public byte[] getItem(Object key) {
		try {
			DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
			DatabaseEntry bValue = new DatabaseEntry();
			// Null transaction and default locking; any status other than SUCCESS, including a
			// missing key, yields null.
			if (database.get(null, dKey, bValue, LockMode.DEFAULT) == OperationStatus.SUCCESS) {
				byte retData[] = bValue.getData();
				return retData;
			} else
				return null;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
		// Reached only after a serialization or database error, which is indistinguishable from a
		// missing key.
		return null;
	}

	/**
	 * Stores the given object with specified key.
	 * 
	 * @param key
	 *            the name of the item
	 * @param value
	 *            the value of the item
	 */
	public void store(Object key, Object value) {
		try {
			DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
			DatabaseEntry dValue = new DatabaseEntry(getBytes(value));
			// put overwrites any value already stored under the same key bytes.
			database.put(null, dKey, dValue);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets an entry binding for the type of class.
	 * 
	 * @param classCatalog
	 *            Catalog class, read/write class definitions to a database.
	 * @param clazz
	 *            A class object
	 */
	protected EntryBinding getEntryBinding(StoredClassCatalog classCatalog,
			Class<?> clazz) {
		try {
			return new SerialBinding(classCatalog, clazz);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets the value of specified item.
	 * 
	 * @param clazz
	 *            A class object
	 * @param key
	 *            the name of the item
	 * @return the value of the item
	 */
	public Object getValue(Object key, Class<?> clazz) {
		try {
			EntryBinding dataBinding = null;
			// Primitive classes use tuple bindings and need no catalog; other classes use a serial
			// binding over classCatalog.
			if (clazz.isPrimitive()) {
				dataBinding = TupleBinding.getPrimitiveBinding(clazz);
			} else {
				dataBinding = getEntryBinding(classCatalog, clazz);
			}
			DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
			DatabaseEntry value = new DatabaseEntry();
			if (database.get(null, dKey, value, LockMode.DEFAULT) == OperationStatus.SUCCESS) {
				// Values must have been written with the same class binding, as by the
				// three-argument store.
				return dataBinding.entryToObject(value);
			} else {
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (DatabaseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores the given object with specified key.
	 * 
	 * @param clazz
	 *            A class object
	 * @param key
	 *            the name of the item
	 * @param value
	 *            the value of the item
	 */
	public void store(Object key, Object value, Class<?> clazz) {
		try {
			EntryBinding dataBinding = null;
			if (clazz.isPrimitive()) {
				dataBinding = TupleBinding.getPrimitiveBinding(clazz);
			} else {
				dataBinding = getEntryBinding(classCatalog, clazz);
			}
			DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
			DatabaseEntry dValue = new DatabaseEntry();
			// Keys are still Java-serialized via getBytes, so both store variants share one key
			// space.
			dataBinding.objectToEntry(value, dValue);
			database.put(null, dKey, dValue);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
	}
}
