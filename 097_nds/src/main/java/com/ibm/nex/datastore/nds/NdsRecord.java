/*
 * Record type for NDS sessions that carries the session and metadata and can hold a link back to
 * the NdsRecordSet it belongs to. Raw byte access is not supported.
 */
package com.ibm.nex.datastore.nds;

import com.ibm.nex.datastore.component.AbstractRecord;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.mds.MdsMetadata;

public class NdsRecord extends AbstractRecord<NdsSession, MdsMetadata> {
	
	public static final String COPYRIGHT="\ufffd Copyright IBM Corp. 2010";

  /**
   * Set only through setRecordSet; null until a caller assigns it.
   */
  protected NdsRecordSet recordSet;
	
	public NdsRecord(NdsSession session, MdsMetadata metadata) {
		super(session, metadata);
	}
	
	public byte[] getBytes() throws DatastoreException {
		// Callers must read and write fields through the record set instead of raw bytes.
		throw new UnsupportedOperationException();
	}

	public void setBytes(byte[] bytes) throws DatastoreException {
		throw new UnsupportedOperationException();
	}

  public NdsRecordSet getRecordSet() {
    return recordSet;
  }

  public void setRecordSet(NdsRecordSet recordSet) {
    this.recordSet = recordSet;
  }
	

}
