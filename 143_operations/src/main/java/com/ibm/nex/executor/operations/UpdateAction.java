/*
 * Writes records to a sink session as updates or, when configured, as inserts, and groups the
 * writes into transactions. setUpAction takes the sink session, the commit frequency and the mode.
 * doAction then stores either the single current record, committing every commitFrequency records,
 * or the whole sink record set in one session call. postAction commits whatever is left and
 * reports it to statistics, then turns identity insert off on SQL Server sessions and resets the
 * counter; tearDownAction drops the session. The totalRecordsProcessed counter links these calls:
 * it decides when a transaction opens and how many records each commit reports.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.jdbc.sqlserver.SqlServerSession;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;
import com.ibm.nex.executor.component.statistics.DefaultRecordSetStatistics;
import com.ibm.nex.executor.component.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateAction extends AbstractAction {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * true writes with update and false with insert; only an INSERT value in the update property
	 * map switches it.
	 */
	private boolean updateMode = true;
	
	protected Session session = null;
	
	/**
	 * Defaults to 1000 records per commit; 0 means no periodic commit, so per-record writes are
	 * all committed in postAction.
	 */
	protected long commitFrequency = 1000;
	
	/**
	 * Records written since the last reset; a value of 0 makes the next single-record write open a
	 * transaction.
	 */
	protected long totalRecordsProcessed = 0;

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		
		RecordSet recordSet = operationContext.getSinkRecordSet();
		Record currentRecord = operationContext.getCurrentRecord();
		StatisticsManager statistics = operationContext.getStatisticsManager();
		String sourceEntityName = operationContext.getCurrentSourceEntityName();
		String sinkEntityName = operationContext.getCurrentSinkEntityName();
		String currentOperationName = operationContext.getCurrentOperationName();
	
		// A current record selects record-at-a-time processing; otherwise the whole sink record
		// set is written.
		if ( currentRecord != null ) {
			processRecord(currentRecord, statistics, sourceEntityName, sinkEntityName, currentOperationName);
		} else {
			processRecordSet(recordSet, statistics, sourceEntityName, sinkEntityName, currentOperationName);
		}
		
		return true;
	}

	private void processRecord(Record record, StatisticsManager statistics,
			String sourceEntityName, String sinkEntityName,
			String currentOperationName)
	throws ActionException {
		try {
			// A transaction opens only at the first record; later ones open right after each
			// periodic commit.
			if ( totalRecordsProcessed == 0 )  {
				session.beginTransaction();
			}
			statistics.readRecord(currentOperationName, sourceEntityName, sinkEntityName);
			storeRecord(record);
			++totalRecordsProcessed;
			// With a frequency of 1000, commits happen after records 1000, 2000 and so on, each
			// reporting 1000 written records.
			if ( commitFrequency > 0 && ((totalRecordsProcessed % commitFrequency) == 0) ) {
				session.commit();
				statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, commitFrequency, 0);
				session.beginTransaction();
			}
		} catch (DatastoreException e) {
			// For example, 2350 processed at a frequency of 1000 reports 350 as not written; the
			// reset makes the next record start a new transaction.
			long uncommittedRecords = commitFrequency > 0 ? (totalRecordsProcessed % commitFrequency) : totalRecordsProcessed;
			statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, 0, uncommittedRecords);
			totalRecordsProcessed = 0;
			throw new ActionException(e);
		}
	}

	private void processRecordSet(RecordSet recordSet,
			StatisticsManager statistics, String sourceEntityName,
			String sinkEntityName, String currentOperationName)
			throws ActionException {
		DefaultRecordSetStatistics recordSetStatistics = 
			new DefaultRecordSetStatistics(statistics, currentOperationName, sourceEntityName, sinkEntityName);
		try {
			// The session call receives commitFrequency, so with a nonzero frequency any commits
			// during the write are left to the session.
			session.beginTransaction();
			storeRecordSet(recordSet, recordSetStatistics);
			// With no periodic commit the whole set is committed here and the counter is reset, so
			// postAction finds nothing left to commit.
			if ( commitFrequency == 0 ) {
				session.commit();
				statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, recordSetStatistics.getReadCount(), 0);
				totalRecordsProcessed = 0;
			}
		} catch (DatastoreException e) {
			// Records read but not written successfully are the ones reported as failed.
			long uncommittedRecords = recordSetStatistics.getReadCount() - recordSetStatistics.getWriteSuccessCount();
			statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, 0, uncommittedRecords);
			throw new ActionException(e);
		}
	}

	protected void storeRecordSet(RecordSet recordSet,
			DefaultRecordSetStatistics recordSetStatistics)
	throws DatastoreException {
		if (updateMode) {
			// The count the session returns is added to the counter, which postAction later uses
			// to size its final commit.
			totalRecordsProcessed += session.update(recordSet, recordSetStatistics, commitFrequency);
		} else {
			totalRecordsProcessed += session.insert(recordSet, recordSetStatistics, commitFrequency);
		}

	}

	protected void storeRecord(Record record) throws DatastoreException {
		if (updateMode) {
			session.update(record);
		} else {
			session.insert(record);
		}
	}	
	
	/**
	 * Here we commit any transactions from the doAction method
	 */
	@Override
	public void postAction(OperationContext operationContext, boolean success) throws ActionException {
		info("postAction called.");
		//If we had error a earlier in the Flow we still need to set IdentityInsert off
		String sinkEntityName = operationContext.getCurrentSinkEntityName();
		// The final commit and its statistics happen only when records were counted since the last
		// reset.
		if ( totalRecordsProcessed > 0 ) {
			StatisticsManager statistics = operationContext.getStatisticsManager();
			// For example, 2350 records at a frequency of 1000 leave 350 for this commit; with a
			// frequency of 0 all 2350 are committed here.
			long uncommittedRecords = commitFrequency > 0 ? (totalRecordsProcessed % commitFrequency) : totalRecordsProcessed;
			String sourceEntityName = operationContext.getCurrentSourceEntityName();
			String currentOperationName = operationContext.getCurrentOperationName();
			
			try {
				info("postAction committing transaction.");
				session.commit();
				info("postAction incrementing statistics. commitFrequency: " + commitFrequency +
					 ", totalRecordsProcessed: " + totalRecordsProcessed + " , Records committed on postAction: " + uncommittedRecords);
				statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, uncommittedRecords, 0);
			} catch (DatastoreException e) {
				statistics.wroteRecords(currentOperationName, sourceEntityName, sinkEntityName, 0, uncommittedRecords);
				throw new ActionException(e);
			}
		}

		// This runs whether or not anything was committed, including after earlier failures.
		if ( session instanceof SqlServerSession ) {
			try {
				((SqlServerSession)session).setIdentityInsertOff(sinkEntityName);
			} catch (DatastoreException e) {
				throw new ActionException(e);
			}
		}
		// Now reset the counter
		totalRecordsProcessed = 0;
	}

	@Override
	public List<Parameter> getAllPossibleInputParameters() {
		// A new empty list is returned on each call, so this action declares no parameters.
		return new ArrayList<Parameter>();
	}
	
	@Override
	public List<Parameter> getAllPossibleOutputParameters() {
		return new ArrayList<Parameter>();
	}
	
	@Override
	public List<Parameter> getRequiredInputParameters() {
		return new ArrayList<Parameter>();
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
	throws ActionException {
		super.setUpAction(actionDescriptor);
		session = actionDescriptor.getSinkSession();
		if ( session == null ) {
			error("Sink session from action descriptor is null.");
			return false;
		}
		
		// Determine whether a periodic commit is to be used.
		Long passedCommitFrequency = (Long) getInputParameterValue("com.ibm.nex.core.models.policy.commitFrequency");
		if ( passedCommitFrequency != null && passedCommitFrequency >= 0 ) {
			commitFrequency = passedCommitFrequency.longValue();
		}

		// determine the type of update from the property map.
		HashMap<String,String> propertyMap = (HashMap<String,String>)getInputParameterValue("com.ibm.nex.core.models.policy.updatePropertyMap");
		if ( propertyMap != null && propertyMap.size() > 0 ) {
			// Only the first value from the map's iterator is checked; with several entries a
			// HashMap does not define which value that is.
			String actionType = propertyMap.values().iterator().next();
			// The match ignores case; any value other than INSERT leaves update mode on.
			if ( "INSERT".equalsIgnoreCase(actionType) ) {
				updateMode = false;
			}
		}
		return true;
	}

	/**
	 * Here we set the session null.
	 */
	@Override
	public boolean tearDownAction(OperationContext operationContext)
	throws ActionException {
		info("tearDownAction called.");
		// After teardown, the session must be set again by setUpAction before any further doAction
		// or postAction.
		session = null;
		return true;
	}

}
