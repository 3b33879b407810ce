package com.ibm.nex.executor.operations;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataLink;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.DefaultDataGraph;
import com.ibm.nex.datastore.component.DefaultDataLink;
import com.ibm.nex.datastore.component.DefaultDataNode;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.rdbms.RelationalSession;
import com.ibm.nex.execution.plan.DataGraphAccessPlan;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Builds an in-memory data graph of records starting from one row of the start entity, then walks
 * child and parent links of the metadata graph to fetch related rows.
 */
public class DataGraphSelectAction extends AbstractAction implements
		DataGraphErrorCodes {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	public static final String DATAGRAPH_STARTKEY = "com.ibm.nex.datagraph.start.key";
	public static final String DATAGRAPH_INSTANCE = "com.ibm.nex.datagraph.instance"; 

	public DataGraphSelectAction() {
		super();

	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		if (operationContext == null) {
			throw new ActionException(4725, (Object[])null,
					"Operation context is null");
		}
		
		// The operation plan's access plan is cast to DataGraphAccessPlan, so this action only
		// works with plans of that kind.
		DataGraphAccessPlan dataGraphAccessPlan = (DataGraphAccessPlan) operationContext
				.getOperationPlan().getDataAccessPlan();
		String startEntity = dataGraphAccessPlan.getStartEntity();
		StatementPlan statementPlan = dataGraphAccessPlan.getStatementPlan(); 
		Session sourceSession = operationContext.getSourceSession();
		//capture statement for start entity
		Statement statement = statementPlan.getStatement(startEntity.substring(
				startEntity.lastIndexOf("/") + 1, startEntity.length()));

		@SuppressWarnings("unchecked")
		CandidateKey startKey = (CandidateKey) getInputParameterValue(DATAGRAPH_STARTKEY);

		if (startKey == null) {
			throw new ActionException(4830, (Object[])null,
					"Datagraph start key is null.");
		}
		DataGraph<Metadata, String> metadataGraph = dataGraphAccessPlan
				.getMetadataGraph();
		//locate start data node
		List<DataNode<Metadata, String>> startNodes = metadataGraph
				.findNodes(startEntity);

		// Only the first matching metadata node is used; an empty list throws
		// IndexOutOfBoundsException here rather than reaching the null check below.
		DataNode<Metadata, String> startNode = startNodes.get(0);

		if (startNode == null) {
			throw new ActionException(4831, (Object[])null,
					"Datagrah start node is null.");
		}

		Set<String> parameterNames = statement.getParameterNames();
		Iterator<String> iterator = parameterNames.iterator();
		//set bind variables on the statement
		String startNodeName = startNode.getName();
		int parameterIndex = 0;
		// Bind variables are set by position in the iteration order of the parameter name set, so
		// the key items must be looked up as "startNodeName/parameter" in that same order.
		while (iterator.hasNext()) {
			String key = (new StringBuilder(String.valueOf(startNodeName)).append("/")).append(
					iterator.next()).toString();
			Object itemValue = startKey.getKeyItem(key);

			statement.setParameter(parameterIndex++, itemValue);
		}

		try {
			//execute select against select entity
			info("Executing SQL Statement: %s", statement);
			// Each select runs in its own transaction that is committed right after the record set
			// is closed.
			sourceSession.beginTransaction();
			RecordSet recordSet = ((RelationalSession) sourceSession).select(
					statement, startNode.getNodeData());
			//Create instance of datanode object 
			DataNode<Record, String> startDataNode = new DefaultDataNode(
					startEntity);
			// Only the first row is taken; if the select returns nothing the start data node keeps
			// no record data, and no related records are fetched for it.
			if (recordSet.next()) {
				//assume 1-1 select 
				Record record = copyRecord(recordSet);
				//set the set select record on the new data node instance
				startDataNode.setNodeData(record);
			}
			recordSet.close();

			sourceSession.commit();
			DefaultDataGraph graph = new DefaultDataGraph();
			// The start node becomes a root only when its metadata node has no parents; otherwise
			// a parent found later links to it.
			if (startNode.getParents() == null
					|| startNode.getParents().size() == 0)
				//add start data node to data graph as root
				graph.addRootNode(startDataNode);

			List<DataNode<Record, String>> relatedNodes = new ArrayList<DataNode<Record, String>>();
			if (startDataNode.getNodeData() != null)
				relatedNodes.add(startDataNode);

			// Visited names are shared across both traversals, so an entity reached while walking
			// children is not fetched again while walking parents.
			List<String> visitedNodes = new ArrayList<String>();
			visitedNodes.add(startEntity);
			//get child entities of start node if any...
			List<DataLink<Metadata, String>> childLinks = startNode
					.getChildren();
			//will run in depth first traversal mode
			populateNodes(childLinks, relatedNodes, true, graph,
					dataGraphAccessPlan, visitedNodes, sourceSession);
			//get parent entities of start node if any..
			List<DataLink<Metadata, String>> parentLinks = startNode
					.getParents();

			// Parent traversal reuses the start node as the related node, so parents are attached
			// as links above the start record.
			populateNodes(parentLinks, relatedNodes, false, graph,
					dataGraphAccessPlan, visitedNodes, sourceSession);

			setOutputParameter(
					DefaultParameter.getInstance(DATAGRAPH_INSTANCE,
							DataGraph.class), graph);
		} catch (DatastoreException e) {

			throw new ActionException(e);

		}
		return true;
	}

	/**
	 * Depth-first walk: for each link, picks the child node when parentRelationship is true, the
	 * parent node otherwise, selects its rows once per related record and recurses from the new
	 * records.
	 */
	private void populateNodes(
			List<DataLink<Metadata, String>> links,
			List<DataNode<Record, String>> relatedNodes,
			boolean parentRelationship,
			DataGraph<Record, String> dataGraph,
			DataGraphAccessPlan dataGraphAccessPlan, List<String> visitedNodes,
			Session sourceSession) throws DatastoreException {

		for (DataLink<Metadata, String> link : links) {
			DataNode<Metadata, String> node = null;
			if (parentRelationship) {
				//get child node from the link
				node = link.getChild();
			} else {
				//get parent node from link
				node = link.getParent();
			}

			//get child relationships of this node...
			List<DataLink<Metadata, String>> relatedChildLinks = node
					.getChildren();
			//get parent relationships of this node..
			List<DataLink<Metadata, String>> relatedParentLinks = node
					.getParents();
			
			String entityName = node.getName();
			//ensure that each node is only visited once to avoid circular recursion 
			if (!visitedNodes.contains(entityName)) {
				visitedNodes.add(entityName);
				//capture the related entity and bind variables 
				Statement statement = dataGraphAccessPlan.getStatementPlan()
						.getStatement(
								entityName.substring(
										entityName.lastIndexOf("/") + 1,
										entityName.length()));

				Set<String> bindVariables = statement.getParameterNames();

				List<DataNode<Record, String>> dataNodes = new ArrayList<DataNode<Record, String>>();
				// One select per related record; with n related records and m rows each, n times m
				// data nodes are created for this entity.
				for (DataNode<Record, String> relatedNode : relatedNodes) {
					int bindVariableIndex = 0;
					// Bind values come from the related record's items named
					// "relatedNodeName/variable", in the set's iteration order.
					for (String variable : bindVariables) {
						//format name as Entity(originator)/attribute
						String itemName = DatastoreHelper.createQualifiedName(
								relatedNode.getName(), variable);

						Object value = relatedNode.getNodeData().getItem(
								itemName);

						statement.setParameter(bindVariableIndex++, value);
					}
					try {
						info("Executing SQL Statement: %s", statement);
						sourceSession.beginTransaction();
						RecordSet recordSet = ((RelationalSession) sourceSession)
								.select(statement,
										node.getNodeData());
						while (recordSet.next()) {

							Record record = copyRecord(recordSet);

							DataNode<Record, String> dataNode = new DefaultDataNode(
									entityName);
							dataNode.setNodeData(record);
							DataLink<Record, String> dataLink = new DefaultDataLink();

							// When walking downward the new record is the child of the related
							// record; when walking upward it is the parent. Both ends of the link
							// are updated so the graph can be walked either way.
							if (parentRelationship) {

								dataLink.setChild(dataNode);
								dataLink.setParent(relatedNode);
								relatedNode.addChild(dataLink);
								dataNode.addParent(dataLink);
							} else {
								dataLink.setChild(relatedNode);
								dataLink.setParent(dataNode);
								relatedNode.addParent(dataLink);
								dataNode.addChild(dataLink);

							}
							//update a list of data nodes to populate 
							dataNodes.add(dataNode);

							// Records of an entity that has no parent links in the metadata graph
							// are added as roots.
							if (relatedParentLinks == null
									|| relatedParentLinks.size() == 0) {
								dataGraph.addRootNode(dataNode);
							}
						}

						recordSet.close();

						sourceSession.commit();

					} catch (DatastoreException e) {
						throw new DatastoreException(4832,(Object[])null,
								"Error occurred during construction of data graph.",
								e);
					}
				}
				//depth first search logic - recursive call 
				if (dataNodes.size() > 0) {
					//recursively get all child nodes of the current node 
					populateNodes(relatedChildLinks, dataNodes, true, dataGraph,
							dataGraphAccessPlan, visitedNodes, sourceSession);

					if (relatedParentLinks != null
							&& relatedParentLinks.size() > 0) {
						//recursively get all parent nodes of the current node
						populateNodes(relatedParentLinks, dataNodes, false,
								dataGraph, dataGraphAccessPlan, visitedNodes,
								sourceSession);
					}
				}

			}
		}

	}

	/**
	 * Copies every item of the current row into an InMemoryRecord, so the data stays available
	 * after the record set is closed.
	 */
	private Record copyRecord(Record record) throws DatastoreException {
		AbstractMetadata metadata = (AbstractMetadata) record.getMetadata();
		// create in memory record using the record session
		InMemoryRecord memoryRecord = new InMemoryRecord(
				(AbstractSession) record.getSession(), metadata);

		// copy the attributes from the record from the data store to the in
		// memory record
		for (String itemName : metadata.getItemNames()) {

			memoryRecord.setItem(itemName, record.getItem(itemName));

		}
		return memoryRecord;
	}

}
