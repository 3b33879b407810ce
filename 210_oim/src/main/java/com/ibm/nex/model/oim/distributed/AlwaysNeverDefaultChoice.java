/*
 * Four-constant EMF Enumerator in which each constant carries an int value, a name and a literal,
 * with static lookups that turn any of the three back into a constant. The literal and name
 * lookups scan the same private array in declaration order, and the int lookup uses a switch over
 * the value constants. Each lookup returns null instead of throwing when nothing matches.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AlwaysNeverDefaultChoice implements Enumerator {
	NULL(0, "NULL", "NULL"),
	ALWAYS(1, "ALWAYS", "A"),
	NEVER(2, "NEVER", "N"),
	DEFAULT(3, "DEFAULT", "DEFAULT");
	
	public static final int NULL_VALUE = 0;

    public static final int ALWAYS_VALUE = 1;

    public static final int NEVER_VALUE = 2;

    public static final int DEFAULT_VALUE = 3;
    
    private static final AlwaysNeverDefaultChoice[] VALUES_ARRAY =
            new AlwaysNeverDefaultChoice[] {
                NULL,
                ALWAYS,
                NEVER,
                DEFAULT
            };

        	public static final List<AlwaysNeverDefaultChoice> VALUES = Collections.unmodifiableList(
            Arrays.asList(VALUES_ARRAY));

        	/**
        	 * Matches against toString(), which returns the literal, so get("A") yields ALWAYS
        	 * while get("ALWAYS") yields null. Matching is case-sensitive, and a null argument
        	 * also returns null.
        	 */
        	public static AlwaysNeverDefaultChoice get(String literal) {
        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
          			AlwaysNeverDefaultChoice result = VALUES_ARRAY[i];
        			if (result.toString().equals(literal)) {
        				return result;
        			}
        		}
        		return null;
        	}
        	/**
        	 * Matches on the name, so getByName("NEVER") yields NEVER even though get("NEVER")
        	 * returns null, because that constant's literal is "N".
        	 */
        	public static AlwaysNeverDefaultChoice getByName(String name) {
        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
        			AlwaysNeverDefaultChoice result = VALUES_ARRAY[i];
        			if (result.getName().equals(name)) {
        				return result;
        			}
        		}
        		return null;
        	}
        	public static AlwaysNeverDefaultChoice get(int value) {
        		switch (value) {
        			case NULL_VALUE: return NULL;
               		case ALWAYS_VALUE: return ALWAYS;
        			case NEVER_VALUE: return NEVER;
               		case DEFAULT_VALUE: return DEFAULT;
        		}
        		return null;
        	}

        	private final int value;

        	private final String name;

        	private final String literal;

        	private AlwaysNeverDefaultChoice(int value, String name, String literal) {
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
        	 * Returns the literal, so string concatenation prints "A" or "N", while Enum.valueOf
        	 * still expects the constant names.
        	 */
        	@Override
        	public String toString() {
        		return literal;
        	}
        }
