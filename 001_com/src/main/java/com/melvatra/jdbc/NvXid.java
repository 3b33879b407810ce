package com.melvatra.jdbc;

import java.io.Serializable;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

/**
 * This class represents the id of the transaction implicitly assigned by a
 * Application Server (during a startup of the XA resource). An object of this
 * class encapsulates all the information needed to identify a transaction
 * branch. An Xid is globally unique.
 * 
 * @see Xid
 * @see TrHandle
 */
public class NvXid implements Xid, Serializable {
    private int m_formatId;
    private byte[] m_gtrid;
    private byte[] m_bqual;

    public NvXid(int formatId, byte[] gtrid, byte[] bqual) throws XAException {
        init(formatId, gtrid, bqual);
    }

    /**
     * gtridQual holds the gtrid bytes directly followed by the bqual bytes: with gtridLen 3 and
     * bqualen 2, bytes 0-2 form the gtrid and 3-4 the bqual. A length of 0 or less leaves that
     * part null.
     */
    public NvXid(int formatId, int gtridLen, int bqualen, byte[] gtridQual) throws XAException {
        byte[] gtrid = null;
        byte[] bqual = null;

        if (gtridQual == null)
            throw new XAException(XAException.XAER_NOTA);

        try {
            if (gtridLen > 0) {
                gtrid = new byte[gtridLen];
                System.arraycopy(gtridQual, 0, gtrid, 0, gtridLen);
            }

            if (bqualen > 0) {
                bqual = new byte[bqualen];
                System.arraycopy(gtridQual, gtridLen, bqual, 0, bqualen);
            }
        } catch (ArrayIndexOutOfBoundsException aie) {
            throw new XAException(XAException.XAER_NOTA);
        }

        init(formatId, gtrid, bqual);

    }

    public byte[] getBranchQualifier() {
        return m_bqual;
    }

    public int getFormatId() {
        return m_formatId;
    }

    public byte[] getGlobalTransactionId() {
        return m_gtrid;
    }

    public void init(int formatId, byte[] gtrid, byte[] bqual) throws XAException {
        m_formatId = formatId;

        // Each part holds at most 64 bytes, the Xid MAXGTRIDSIZE and MAXBQUALSIZE limits; null
        // passes. Arrays are kept and returned without copying.
        if ((gtrid != null && gtrid.length > 64))
            throw new XAException(XAException.XAER_NOTA);
        m_gtrid = gtrid;

        if ((bqual != null && bqual.length > 64))
            throw new XAException(XAException.XAER_NOTA);
        m_bqual = bqual;
    }
}
