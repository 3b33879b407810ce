/*
 * Defines nineteen action codes, numbered 0 to 18 in declaration order, each with a name and a
 * literal that are identical strings. The static get and getByName lookups turn stored strings or
 * int codes back into constants, returning null rather than throwing when nothing matches. Because
 * toString yields the literal, a constant written out with toString reads back through
 * get(String).
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum Action implements Enumerator {

	NULL(0, "NULL", "NULL"),
	SEP(1, "SEP", "SEP"),
	BEFRT(2, "BEFRT", "BEFRT"),
	BER(3, "BER", "BER"),
	AELRT(4, "AELRT", "AELRT"),
	EEP(5, "EEP", "EEP"),
	SDP(6, "SDP", "SDP"),
	BDFRT(7, "BDFRT", "BDFRT"),
	BDR(8, "BDR", "BDR"),
	ADR(9, "ADR", "ADR"), 
	ADLRT(10, "ADLRT", "ADLRT"),
	EDP(11, "EDP", "EDP"),
	SRP(12, "SRP", "SRP"),
	BRFRT(13, "BRFRT", "BRFRT"),
	BRR(14, "BRR", "BRR"),
	ARR(15, "ARR", "ARR"),
	ARLRT(16, "ARLRT", "ARLRT"),
	ERP(17, "ERP", "ERP"),
	AELT(18, "AELT", "AELT");

	public static final int NULL_VALUE = 0;
	public static final int SEP_VALUE = 1;
	public static final int BEFRT_VALUE = 2;
	public static final int BER_VALUE = 3;
	public static final int AELRT_VALUE = 4;
	public static final int EEP_VALUE = 5;
	public static final int SDP_VALUE = 6;
	public static final int BDFRT_VALUE = 7;
	public static final int BDR_VALUE = 8;
	public static final int ADR_VALUE = 9;
	public static final int ADLRT_VALUE = 10;
	public static final int EDP_VALUE = 11;
	public static final int SRP_VALUE = 12;
	public static final int BRFRT_VALUE = 13;
	public static final int BRR_VALUE = 14;
	public static final int ARR_VALUE = 15;
	public static final int ARLRT_VALUE = 16;
	public static final int ERP_VALUE = 17;
	public static final int AELT_VALUE = 18;
	
	/**
	 * Holds the constants in value order, so VALUES_ARRAY[i].getValue() equals i here; both string
	 * lookups scan it front to back.
	 */
	private static final Action[] VALUES_ARRAY =
		new Action[] {
			NULL,
			SEP,
			BEFRT,
			BER,
			AELRT,
			EEP,
			SDP,
			BDFRT,
			BDR,
			ADR,
			ADLRT,
			EDP,
			SRP,
			BRFRT,
			BRR,
			ARR,
			ARLRT,
			ERP,
			AELT
		};

	/**
	 * Read-only view over VALUES_ARRAY; attempts to add or remove through it throw
	 * UnsupportedOperationException.
	 */
	public static final List<Action> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Comparison is exact and case-sensitive, so get("sep") returns null while get("SEP") returns
	 * SEP; a null argument also yields null because equals(null) is false.
	 */
	public static Action get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Action result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static Action getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Action result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Each of the int constants declared above maps to its enum constant; any other number, for
	 * example 19, falls out of the switch and returns null.
	 */
	public static Action get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case SEP_VALUE: return SEP;
			case BEFRT_VALUE: return BEFRT;
			case BER_VALUE: return BER;
			case AELRT_VALUE: return AELRT;
			case EEP_VALUE: return EEP;
			case SDP_VALUE: return SDP;
			case BDFRT_VALUE: return BDFRT;
			case BDR_VALUE: return BDR;
			case ADR_VALUE: return ADR;
			case ADLRT_VALUE: return ADLRT;
			case EDP_VALUE: return EDP;
			case SRP_VALUE: return SRP;
			case BRFRT_VALUE: return BRFRT;
			case BRR_VALUE: return BRR;
			case ARR_VALUE: return ARR;
			case ARLRT_VALUE: return ARLRT;
			case ERP_VALUE: return ERP;
			case AELT_VALUE: return AELT;
		}
		return null;	
	}

	private final int value;

	private final String name;

	private final String literal;

	private Action(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	public String toString() {
		return literal;
	}
}
