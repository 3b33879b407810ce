package com.ibm.nex.executor.component;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.component.Credentials;
import com.ibm.nex.datastore.component.DatastoreComponent;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.DatastoreProvider;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.oracle.OracleSession;
import com.ibm.nex.datastore.component.jdbc.sybase.SybaseSession;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.UserCredentials;

import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.EMap;

/**
 * <pre>
 * SessionPool
 * 
 * This class implements a session pool for data store sessions. It provides two methods: <code>acquire</code> and 
 * <code>release</code>.  The job of <code>acquire</code> is to either obtain a pooled session (if one exists) or
 * to create a new one if not found in the pool.  Note that a pooled session is a <code>Session</code> that 
 * already exists for the requested data store and that the same <code>Session</code> may be returned for some time 
 * before it is logically "closed" (i.e. the <code>release</code> takes the session back out
 * of use).  Only after the <code>Session</code> is idle for some time does it actually get removed from the
 * pool and closed.
 * 
 * </pre>
 */
@SuppressWarnings("nls")
public class SessionPool extends AbstractLifecycle {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.executor.component/src/main/java/com/ibm/nex/executor/component/SessionPool.java,v 1.5 2008/12/22 15:44:25 builduser Exp $"; //$NON-NLS-1$

    /**
     * Eclipse Data Tools Platform data store property for connection URL
     */
    public static final String DTP_URL_CONNECTION_PROPERTY = "org.eclipse.datatools.connectivity.db.URL";
    
    public static final String DTP_DRIVER_CLASS_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.driverClass";

    public static final String SESSION_POOL_LOOKUP_DATA_STORE_PROPERTY = "com.ibm.nex.sessionPool.lookupDataStoreProperty";
    
    private static final long DEFAULT_IDLE_TIMEOUT = 60000;

    private static final long DEFAULT_REAP_INTERVAL = 300000;
    
    private static final String DRIVER_CLASS_NAME_PROPERTY = "driverClassName";

    private Hashtable<String, SessionReference> sessionCache;

    private DatastoreComponent datastoreComponent;

    private long idleTimeout = -1;

    private long reapInterval;

    private ScheduledExecutorService executorService;

    private ScheduledFuture<?> sessionReaperFuture;

    /**
     * Create a SessionPool.
     *  
     */
    public SessionPool() {
        sessionCache = new Hashtable<String, SessionReference>();
    }

    /**
     * <p>
     * Returns the datastore component
     * 
     * @return the datastore component
     * 
     */
    public DatastoreComponent getDatastoreComponent() {
        return datastoreComponent;
    }

    /**
     * <p>
     * Sets the datastore component
     * 
     * @param datastoreComponent
     *            the datastore component to set
     * 
     */
    public void setDatastoreComponent(DatastoreComponent datastoreComponent) {
        if (this.datastoreComponent != null) {
            throw new IllegalStateException(
                    "The datastore component has already been set"); //$NON-NLS-1$
        }

        if (datastoreComponent == null) {
            throw new IllegalArgumentException(
                    "The argument 'datastoreComponent' is null"); //$NON-NLS-1$
        }

        this.datastoreComponent = datastoreComponent;
    }

    /**
     * <p>
     * Returns the idle timeout
     * 
     * @return the idleTimeout
     * 
     */
    public long getIdleTimeout() {
        return idleTimeout;
    }

    /**
     * <p>
     * Sets the idle timeout
     * 
     * @param idleTimeout
     *            the idleTimeout to set
     * 
     */
    public void setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    /**
     * <p>
     * Returns the reap interval
     * 
     * @return the reapInterval
     * 
     */
    public long getReapInterval() {
        return reapInterval;
    }

    /**
     * <p>
     * Sets the reap interval
     * 
     * @param reapInterval
     *            the reapInterval to set
     * 
     */
    public void setReapInterval(long reapInterval) {
        this.reapInterval = reapInterval;
    }

