/*
 * Defines nineteen constants, NULL plus eighteen single-letter constants, each with an int value,
 * a name and a literal that equals the name. Static lookups map a literal, a name or an int back
 * to a constant and return Java null on a miss. The int values run without gaps from 0 to 18, but
 * the letters do not follow the alphabet one-to-one, so a value cannot be computed from a letter's
 * position.
 */
package com.ibm.nex.model.oim.zos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum SourceExpressionType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	/**
	 * The values count up by one in declaration order; after F with 6 comes H with 7, so letters
	 * absent here take no number.
	 */
	A(1, "A", "A"),
	B(2, "B", "B"),
	C(3, "C", "C"),
	D(4, "D", "D"),
	E(5, "E", "E"),
	F(6, "F", "F"),
	H(7, "H", "H"),
	I(8, "I", "I"),
	J(9, "J", "J"),
	K(10, "K", "K"),
	L(11, "L", "L"),
	M(12, "M", "M"),
	N(13, "N", "N"),
	P(14, "P", "P"),
	T(15, "T", "T"),
	U(16, "U", "U"),
	X(17, "X", "X"),
	Y(18, "Y", "Y");

	public static final int NULL_VALUE = 0;
	public static final int A_VALUE = 1;
	public static final int B_VALUE = 2;
	public static final int C_VALUE = 3;
	public static final int D_VALUE = 4;
	public static final int E_VALUE = 5;
	public static final int F_VALUE = 6;
	public static final int H_VALUE = 7;
	public static final int I_VALUE = 8;
	public static final int J_VALUE = 9;
	public static final int K_VALUE = 10;
	public static final int L_VALUE = 11;
	public static final int M_VALUE = 12;
	public static final int N_VALUE = 13;
	public static final int P_VALUE = 14;
	public static final int T_VALUE = 15;
	public static final int U_VALUE = 16;
	public static final int X_VALUE = 17;
	public static final int Y_VALUE = 18;

	private static final SourceExpressionType[] VALUES_ARRAY =
		new SourceExpressionType[] {
			NULL,
			A,
			B,
			C,
			D,
			E,
			F,
			H,
			I,
			J,
			K,
			L,
			M,
			N,
			P,
			T,
			U,
			X,
			Y
		};

	/**
	 * Read-only list in declaration order, so VALUES.get(i) has value i for every i from 0 to 18;
	 * mutating calls throw UnsupportedOperationException.
	 */
	public static final List<SourceExpressionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Linear, case-sensitive scan of up to nineteen literals: get("H") returns H, get("h") returns
	 * null, and a letter not declared here, or null, also returns null.
	 */
	public static SourceExpressionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SourceExpressionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SourceExpressionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SourceExpressionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Each case uses a named _VALUE constant; for example get(7) returns H and get(14) returns P.
	 * Any value below 0 or above 18 returns null.
	 */
	public static SourceExpressionType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case A_VALUE: return A;
			case B_VALUE: return B;
			case C_VALUE: return C;
			case D_VALUE: return D;
			case E_VALUE: return E;
			case F_VALUE: return F;
			case H_VALUE: return H;
			case I_VALUE: return I;
			case J_VALUE: return J;
			case K_VALUE: return K;
			case L_VALUE: return L;
			case M_VALUE: return M;
			case N_VALUE: return N;
			case P_VALUE: return P;
			case T_VALUE: return T;
			case U_VALUE: return U;
			case X_VALUE: return X;
			case Y_VALUE: return Y;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SourceExpressionType(int value, String name, String literal) {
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
