/*
 * Logging wrapper for an XAResource. Each method opens a call record, adds its arguments with
 * logParam, flushes the record with preCallFlush and delegates to the wrapped resource. It then
 * logs the result, or passes an XAException to logReturnXAExp and throws the exception that comes
 * back, so a failure is logged against the same record as its call. Unlike the connection wrapper,
 * nothing returned here is wrapped further.
 */
package com.melvatra.log;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class LogXAResource implements XAResource {
    protected XAResource m_internal;
    protected Log m_log;

    /**
     * Does not register itself with the wrapped resource; it only keeps the resource and the
     * shared Log.
     */
    public LogXAResource(XAResource internal, Log log) {
        m_internal = internal;
        m_log = log;
    }

    public void commit(Xid xid, boolean onePhase) throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "commit");
        try {
            // Arguments must be added before preCallFlush so that the record written ahead of the
            // delegated call already holds the xid and the one-phase flag.
            m_log.logParam(prev, "xid", xid);
            m_log.logParam(prev, "onePhase", onePhase);
            m_log.preCallFlush(prev);
            m_internal.commit(xid, onePhase);
            m_log.logReturn(prev);
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public void end(Xid xid, int flags) throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "end");
        try {
            m_log.logParam(prev, "xid", xid);
            m_log.logParam(prev, "flags", flags);
            m_log.preCallFlush(prev);
            m_internal.end(xid, flags);
            m_log.logReturn(prev);
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public void forget(Xid xid) throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "forget");
        try {
            m_log.logParam(prev, "xid", xid);
            m_log.preCallFlush(prev);
            m_internal.forget(xid);
            m_log.logReturn(prev);
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public int getTransactionTimeout() throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "getTransactionTimeout");
        try {
            m_log.preCallFlush(prev);
            int retVal = m_internal.getTransactionTimeout();
            m_log.logReturn(prev, retVal);
            return retVal;
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public boolean isSameRM(XAResource xares) throws XAException {
        StringBuffer prev = m_log.logCall(m_internal, "isSameRM");
        try {
            // The other resource is logged and passed on exactly as received; if it is another
            // LogXAResource, the wrapped resource's isSameRM gets the wrapper, not the resource
            // inside it.
            m_log.logParam(prev, "xares", xares);
            m_log.preCallFlush(prev);
            boolean retVal = m_internal.isSameRM(xares);
            m_log.logReturn(prev, retVal);
            return retVal;
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public int prepare(Xid xid) throws XAException {
        StringBuffer prev = m_log.logCall(m_internal, "prepare");
        try {
            m_log.logParam(prev, "xid", xid);
            m_log.preCallFlush(prev);
            // The prepare vote from the wrapped resource is logged and returned unchanged.
            int retVal = m_internal.prepare(xid);
            m_log.logReturn(prev, retVal);
            return retVal;
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public Xid [] recover(int flag) throws XAException {
        StringBuffer prev = m_log.logCall(m_internal, "recover");
        try {
            m_log.logParam(prev, "flag", flag);
            m_log.preCallFlush(prev);
            // The recovered xid array is logged and returned exactly as the wrapped resource gave
            // it, whether it is null, empty or full.
            Xid[] retVal = m_internal.recover(flag);
            m_log.logReturn(prev, retVal);
            return retVal;
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public void rollback(Xid xid) throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "rollback");
        try {
            m_log.logParam(prev, "xid", xid);
            m_log.preCallFlush(prev);
            m_internal.rollback(xid);
            m_log.logReturn(prev);
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public boolean setTransactionTimeout(int seconds) throws XAException{
        StringBuffer prev = m_log.logCall(m_internal, "setTransactionTimeout");
        try {
            m_log.logParam(prev, "seconds", seconds);
            m_log.preCallFlush(prev);
            boolean retVal =  m_internal.setTransactionTimeout(seconds);
            m_log.logReturn(prev, retVal);
            return retVal;
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }

    public void start(Xid xid, int flags) throws XAException {
        StringBuffer prev = m_log.logCall(m_internal, "start");
        try {
            m_log.logParam(prev, "xid", xid);
            m_log.logParam(prev, "flags", flags);
            m_log.preCallFlush(prev);
            m_internal.start(xid, flags);
            m_log.logReturn(prev);
        } catch (XAException e) {
            throw m_log.logReturnXAExp(prev, e);
        }
    }
}