    /**
     * <p>
     * Returns a session for the specified <code>DataStore</code> and user name.
     * If a <code>Session</code> for the <code>DataStore</code> already exists,
     * it will be returned.
     * 
     * @param dataStore
     *            the data store
     * @param userName
     *            the user name, may be <code>null</code>
     * @return a session
     * @throws SessionPoolException
     *             the Session pool exception
     */
    public Session acquire(DataStore dataStore, String userName)
            throws SessionPoolException {

        // Sessions are pooled by data store name only, so two data stores with the same name share
        // one cache entry, and the user name plays no part in the key.
        String id = dataStore.getName();

        SessionReference sessionReference;

        Session cachedSession = null;

        synchronized (sessionCache) {
            // Grab the session from the cache if it exists
            sessionReference = sessionCache.get(id);

            // If we found a cached SessionReference increment our use count and
            // grab our Session instance from that
            if (sessionReference != null) {
                // The count is raised even when the cached session is then passed over for a fresh
                // user session below, so release must still be called once for every acquire to bring
                // the count back down.
                sessionReference.incrementCount();
                cachedSession = sessionReference.getSession();
            }
        }

        // If we have no cached Session, create the appropriate Session, then
        // return or cache it depending on if the session is native to the agent
        if (cachedSession == null) {

            // A fresh session is only created when nothing is cached for this name. A
            // SessionPoolException from the URL, provider or credentials checks reaches the caller
            // before anything is cached.
            Session session = createSession(dataStore, userName);

            // If the session isn't based on JDBC, then we don't do any pooling
            if (session instanceof NativeSession) {
                // Native sessions are never cached, and release closes them directly, so each
                // acquire gives a new one.
                return session;

            }

            // Oracle and Sybase sessions are only pooled for lookup data stores
            if (session instanceof OracleSession || session instanceof SybaseSession) {
            	// If the session is based on JDBC, and NOT a lookup session, just return
            	// the newly created session, and don't cache it.
            	if (!isLookupDataStore(dataStore)) {
            		// Uncached Oracle and Sybase sessions have no cache entry and are closed by
            		// release.
            		return session;
            	}
            }
            
            // Otherwise cache it for reuse and increment our use count
            SessionReference reference = new SessionReference(session);
            // The count starts at 1 for this first acquire. Without it, the first release would
            // leave the count at 0 without ever having counted a use.
            reference.incrementCount();
            // The get and put are separate Hashtable calls, so two threads acquiring the same new
            // name at once may each create a session. The later put replaces the earlier
            // reference, and the earlier session is then never reaped.
            sessionCache.put(id, reference);
            return session;
        }

        // If our session is JDBC based, check to see if it is the default pooled Session
        if (cachedSession instanceof OracleSession || cachedSession instanceof SybaseSession) {
            
        	// If it was the default pooled cache, then we may or may not need a new
        	// one based on whether it is a lookup session or a user session
        	if (!isLookupDataStore(dataStore)) {
        		// If it is a user session create a new session
        		return createSession(dataStore, userName);
        	}

        }
        
        // Otherwise return the pooled session
        return cachedSession;
    }


