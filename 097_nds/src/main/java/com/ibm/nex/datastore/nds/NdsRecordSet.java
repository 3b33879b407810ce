/*
 * Exposes rows of an NDS query through an MDS relation table descriptor. The constructor acquires
 * the descriptor either from an MDS statement on the session's paired MDS session, when
 * session.pair is set, or directly from the shared MDS instance using the connection charset. The
 * cursor opens lazily: the first doNext calls ensureIsOpen, which sets the descriptor's source
 * operation from selectQuery and updateCursor, prepares, binds the query to the descriptor and
 * opens it. getItem and setItem then read and write the current row through the query's relation
 * table. copyTo is a separate bulk path that binds the query to a target statement instead and
 * releases it afterwards, and doClose releases whatever is still held. setSelectQuery and
 * setUpdateCursor therefore have to be called before the first doNext.
 */
package com.ibm.nex.datastore.nds;

import com.ibm.nex.datastore.component.AbstractRecordSet;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.component.mds.MdsSession;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.nat.NativeRecordSet;
import com.ibm.nex.mds.jmr.common.MdsUtil;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.nds.jnr.common.NdsUtil;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSRTblUsage;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jmr.MDSTableRef;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSQuery;
import com.ibm.nex.xdsref.jnr.NDSStatement;

import java.io.IOException;
import java.sql.SQLException;

public class NdsRecordSet extends AbstractRecordSet<NdsSession, MdsMetadata> implements NativeRecordSet {
	
	public static final String COPYRIGHT="\ufffd Copyright IBM Corp. 2008, 2010";

