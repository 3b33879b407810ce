/*
 * Wraps a RowCur so that each overridden operation is written to a shared Log around a delegation
 * to the superclass implementation. Each method locks m_log, starts an entry with logCall, adds
 * its parameters with logParam, hands the entry to preCallFlush, calls super, and then records the
 * result with logReturn. Where an SQLException is caught, it is recorded with logReturnSQLExp and
 * rethrown. Non-null RowCur, BufDef and RecDef results are wrapped in SpyRowCur, SpyBufDef or
 * SpyRecDef with the same log, so calls on those objects are logged too and all share one lock.
 */
package com.melvatra.navapi.spy;

import com.melvatra.log.Log;
import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.sql.SQLException;

/**
 * Class used to type rowsets returned to callers by ADIS for logging
 */

public class SpyRowCur extends RowCur {

	/**
	 * Logging class
	 */
    Log m_log;

    // no parameters version
    protected SpyRowCur () {}
    
    // Creates a copy of rowset
    SpyRowCur (RowCur curLoc, Log log) {
        // The wrapped cursor is handed to the RowCur constructor, and m_log is set before any
        // logged method can run on this object.
        super (curLoc);
        m_log = log;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#getRows()
     */
    public boolean getRows() throws SQLException {
        // Declared outside the synchronized block so the value can be returned after the lock is
        // released.
        boolean ret;

        // The lock covers building the entry, the delegated call and the return record, so entries
        // from threads sharing this Log cannot interleave between a call and its return.
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "getRows");
            try {
                // Each method in this class calls preCallFlush on the entry after its parameters
                // are added and before delegating.
                m_log.preCallFlush(sb);

                ret = super.getRows();

                m_log.logReturn(sb, ret);
            }
            catch (SQLException exp) {
                // logReturnSQLExp records the failure on the same entry and returns the exception
                // that is thrown here, so callers still see an SQLException.
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#destroy()
     */
    public void destroy() {
        // destroy catches nothing, so the return is logged only if super.destroy() completes
        // normally.
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "destroy");

            m_log.preCallFlush(sb);

            super.destroy();

            m_log.logReturn(sb);

        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#setParamRowset()
     */
    public void setParamRowset() {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "setParamRowset");
            m_log.preCallFlush(sb);
            super.setParamRowset();
            m_log.logReturn(sb);
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#isParamRowset()
     */
    public boolean isParamRowset() {
        boolean ret;
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "isParamRowset");
            m_log.preCallFlush(sb);
            ret = super.isParamRowset();
            m_log.logReturn(sb, ret);
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#setBoundCols(int[], int[], int)
     */
    public void setBoundCols(int[] anBindList, int[] anBindFlags, int fuBindFlags) throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "setBoundCols");
            try {
                // The two arrays and the flags are logged under their own labels before the call,
                // so the entry shows the bind request even if the call fails.
                m_log.logParam(sb, "colBind", anBindList);
                m_log.logParam(sb, "colFlags", anBindFlags);
                m_log.logParam(sb, "dwFlags", fuBindFlags);
                m_log.preCallFlush(sb);

                super.setBoundCols(anBindList, anBindFlags, fuBindFlags);

                m_log.logReturn(sb);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#setBoundCols()
     */
    public void setBoundCols() throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "setBoundCols");
            try {
                m_log.preCallFlush(sb);

                super.setBoundCols();

                m_log.logReturn(sb);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#setActiveChapter(com.melvatra.navapi.Variant)
     */
    public void setActiveChapter (Variant var) throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "setActiveChapter");
            try {
                m_log.logParam(sb, "var", var);
                m_log.preCallFlush(sb);

                super.setActiveChapter(var);

                m_log.logReturn(sb);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#getChapterRowset(int, int, boolean)
     */
    public RowCur getChapterRowset(int nCol, int flags, boolean blImmediate) throws SQLException {
        // Holds either null or a SpyRowCur around the superclass result after the try block.
        RowCur rowSet;

        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "getChapterRowset");
            try {
                m_log.logParam(sb, "ordinal", nCol);
                m_log.logParam(sb, "flags", flags);
                m_log.preCallFlush(sb);

                // blImmediate is passed through but not written to the log.
                rowSet = super.getChapterRowset(nCol, flags, blImmediate);

                // A null result is returned and logged as is; only a real rowset gets a spy
                // wrapper.
                if (rowSet != null) {
                    rowSet = new SpyRowCur(rowSet, m_log);
                }

                m_log.logReturn(sb, rowSet);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }

        return rowSet;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#nvIoStreamRead(int)
     */
    public byte[] nvIoStreamRead(int dwRead) throws SQLException {
        byte[] ret;
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "nvIoStreamRead");
            try {
                // The requested byte count is logged before the read, and the bytes actually
                // returned are logged after it by logReturn.
                m_log.logParam(sb, "nBytes", dwRead);
                m_log.preCallFlush(sb);

                ret = super.nvIoStreamRead(dwRead);

                m_log.logReturn(sb, ret);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#getBufDef()
     */
    public BufDef getBufDef() throws SQLException {
        BufDef ret;
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "getBufDef");
            try {
                m_log.preCallFlush(sb);

                ret = super.getBufDef();

                // The buffer definition is wrapped so that calls made on it later are logged
                // through the same Log and lock.
                if (ret != null) {
                    ret = new SpyBufDef(ret, m_log);
                }

                m_log.logReturn(sb, ret);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#moreResults()
     */
    public RowCur moreResults() throws SQLException {
        RowCur ret;
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "moreResults");
            try {
                m_log.preCallFlush(sb);

                ret = super.moreResults();

                // Each further result set is wrapped the same way, so a chain of moreResults calls
                // stays fully logged.
                if (ret != null) {
                    ret = new SpyRowCur(ret, m_log);
                }

                m_log.logReturn(sb, ret);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#modifyRows(com.melvatra.navapi.BufDef, int, int, byte[], byte[], int)
     */
    public void modifyRows (BufDef buf, int fuAction, int ccb, byte[] bookmark, byte[] pabBookmarksOut, int cbStatus) throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "modifyRows");
            try {
                // All six arguments are logged, with labels that differ from the Java parameter
                // names: ccb as cbBookmark and cbStatus as dwFlags.
                m_log.logParam(sb, "bufDef", buf);
                m_log.logParam(sb, "dwAction", fuAction);
                m_log.logParam(sb, "cbBookmark", ccb);
                m_log.logParam(sb, "BookmarkIn", bookmark);
                m_log.logParam(sb, "BookmarkOut", pabBookmarksOut);
                m_log.logParam(sb, "dwFlags", cbStatus);
                m_log.preCallFlush(sb);

                super.modifyRows(buf, fuAction, ccb, bookmark, pabBookmarksOut, cbStatus);

                m_log.logReturn(sb);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#describe()
     */
    public RecDef describe() throws SQLException {
        RecDef ret;

        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "describe");
            try {
                m_log.preCallFlush(sb);

                ret = super.describe();

                // Wrapping happens before logReturn, so the logged return value is the SpyRecDef
                // and not the raw definition.
                if (ret != null) {
                    ret = new SpyRecDef(ret, m_log);
                }

                m_log.logReturn(sb, ret);
            }
            catch (SQLException exp) {
                throw m_log.logReturnSQLExp(sb, exp);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#setRecDef(com.melvatra.navapi.RecDef)
     */
    public void setRecDef (RecDef recDef) {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "setRecDef");
            // Unlike the other methods, this one wraps its input: the superclass receives and
            // keeps the SpyRecDef, and the log entry records the wrapper.
            if (recDef != null)
                recDef = new SpyRecDef(recDef, m_log);

            m_log.logParam(sb, "recDef", recDef);
            m_log.preCallFlush(sb);

            super.setRecDef(recDef);

            m_log.logReturn(sb);
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#move(int, byte[], int)
     */
    public boolean move(int cbBookmarkSize, byte[] pBookmark, int lOffset)
            throws SQLException {
        // The move methods catch nothing, so an SQLException from super propagates directly and no
        // return is written for that entry.
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "move");

            m_log.logParam(sb, "cbBookmark", cbBookmarkSize);
            m_log.logParam(sb, "pBookmark", pBookmark);
            m_log.logParam(sb, "lOffset", lOffset);

            m_log.preCallFlush(sb);

            // ret is local to the lock block here, and the return happens while the monitor is
            // still held.
            boolean ret = super.move(cbBookmarkSize, pBookmark, lOffset);

            m_log.logReturn(sb, ret);
            
            return ret;
        }
    }

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#moveFirst(int)
     */
    public boolean moveFirst(int crow) throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "moveFirst");

            // The row count argument is logged under the label "row".
            m_log.logParam(sb, "row", crow);

            m_log.preCallFlush(sb);

            boolean ret = super.moveFirst(crow);

            m_log.logReturn(sb, ret);
            
            return ret;
        }
    }
    

    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#moveLast(int)
     */
    public boolean moveLast(int crow) throws SQLException {
        // Follows the same sequence as moveFirst: log the count, flush, delegate, then log the
        // boolean result.
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "moveLast");

            m_log.logParam(sb, "row", crow);

            m_log.preCallFlush(sb);

            boolean ret = super.moveLast(crow);

            m_log.logReturn(sb, ret);
            
            return ret;
        }
    }
    
    /* (non-Javadoc)
     * @see com.melvatra.navapi.RowCur#moveRelative(int)
     */
    public boolean moveRelative(int nrows) throws SQLException {
        synchronized (m_log) {
            StringBuffer sb = m_log.logCall(this, "moveRelative");

            // The relative row count is logged as passed, which includes negative values.
            m_log.logParam(sb, "rows", nrows);

            m_log.preCallFlush(sb);

            boolean ret = super.moveRelative(nrows);

            m_log.logReturn(sb, ret);
            
            return ret;
        }
    }
    
}