    /**
     * <p>
     * Releases an acquired session. If a <code>Session</code> is not released,
     * the following behavior can be expected:
     * <ul>
     * <li>The <code>Session</code> may never be reaped giving a resource leak.
     * </ul>
     * 
     * @param dataStore
     *            the data store
     * @param session
     *            the session to release
     * @throws SessionPoolException
     *             the Session pool exception
     */
    public void release(DataStore dataStore, Session session)
            throws SessionPoolException {
        // A null session is ignored, so release can be called unconditionally in a finally block
        // after a failed acquire.
        if (session == null) {
            return;
        }

        // If the session isn't based on JDBC, then we never pool, so just release
        // the session by closing it
        if (session instanceof NativeSession) {
            if (session.isOpen()) {
                try {
                    session.close();

                } catch (DatastoreException e) {
                    throw new SessionPoolException(4911, null, //$NON-NLS-1$
                            "Unable to close native session", e);
                }
            }
            
            return;
        }
        
        // Get our data store id
        String id = dataStore.getName();

        // Find the SessionReference for the cached Session
        SessionReference sessionReference = sessionCache.get(id);

        // When a cached reference exists, release counts down. A session passed in that is not the
        // cached one, such as a user session created beside a cached Oracle or Sybase session, is
        // closed here.
        if (sessionReference != null) {
            // Decrement the use count of the SessionReference. If the use count
            // has reached zero, record the idle time when it falls to zero.
            int count = sessionReference.decrementCount();
            if (count == 0) {
                // The idle time is set only when the count reaches zero, and the reaper measures
                // the idle timeout from this moment.
                sessionReference.setIdleTime(Calendar.getInstance());
            }
            if (session != sessionReference.getSession() && session.isOpen()) {
                try {
                    session.close();
                } catch (DatastoreException e) {
                    throw new SessionPoolException(4911, null, //$NON-NLS-1$
                            "Unable to close native session", e);
                }
            }
        } else {
        		// Otherwise, if we got no SessionReference, an uncached Oracle
        		// or Sybase session is released by closing it
        		if (session instanceof OracleSession || session instanceof SybaseSession) {
        			if (session.isOpen()) {
        				try {
        					session.close();
        				} catch (DatastoreException e) {
        					throw new SessionPoolException(4911, null, //$NON-NLS-1$
        							"Unable to close native session", e);
        				}
        			}

        			return;

        		}
       }
    }

    /**
     * <p>
     * Initializes the <code>SessionPool</code>. This method will be called when
     * the component is started.
     * 
     */
    protected void doInit() {
        if (datastoreComponent == null) {
            throw new IllegalStateException(
                    "The datastore component has not been set"); //$NON-NLS-1$
        }

        // A negative value means the idle timeout was never set and defaults to 60000 ms. Zero
        // stays zero, and then any idle session is reaped on the next run.
        if (idleTimeout < 0) {
            idleTimeout = DEFAULT_IDLE_TIMEOUT;
        }

        // Only zero is replaced with the default of 300000 ms. A negative interval makes
        // scheduleAtFixedRate throw IllegalArgumentException.
        if (reapInterval == 0) {
            reapInterval = DEFAULT_REAP_INTERVAL;
        }

        // Create the repeating task that will reap idle Sessions
        executorService = Executors.newScheduledThreadPool(1);
        // The first reap runs 10 ms after start and then every reapInterval. With the defaults, a
        // session idle for just over 60 s may stay open up to about 300 s more before a run finds
        // it.
        sessionReaperFuture = executorService.scheduleAtFixedRate(
                new SessionReaper(), 10L, reapInterval, TimeUnit.MILLISECONDS);
    }

    /**
     * <p>
     * Destroys the <code>SessionPool</code>. This method will be called when
     * the component is being stopped.
     * 
     */
    protected void doDestroy() {
        // Cancel our repeating reap task
        sessionReaperFuture.cancel(true);

        // Close our repeating thread
        executorService.shutdown();

        // Close our open sessions
        if (sessionCache.size() > 0) {
            // Sessions are closed without regard to their use count, so sessions still acquired
            // are closed as well. The cache is not cleared afterwards.
            Collection<SessionReference> sessionReferences = sessionCache.values();
            Iterator<SessionReference> iterator = sessionReferences.iterator();
            while (iterator.hasNext()) {
                SessionReference sessionReference = iterator.next();

                try {
                    // A close failure is logged and the loop continues, so one bad session does
                    // not stop the rest from closing.
                    sessionReference.getSession().close();
                } catch (DatastoreException e1) {
                    debug(String.format("Failed to close Session %s",
                            e1.getLocalizedMessage()));
                    // Ignore
                }

            }
        }
    }

