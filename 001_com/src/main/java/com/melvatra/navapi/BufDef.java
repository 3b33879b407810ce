/*
 * Keeps a fixed-size array of entries, each pairing a Variant with an ordinal, and finds them by
 * array index, by ordinal or by Variant identity. The static factories read a packet id and an
 * entry count from a DynFile, then fill each slot in order through readAll or readMetadata.
 * writeAll and writeMetaData emit that same layout: packet id, count, then an ordinal and a
 * variant per entry. Placeholder slots carry ordinal -1, and the input-parameter helpers skip
 * them.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.log.Log;

import java.sql.SQLException;

public class BufDef
{
    /**
     * Packet ids put first by writeAll and writeMetaData and checked first by the matching
     * factory.
     */
    private static final short BUFDEF_PACKET_ = -6;
    private static final short BUFDEF_METADATA_PACKET_ = -7;
    private BufDefEntry[] m_entries;

    /**
     * Slots start with a null variant and ordinal 0. Every slot must be filled before close,
     * reset, writeAll or writeMetaData, because those call methods on each variant.
     */
    public BufDef(int numEntries)
    {
        m_entries = new BufDefEntry[numEntries];
        for (int i = 0; i < numEntries; i++)
            m_entries[i] = new BufDefEntry();
    }

    /**
     * Placeholder slots get an empty Variant and ordinal -1, so getInputParamCount counts none of
     * them and close can reach every variant.
     */
    public BufDef(int numEntries, boolean justVariant)
    {
        m_entries = new BufDefEntry[numEntries];
        for (int i = 0; i < numEntries; i++)
        {
            m_entries[i] = new BufDefEntry();
            m_entries[i].variant = new Variant();
            m_entries[i].ordinal = -1;
        }

    }

    public BufDef(BufDef srcBufDef,Log log)
    {
        int numEntries = srcBufDef.m_entries.length;
        m_entries = new BufDefEntry[numEntries];
        setLog(log);
        
        for (int i = 0; i < numEntries; i++)
        {
            m_entries[i] = new BufDefEntry();
            // Each new entry refers to the same Variant object as the source entry, with ordinal
            // set to the slot index.
            addVariantAt(srcBufDef.getVariantByIndex(i),i,i);
        }
    }

    // This constuctor performs a shallow copy!
    public BufDef(BufDef srcBufDef)
    {
        int numEntries = srcBufDef.m_entries.length;
        m_entries = new BufDefEntry[numEntries];
        
        for (int i = 0; i < numEntries; i++)
        {
            m_entries[i] = new BufDefEntry();
            addVariantAt(srcBufDef.getVariantByIndex(i),i,i);
        }
    }

    public void addVariantAt(Variant var, int ordinal, int index)
    {
        // The index must lie inside the array, or ArrayIndexOutOfBoundsException propagates. The
        // expanding overload below avoids this.
        BufDefEntry p = m_entries[index];

        p.ordinal = ordinal;
        p.variant = var;
    }

    // Overloaded function to allow creation of an arbitraliy size array
    public void addVariantAt(Variant var, int ordinal, int index, boolean expende)
    {
        // Grows the array to index+1 when needed. With length 2 and index 4, slots 0-1 are kept,
        // slots 2-3 get placeholders (empty Variant, ordinal -1) and slot 4 gets var. The boolean
        // argument is not read.
        if (index < m_entries.length)
            addVariantAt(var, ordinal, index);
        else
        {
            BufDefEntry[] entries = new BufDefEntry[index+1];
            int i=0;

            for (; i < m_entries.length; i++)
                entries[i] = m_entries[i];

            for (; i < entries.length-1; i++)
            {
                entries[i] = new BufDefEntry();
                entries[i].variant = new Variant();
                entries[i].ordinal = -1;
            }

            // The fill loop above stops one short of the last slot, so that slot gets its own
            // entry here.
            entries[index] = new BufDefEntry();
            m_entries = entries;

            addVariantAt(var, ordinal, index);
        }
    }

    public Variant getVariantByOrdinal(int ordinal)
    {
        // Linear scan in which the first matching slot wins when ordinals repeat. Returns null
        // when nothing matches.
        for (int i = 0; i < m_entries.length; i++)
        {
            if (m_entries[i].ordinal == ordinal)
                return m_entries[i].variant;
        }
        return null;
    }

    public Variant getVariantByIndex(int index)
    {
        try
        {
            // An index out of range, negative included, gives null instead of an exception.
            return m_entries[index].variant;
        } catch (ArrayIndexOutOfBoundsException e)
        {
            return null;
        }
    }

    public int getIndexByOrdinal(int ordinal)
    {
        for (int i = 0; i < m_entries.length; i++)
        {
            if (m_entries[i].ordinal == ordinal)
                return i;
        }
        return -1;
    }

    public int getIndexByVariant(Variant var)
    {
        for (int i = 0; i < m_entries.length; i++)
        {
            // Compares by reference, so only the same object matches, not an equal one.
            if (m_entries[i].variant == var)
                return i;
        }
        return -1;
    }

    public BufDefEntry getEntryByIndex(int index)
    {
        try
        {
            return m_entries[index];
        } catch (ArrayIndexOutOfBoundsException e)
        {
            return null;
        }
    }

    public void delEntryByIndex(int index)
    {
        // The cleared slot must be filled again before close, reset or writeAll, which call
        // methods on each variant.
        m_entries[index].ordinal = 0;
        m_entries[index].variant = null;
    }

    public BufDefEntry[] getEntries()
    {
        return m_entries;
    }

    public void reset() throws SQLException
    {
        for (int i = 0, len = m_entries.length; i < len; i++)
        {
            BufDefEntry p = m_entries[i];

            // Needs a non-null variant in every slot. Afterwards each slot holds null and ordinal
            // 0.
            p.variant.close();
            p.variant = null;

            p.ordinal = 0;

        }
    }

    public void resetParamBufDef() throws SQLException
    {
        for (int i = 0, len = m_entries.length; i < len; i++)
        {
            BufDefEntry p = m_entries[i];
            // Unlike reset, this skips null variants and keeps the variant reference. Ordinal -1
            // leaves the slot uncounted by getInputParamCount.
            if (p.variant != null)
                p.variant.close();
            p.ordinal = -1;

        }
    }

    public void close() throws SQLException
    {
        for (int i = 0, len = m_entries.length; i < len; i++)
            m_entries[i].variant.close();
    }

    public void destroy() throws SQLException
    {
        close();
        // After this, any method that reads m_entries throws NullPointerException.
        m_entries = null;
    }

    public static BufDef createAndReadAll(DynFile dynf) throws SQLException
    {
        if (dynf.dynfGetPacket() != BUFDEF_PACKET_)
        {
            // Internal Error: Packet id mismatch
        }

        // The count follows the packet id as a 4-byte int. checkEntryCount rejects negatives
        // before the array is built.
        int numEntries = dynf.dynfGetInt4();
        checkEntryCount(numEntries);
        BufDef bufDef = new BufDef(numEntries);
        bufDef.readAll(dynf);
        return bufDef;
    }

    public static BufDef createAndReadMetadata(DynFile dynf, RecDef rowDef, RowCur rowCur) throws SQLException
    {
        // A different packet id, or a count of -1, gives null instead of an exception. Any other
        // negative count throws.
        if (dynf.dynfGetPacket() != BUFDEF_METADATA_PACKET_)
            return null;

        int numEntries = dynf.dynfGetInt4();
        if (numEntries == -1)
            return null;
        checkEntryCount(numEntries);

        BufDef bufDef = new BufDef(numEntries);
        if (!bufDef.readMetadata(dynf, rowDef, rowCur))
            return null;

        return bufDef;
    }

    private static void checkEntryCount(int numEntries) throws SQLException
    {
        if (numEntries < 0)
            throw new SQLException("Invalid buffer definition entry count: " + numEntries, "", 0);
    }

    public static BufDef getInputParamBufDef(BufDef buffDef)
    {
        int count = buffDef.getInputParamCount();

        if (count == 0)
            return null;

        BufDef paramBufDef = new BufDef(count);
        // Copies the non-placeholder slots in order into a compact BufDef that shares their
        // Variant objects. Ordinals [-1, 3, -1, 5] give count 2, with ordinal 3 at index 0 and 5
        // at index 1. A count of zero returns null.
        int i, idx = 0, len = buffDef.m_entries.length;

        for (i = 0; i < len; i++)
        {
            BufDefEntry entry = buffDef.m_entries[i];
            if (entry.ordinal == -1)
                continue;
            paramBufDef.addVariantAt(entry.variant, entry.ordinal, idx);
            idx++;
        }

        return paramBufDef;
    }

    public int getInputParamCount()
    {
        int count = 0;

        for (int i = 0, len = m_entries.length; i < len; i++)
        {
            if (m_entries[i].ordinal != -1)
                count++;
        }
        return count;
    }

    public boolean readMetadata(DynFile dynf, RecDef rowDef, RowCur rowCur) throws SQLException
    {
        for (int i = 0; i < m_entries.length; i++)
        {
            // Flags and field id stay 0 when rowDef is null, so no blob or chapter handling
            // applies then.
            int itemClass = 0;
            int aisId = 0;
            int ordinal = dynf.dynfGetInt4();

            if (rowDef != null)
            {
                itemClass = rowDef.getFieldFlags(ordinal);
                aisId = rowDef.getFieldId(ordinal);
            }
            // The Variant reads its own metadata, typed by the field flags taken from rowDef for
            // this ordinal.
            Variant var = Variant.createAndReadMetadata(dynf, itemClass, aisId);
            addVariantAt(var, ordinal, i);
            var.setOrdinal(ordinal);
            
            if (FldDef.isBlob(itemClass)||FldDef.isChapter(itemClass))
            	var.setRowCur(rowCur);
            // Blob variants are cast to StreamVariant and take the row cursor's blob code page, so
            // rowCur must be non-null for blob fields.
            if (FldDef.isBlob(itemClass))
            	((StreamVariant) var).setUserEncoding(rowCur.getBlobCodpage());
            
            // Every variant takes the server code page that dynf reports.
            var.setServerEncoding(dynf.dynfGetServerCp());
        }

        return true;
    }

    public void readData(DynFile dynf) throws SQLException
    {
    }

    public void readAll(DynFile dynf) throws SQLException
    {
        for (int i = 0; i < m_entries.length; i++)
        {
            // Reads an ordinal and then a variant per slot, in the order writeAll puts them.
            int ordinal = dynf.dynfGetInt4();

            Variant var = Variant.createAndReadAll(dynf);
            addVariantAt(var, ordinal, i);
        }
    }

    public void writeMetaData(DynFile dynf) throws SQLException
    {
        // Layout read back by createAndReadMetadata: packet id, count, then per entry an ordinal
        // and the variant's metadata.
        dynf.dynfPutPacket(BUFDEF_METADATA_PACKET_);
        int n = m_entries.length;
        dynf.dynfPutInt4(n);

        for (int i = 0; i < n; i++)
        {
            BufDefEntry p = m_entries[i];
            dynf.dynfPutInt4(p.ordinal);
            p.variant.writeMetadata(dynf);
        }
    }

    public void writeData(DynFile dynf) throws SQLException
    {
    }

    public void writeAll(DynFile dynf) throws SQLException
    {
        // Layout read back by createAndReadAll: packet id, count, then per entry an ordinal and
        // the full variant.
        dynf.dynfPutPacket(BUFDEF_PACKET_);
        int n = m_entries.length;
        dynf.dynfPutInt4(n);

        for (int i = 0; i < n; i++)
        {
            BufDefEntry p = m_entries[i];
            dynf.dynfPutInt4(p.ordinal);
            p.variant.writeAll(dynf);
        }
    }
    
    public int getNumEntries()
    {
        return m_entries.length;
    }
    
    public void setLog(Log log)
    {
        
    }

    /**
     * A non-static inner class, so each entry is tied to the enclosing BufDef. Callers of
     * getEntries change its public fields directly.
     */
    public class BufDefEntry
    {
        public Variant variant;
        public int ordinal;
    }
};
