/*
 * Enumerates how an override attribute should be rendered in a user interface, following EMF's
 * Enumerator pattern. Each constant carries an int value, a name and a literal. Lookups by
 * literal, by name or by value return null when nothing matches.
 */
package com.ibm.nex.model.exportimport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum RenderingHintType implements Enumerator {

	/**
	 * For most constants the literal adds underscores to the name: TEXTFIELD becomes TEXT_FIELD,
	 * CHECKBOX becomes CHECK_BOX, and so on. LIST, COMBO and TREE are identical in both forms.
	 */
	TEXTFIELD(0, "TEXTFIELD", "TEXT_FIELD"), PASSWORDFIELD(1,
			"PASSWORDFIELD", "PASSWORD_FIELD"), TEXTAREA(2, "TEXTAREA",
			"TEXT_AREA"), LIST(3, "LIST", "LIST"), COMBO(4, "COMBO", "COMBO"), TREE(
			5, "TREE", "TREE"), CHECKBOX(6, "CHECKBOX", "CHECK_BOX"), RADIOBUTTON(
			7, "RADIOBUTTON", "RADIO_BUTTON");

	public static final int TEXTFIELD_VALUE = 0;

	public static final int PASSWORDFIELD_VALUE = 1;

	public static final int TEXTAREA_VALUE = 2;

	public static final int LIST_VALUE = 3;

	public static final int COMBO_VALUE = 4;

	public static final int TREE_VALUE = 5;

	public static final int CHECKBOX_VALUE = 6;

	public static final int RADIOBUTTON_VALUE = 7;

	/**
	 * Array index equals each constant's value, e.g. index 6 holds CHECKBOX; the string lookups
	 * scan it in this order.
	 */
	private static final RenderingHintType[] VALUES_ARRAY = new RenderingHintType[] {
			TEXTFIELD, PASSWORDFIELD, TEXTAREA, LIST, COMBO, TREE, CHECKBOX,
			RADIOBUTTON, };

	public static final List<RenderingHintType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against the literal via toString. So get("TEXT_AREA") returns TEXTAREA, while
	 * get("TEXTAREA") and get(null) return null.
	 */
	public static RenderingHintType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RenderingHintType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name, so getByName("PASSWORDFIELD") returns PASSWORDFIELD but
	 * getByName("PASSWORD_FIELD") returns null.
	 */
	public static RenderingHintType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RenderingHintType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Values outside 0..7 match no case and return null.
	 */
	public static RenderingHintType get(int value) {
		switch (value) {
		case TEXTFIELD_VALUE:
			return TEXTFIELD;
		case PASSWORDFIELD_VALUE:
			return PASSWORDFIELD;
		case TEXTAREA_VALUE:
			return TEXTAREA;
		case LIST_VALUE:
			return LIST;
		case COMBO_VALUE:
			return COMBO;
		case TREE_VALUE:
			return TREE;
		case CHECKBOX_VALUE:
			return CHECKBOX;
		case RADIOBUTTON_VALUE:
			return RADIOBUTTON;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RenderingHintType(int value, String name, String literal) {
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
	 * Returning the literal makes the underscored form the text that get(String) accepts back.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