    /**
     * <p>
     * Creates a session for the specified <code>DataStore</code> and user name.
     * 
     * @param dataStore
     *            the data store
     * @param userName
     *            the user name
     * @return the session
     * @throws SessionPoolException
     *             the Session pool exception
     */
    protected Session createSession(DataStore dataStore, String userName)
            throws SessionPoolException {
        String url = null;
        String driverClassName = null;
        SessionRequestInfo sessionRequestInfo = new SessionRequestInfo();

        EMap<String, String> properties = dataStore.getProperties();
        debug("Creating session for data Store " + dataStore.getName() + " and user " + userName);
        Set<String> propertyNames = properties.keySet();
        // Only the two connectivity keys are taken out of the properties. Every other property,
        // including the lookup marker, is passed through to the provider.
        for (String property : propertyNames) {
        	
        	// If the property is the URL property, save it
            if (property.equals(DTP_URL_CONNECTION_PROPERTY)) {
                url = properties.get(property);
                debug("createSession found data store URL: " + (url != null ? url : "<null>"));
            }
            // Else if the property is the driver class property, save it separately
            else if (property.equals(DTP_DRIVER_CLASS_NAME_PROPERTY)) {
            	driverClassName = properties.get(property);
                debug("createSession found driver class name: " + (driverClassName != null ? driverClassName : "<null>"));
            }
            // Else if the property is some other property put it in the session request
            else {
            	String propertyValue = properties.get(property);
            	debug("createSession adding value for property " + property + " : " + (propertyValue != null ? propertyValue : "<null>"));
                sessionRequestInfo.addProperty(property,  propertyValue);
            }
        }

        // If the data store URL is not set, throw an exception
        if (url == null) {
            debug("Data store URL is null, so throwing SessionPoolException");
            // The URL is required because the provider is chosen by URL alone.
            throw new SessionPoolException(4701, null, //$NON-NLS-1$
                    "The datastore configuration URL is null"); //$NON-NLS-1$
        }

        DatastoreProvider datastoreProvider = datastoreComponent
                .getProviderForURL(url);

        // If no suitable provider is found, throw an exception
        if (datastoreProvider == null) {
            debug("DatastoreProvider is null, so throwing SessionPoolException.  Could not get datastore provider for URL " + url +
            	  " from datastoreComponent: " + datastoreComponent.getClass().getCanonicalName());
            throw new SessionPoolException(4702,
                    new String[] { url },
                    String.format(
                            "No datastore provider available for URL '%s'", url)); //$NON-NLS-1$
        }

        // Set our URL into the SessionRequestInfo, and add credentials so we
        // know who is making the request
        sessionRequestInfo.setURL(url);
        Credentials credentials = getCredentials(dataStore, userName);
        sessionRequestInfo.setCredentials(credentials);
        
        // If we had a driver class name, add it to our request
        if (driverClassName != null) {
        	// The driver class is passed under a different key from the one it was stored under in
        	// the data store.
        	sessionRequestInfo.addProperty(DRIVER_CLASS_NAME_PROPERTY, driverClassName);
        }

        // Finally, create the session (the DatastoreProvider for the URL
        // determines the exact Session type to be used)
        try {
        	debug("Calling/Returning value from " + datastoreProvider.getClass().getCanonicalName() + ".createSession()");
            return datastoreProvider.createSession(sessionRequestInfo);
        } catch (DatastoreException e) {
            warn(String.format("Failed to create a Session %s",
                    e.getLocalizedMessage()));
            // The DatastoreException is not attached as the cause, so only its message in the
            // warning log is kept.
            throw new SessionPoolException(4703,
                    new String[] { url },
                    String.format(
                            "Unable to create session for URL '%s'", url)); //$NON-NLS-1$
        } catch (RuntimeException ex) {
            // Runtime failures are logged and then rethrown unchanged instead of being wrapped.
            warn(4703, String.format("Failed to create a Session %s", ex.getLocalizedMessage()), new String[]{});
            throw ex;

        }

    }

