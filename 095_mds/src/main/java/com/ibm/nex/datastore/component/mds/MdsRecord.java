package com.ibm.nex.datastore.component.mds;

import com.ibm.nex.datastore.component.AbstractRecord;
import com.ibm.nex.datastore.component.DatastoreException;

import java.util.Iterator;

/**
 * Record for one MDS entity; byte conversion is not supported.
 */
@SuppressWarnings("nls")
public class MdsRecord extends AbstractRecord<MdsSession, MdsMetadata> {
    
    public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2010";  //$NON-NLS-1$
    protected MdsRecordSet recordSet;
    
    /**
     * Constructor.
     * 
     * @param session the current session
     * @param metadata the record metadata
     */
    public MdsRecord(MdsSession session, MdsMetadata metadata) throws DatastoreException {
        super(session, metadata);
        
        // Obtain the entity name from the metadata
        if (session.debugState) {
            Iterator<String> entities= metadata.getEntityNames();
            if (!entities.hasNext()) {
                session.setError("metadata has no entity");
                throw new DatastoreException("metadata has no entity");
            }
            
            String entityName = entities.next();
            if (entities.hasNext()) {
                session.setError("Multiple entities not supported");
                throw new DatastoreException("Multiple entities not supported");
            }
            
            session.setDebug("Construct MdsRecord for entity=%s", entityName);
        }
    }
    
    
    


	/**
     * When called, throws UnsupportedOperationException
     * 
     * @return the Byte encoded representation of the 
     * data
     * @throws DatastoreException if an error occurs
     * while converting the record to byte format
     */
	@Override
	public byte[] getBytes() throws DatastoreException {
	    throw new UnsupportedOperationException();
	}

    /**
     * When called, throws UnsupportedOperationException
     * 
     * @param bytes the Byte encoded representation of the 
     * data
     * @throws DatastoreException if an error occurs
     * while converting the data to record format
     */
	@Override
	public void setBytes(byte[] bytes) throws DatastoreException {
	    throw new UnsupportedOperationException();
	}


	/**
	 * @return the recordSet
	 */
	public MdsRecordSet getRecordSet() {
		return recordSet;
	}


	/**
	 * @param recordSet the recordSet to set
	 */
	public void setRecordSet(MdsRecordSet recordSet) {
		this.recordSet = recordSet;
	}

}
