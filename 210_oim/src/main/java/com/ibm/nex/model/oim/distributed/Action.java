package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Action</b></em>',
 * and utility methods for working with them.
 */
public enum Action implements Enumerator {
	/**
	 * The '<em><b>NULL</b></em>' literal object.
	 * @see #NULL_VALUE
	 */
	NULL(0, "NULL", "NULL"),

	/**
	 * The '<em><b>SEP</b></em>' literal object.
	 * @see #SEP_VALUE
	 */
	SEP(1, "SEP", "SEP"),

	/**
	 * The '<em><b>BEFRT</b></em>' literal object.
	 * @see #BEFRT_VALUE
	 */
	BEFRT(2, "BEFRT", "BEFRT"),

	/**
	 * The '<em><b>BER</b></em>' literal object.
	 * @see #BER_VALUE
	 */
	BER(3, "BER", "BER"),

	/**
	 * The '<em><b>AELRT</b></em>' literal object.
	 * @see #AELRT_VALUE
	 */
	AELRT(4, "AELRT", "AELRT"),

	/**
	 * The '<em><b>EEP</b></em>' literal object.
	 * @see #EEP_VALUE
	 */
	EEP(5, "EEP", "EEP"),

	/**
	 * The '<em><b>SDP</b></em>' literal object.
	 * @see #SDP_VALUE
	 */
	SDP(6, "SDP", "SDP"),

	/**
	 * The '<em><b>BDFRT</b></em>' literal object.
	 * @see #BDFRT_VALUE
	 */
	BDFRT(7, "BDFRT", "BDFRT"),

	/**
	 * The '<em><b>BDR</b></em>' literal object.
	 * @see #BDR_VALUE
	 */
	BDR(8, "BDR", "BDR"),

	/**
	 * The '<em><b>ADR</b></em>' literal object.
	 * @see #ADR_VALUE
	 */
	ADR(9, "ADR", "ADR"),

	/**
	 * The '<em><b>ADLRT</b></em>' literal object.
	 * @see #ADLRT_VALUE
	 */
	ADLRT(10, "ADLRT", "ADLRT"),

	/**
	 * The '<em><b>EDP</b></em>' literal object.
	 * @see #EDP_VALUE
	 */
	EDP(11, "EDP", "EDP"),

	/**
	 * The '<em><b>SRP</b></em>' literal object.
	 * @see #SRP_VALUE
	 */
	SRP(12, "SRP", "SRP"),

	/**
	 * The '<em><b>BRFRT</b></em>' literal object.
	 * @see #BRFRT_VALUE
	 */
	BRFRT(13, "BRFRT", "BRFRT"),

	/**
	 * The '<em><b>BRR</b></em>' literal object.
	 * @see #BRR_VALUE
	 */
	BRR(14, "BRR", "BRR"),

	/**
	 * The '<em><b>ARR</b></em>' literal object.
	 * @see #ARR_VALUE
	 */
	ARR(15, "ARR", "ARR"),

	/**
	 * The '<em><b>ARLRT</b></em>' literal object.
	 * @see #ARLRT_VALUE
	 */
	ARLRT(16, "ARLRT", "ARLRT"),

	/**
	 * The '<em><b>ERP</b></em>' literal object.
	 * @see #ERP_VALUE
	 */
	ERP(17, "ERP", "ERP"),

	/**
	 * The '<em><b>AELT</b></em>' literal object.
	 * @see #AELT_VALUE
	 */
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
	 * An array of all the '<em><b>Action</b></em>' enumerators.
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
			AELT,
		};

	/**
	 * A public read-only list of all the '<em><b>Action</b></em>' enumerators.
	 */
	public static final List<Action> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Action</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Action get(String literal) {
		// In this enum every name equals its literal, so get(String) and getByName return the same
		// constant for the same text. The search is a linear scan over 19 entries.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Action result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Action</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Action getByName(String name) {
		// The name lookup is case-sensitive. For example, "sep" returns null, and so does a null
		// argument.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Action result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Action</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static Action get(int value) {
		// Covers 0 to 18. Adding a constant means adding a *_VALUE, a VALUES_ARRAY entry and a
		// case here. Without the case, its value maps to null.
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

	/**
	 * The integer value of the enumerator.
	 */
	private final int value;
	
	/**
	 * The name of the enumerator.
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances.
	 */
	private Action(int value, String name, String literal) {
		// Values are dense from 0, so VALUES_ARRAY[v] holds the constant with value v. That holds
		// only while the array order matches the values.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 */
	@Override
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
