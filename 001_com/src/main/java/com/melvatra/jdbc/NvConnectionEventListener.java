package com.melvatra.jdbc;

import java.sql.SQLException;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

/**
 * Returns pooled connections to an NvPoolDataSource on logical close and discards them on error;
 * with any other data source events are ignored.
 */
public class NvConnectionEventListener implements ConnectionEventListener {
	
    private DataSource m_datasource = null;

    /**
     * Default ctor.
     */
	public NvConnectionEventListener(){
	}
	
    /**
     * Ctor.
     * @param dataSource - The DataSource to use.
     */
    public NvConnectionEventListener(DataSource dataSource){
        m_datasource = dataSource;
    }
    
	/**
	 * This method is invoked when an event is reported by PooledConnection
	 * to tell all the connection listeners, that the logical connection is being closed.
	 * @param event - the ConnectionEvent. 
	 */
	public void connectionClosed(ConnectionEvent event) {
		
		// SQL errors while returning the connection are swallowed, so a failed release never
		// reaches the code closing its logical handle.
		try{
			if ((m_datasource != null) && (m_datasource instanceof NvPoolDataSource)) {
			    PooledConnection pooledConnection = (PooledConnection)(event.getSource());
			    ((NvPoolDataSource)m_datasource).freePooledConnection(pooledConnection);
			}
		}
		catch(SQLException e){
		}
	}

	/**
	 * This method is invoked when an event is reported by PooledConnection
	 * to tell all the connection listeners, that the logical connection has an error.
	 * The pooled connection is then closed.
	 * @param event - the ConnectionEvent. 
	 */
	public void connectionErrorOccurred(ConnectionEvent event) {
		
		// A connection that reported an error is closed rather than freed, so it is never handed
		// out again.
		try{
			if ((m_datasource != null) && (m_datasource instanceof NvPoolDataSource)) {
			    PooledConnection pooledConnection = (PooledConnection)(event.getSource());
			    ((NvPoolDataSource)m_datasource).closePooledConnection(pooledConnection);
			}
		}
		catch(SQLException e){
		}
	}
}
