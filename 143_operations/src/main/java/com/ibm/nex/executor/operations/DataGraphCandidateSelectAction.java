/*
 * Runs the data access plan's key-obtaining statement for the start entity against the source
 * session and turns each returned row into a CandidateKey of its key items. The list is stored
 * under CANDIDATE_KEYS in the operation context only after every row was read and the transaction
 * committed. A DatastoreException is rethrown as ActionException 4507, and no list is stored.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.rdbms.RelationalSession;
import com.ibm.nex.execution.plan.CandidateSelectAction;
import com.ibm.nex.execution.plan.DataGraphAccessPlan;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the keys of the rows of the start entity of a data graph, one candidate key per row, and
 * leaves them in the operation context for the data graph processing operation.
 */
public class DataGraphCandidateSelectAction extends AbstractAction implements CandidateSelectAction, DataGraphErrorCodes {

	/**
	 * Context property name under which the List of CandidateKey is stored for later operations.
	 */
	public static final String CANDIDATE_KEYS = "com.ibm.nex.datagraph.candidate.keys"; //$NON-NLS-1$

	@Override
	public boolean doAction(OperationContext operationContext) throws ActionException {
		DataGraphAccessPlan dataGraphAccessPlan = (DataGraphAccessPlan) operationContext.getOperationPlan().getDataAccessPlan();
		String startEntity = dataGraphAccessPlan.getStartEntity();
		Statement statement = dataGraphAccessPlan.getKeyObtainingStatement(startEntity);
		// Only the first node named for the start entity is used; its metadata describes the rows
		// the select returns.
		List<DataNode<Metadata, String>> startNodes = dataGraphAccessPlan.getMetadataGraph().findNodes(startEntity);
		Session session = operationContext.getSourceSession();
		List<CandidateKey> candidateKeys = new ArrayList<CandidateKey>();
		try {
			info("Executing SQL Statement: %s", statement);
			session.beginTransaction();
			// The source session must be a RelationalSession for this cast.
			RecordSet recordSet = ((RelationalSession) session).select(statement, startNodes.get(0).getNodeData());
			// Key names are read once; each row then yields one CandidateKey with these items in
			// this order.
			String[] keyNames = recordSet.getKeyNames();
			while (recordSet.next()) {
				CandidateKey candidateKey = new CandidateKey();
				for (String keyName : keyNames) {
					candidateKey.setKeyItem(keyName, recordSet.getItem(keyName));
				}
				candidateKeys.add(candidateKey);
			}
			// The record set is closed before the commit, inside the transaction begun above.
			recordSet.close();
			session.commit();
		} catch (DatastoreException e) {
			throw new ActionException(4507, new String[] { e.getClass().getCanonicalName(), "DataGraphCandidateSelectAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		}
		operationContext.setProperty(CANDIDATE_KEYS, candidateKeys);
		return true;
	}
}
