/*
 * Builds a FieldDescriptor from a list holding a name, a data type, a length and optional
 * precision and scale, in that order.
 */
package com.ibm.nex.odpp.converter;

import com.ibm.nex.odpp.DataType;
import com.ibm.nex.odpp.FieldDescriptor;

import java.util.ArrayList;

/**
 * The ArrayList to FieldDescriptor converter.
 * 
 */
public class ArrayListToFieldDescriptorConverter
		extends
		AbstractConverter<ArrayList, FieldDescriptor> {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * Create an instance.
	 */
	public ArrayListToFieldDescriptorConverter() {
		super(ArrayList.class, FieldDescriptor.class);
	}

	/**
	 * Convert a list to a FieldDescriptor.
	 * 
	 * @return the FieldDescriptor.
	 */
	@Override
	public FieldDescriptor convert(ArrayList value) {
		if (value.size() < 3) {
			throw new IllegalArgumentException("The supplied list is too short");
		}
		Object element = value.get(0);
		String name = element.toString();
		element = value.get(1);
		DataType dataType;
		if (element instanceof Integer) {
			int index = ((Integer) element).intValue();
			// An Integer is taken as an ordinal into DataType.values(), so 0 picks the first
			// constant; any other element must match a constant name.
			dataType = DataType.values()[index];
		} else {
			dataType = DataType.valueOf(element.toString());
		}
		element = value.get(2);
		int length;
		if (element instanceof Integer) {
			length = ((Integer) element).intValue();
		} else {
			// Non-Integer numbers are parsed from their text, so the string "10" gives length 10;
			// unparsable text throws NumberFormatException.
			length = new Integer(element.toString());
		}
		int precision = 0;
		int scale = 0;
		// Precision and scale stay 0 unless given; four elements set only precision, five set
		// both, and later elements are ignored.
		if (value.size() > 3) {
			element = value.get(3);
			if (element instanceof Integer) {
				precision = ((Integer) element).intValue();
			} else {
				precision = new Integer(element.toString());
			}
			if (value.size() > 4) {
				element = value.get(4);
				if (element instanceof Integer) {
					scale = ((Integer) element).intValue();
				} else {
					scale = new Integer(element.toString());
				}
			}
		}
		return new FieldDescriptor(name, dataType, length, precision, scale);
	}
}
