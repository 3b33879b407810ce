/*
 * Declares a TimedAccumulation subtype that adds no fields or behavior of its own.
 */
package com.ibm.nex.executor.component.statistics;

/**
 * This class subclasses TimedAccumulation.
 */
public class PolicyAccumulation extends TimedAccumulation {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Works 2008, 2009";

	/**
	 * Forwards both arguments unchanged, so both recorded times start at zero and success starts
	 * true.
	 */
	public PolicyAccumulation(String name, Accumulator... accumulators) {
		super(name, accumulators);
	}

}