    /**
     * <p>
     * Returns the data store credentials for the specified user name, or empty
     * credentials if the user name is <code>null</code>.
     * 
     * @param dataStore
     *            the data store
     * @param userName
     *            the user name, may be <code>null</code>
     * @return the credentials
     * @throws SessionPoolException
     *             if credentials could not be found in the data store for the
     *             specified user name
     */
    protected Credentials getCredentials(DataStore dataStore, String userName)
            throws SessionPoolException {
        // If user name is null, return empty credentials
        Credentials credentials = new Credentials();

        // With a null user name, empty credentials are returned without looking at the data
        // store's user at all.
        if (userName != null) {
            UserCredentials user = dataStore.getUser();

            // If no user credentials are found in the data store, throw an exception
            if (user == null) {
                throw new SessionPoolException(4704, null, //$NON-NLS-1$
                        "No credentials found in data store"); //$NON-NLS-1$
            }

            // When the stored user name is null, it is compared as "", so any non-empty requested
            // name fails with 4705.
            byte[] userNameBytes = (user != null) ? user.getUsername() : null;

            // If the user name in the data store does not match the one
            // specified, throw an exception
            if (!userName.equals((userNameBytes != null) ? new String(
                    userNameBytes) : "")) { //$NON-NLS-1$
                throw new SessionPoolException(4705, 
                		new String [] { userName },
                        String.format("The credentials for user '%s' not found", userName)); //$NON-NLS-1$
            }

            credentials.setUser(userName);

            // If a password is specified in the data store, obtain the
            // credentials and decrypt them
            if (user.getPassword() != null) {
                // The password is only set when one is stored. Otherwise the credentials carry the
                // user name alone.
                credentials.setPassword(decryptValue(user.getPassword()));
            }
        }

        return credentials;
    }

    /**
     * <p>
     * Decrypts the specified bytes passed mainly for decrypting passwords
     * 
     * @param bytes
     *            the bytes to decrypt
     * 
     */
    protected String decryptValue(byte[] bytes) throws SessionPoolException {
        Cryptor cryptor = CryptorFactory.getInstance().getDefaultCryptor();
        try {
            // The decrypted bytes are read as UTF-8. Any decryption or decoding failure is
            // reported as 4706 with its cause attached.
            return new String(cryptor.decrypt(bytes), "UTF-8"); //$NON-NLS-1$
        } catch (Exception e) {
            throw new SessionPoolException(4706, null, //$NON-NLS-1$
                    "Could not decrypt credentials", e); //$NON-NLS-1$
        }
    }
    
    private boolean isLookupDataStore (DataStore dataStore) {
        boolean isLookup = false;

        try {  
        	// A missing property or a non-String value throws, and the catch turns that into
        	// false. Only the text "true", in any case, marks a lookup data store.
        	isLookup = dataStore.getProperties().get(SESSION_POOL_LOOKUP_DATA_STORE_PROPERTY).equalsIgnoreCase("true");
        
        } catch (Throwable t) {}
        
        return isLookup;
    }
    
    public static void markAsLookupDataStore(DataStore dataStore) {
        // This adds an entry each time it is called, so calling it twice adds the marker twice.
        dataStore.getProperties().add(ServiceModelHelper.createStringToStringMapEntry(SESSION_POOL_LOOKUP_DATA_STORE_PROPERTY, "true"));
    }

    /**
     * <p>
     * SessionReference
     * 
     * This inner class is a wrapper around the actual Session, and contains the
     * following additional pieces of information:
     * <ul>
     * <li>The use count. This is a count of the number of open acquires for the
     * Session. The use count must be incremented before the Session is returned
     * and must be decremented when the Session is released.
     * <li>The time when the acquired count fell to zero. This will be used to
     * determine if the Session is a candidate for reaping or not.
     * </ul>
     * 
     */
    class SessionReference {
        private int count = 0;

        private Session session;

        private Calendar idleTime;

        public SessionReference(Session session) {
            this.session = session;
        }

        /**
         * Returns the count
         * 
         * @return the count
         * 
         */
        public int getCount() {
            return count;
        }

