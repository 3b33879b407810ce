package com.ibm.nex.executor.component.statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>EntityAccumulation</code> class accumulates count and timing data
 * for an entity.
 * 
 */
public class EntityAccumulation extends TimedAccumulation {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Policy accumulators are named "policy.<name>.apply_success" and "policy.<name>.apply_error".
	 * SUFFIXES follows the order of INDEX_APPLY_SUCCESS (0) and INDEX_APPLY_ERROR (1).
	 */
	private static final String PREFIX = "policy"; //$NON-NLS-1$

	private static final String[] SUFFIXES = { "apply_success", //$NON-NLS-1$
			"apply_error" }; //$NON-NLS-1$

	private List<String> policyNames;
	private Map<String, PolicyAccumulation> accumulations;

	/**
	 * Creates an instance of <code>EntityAccumulation</code> with the given
	 * name and accumulators.
	 * 
	 * @param name
	 *            entity name
	 * @param accumulators
	 *            array of accumulators
	 */
	public EntityAccumulation(String name, Accumulator... accumulators) {

		super(name, accumulators);

		this.policyNames = new ArrayList<String>();
		this.accumulations = new HashMap<String, PolicyAccumulation>();

	}

	/**
	 * Creates an instance of <code>EntityAccumulation</code> with the given
	 * source and target names and accumulators.
	 * 
	 * @param sourceName
	 *            source entity name
	 * @param targetName
	 *            target entity name
	 * @param accumulators
	 *            array of accumulators
	 */
	public EntityAccumulation(String sourceName, String targetName,
			Accumulator... accumulators) {

		super(sourceName, targetName, accumulators);

		this.policyNames = new ArrayList<String>();
		this.accumulations = new HashMap<String, PolicyAccumulation>();

	}

	/**
	 * Returns the names of the policies known to this entity.
	 * 
	 * @return unmodifiable list of policy names
	 */
	public List<String> getPolicyNames() {

		// Callers get a read-only view, but it still reflects any policies added later.
		return Collections.unmodifiableList(this.policyNames);

	}

	/**
	 * Registers an accumulation for each of the given policy names.
	 * 
	 * @param policyNames
	 *            policy names; <code>null</code> or empty is ignored
	 */
	public void setPolicyNames(List<String> policyNames) {

		if ((policyNames == null) || policyNames.isEmpty()) {

			return;

		}

		// Setting names only adds entries. Existing policies and their counts are kept, and
		// duplicate names map to one accumulation.
		for (String policyName : policyNames) {

			getPolicyAccumulation(policyName);

		}

	}

	/**
	 * Returns the accumulation for the given policy, creating it if needed.
	 * 
	 * @param policyName
	 *            policy name
	 * @return accumulation for the given policy
	 */
	public PolicyAccumulation getPolicyAccumulation(String policyName) {

		PolicyAccumulation accumulation = this.accumulations.get(policyName);

		if (accumulation != null) {

			return accumulation;

		}

		// Insertion order of policyNames is kept, so events list policies in the order they were
		// first seen.
		if (!this.policyNames.contains(policyName)) {

			this.policyNames.add(policyName);

		}

		// Two accumulators are created, one per entry of SUFFIXES, and the loop bound must match
		// that array's length.
		Accumulator[] accumulators = new Accumulator[2];

		for (int i = 0; i < 2; i++) {

			accumulators[i] = new Accumulator(String.format("%s.%s.%s", //$NON-NLS-1$
					PREFIX, policyName, SUFFIXES[i]));

		}

		accumulation = new PolicyAccumulation(policyName, accumulators);

		this.accumulations.put(policyName, accumulation);

		return accumulation;

	}

}
