package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class for associating service statistics with operations.
 * A list of operation names is maintained.
 * An Aggregator is maintained for each operation.
 */
public class ServiceAggregate extends TimedAggregate implements Indexes {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";
	
	/**
	 * First part of every aggregator name built in getOperationAggregate.
	 */
	private static final String PREFIX = "operation";
	
	/**
	 * Order must match indexes 0..2 in getOperationAggregate.
	 */
	private static final String[] SUFFIXES = { "read", "write_success", "write_error" };
	
	/**
	 * A list of operation names.
	 */
	private List<String> operationNames;
	
	/**
	 * A map of operation aggregates.
	 */
	private Map<String, OperationAggregate> aggregates;
	
	/**
	 * Create a new (initialized) ServiceAggregate instance.
	 * 
	 * @param name An optional name of this aggregate.
	 * @param aggregators A non-empty array of Aggregator instances.
	 */
	public ServiceAggregate(String name, Aggregator... aggregators) {
		// The parent must hold at least three aggregators for getAggregator(0..2).
		super(name, aggregators);
		this.operationNames = new ArrayList<String>();
		this.aggregates = new HashMap<String, OperationAggregate>();
	}
	
	/**
	 * @return An unmodifiable list of operation names.
	 */
	public List<String> getOperationNames() {
		return Collections.unmodifiableList(operationNames);
	}

	/**
	 * Set the list of operation names.
	 * 
	 * @param operationNames An optional non-empty list of unique, non-null operation names.
	 */
	public void setOperationNames(List<String> operationNames) {
		// Null or empty input is ignored; names already set are never removed.
		if (operationNames == null || operationNames.isEmpty())
			return;
		for (String operationName : operationNames)
			getOperationAggregate(operationName);
	}

	/**
	 * Get an aggregation for the given operation name.
	 * Create and initialize an aggregation if necessary.
	 * 
	 * @param operationName
	 * 
	 * @return The aggregation, never null.
	 */
	public OperationAggregate getOperationAggregate(String operationName) {
		// Repeated names return the existing aggregate, so calling setOperationNames twice adds no
		// duplicates.
		OperationAggregate aggregate = aggregates.get(operationName);
		if (aggregate != null)
			return aggregate;
		if (!operationNames.contains(operationName))
			operationNames.add(operationName);
		Aggregator[] aggregators = new Aggregator[3];
		for (int i = 0; i < 3; i++) {
			// Names come out like "operation.copy.read" for an operation named copy.
			aggregators[i] = new Aggregator(String.format("%s.%s.%s", PREFIX, operationName, SUFFIXES[i]));
			// Each child aggregator is registered with the parent one at the same index, linking
			// operation counts to the service.
			getAggregator(i).addCounter(aggregators[i]);
		}
		// The three new aggregators become the operation's own, so its entity accumulators attach
		// under them.
		aggregate = new OperationAggregate(operationName, aggregators);
		aggregates.put(operationName, aggregate);
		return aggregate;
	}
	
}
