/*
 * Wraps an MDS query as a record set: rows come from the query's cursor, and column values are
 * read and written through the row table captured when that cursor opens. The cursor is opened
 * lazily by ensureIsOpen, which doNext and copyTo call, so setUpdateCursor has to come before the
 * first fetch. getItem and setItem depend on the row table that opening stores. copyTo streams
 * every fetched row into a target MDS statement. doClose closes the cursor if it is open, then
 * releases the query and any statements that exist.
 */
package com.ibm.nex.datastore.component.mds;

import com.ibm.nex.datastore.component.AbstractRecordSet;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.nat.NativeRecordSet;
import com.ibm.nex.mds.jmr.common.MdsUtil;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSRTblUsage;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSStatement;

import java.io.IOException;
import java.sql.SQLException;

public class MdsRecordSet extends AbstractRecordSet<MdsSession, MdsMetadata> implements
        NativeRecordSet {
    public static final String COPYRIGHT = 
        "\ufffd Copyright IBM Corp. 2008, 2010";

    /**
     * The query supplied at construction; doClose always leaves it null, and getNativeQuery then
     * returns null.
     */
    private MDSQuery query;
    /**
     * Created only when the session has a twin, from the twin's MDS session and the query's table
     * reference.
     */
    private MDSStatement mdsStmt;
    protected NDSStatement ndsStmt;

    /**
     * Row table acquired from the query when the cursor opens and null until then, so the getItem
     * and setItem methods need a prior doNext or copyTo.
     */
    private MDSRTbl mdsRtbl;
    /**
     * True only after ensureIsOpen succeeds and until doClose, unless setStateOpen changes it
     * directly.
     */
    private boolean open;
    /**
     * Read only inside ensureIsOpen, so changing it after opening would have no effect;
     * setUpdateCursor blocks that.
     */
    private boolean updateCursor;

    public MdsRecordSet(MdsSession session, MdsMetadata metadata, MDSQuery query)
            throws DatastoreException {
        super(session, metadata);
        if (query == null) {
            throw new IllegalArgumentException("query cannot be null");
        }
        this.query = query;
        // A twin session gets an MDS statement now; with only a pair, the NDS statement stays null
        // until setNdsStmt supplies it.
        if (session.twin != null) {
            mdsStmt = MdsUtil.createMDSStatement(session.twin.getMdsSession(), this.query.getTblRef(),
                    (short) 1);
        } else if (session.pair != null) {
            ndsStmt = null;
        }

        if (session.debugState) {
            session.setDebug("Construct MdsRecordSet for entity=%s.%s", metadata.getCidName(),
                    metadata.getTblName());
        }
    }

    /**
     * The cursor is closed only if it was opened, but the query and any existing statements are
     * released either way. MDS and NDS failures are logged on the session and not rethrown; any
     * other exception is logged and rethrown as a DatastoreException. The finally block clears the
     * open flag and the query in every case.
     */
    protected void doClose() throws DatastoreException {
        try {
            if (query != null) {
                if (open) {
                    query.close(); // throws MDSException
                }

                query.release();

                if (mdsStmt != null) {
                    mdsStmt.release();
                }

                if (ndsStmt != null) {
                    ndsStmt.release(); // throws NDSException
                }

                mdsStmt = null;
                ndsStmt = null;
                query = null;
            }
        } catch (NDSException ne) {
            getTypedSession().setError(
                    "NDS Exception releasing NdsRecordSet NdsTxt=%s", ne.getNdsTxt());
            return;
        } catch (MDSException me) {
            getTypedSession().setError(
                    "MDS Exception releasing NdsRecordSet MdsTxt=%s", me.getMdsTxt());
            return;
        } catch (Exception e) {
            getTypedSession().setError("Exception releasing NdsRecordSet Text=%s",
                    e.getMessage());
            throw new DatastoreException(e.getMessage());
        } finally {
            open = false;
            query = null;
        }
    }

    /**
     * Opens the cursor on first use, then reports whether fetch returned a row. Any failure,
     * including one from opening, is wrapped in a DatastoreException carrying the original
     * message.
     */
    protected boolean doNext() throws DatastoreException {
        try {
            if (!open) {
                ensureIsOpen();
            }
            return query.fetch() != null;
        } catch (Exception e) {
            throw new DatastoreException(e.getMessage());
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void setStateOpen(boolean open) {
        this.open = open;
    }

    /**
     * The hold option, and the update option when requested, are set on the query before
     * prepareSource and open run.
     */
    protected void ensureIsOpen() throws DatastoreException {
        if (!open) {
            try {
                query.setHoldCursor();
                if (updateCursor) {
                    query.setUpdateCursor();
                }

                // Set the source operation on the row table usage so the cursor
                // is configured for updates when an update cursor is requested
                MDSRTbl rtbl = query.acqDescriptor();
                MDSRTblUsage usage = rtbl.getUsage();
                if (updateCursor) {
                    usage.setMdsSrcOpr(10, 1048576);
                } else {
                    usage.setMdsSrcOpr(10, 0);
                }
                query.prepareSource();
                query.open(); // throws MDSException

                // The flag and row table are set only after open succeeds, so a failed attempt
                // leaves the record set closed and the next call tries again.
                open = true;
                mdsRtbl = rtbl;
            } catch (MDSException e) {
                String msg = String.format("MDS Failure %s processing Query", e.getMdsTxt());
                getTypedSession().setError(msg);
                throw new DatastoreException(e.getMessage());
            }
        }
    }

    /**
     * Only the last part of the split qualified name is used as the column name; for example, a
     * name that splits into three parts resolves to its third part. The row table converts the
     * current row's value to the requested class.
     */
    public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {
        String[] names = DatastoreHelper.splitQualifiedName(name);

        Object value = null;

        if (getTypedSession().debugState) {
            getTypedSession().setDebug("ColName=%s, JdtClass=%s", name,
                    clazz.getName());
        }
        try {
            String columnName = names[(names.length - 1)];
            value = mdsRtbl.getPreferredJavaValue(columnName, clazz);
        } catch (MDSException e) {
           throw new DatastoreException(e.getMessage());
        }

        return (T) value;
    }

    /**
     * Writes into the current row of the row table using the last name part. MDS, I/O and SQL
     * failures all become a DatastoreException.
     */
    public <T> void setItem(String name, T item) throws DatastoreException {
        String[] names = DatastoreHelper.splitQualifiedName(name);

        if (getTypedSession().debugState) {
            getTypedSession().setDebug("ColName=%s, JdtClass=%s", name,
                    item.getClass());
        }
        try {
            mdsRtbl.setPreferredJavaValue(names[(names.length - 1)], item);
        } catch (MDSException e) {
            throw new DatastoreException(e.getMessage());
        } catch (IOException e) {
            throw new DatastoreException(e.getMessage());
        } catch (SQLException e) {
            throw new DatastoreException(e.getMessage());
        }
    }

    /**
     * Callers pass a zero-based index, but the row table uses one-based ordinals, so index 0 reads
     * column 1. The sum is cast to short, so index 32767 becomes -32768.
     */
    public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
        if (getTypedSession().debugState) {
            getTypedSession().setDebug("idx=%d, JdtClass=%s", index, clazz.getName());
        }
        try {
            Object value = mdsRtbl.getPreferredJavaValue((short) (index + 1), clazz);
            return (T) value;
        } catch (MDSException e) {
            throw new DatastoreException(e.getMessage());
        }
    }

    /**
     * Uses the same zero-to-one-based shift as getItem; for example, index 2 writes column 3.
     */
    public <T> void setItem(int index, T item) throws DatastoreException {
        if (getTypedSession().debugState) {
            getTypedSession().setDebug("idx=%d, JdtClass=%s", index, item.getClass());
        }
        try {
            mdsRtbl.setPreferredJavaValue((short) (index + 1), item);
        } catch (MDSException e) {
           throw new DatastoreException(e.getMessage());
        } catch (IOException e) {
           throw new DatastoreException(e.getMessage());
        } catch (SQLException e) {
           throw new DatastoreException(e.getMessage());
        }
    }

    public byte[] getBytes() throws DatastoreException {
        throw new UnsupportedOperationException();
    }

    public void setBytes(byte[] bytes) throws DatastoreException {
        throw new UnsupportedOperationException();
    }

    /**
     * Opens the cursor if needed and checks that source and target have the same column count and
     * the same Java data type at each one-based column. It then fetches each row, executes the
     * target statement and clears the target row table. The count returned equals the rows read,
     * because each loop pass increments both counters.
     */
    @Override
    public long copyTo(MDSStatement mdsStmt, RecordSetStatistics stats, long cfreq)
            throws DatastoreException {
        // The objective here is to move dbms data from one MDS-View to another
        // MDS-View.
        MDSRTbl source, target;
        long curRowsRead = 0;
        long curRowsProc = 0;
        ensureIsOpen();
        try {
            source = query.getQryRTbl();
            target = mdsStmt.getStmRTbl();

            short count, i;
            count = source.getVcolCnt();
            // A mismatch fails before any row is fetched; for example, 5 source columns against 4
            // target columns raises the count error.
            if (count != target.getVcolCnt()) {
                String msg = String.format(
                        "XDS_Src column count=%d Mds_Tar column count=%d mismatch", count,
                        target.getVcolCnt());
                getTypedSession().setError(msg);
                throw new DatastoreException(msg);
            } else {
                for (i = 1; i <= count; i++) {
                    if (source.getColJavaAdt(i) != target.getColJavaAdt(i)) {
                        String msg = String.format("Xds-Src.ordNo=%d SrcJAdt=%d Mds-TarJAdt=%d mismatch",
                                i, source.getColJavaAdt(i), target.getColJavaAdt(i));
                        getTypedSession().setError(msg);
                        throw new DatastoreException(msg);
                    }
                }
            }

            // Loop fetching rows from XDS source and writing to
            // MDS target table
            while ((source = query.fetch()) != null) {
                curRowsRead++;

                // Invoke MDS Insert statement to insert data in to MDS-View
                // Transfers the row from RowTable to MDS Table i.e. Insert
                mdsStmt.execute();

                // MDS API call to clear up the target RowTable to ready for
                // next row data transfer
                target.clear();
                curRowsProc++;
            }
            return curRowsProc;
        } catch (MDSException e) {
            throw new DatastoreException(e.getMessage());
        }
    }

    /**
     * Refuses unless the query itself reports an update cursor, which ensureIsOpen sets only when
     * updateCursor was true before opening.
     */
    public void update() throws DatastoreException {
        try {
            if (!query.isUpdateCursor()) {
                getTypedSession().setError("MDS query not configured as update cursor");
                throw new DatastoreException("MDS query not configured as update cursor");
            }
            query.update();
        } catch (MDSException e) {
           throw new DatastoreException(e.getMessage());
        }
    }

    /**
     * Returns null, consistent with setSelectQuery rejecting any selection text.
     */
    @Override
    public String getSelectQuery() {
        return null;
    }

    public void setSelectQuery(String selectQuery) {
        throw new UnsupportedOperationException("MDS Selection criteria is not supported.");
    }

    public boolean isUpdateCursor() {
        return updateCursor;
    }

    /**
     * Throws once the cursor is open, because the mode is applied only while ensureIsOpen
     * configures the query.
     */
    public void setUpdateCursor(boolean update) {
        if (open) {
            throw new IllegalStateException(
                    "Cannot enable update cursor after record set has been opened");
        }
        this.updateCursor = update;
    }

    @Override
    public MDSQuery getNativeQuery() {
        return this.query;
    }

    @Override
    public MDSStatement getMdsStmt() {
        return mdsStmt;
    }

    public NDSStatement getNdsStmt() {
        return ndsStmt;
    }

    /**
     * Supplies the NDS statement that the pair branch of the constructor leaves unset; doClose
     * releases it.
     */
    public void setNdsStmt(NDSStatement ndsStmt) {
        this.ndsStmt = ndsStmt;
    }

    public MDSRTbl getMdsRTbl() {
        return this.mdsRtbl;
    }

    public String getCidName() {
        return getTypedMetadata().getCidName();
    }

    public String getTblName() {
        return getTypedMetadata().getTblName();
    }
}