        /**
         * Increments the count
         * 
         * @return the count
         * 
         */
        synchronized public int incrementCount() {
            return ++count;
        }

        /**
         * Decrements the count
         * 
         * @return the count
         * 
         */
        synchronized public int decrementCount() {
            // The count never goes below zero, so extra releases are harmless to the counter.
            if (count > 0) {
                --count;
            }

            return count;
        }

        /**
         * Returns the session
         * 
         * @return the session
         * 
         */
        public Session getSession() {
            return session;
        }

        /**
         * Sets the session
         * 
         * @param session
         *            the session to set
         * 
         */
        public void setSession(Session session) {
            this.session = session;
        }

        /**
         * Returns the time the session became idle
         * 
         * @return the idle time
         * 
         */
        public Calendar getIdleTime() {
            return idleTime;
        }

        /**
         * Sets the time the session became idle
         * 
         * @param idleTime
         *            the idle time to set
         * 
         */
        public void setIdleTime(Calendar idleTime) {
            this.idleTime = idleTime;
        }

        /**
         * Returns <code>true</code> if the session is idle; <code>false</code>
         * otherwise
         * 
         * @return <code>true</code> if the session is idle; <code>false</code>
         *         otherwise
         * 
         */
        public boolean isIdle() {
            // The count is read here without synchronization, while it is only changed inside the
            // synchronized methods.
            if (count == 0) {
                return true;
            }

            return false;
        }

        /**
         * Returns <code>true</code> if the receiver is reapable;
         * <code>false</code> otherwise
         * 
         * @param idleTimeout
         *            the idle timeout
         * @return <code>true</code> if the receiver is reapable;
         *         <code>false</code> otherwise
         */
        public boolean isReapable(long idleTimeout) {
            // If the session is not idle, it is not reapable
            if (!isIdle()) {
                return false;
            }

            // If idle time has never been set, start it now
            if (idleTime == null) {
            	// A reference that has never been released reaches here only if its count is zero,
            	// so the clock starts now and the session lives at least one more idle timeout.
            	idleTime = Calendar.getInstance();
            }
            
            // If the receiver has been idle longer than the timeout, it is reapable
            if (Calendar.getInstance().getTimeInMillis() - idleTime.getTimeInMillis() > idleTimeout) {
                return true;
            }

            return false;
        }
    }

    /**
     * This runs on the single scheduler thread while acquire may be running at the same time. The
     * reapable check and the reap are made while holding the cache lock, which acquire also holds
     * across its get and incrementCount.
     */
    class SessionReaper implements Runnable {
        public SessionReaper() {
            super();
        }

        /**
         * @see java.lang.Runnable#run()
         */
        public void run() {
            // Get the list of sessions keys
            Enumeration<String> keys = sessionCache.keys();

            // For each session key, get the SessionReference. If the
            // SessionReference is reapable, reap it
            while (keys.hasMoreElements()) {
                // Hashtable key enumerations do not fail fast, so removing entries in reap during
                // this loop is allowed.
                String key = keys.nextElement();
                // The reference may already have been removed or replaced after the keys were
                // enumerated. A null here ends the run with a NullPointerException, and
                // scheduleAtFixedRate then stops all later runs.
                synchronized (sessionCache) {
                    SessionReference sessionReference = sessionCache.get(key);
                    if (sessionReference.isReapable(idleTimeout)) {
                        reap(key, sessionReference);
                    }
                }
            }
        }

        private void reap(String key, SessionReference sessionReference) {
            // Close the session so that it will not be used any more
            try {
                // Closing comes before removal, so a close failure is only logged and the entry is
                // still removed.
                sessionReference.getSession().close();
            } catch (DatastoreException e) {
                debug(String.format("Failed to close Session %s", //$NON-NLS-1$
                        e.getLocalizedMessage()));
                // Ignore
            }

            // Remove the session from the pool
            sessionCache.remove(key);
        }
    }

}
