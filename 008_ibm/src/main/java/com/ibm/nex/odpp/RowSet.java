/*
 * A batch of rows that all share one field layout, with field lookups that mirror Row's. The
 * constructor builds rowCount empty rows from the same descriptors. setRowCount keeps existing
 * rows up to the new size and appends fresh empty rows beyond it. Iteration walks a snapshot of
 * the row array, and toC, toJava and free are implemented natively.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.odpp.internal.Struct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class RowSet extends Struct implements Iterable<Row> {
	
	public static final String COPYRIGHT = 
			"\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Because of the snapshot, a setRowCount call made while iterating does not change the rows an
	 * existing iterator returns.
	 */
	private class RowIterator implements Iterator<Row> {
		
		private Row [] rows = new Row[RowSet.this.rows.length];
		
		private int rowIndex;

		/**
		 * Constructor
		 */
		private RowIterator() {
			System.arraycopy(RowSet.this.rows, 0, rows, 0, rows.length);
			rowIndex = 0;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			if (rowIndex < rows.length) {
				return true;
			}
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Iterator#next()
		 */
		public Row next() {
			if (rowIndex >= rows.length) {
				throw new NoSuchElementException();
			}
			return rows[rowIndex++];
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
	
	private boolean rowSetHasInfo = false;
	
	private FieldDescriptor[] fieldDescriptors;
	private Map<String, FieldDescriptor> fieldDescriptorMap;
	private Row[] rows;
	
	/**
	 * A rowCount of 0 is accepted here even though setRowCount rejects values below 1. A negative
	 * count throws NegativeArraySizeException when the array is created.
	 */
	public RowSet(final int rowCount, final FieldDescriptor[] fieldDescriptors) {
		this.fieldDescriptors = new FieldDescriptor[fieldDescriptors.length];
		System.arraycopy(fieldDescriptors, 0, this.fieldDescriptors, 0, fieldDescriptors.length);
		fieldDescriptorMap = new HashMap<String, FieldDescriptor>();
		
		for (FieldDescriptor fieldDescriptor: fieldDescriptors) {
			fieldDescriptorMap.put(Provider.canonicalizeName(fieldDescriptor.getName()), fieldDescriptor);
		}
		
		rows = new Row[rowCount];
		for (int i = 0; i < rowCount; i++) {
			// Each row copies the descriptors and gets its own Field objects, so rows never share
			// values.
			rows[i] = new Row(fieldDescriptors);
		}
	}
	
	public int getRowCount() {
		return rows.length;
	}
	
	/**
	 * Example: growing from 3 to 5 keeps rows 0 to 2 and adds empty rows 3 and 4. Shrinking from 5
	 * to 2 keeps rows 0 and 1 and drops the rest. An unchanged size returns without allocating.
	 */
	public void setRowCount(final int rowCount) {
		if (rowCount < 1) {
			throw new IllegalArgumentException("The argument 'rowCount' is less than 1");
		}
		
		if (rowCount == rows.length) {
			return;
		}
		Row[] rows = new Row[rowCount];
		// Copies the shorter of the two lengths, which covers both growing and shrinking.
		System.arraycopy(this.rows, 0, rows, 0, Math.min(this.rows.length, rows.length)); 
		if (rows.length > this.rows.length) {
			for (int i = this.rows.length; i < rows.length; i++) {
				rows[i] = new Row(fieldDescriptors);
			}
		}
		
		this.rows = rows;
	}
	
	public int getFieldCount() {
		return fieldDescriptors.length;
	}
	
	public FieldDescriptor getFieldDescriptor(final int fieldIndex) {
		return fieldDescriptors[fieldIndex];
	}
	
	public FieldDescriptor getFieldDescriptor(final String fieldName) {
		return fieldDescriptorMap.get(Provider.canonicalizeName(fieldName));
	}
	
	/**
	 * Same case-insensitive linear scan as Row.getFieldIndex; -1 when no field matches.
	 */
	public int getFieldIndex(final String fieldName) {
		for (int i = 0; i < fieldDescriptors.length; i++) {
			if (fieldDescriptors[i].getName().equalsIgnoreCase(fieldName)) {
				return i;
			}
		}
		return -1;
	}
	
	public String getFieldName(final int fieldIndex) {
		return fieldDescriptors[fieldIndex].getName();
	}
	
	public Row getRow(final int rowIndex) {
		return rows[rowIndex];
	}

	/* (non-Javadoc)
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<Row> iterator() {
		return new RowIterator();
	}
	
	@Override
	public native void toC();
	
	@Override
	public native void toJava();

	@Override
	public native void free();

	public boolean isRowSetHasInfo() {
		return rowSetHasInfo;
	}

	public void setRowSetHasInfo(boolean rowSetHasInfo) {
		this.rowSetHasInfo = rowSetHasInfo;
	}
	
	
}
