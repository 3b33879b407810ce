/*
 * Enumerator for a four-way choice in which each constant holds an int value, a name and a short
 * literal, plus static lookups from any of these back to a constant. Both string lookups walk
 * VALUES_ARRAY in order, and the int lookup switches on the value constants. None of them throws,
 * and unmatched input gives null.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AlwaysNeverPromptChoice implements Enumerator {
	
	NULL(0, "NULL", "NULL"),
	ALWAYS(1, "ALWAYS", "A"),
	NEVER(2, "NEVER", "N"),
	PROMPT(3, "PROMPT", "P");
	
	public static final int NULL_VALUE = 0;

	public static final int ALWAYS_VALUE = 1;

	public static final int NEVER_VALUE = 2;
		
	public static final int PROMPT_VALUE = 3;
	
	/**
	 * The array index equals each constant's value, from NULL at 0 through PROMPT at 3, and VALUES
	 * exposes this array as a read-only list.
	 */
	private static final AlwaysNeverPromptChoice[] VALUES_ARRAY =
            new AlwaysNeverPromptChoice[] {
                NULL,
                ALWAYS,
                NEVER,
                PROMPT
            };

        	public static final List<AlwaysNeverPromptChoice> VALUES = Collections.unmodifiableList(
            Arrays.asList(VALUES_ARRAY));

        	/**
        	 * Looks up by literal through toString(), so get("P") gives PROMPT, while
        	 * get("PROMPT"), get("p") and null all give null.
        	 */
        	public static AlwaysNeverPromptChoice get(String literal) {
        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
          			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
        			if (result.toString().equals(literal)) {
        				return result;
        			}
        		}
        		return null;
        	}
        	public static AlwaysNeverPromptChoice getByName(String name) {
        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
        			AlwaysNeverPromptChoice result = VALUES_ARRAY[i];
        			if (result.getName().equals(name)) {
        				return result;
        			}
        		}
        		return null;
        	}
        	/**
        	 * Numbers outside 0 to 3, such as -1 or 4, fall past the switch and return null.
        	 */
        	public static AlwaysNeverPromptChoice get(int value) {
        		switch (value) {
        			case NULL_VALUE: return NULL;
        			case ALWAYS_VALUE: return ALWAYS;
        			case NEVER_VALUE: return NEVER;
        			case PROMPT_VALUE: return PROMPT;
        		}
        		return null;
        	}

        	private final int value;

        	private final String name;

        	private final String literal;

        	private AlwaysNeverPromptChoice(int value, String name, String literal) {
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

        	@Override
        	public String toString() {
        		return literal;
        	}
        }
