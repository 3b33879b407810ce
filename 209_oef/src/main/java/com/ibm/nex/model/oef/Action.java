package com.ibm.nex.model.oef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Action</b></em>',
 * and utility methods for working with them.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAction()
 * @model
 */
public enum Action implements Enumerator {
	/**
	 * Every constant here has the same name and literal, so get(String) and getByName return the
	 * same constant for the same input. That holds only while the two strings stay identical for
	 * each constant.
	 */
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

	/**
	 * The '<em><b>NULL</b></em>' literal value.
	 * @see #NULL
	 */
	public static final int NULL_VALUE = 0;

	/**
	 * The '<em><b>SEP</b></em>' literal value.
	 * @see #SEP
	 */
	public static final int SEP_VALUE = 1;

	/**
	 * The '<em><b>BEFRT</b></em>' literal value.
	 * @see #BEFRT
	 */
	public static final int BEFRT_VALUE = 2;

	/**
	 * The '<em><b>BER</b></em>' literal value.
	 * @see #BER
	 */
	public static final int BER_VALUE = 3;

	/**
	 * The '<em><b>AELRT</b></em>' literal value.
	 * @see #AELRT
	 */
	public static final int AELRT_VALUE = 4;

	/**
	 * The '<em><b>EEP</b></em>' literal value.
	 * @see #EEP
	 */
	public static final int EEP_VALUE = 5;

	/**
	 * The '<em><b>SDP</b></em>' literal value.
	 * @see #SDP
	 */
	public static final int SDP_VALUE = 6;

	/**
	 * The '<em><b>BDFRT</b></em>' literal value.
	 * @see #BDFRT
	 */
	public static final int BDFRT_VALUE = 7;

	/**
	 * The '<em><b>BDR</b></em>' literal value.
	 * @see #BDR
	 */
	public static final int BDR_VALUE = 8;

	/**
	 * The '<em><b>ADR</b></em>' literal value.
	 * @see #ADR
	 */
	public static final int ADR_VALUE = 9;

	/**
	 * The '<em><b>ADLRT</b></em>' literal value.
	 * @see #ADLRT
	 */
	public static final int ADLRT_VALUE = 10;

	/**
	 * The '<em><b>EDP</b></em>' literal value.
	 * @see #EDP
	 */
	public static final int EDP_VALUE = 11;

	/**
	 * The '<em><b>SRP</b></em>' literal value.
	 * @see #SRP
	 */
	public static final int SRP_VALUE = 12;

	/**
	 * The '<em><b>BRFRT</b></em>' literal value.
	 * @see #BRFRT
	 */
	public static final int BRFRT_VALUE = 13;

	/**
	 * The '<em><b>BRR</b></em>' literal value.
	 * @see #BRR
	 */
	public static final int BRR_VALUE = 14;

	/**
	 * The '<em><b>ARR</b></em>' literal value.
	 * @see #ARR
	 */
	public static final int ARR_VALUE = 15;

	/**
	 * The '<em><b>ARLRT</b></em>' literal value.
	 * @see #ARLRT
	 */
	public static final int ARLRT_VALUE = 16;

	/**
	 * The '<em><b>ERP</b></em>' literal value.
	 * @see #ERP
	 */
	public static final int ERP_VALUE = 17;

	/**
	 * The '<em><b>AELT</b></em>' literal value.
	 * @see #AELT
	 */
	public static final int AELT_VALUE = 18;

	/**
	 * The order follows the integer values 0 to 18, so the array index equals getValue(). VALUES
	 * exposes this same order as a read-only list, and the lookups return the first match in this
	 * order.
	 */
	private static final Action[] VALUES_ARRAY = new Action[] {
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
	 * A public read-only list of all the '<em><b>Action</b></em>' enumerators.
	 */
	public static final List<Action> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Action get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Action result = VALUES_ARRAY[i];
			// The comparison is exact and case-sensitive. "sep" or a null argument finds nothing
			// and returns null rather than throwing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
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
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Action get(int value) {
		// Values outside 0 to 18 fall through and return null, so callers must check the result
		// before using it.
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

	/**
	 * Adding a constant means updating four places together: the constant list, its _VALUE field,
	 * VALUES_ARRAY and the switch in get(int). If one is missed, VALUES omits the new constant or
	 * get(int) returns null for its value.
	 */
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

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
