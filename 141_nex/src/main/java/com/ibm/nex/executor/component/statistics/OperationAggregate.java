package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class subclasses TimedAggregate.
 */
public class OperationAggregate extends TimedAggregate {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";

	/**
	 * First part of every counter name built in getEntityAccumulation.
	 */
	private static final String PREFIX = "entity";
	
	/**
	 * Order must match the aggregator indexes 0..2 (read, write success, write error) used in
	 * getEntityAccumulation.
	 */
	private static final String[] SUFFIXES = { "read", "write_success", "write_error" };
	
	/**
	 * A list of source entity names of this operation.
	 */
	private List<String> sourceEntityNames;

	/**
	 * A list of target entity names of this operation.
	 */
	private List<String> targetEntityNames;

	/**
	 * A map of entity accumulations.
	 */
	private Map<String, EntityAccumulation> accumulations;
	
	/**
	 * Create a new (initialized) OperationAggregate instance.
	 * 
	 * @param name An optional name of this aggregate.
	 * @param aggregators A non-empty array of Aggregator instances.
	 */
	public OperationAggregate(String name, Aggregator... aggregators) {
		// The parent must hold at least three aggregators, since getEntityAccumulation calls
		// getAggregator(0..2).
		super(name, aggregators);
		this.sourceEntityNames = new ArrayList<String>();
		this.targetEntityNames = new ArrayList<String>();
		this.accumulations = new HashMap<String, EntityAccumulation>();
	}

	/**
	 * @return An unmodifiable list of source entity names.
	 */
	public List<String> getSourceEntityNames() {
		return Collections.unmodifiableList(sourceEntityNames);
	}

	/**
	 * @return An unmodifiable list of target entity names.
	 */
	public List<String> getTargetEntityNames() {
		return Collections.unmodifiableList(targetEntityNames);
	}

	/**
	 * Initialize entity aggregations with the given lists of source and target entity names.
	 * 
	 * @param sourceEntityNames An optional non-empty list of unique, non-null source entity names.
	 * @param targetEntityNames An optional non-empty list of unique, non-null target entity names.
	 */
	public void setEntityNames(List<String> sourceEntityNames, List<String> targetEntityNames) {
		// Null or empty input is ignored without error, leaving existing names in place.
		if (sourceEntityNames == null || sourceEntityNames.isEmpty())
			return;
		if (targetEntityNames == null || targetEntityNames.isEmpty())
			return;
		// Names are paired by position, so both lists must be the same length.
		if (sourceEntityNames.size() != targetEntityNames.size())
			throw new IllegalArgumentException(
					"The arguments 'sourceEntityNames' and 'targetEntityNames' have different sizes");
		// Creates an accumulation per source/target pair; pairs already present are reused, not
		// replaced.
		for (int i = 0; i < sourceEntityNames.size(); i++)
			getEntityAccumulation(sourceEntityNames.get(i), targetEntityNames.get(i));
	}
	
	/**
	 * Get an accumulation for the given source and target entity names.
	 * Create and initialize an accumulation if necessary.
	 * 
	 * @param sourceEntityName
	 * @param targetEntityName
	 * 
	 * @return The accumulation, never null.
	 */
	public EntityAccumulation getEntityAccumulation(String sourceEntityName, 
			String targetEntityName) {
		// A key such as "A,B" for source A and target B; names containing commas can produce the
		// same key for different pairs.
		String key = sourceEntityName + ',' + targetEntityName;
		EntityAccumulation accumulation = accumulations.get(key);
		if (accumulation != null)
			return accumulation;
		// Name lists grow without duplicates, but a source name may pair with several targets.
		if (!sourceEntityNames.contains(sourceEntityName))
			sourceEntityNames.add(sourceEntityName);
		if (!targetEntityNames.contains(targetEntityName))
			targetEntityNames.add(targetEntityName);
		Accumulator[] accumulators = new Accumulator[3];
		for (int i = 0; i < 3; i++) {
			// Names come out like "entity.A,B.read" for source A and target B.
			accumulators[i] = new Accumulator(String.format("%s.%s.%s", PREFIX, key, SUFFIXES[i]));
			// Each new accumulator is also registered with the matching parent aggregator, so
			// counts flow up to the operation level.
			getAggregator(i).addCounter(accumulators[i]);
		}
		accumulation = new EntityAccumulation(
				sourceEntityName, targetEntityName, accumulators);
		accumulations.put(key, accumulation);
		return accumulation;
	}
	
}
