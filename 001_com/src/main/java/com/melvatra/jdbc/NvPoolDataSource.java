package com.melvatra.jdbc;

import java.io.PrintStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Stack;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * Pool front end. Idle PooledConnections wait on a stack, and each one checked out gets this data
 * source's listener until it is freed or closed.
 */
public class NvPoolDataSource extends NvDataSource implements NvDataSourceInt,
		Serializable, Referenceable {

	private ConnectionPoolDataSource m_cpds = null;
	private ConnectionEventListener m_listener = null;
	private Context m_ctx = null;
	private Stack<PooledConnection> m_cachedPooledConnections = new Stack<PooledConnection>();
	private Hashtable<PooledConnection, PooledConnection> m_activePooledConnections = new Hashtable<PooledConnection, PooledConnection>();
	protected int m_iInitialPoolSize = NvPoolDataSource.DEFAULT_INITIAL_POOL_SIZE;
	protected int m_iMinPoolSize = NvPoolDataSource.DEFAULT_MIN_POOL_SIZE;
	protected int m_iMaxPoolSize = NvPoolDataSource.DEFAULT_MAX_POOL_SIZE;
	protected static int DEFAULT_INITIAL_POOL_SIZE = 0;
	protected static int DEFAULT_MIN_POOL_SIZE = 0;
	protected static int DEFAULT_MAX_POOL_SIZE = 10;
	protected boolean m_isPoolStared = false;

	public NvPoolDataSource() {
		super();
		m_listener = new NvConnectionEventListener(this);
	}

	/**
	 * Attempts to establish a connection with the data source that this
	 * <code>DataSource</code> object represents.
	 * 
	 * @return a connection to the data source
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	@Override
	public synchronized Connection getConnection() throws SQLException {
		// The pool is built on the first request, so pool sizes and the data source name set
		// before then take effect. After that, m_cpds is never looked up again here.
		if (!m_isPoolStared) {
			m_cpds = getConnectionPoolDataSource();
			initPool();
			m_isPoolStared = true;
		}
		PooledConnection pooledConnection;
		// An idle connection is reused when one is cached; otherwise a new one is made.
		// m_iMaxPoolSize caps only the idle stack, not how many connections are checked out.
		if (m_cachedPooledConnections.empty()) {
			pooledConnection = m_cpds.getPooledConnection();
		} else {
			pooledConnection = m_cachedPooledConnections.pop();
		}
		// The listener is added on each checkout and removed again on free or close, so
		// connections sitting on the idle stack carry no listener.
		pooledConnection.addConnectionEventListener(m_listener);
		m_activePooledConnections.put(pooledConnection, pooledConnection);
		return pooledConnection.getConnection();
	}

	/**
	 * Attempts to establish a connection with the data source that this
	 * <code>DataSource</code> object represents.
	 * 
	 * @param user
	 *            the database user on whose behalf the connection is being
	 *            made
	 * @param password
	 *            the user's password
	 * @return a connection to the data source
	 * @exception SQLException
	 *                if a database access error occurs
	 */
	@Override
	public synchronized Connection getConnection(String user, String password)
			throws SQLException {
		// The credentials are stored on this data source for later calls too. A JNDI-found pool
		// source receives them only when the pool first starts.
		setUser(user);
		setPassword(password);
		return getConnection();
	}

	/**
	 * @param cpds
	 *            the ConnectionPoolDataSource that the data source uses
	 * @throws SQLException
	 * @see ConnectionPoolDataSource
	 */
	public synchronized void setConnectionPoolDataSource(
			ConnectionPoolDataSource cpds) throws SQLException {
		// A source set before the first getConnection() is replaced when the pool starts. One set
		// afterwards is used for every later new connection.
		m_cpds = cpds;
	}

	/**
	 * Sets initial pool size.
	 * 
	 * @param initialPoolSize
	 *            size to be set.
	 * @see #getInitialPoolSize
	 * @see #getDefaultInitialPoolSize
	 */
	public synchronized void setInitialPoolSize(int initialPoolSize)
			throws SQLException {
		m_iInitialPoolSize = initialPoolSize;
	}

	/**
	 * Returns initial pool size.
	 * 
	 * @return initial pool size.
	 * @see #getDefaultInitialPoolSize
	 */
	public synchronized int getInitialPoolSize() {
		return m_iInitialPoolSize;
	}

	/**
	 * Sets minimum pool size.
	 * 
	 * @param minPoolSize
	 *            size to be set.
	 * @see #getMinPoolSize
	 * @see #getDefaultMinPoolSize
	 */
	public synchronized void setMinPoolSize(int minPoolSize) throws SQLException {
		m_iMinPoolSize = minPoolSize;
		// Before start, initPool applies the minimum. After start, the idle stack is topped up to
		// the minimum capped at the maximum: min 5 with max 3 fills to 3.
		if (m_isPoolStared) {
			int poolSizeToCheck = (m_iMinPoolSize > m_iMaxPoolSize) ? m_iMaxPoolSize
					: m_iMinPoolSize;
			int currSize = m_cachedPooledConnections.size();
			// Only idle connections are counted, so checked-out ones do not count toward the
			// minimum.
			while (currSize < poolSizeToCheck) {
				PooledConnection pooledConnection = m_cpds.getPooledConnection();
				m_cachedPooledConnections.push(pooledConnection);
				++currSize;
			}
		}
	}

	/**
	 * Returns minimum pool size.
	 * 
	 * @return minimum pool size.
	 * @see #getDefaultMinPoolSize
	 */
	public synchronized int getMinPoolSize() {
		return m_iMinPoolSize;
	}

	/**
	 * Sets maximum pool size
	 * 
	 * @param maxPoolSize
	 *            size to be set.
	 * @see #getMaxPoolSize
	 * @see #getDefaultMaxPoolSize
	 */
	public synchronized void setMaxPoolSize(int maxPoolSize) throws SQLException {
		m_iMaxPoolSize = maxPoolSize;
		if (m_isPoolStared) {
			int currSize = m_cachedPooledConnections.size();
			// Surplus idle connections are closed from the top of the stack: 7 idle with max 4
			// closes 3. Checked-out connections are capped later, when freePooledConnection
			// returns them.
			for (int i = maxPoolSize; i < currSize; ++i) {
				m_cachedPooledConnections.pop().close();
			}
		}
	}

	/**
	 * Returns maximum pool size.
	 * 
	 * @return maximum pool size.
	 * @see #getDefaultMaxPoolSize
	 */
	public synchronized int getMaxPoolSize() {
		return m_iMaxPoolSize;
	}

	/**
	 * Returns default initial pool size.
	 * 
	 * @return default initial pool size.
	 * @see #getInitialPoolSize
	 * @see #setInitialPoolSize
	 */
	public static int getDefaultInitialPoolSize() {
		return DEFAULT_INITIAL_POOL_SIZE;
	}

	/**
	 * Returns default minimum pool size.
	 * 
	 * @return default minimum pool size.
	 * @see #getMinPoolSize
	 * @see #setMinPoolSize
	 */
	public static int getDefaultMinPoolSize() {
		return DEFAULT_MIN_POOL_SIZE;
	}

	/**
	 * Returns default maximum pool size.
	 * 
	 * @return default maximum pool size.
	 * @see #getMaxPoolSize
	 * @see #setMaxPoolSize
	 */
	public static int getDefaultMaxPoolSize() {
		return DEFAULT_MAX_POOL_SIZE;
	}

	/**
	 * Returns active pool size.
	 * 
	 * @return active pool size.
	 */
	public int getActiveSize() {
		// Connections checked out and not yet freed or closed.
		return m_activePooledConnections.size();
	}

	/**
	 * Returns pool size.
	 * 
	 * @return pool size.
	 */
	public int getPoolSize() {
		// Idle cached connections only.
		return m_cachedPooledConnections.size();
	}

	@Override
	public synchronized Reference getReference() throws NamingException {
		Reference ref = new Reference(this.getClass().getName(),
				"com.melvatra.jdbc.NvDataSourceFactory", null);
		addReferenceProperties(ref);

		// Sizes equal to the defaults are left out of the reference, so a missing entry stands for
		// the default.
		if (getInitialPoolSize() != getDefaultInitialPoolSize()) {
			ref.add(new StringRefAddr("initialPoolSize",
					Integer.toString(getInitialPoolSize())));
		}
		if (getMinPoolSize() != getDefaultMinPoolSize()) {
			ref.add(new StringRefAddr("minPoolSize",
					Integer.toString(getMinPoolSize())));
		}
		if (getMaxPoolSize() != getDefaultMaxPoolSize()) {
			ref.add(new StringRefAddr("maxPoolSize",
					Integer.toString(getMaxPoolSize())));
		}
		return ref;
	}

	/**
	 * A returned connection goes back on the idle stack while the stack is below m_iMaxPoolSize;
	 * otherwise it is closed.
	 */
	public synchronized void freePooledConnection(PooledConnection pooledConnection)
			throws SQLException {
		pooledConnection.removeConnectionEventListener(m_listener);
		m_activePooledConnections.remove(pooledConnection);
		if (m_cachedPooledConnections.size() < m_iMaxPoolSize) {
			m_cachedPooledConnections.push(pooledConnection);
		} else {
			killPooledConnection(pooledConnection);
		}
	}

	/**
	 * For a connection that must not be reused: it is closed whatever the pool size.
	 */
	public synchronized void closePooledConnection(PooledConnection pooledConnection)
			throws SQLException {
		pooledConnection.removeConnectionEventListener(m_listener);
		m_activePooledConnections.remove(pooledConnection);
		killPooledConnection(pooledConnection);
	}

	private void killPooledConnection(PooledConnection pooledConnection)
			throws SQLException {
		pooledConnection.close();
		pooledConnection = null;
	}

	private void initPool() throws SQLException {
		// Start size is max(min, initial) capped by max. Initial 2, min 4, max 3 creates 3
		// connections up front.
		int initialPoolSize = (m_iMinPoolSize > m_iInitialPoolSize) ? m_iMinPoolSize
				: m_iInitialPoolSize;
		if (initialPoolSize > m_iMaxPoolSize)
			initialPoolSize = m_iMaxPoolSize;
		int currSize = m_cachedPooledConnections.size();
		while (currSize < initialPoolSize) {
			PooledConnection pooledConnection = m_cpds.getPooledConnection();
			m_cachedPooledConnections.push(pooledConnection);
			++currSize;
		}
	}

	private ConnectionPoolDataSource getConnectionPoolDataSource()
			throws SQLException {
		ConnectionPoolDataSource cpds = null;
		// A JNDI name takes priority. A failed lookup is only logged and falls through to a local
		// source built from the connect properties, server name and port.
		if (getDataSourceName() != null) {
			try {
				m_ctx = new InitialContext();
				cpds = (ConnectionPoolDataSource) m_ctx
						.lookup(getDataSourceName());
			} catch (NamingException e) {
				printNamingException(e);
			}
		}
		// A looked-up source must implement NvDataSourceInt, or the casts below throw
		// ClassCastException.
		if (cpds == null) {
			cpds = new NvConnectionPoolDataSource(m_connectProperties);
			((NvDataSourceInt) cpds).setServerName(getServerName());
			((NvDataSourceInt) cpds).setPortNumber(m_portNumber);
		} else {
			((NvDataSourceInt) cpds).setUser(getUser());
			((NvDataSourceInt) cpds).setPassword(getPassword());
		}
		return cpds;
	}

	/**
	 * Print the Exception to the log
	 */
	private final static void printNamingException(NamingException ne) {
		// Falls back to standard output when no DriverManager log stream is set.
		PrintStream out = DriverManager.getLogStream();
		if (out == null)
			out = System.out;
		out.println("Message:  " + ne.getMessage());
		out.println("");
	}
}
