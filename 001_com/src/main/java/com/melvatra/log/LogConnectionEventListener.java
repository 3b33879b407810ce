/*
 * Wraps a ConnectionEventListener so that each closed or error event it receives is logged around
 * the inner listener's call. The record is opened and flushed, the event is forwarded, and then
 * the return is logged.
 */
package com.melvatra.log;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

public class LogConnectionEventListener implements ConnectionEventListener {
    private ConnectionEventListener m_internal;
    private Log m_log;

    public LogConnectionEventListener(ConnectionEventListener oConnLsnr,
                                      Log oLog) {
        m_internal = oConnLsnr;
        m_log = oLog;
    }

    /* (non-Javadoc)
     * @see javax.sql.ConnectionEventListener#connectionClosed(javax.sql.ConnectionEvent)
     */
    public void connectionClosed(ConnectionEvent event) {
        // The event object is forwarded but not logged; only the listener and the method name are
        // recorded.
        StringBuffer sb = m_log.logCall(m_internal, "connectionClosed");
        m_log.preCallFlush(sb);
        m_internal.connectionClosed(event);
        m_log.logReturn(sb);

    }

    /* (non-Javadoc)
     * @see javax.sql.ConnectionEventListener#connectionErrorOccurred(javax.sql.ConnectionEvent)
     */
    public void connectionErrorOccurred(ConnectionEvent event) {
        StringBuffer sb = m_log.logCall(m_internal, "connectionErrorOccurred");
        m_log.preCallFlush(sb);
        m_internal.connectionErrorOccurred(event);
        m_log.logReturn(sb);

    }
}
