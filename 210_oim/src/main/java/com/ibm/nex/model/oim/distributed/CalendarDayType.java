/*
 * Enumerator for a calendar day type with four constants, each holding an int value, a name and a
 * literal that here equals the name. The literal and name lookups scan VALUES_ARRAY in order, and
 * the int lookup switches on the value constants. Unmatched input yields null in every case.
 */
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CalendarDayType implements Enumerator {
	
	NULL(0, "NULL", "NULL"),
	EASTER(1, "EASTER", "EASTER"),
	WORKDAY(2, "WORKDAY", "WORKDAY"),
	SPECIFIC(3, "SPECIFIC", "SPECIFIC")
		; 
	
		public static final int NULL_VALUE = 0;

	    public static final int EASTER_VALUE = 1;

	    public static final int WORKDAY_VALUE = 2;

	    public static final int SPECIFIC_VALUE = 3;

	    /**
	     * Ordered so that index i holds the constant with value i, from NULL at 0 to SPECIFIC at
	     * 3, and VALUES wraps it as a read-only list.
	     */
	    private static final CalendarDayType[] VALUES_ARRAY =
	                new CalendarDayType[] {
	                	NULL,
	                    EASTER,
	                    WORKDAY,
	                    SPECIFIC,
	                };

	        	public static final List<CalendarDayType> VALUES = Collections.unmodifiableList(
	            Arrays.asList(VALUES_ARRAY));

	        	/**
	        	 * Every literal equals its name, so get and getByName return the same constant for
	        	 * the same string, e.g. "EASTER". Matching is case-sensitive, so "easter" gives
	        	 * null.
	        	 */
	        	public static CalendarDayType get(String literal) {
	        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	          			CalendarDayType result = VALUES_ARRAY[i];
	        			if (result.toString().equals(literal)) {
	        				return result;
	        			}
	        		}
	        		return null;
	        	}
	        	public static CalendarDayType getByName(String name) {
	        		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
	        			CalendarDayType result = VALUES_ARRAY[i];
	        			if (result.getName().equals(name)) {
	        				return result;
	        			}
	        		}
	        		return null;
	        	}
	        	/**
	        	 * Any value outside 0 to 3 returns null.
	        	 */
	        	public static CalendarDayType get(int value) {
	        		switch (value) {
	        			case NULL_VALUE: return NULL;
	               		    case EASTER_VALUE: return EASTER;
	        			case WORKDAY_VALUE: return WORKDAY;
	               		    case SPECIFIC_VALUE: return SPECIFIC;
	        		}
	        		return null;
	        	}

	        	private final int value;

	        	private final String name;

	        	private final String literal;

	        	private CalendarDayType(int value, String name, String literal) {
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
	        	 * Returns the literal, which equals the name for every constant.
	        	 */
	        	@Override
	        	public String toString() {
	        		return literal;
	        	}

}
