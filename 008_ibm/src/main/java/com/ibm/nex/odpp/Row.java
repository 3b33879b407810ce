/*
 * A single record holding one Field per descriptor, in descriptor order, reachable by position or
 * by name. Name lookups ignore case: the maps are keyed by upper-cased names, and getFieldIndex
 * uses equalsIgnoreCase. toC, toJava and free are implemented natively. StringBasedNativeProvider
 * calls toC on each field before the row, and toJava afterwards.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.odpp.internal.Struct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class Row extends Struct implements Iterable<Field> {
	
	public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Walks a snapshot of the field array taken when the iterator is created; remove is
	 * unsupported.
	 */
	private class FieldIterator implements Iterator<Field> {
		
		private Field [] fields = new Field[Row.this.fields.length];
		
		private int fieldIndex;

		/**
		 * Constructor
		 */
		private FieldIterator() {
			// Copies references only, so the fields returned are the row's own Field objects.
			System.arraycopy(Row.this.fields, 0, fields, 0, fields.length);
			fieldIndex = 0;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			if (fieldIndex < fields.length) {
				return true;
			}
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		public Field next() {
			if (fieldIndex >= fields.length) {
				throw new NoSuchElementException();
			}
			return fields[fieldIndex++];
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			throw new UnsupportedOperationException();
		}
		
	}
	
	private FieldDescriptor[] fieldDescriptors;
	private Map<String, FieldDescriptor> fieldDescriptorMap;
	
	private Field[] fields;
	private Map<String, Field> fieldMap;
	
	private boolean hasError = false;
	
	/**
	 * The descriptor array is copied, so later changes to the caller's array do not affect the
	 * row. If two names differ only in case, the maps keep the later entry while getFieldIndex
	 * finds the earlier one. Example: "Id" at 0 and "ID" at 2 make getField("id") return field 2
	 * but getFieldIndex("id") return 0.
	 */
	public Row(final FieldDescriptor[] fieldDescriptors) {
		
		this.fieldDescriptors = new FieldDescriptor[fieldDescriptors.length];
		System.arraycopy(fieldDescriptors, 0, this.fieldDescriptors, 0, fieldDescriptors.length);
		fieldDescriptorMap = new HashMap<String, FieldDescriptor>();
		
		fields = new Field[fieldDescriptors.length];
		fieldMap = new HashMap<String, Field>();
		for (int i = 0; i < fieldDescriptors.length; i++) {
			String name = fieldDescriptors[i].getName();
			
			fieldDescriptorMap.put(Provider.canonicalizeName(name), fieldDescriptors[i]);
			
			// Each Field starts empty and is shared by the array and the map, so a value set
			// through one is seen through the other.
			fields[i] = new Field();
			fieldMap.put(Provider.canonicalizeName(name), fields[i]);
		}
	}
	
	public int getFieldCount() {
		return fieldDescriptors.length;
	}
	
	/**
	 * Linear scan in descriptor order; returns -1 when nothing matches, including for a null name,
	 * since equalsIgnoreCase(null) is false.
	 */
	public int getFieldIndex(final String fieldName) {
		for (int i = 0; i < fieldDescriptors.length; i++) {
			if (fieldDescriptors[i].getName().equalsIgnoreCase(fieldName)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * An index outside 0..getFieldCount()-1 throws ArrayIndexOutOfBoundsException.
	 */
	public String getFieldName(final int fieldIndex) {
		return fieldDescriptors[fieldIndex].getName();
	}
	
	public FieldDescriptor getFieldDescriptor(final int fieldIndex) {
		return fieldDescriptors[fieldIndex];
	}
	
	public FieldDescriptor getFieldDescriptor(final String fieldName) {
		return fieldDescriptorMap.get(Provider.canonicalizeName(fieldName));
	}
	
	public Field getField(final int fieldIndex) {
		return fields[fieldIndex];
	}
	
	public Field getField(final String fieldName) {
		return fieldMap.get(Provider.canonicalizeName(fieldName));
	}
	
	public boolean isHasError() {
		return hasError;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<Field> iterator() {
		return new FieldIterator();
	}

	@Override
	public native void toC();
	
	@Override
	public native void toJava();

	@Override
	public native void free();
	
}
