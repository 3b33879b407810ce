/*
 * Filter store backed by a Berkeley DB database in a freshly created environment. The constructor
 * only records Spring bean names; createStore, reached through either initializeStore, loads
 * META-INF/applicationContext.xml, resolves the beans, opens a database named filter plus an id
 * and starts a TransactionLogCleaner on the environment home. Keys are always turned into bytes by
 * Java serialization through one shared stream pair, while values use that same serialization in
 * the untyped store or a SerialBinding over a class catalog in the typed methods. destroyStore
 * closes the database and environment, stops the cleaner and deletes the home directory.
 */
package com.ibm.nex.propagation.component.store;

import com.ibm.nex.common.component.SimpleRootDirectoryStrategy;
import com.ibm.nex.db.component.DefaultEnvironmentProvider;
import com.ibm.nex.db.component.ProvidedEnvironment;
import com.sleepycat.bind.EntryBinding;
import com.sleepycat.bind.serial.ClassCatalog;
import com.sleepycat.bind.serial.SerialBinding;
import com.sleepycat.bind.serial.StoredClassCatalog;
import com.sleepycat.db.Database;
import com.sleepycat.db.DatabaseConfig;
import com.sleepycat.db.DatabaseEntry;
import com.sleepycat.db.DatabaseException;
import com.sleepycat.db.Environment;
import com.sleepycat.db.EnvironmentConfig;
import com.sleepycat.db.LockMode;
import com.sleepycat.db.OperationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.UUID;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class PersistentFilterStore implements DatabaseFilterStore {
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
       
    protected Database database;
    protected EnvironmentConfig environmentConfig;
    protected File dbFileHome;
    protected String databaseConfigName;
    protected String environmentProviderName;
    protected String directoryStrategyName;
    protected String providedEnvironmentName;
    protected String environmentConfigName;
    
    protected final static String APPLICATION_CONTEXT = "META-INF/applicationContext.xml";  
    protected final static String DB_NAME_PREFIX = "filter";
    
    protected StoredClassCatalog classCatalog;
    private File directory;
    protected Environment environment;
    protected DatabaseConfig databaseConfig;
        
    private AbstractCleanerRunner txnLogCleaner;
    
    /**
     * Shared by every getBytes call, so concurrent calls on one store would interleave writes into
     * the same buffer.
     */
    protected ByteArrayOutputStream bos;
    protected ObjectOutputStream oos;
    
    /**
     * The arguments are bean names looked up in the application context, not objects; nothing is
     * opened until initializeStore runs.
     */
    public PersistentFilterStore(String environmentProvider, String directoryStrategy, String providedEnvironment, String environmentConfig, String databaseConfig) {
		this.environmentProviderName = environmentProvider;
		this.directoryStrategyName = directoryStrategy;
		this.providedEnvironmentName = providedEnvironment;
		this.environmentConfigName = environmentConfig;
		this.databaseConfigName = databaseConfig;
		this.bos = new ByteArrayOutputStream();
		try {
			this.oos = new ObjectOutputStream(this.bos);
		} catch (IOException e) {
			// Rethrown unchecked so construction fails outright instead of leaving oos null.
			throw new IllegalStateException("Cannot obtain an ObjectOutputStream: " + e.getMessage(),e);
		}
	}
    
    public void initializeStore() {
        // A random id gives each store its own database file name.
        createStore(UUID.randomUUID().toString());
    }

    /**
     * Any exception is printed and swallowed, so a failed setup keeps the fields assigned before
     * the failure and leaves the rest unset.
     */
    private void createStore(String id) {
        try {
            ApplicationContext applicationContext = new ClassPathXmlApplicationContext(APPLICATION_CONTEXT);
            
            DefaultEnvironmentProvider environmentProvider = (DefaultEnvironmentProvider) applicationContext.getBean(environmentProviderName);
            SimpleRootDirectoryStrategy directoryStrategy = (SimpleRootDirectoryStrategy) applicationContext.getBean(directoryStrategyName);
            directory = directoryStrategy.getDirectory();
            // mkdir creates only the last path level and its result is ignored, so an existing
            // directory is accepted.
            directory.mkdir();
            // Appends a random UUID to the stored name, so every createStore call asks for a
            // distinct environment, and the field grows longer on each call on the same object.
            providedEnvironmentName += UUID.randomUUID();
            ProvidedEnvironment providedEnvironment = environmentProvider.createProvidedEnvironment(providedEnvironmentName);
            environment = providedEnvironment.getEnvironment();
            dbFileHome = environment.getHome();

            environmentConfig = (EnvironmentConfig) applicationContext.getBean(environmentConfigName);
            databaseConfig = (DatabaseConfig) applicationContext.getBean(databaseConfigName);

            String fileName = DB_NAME_PREFIX + id;
            // Opened with no transaction and no inner database name, so the file name alone
            // identifies it; an id of abc gives filterabc.
            database = environment.openDatabase(null, fileName, null, databaseConfig);
            // The class catalog lives in the same database as the data, and SerialBinding uses it
            // in the typed getValue and store.
            classCatalog = new StoredClassCatalog(database);
            
            // The cleaner runs as its own thread, polling dbFileHome until destroyStore cancels
            // it.
            txnLogCleaner = new TransactionLogCleaner(dbFileHome);
            txnLogCleaner.start();
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }

	public void initializeStore(String id) {
        createStore(id);
    }

    /**
     * Closes the database before its environment, then stops the cleaner; the finally block
     * deletes dbFileHome's contents whether or not those steps threw.
     */
    public void destroyStore() {
        try {
        	if (database != null) {
	           	// close(true) passes noSync, so cached pages are not flushed to disk; the files
	           	// are deleted right afterwards.
	           	database.close(true);
	           	database = null;
        	}
        
        	if (environment != null) {
	            environment.close();
	            environment = null;
        	}
            
            // cancel only clears the flag, and waitForStop then blocks until the cleaner's current
            // sleep ends and its loop exits, which takes up to about four seconds. A
            // DatabaseException from these steps is dropped without output.
            txnLogCleaner.cancel();
            txnLogCleaner.waitForStop();
        } catch (InterruptedException ie){
            ie.printStackTrace();
        } catch (DatabaseException de){
        } finally {
            clearDatabaseFiles(dbFileHome.getAbsolutePath());
        }
    }

    /**
     * Depth-first removal: each subdirectory is emptied recursively before it is deleted, then the
     * directory itself is deleted; failed deletes are ignored.
     */
    private void clearDatabaseFiles(String dirname){
        File clearDir = new File(dirname);

        if (!clearDir.exists())
            return;

        String[] children = clearDir.list();

        for (int i=0; i<children.length; i++) {
            File tmp = new File(clearDir, children[i]);

            if (tmp.isDirectory())
                clearDatabaseFiles(tmp.getAbsolutePath());

            tmp.delete();
        }

        clearDir.delete();
    }

    /**
     * Reads a value written by the typed store: the key bytes come from getBytes and the data is
     * decoded by a SerialBinding for dataType over classCatalog. A missing key or any IO or
     * database error yields null.
     */
    public Object getValue(Object key, Class<?> dataType) {
        try {
            EntryBinding dataBinding = getEntryBinding(classCatalog, dataType);

        	DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
           	DatabaseEntry value = new DatabaseEntry();

           	// Any status other than SUCCESS, not only NOTFOUND, is treated as absent.
           	if (database.get(null, dKey, value, LockMode.DEFAULT) != OperationStatus.SUCCESS){
           		return null;
           	}

            return dataBinding.entryToObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * Returns the stored bytes undecoded, or null if the key is absent or the read fails.
     */
    public byte[] getItem(Object key) {
        try {
        	DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
           	DatabaseEntry bValue = new DatabaseEntry();

           	if (database.get(null, dKey, bValue, LockMode.DEFAULT) == OperationStatus.SUCCESS) {
	           	return bValue.getData();
           	} else {
           		return null;
           	}           
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
	           	
        return null;
    }
	
    /**
     * Returns the key itself, not the stored value, when the key exists; after store("a", x),
     * getValue("a") returns "a".
     */
    public Object getValue(Object key) {
		if (exists(key, null)) {
			return key;
		}
		
		return null;
	}

	/**
	 * Resets both streams so that the result holds only this object's bytes: bos.reset discards
	 * everything written so far, including the stream header the constructor wrote. Without
	 * oos.reset, writing an object a second time would emit a back-reference handle in place of
	 * its full form, and the key bytes would no longer match the stored key.
	 */
	protected byte[] getBytes(Object obj) throws IOException {
		this.oos.reset();
		this.bos.reset();
		
		this.oos.writeObject(obj);
		this.oos.flush();
		
		return bos.toByteArray();
    }

	/**
	 * The value argument is ignored; only the key is looked up, with READ_COMMITTED locking, and
	 * any error counts as absent.
	 */
	public boolean exists(Object key, Object value) {
		OperationStatus status = null; 
		
		try {
			DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
           	DatabaseEntry bValue = new DatabaseEntry();

           	status = database.get(null, dKey, bValue, LockMode.READ_COMMITTED);
           	
           	if (status == OperationStatus.NOTFOUND) {
           		return false;
           	} else if (status != OperationStatus.SUCCESS) {
           		return false;
           	} else {
           		return true;
           	}
        } catch (IOException e) {
            e.printStackTrace();
    		return false;
        } catch (DatabaseException e) {
            e.printStackTrace();
    		return false;
        }
	}

	/**
	 * Untyped write: both key and value go through getBytes, so values stored here are in
	 * getBytes' format rather than the class-catalog format the typed getValue decodes; getItem
	 * returns them raw.
	 */
	public void store(Object key, Object value) {
        try {
           	DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
           	DatabaseEntry dValue = new DatabaseEntry(getBytes(value));

           	// put replaces the value of an existing key unless the configured database allows
           	// duplicates.
           	database.put(null, dKey, dValue);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Prints the error and returns null when SerialBinding throws IllegalArgumentException.
	 */
	protected EntryBinding getEntryBinding(StoredClassCatalog classCatalog, Class<?> dataType){
		try {
            return new SerialBinding((ClassCatalog) classCatalog, dataType);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
            return null;
        }
    }

	/**
	 * Typed write: the value is encoded by a SerialBinding over classCatalog, which is the format
	 * the typed getValue reads back with the same dataType.
	 */
	public void store(Object key, Object value, Class<?> dataType) {
        try {
            EntryBinding dataBinding = getEntryBinding(classCatalog, dataType);
            
           	DatabaseEntry dKey = new DatabaseEntry(getBytes(key));
            DatabaseEntry dValue = new DatabaseEntry();
            
            dataBinding.objectToEntry(value, dValue);
            database.put(null, dKey, dValue);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DatabaseException e) {
            e.printStackTrace();
        }
	}
	
	public Database getDatabase() {
		return this.database;
	}
	
	/**
	 * Closes the shared streams when the object is garbage collected; no other method closes them.
	 */
	protected void finalize() throws Throwable {
		this.oos.close();
		this.bos.close();
	}
}