	/**
	 * Owned by this set and released by either copyTo or doClose, after which it is null.
	 */
	protected NDSQuery 		query;
	protected MDSStatement 	mdsStmt;
	protected NDSStatement  ndsStmt;
  	/**
  	 * When it comes from mdsStmt it is released together with that statement; otherwise doClose
  	 * releases it directly.
  	 */
  	private   MDSRTbl		mdsRTbl;
	/**
	 * Set by ensureIsOpen or setStateOpen, and decides whether doClose closes the query's cursor
	 * before releasing it.
	 */
	private   boolean		open = false;
	private   boolean		updateCursor  = false;
	protected String		selectQuery;

	
	/**
	 * @param session
	 * @param metadata
	 * @throws DatastoreException 
	 */
	public NdsRecordSet(NdsSession session, MdsMetadata metadata, NDSQuery query) throws DatastoreException {
		super(session, metadata);
		
		this.query = query;
		
		// The table reference built here is shared by both ways of acquiring the descriptor below.
		MdsTable mdlTbl = metadata.getOmdsTable();
    MDSTableRef tref = MdsUtil.createMDSTableRef(session.getSharedMDSInstance(), metadata.getCidName(), mdlTbl);
		
		if ( session.pair != null ) {
	    this.mdsStmt = MdsUtil.createMDSStatement(session.pair.getMdsSession(), tref,
	                (short)1);
	    
	    // For an INSERT target the statement is marked to start empty when opened; the comparison
	    // throws NullPointerException if the action type is null.
	    if (metadata.getTargetActionType().equals("INSERT"))
	      this.mdsStmt.setEmptyOnOpen();
	    
			try {
				this.mdsRTbl = this.mdsStmt.acqDescriptor();
				
			} catch (MDSException e) {
				// The MDS text is logged on the session, while the thrown exception carries only
				// the message.
				session.setError( "MDS failure during acquire MDS Statement RTBL MdsTxt=%s", e.getMdsTxt());
				throw new DatastoreException( e.getMessage() );
			}
		} else { 
		  try {
        // Without a paired session the relation table comes straight from the shared instance,
        // decoded with the charset resolved from the session's connection charset.
        this.mdsRTbl = session.getSharedMDSInstance().acqRelTbl(tref,
            NdsUtil.getCharset(session.getConnectionCharset()));
      } catch (MDSException e) {
        session.setError( "MDS failure during acquire explicit RTBL MdsTxt=%s", e.getMdsTxt());
        throw new DatastoreException( e.getMessage() );
      }		  
		  
		}

		if (session.debugState)			
			session.setDebug("Construct NdsRecordSet for entity=%s.%s", 
					 metadata.getCidName(), metadata.getTblName());
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.AbstractRecordSet#doClose()
	 */
	@Override
	protected void doClose() throws DatastoreException {
		// A null query with no statement or relation table left means the set was already closed,
		// so closing a second time does nothing. copyTo releases and clears only the query.
		if (query != null || mdsStmt != null || mdsRTbl != null) {
			
			try {
				// The cursor is closed only if ensureIsOpen opened it; the query is released in
				// both cases, unless copyTo released it already.
				if ( query != null ) {
					if ( this.open )
						query.close();
					
					query.release();
				}
				query = null;
				
				if ( mdsStmt != null ) {
				  mdsStmt.release();
				  mdsRTbl = null; // descriptor is released with its statement
				}
					
				
				// ndsStmt is supplied from outside through setNdsStmt but is released here with
				// the rest.
				if ( ndsStmt != null )
					ndsStmt.release();			
				
				// Reached with a non-null value only for a table acquired directly, since the
				// statement branch above already cleared it.
				if ( mdsRTbl != null )
				  mdsRTbl.release();
				
				mdsStmt = null;
				ndsStmt = null;	
				mdsRTbl = null;


			} catch (NDSException ne) {				
				// NDS and MDS failures are only logged, so close returns normally; fields not yet
				// cleared keep their values and a later close retries them.
				this.getTypedSession().setError( "NDS Exception releasing MdsRecordSet NdsTxt=%s", ne.getNdsTxt());
								
			} catch (MDSException me) {
				this.getTypedSession().setError( "MDS Exception releasing MdsRecordSet MdsTxt=%s", me.getMdsTxt());

			} catch (Exception e) {
				// Any other exception is logged and rethrown as a DatastoreException.
				this.getTypedSession().setError( "Exception releasing MdsRecordSet Text=%s", e.getMessage());
				throw new DatastoreException( e.getMessage() );
			}
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.AbstractRecordSet#doNext()
	 */
	@Override
	protected boolean doNext() throws DatastoreException {
		try {
		  // The first call sets up and opens the cursor; after that, each call only fetches.
		  if ( !this.open )
		    this.ensureIsOpen();

		  // A null fetch result ends the iteration; otherwise the row is read through the query's
		  // relation table.
		  return query.fetch() != null;

		} catch (NDSException e) {
			throw new DatastoreException( e.getMessage());
		}
	}
	
	public boolean isOpen() {
		return open;
	}

	/**
	 * Marking the set open without ensureIsOpen skips the whole preparation, and doClose will then
	 * close the query as if it had been opened.
	 */
	public void setStateOpen(boolean open) {
		this.open = open;
	}	

	protected void ensureIsOpen() throws DatastoreException {
	  if ( !open ) {
	    try {
	      // position modifier flag used for update cursors
	      int posModifier = updateCursor ? 1048576 : 0;
	      MDSRTbl rtbl = this.mdsRTbl;
	      MDSRTblUsage usage = rtbl.getUsage();

	      if (MdsSession.isQueryConditioned(selectQuery)) {
	        // conditioned source: search operation with a selection
	        usage.setEdsSrcOpr(11, 
	            posModifier | 0x80000);
	        // The WHERE clause extracted from selectQuery becomes the source selection on the
	        // descriptor.
	        usage.setEdsSrcSel(MdsSession.getWhereClause(selectQuery));
	      }
	      else
	        // unconditioned source: scan operation
	        usage.setEdsSrcOpr(10, posModifier );

	      // Prepares the source the same way the descriptor was acquired: on the table itself when
	      // there is no statement, otherwise through the statement.
	      if ( this.mdsStmt == null ) {
	        rtbl.prepareSource();
	      }
	      else {
	        this.mdsStmt.prepareSource();
	      }

	      // Binding the query to mdsRTbl is what makes getItem and setItem see the fetched row via
	      // getQryRTbl.
	      query.setQryRTbl(rtbl);
	      query.setHoldCursor();
	      
	      // update() later checks this flag on the query and refuses positioned updates without
	      // it.
	      if (updateCursor)
	        query.setUpdateCursor();

	      query.prepare();
	      query.open();
	      // Set only after prepare and open both succeed, so a failure leaves the set closed and
	      // the next doNext repeats the whole setup.
	      this.open = true;

	    } catch (NDSException ne) {
	      this.getTypedSession().setError( "NDS Error preparing NDSQuery NdsTxt=%s", ne.getNdsTxt());
	      throw new DatastoreException( ne.getMessage());		
	    }
	    catch (MDSException me) {
	      this.getTypedSession().setError( "MDS Error preparing NDSQuery MdsTxt=%s", me.getMdsTxt());
	      throw new DatastoreException( me.getMessage());		
	    }			
	  }
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.RecordSet#getItem(int, java.lang.Class)
	 */
	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
		Object value 	= null;
		
    if (this.getTypedSession().debugState)
      this.getTypedSession().setDebug("idx=%d, JdtClass=%s", index, clazz.getName());
	          	  
		try {
      // Callers pass a zero-based index that is converted to a one-based column number, so index 0
      // reads column 1; the cast to T is unchecked.
      value = query.getQryRTbl().getPreferredJavaValue((short)(index+1), clazz);
			return (T) value;

		} catch (MDSException e) {
			throw new  DatastoreException( e );
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.RecordSet#getItem(java.lang.String, java.lang.Class)
	 */
	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {

    String names[] = DatastoreHelper.splitQualifiedName(name);
    Object value = null;
    
    if (this.getTypedSession().debugState)
      this.getTypedSession().setDebug("ColName=%s, JdtClass=%s", name, clazz.getName());
	          
		try {
	      // Only the last element of the split qualified name is used as the column name.
	      value = query.getQryRTbl().getPreferredJavaValue(names[names.length-1], clazz);
	      return (T) value;

		} catch (MDSException e) {
			throw new  DatastoreException( e );
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.RecordSet#setItem(java.lang.String, java.lang.Object)
	 */
	public <T> void setItem(String name, T item) throws DatastoreException {

	  String names[] = DatastoreHelper.splitQualifiedName(name);
    
    if (this.getTypedSession().debugState)
      this.getTypedSession().setDebug("ColName=%s, JdtClass=%s", name, 
          (item != null) ? item.getClass().getName() : "<null>");
        
    try {
      // Writes into the current row of the query's relation table; MDS, IO and SQL errors are
      // wrapped keeping only their messages.
      query.getQryRTbl().setPreferredJavaValue(names[names.length-1], item);
      
    } catch (MDSException e) {
      throw new  DatastoreException( e.getMessage() );
    } catch (IOException e) {
      throw new  DatastoreException( e.getMessage() );
    } catch (SQLException e) {
      throw new  DatastoreException( e.getMessage() );
    }
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.RecordSet#setItem(int, java.lang.Object)
	 */
	public <T> void setItem(int index, T value) throws DatastoreException {

    if (this.getTypedSession().debugState)
      this.getTypedSession().setDebug("idx=%d, JdtClass=%s", index, 
        (value != null) ? value.getClass().getName() : "<null>");

		try {
		  // Same zero-based to one-based conversion as getItem, so index 2 writes column 3.
		  query.getQryRTbl().setPreferredJavaValue((short)(index+1), value);
		  
		} catch (MDSException e) {
			throw new  DatastoreException( e.getMessage() );
		} catch (IOException e) {
      throw new  DatastoreException( e.getMessage() );
    } catch (SQLException e) {
      throw new  DatastoreException( e.getMessage() );
    }

	}	
	
	
	public byte[] getBytes() throws DatastoreException {
		return null;
	}

	public void setBytes(byte[] bytes) throws DatastoreException {
		
	}

	/**
	 * Bulk alternative to iterating: the query is bound to the target statement's relation table
	 * instead of mdsRTbl, prepared without opening a cursor here, and copied through the session's
	 * attachment.
	 */
	public long copyTo(MDSStatement mdsStmt, RecordSetStatistics stats, long cfreq) throws DatastoreException {
		long curRowsRead = 0;
		long curRowsProc = 0;
		
		try {
		  query.setQryRTbl(mdsStmt.getStmRTbl());
  	  query.setHoldCursor();
      query.prepare();
      
      // Copy the query rows into the MDS statement.
      getTypedSession().ndsAttachment.copyToMds(query,  0, mdsStmt, 0, 0);
      // Rows read come from the query and rows processed from the statement, and they are recorded
      // separately in the statistics.
      curRowsRead = query.getRowCount();
			curRowsProc = mdsStmt.getRowCount();
			// The query is released and nulled, so a later doClose does not close or release
			// it again.
			query.release();
			query = null;
			
		} catch (NDSException ne) {				
			this.getTypedSession().setError( "NDS failure in COPY micro-operation NdsTxt=%s", ne.getNdsTxt());
			throw new DatastoreException( ne.getMessage());
		}
		
		// Reads are counted whenever the copy succeeds; after a failure, neither count is
		// recorded.
		stats.readRecords( curRowsRead );
		
		// Written records are only reported, with the hold flag set,
		// when cfreq is positive.
		if ( cfreq > 0 )
			stats.wroteRecords( curRowsProc, true );
		
		// Returns the statement's row count, for example 100 when the statement processed 100
		// rows, whatever cfreq is.
		return curRowsProc;
	}

	public void update() throws DatastoreException {
	  try {
	    // Checks the flag on the query itself, which ensureIsOpen sets only when updateCursor was
	    // true at open time.
	    if (!query.isUpdateCursor()) {
	      this.getTypedSession().setError("MDS query not configuered for UPDATE cursor");
	      throw new DatastoreException("MDS query not configured for UPDATE cursor");
	    }

	    query.update();

	  } catch (NDSException e) {
	    this.getTypedSession().setError("NDS Error executing positioned UPDATE NdsTxt=%s", e.getNdsTxt());
	    throw new DatastoreException( e.getMessage() );
	  }
	}


	public String getSelectQuery() {
	  return selectQuery;
	}

	public void setSelectQuery(String selectQuery) {
	  this.selectQuery = selectQuery;
	}

	public boolean isUpdateCursor() {
	  return updateCursor;
	}

	public void setUpdateCursor(boolean update) {
	  // ensureIsOpen reads the flag only while opening, so a change made after that would have no
	  // effect on the open cursor.
	  if (open) {
	    this.getTypedSession().setError("Illegal State check Cannot enable update cursor after record set has been opened");
	    throw new IllegalStateException("Cannot enable update cursor after record set has been opened");
	  }
	  updateCursor = update;
	}

	/**
	 * Null after copyTo or doClose has released the query.
	 */
	public NDSQuery getNativeQuery() {
	  return query;
	}

  /**
   * Null after doClose.
   */
  public MDSRTbl getMdsRTbl() {
    return mdsRTbl;
  }

  public MDSStatement getMdsStmt() {
    return mdsStmt;
  }

  public NDSStatement getNdsStmt() {
    return ndsStmt;
  }

  public void setNdsStmt(NDSStatement ndsStmt) {
    this.ndsStmt = ndsStmt;
  }

  public String getCidName() {
    return getTypedMetadata().getCidName();
  }

  public String getTblName() {
    return getTypedMetadata().getTblName();
  }


	
}
