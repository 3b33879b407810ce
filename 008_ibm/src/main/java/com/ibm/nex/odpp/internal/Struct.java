package com.ibm.nex.odpp.internal;

/**
 * <code>Struct</code> provides common behavior for C structures instantiated
 * in Java. The fields in this class are used by a JNI framework for
 * erecting C structures with Java objects.
 * 
 * The pointer field is the address of a C structure existing in memory.
 * 
 *
 */
public abstract class Struct {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	/**
	 * This is the address of a C structure.
	 */
	private long pointer = 0L;
	
	/**
	 * Calls Free when the object is being finalized.
	 */
	@Override
	protected void finalize() throws Throwable {
		// The native free() runs before the superclass finalizer, so C memory is released even if
		// super.finalize() throws.
		free();
		super.finalize();
	}
	
	/**
	 * Zero means no C structure is allocated; only native code sets this field.
	 */
	public long getPointer() {
		return pointer;
	}

	/**
	 * Determine if this is allocated in C memory.
	 * 
	 * @return returns true if this has been allocated in C memory
	 */
	public boolean isAllocated() {
		// If we have a pointer, then we were allocated
		if (pointer != 0L) {
			// Any nonzero value counts as allocated, whether or not toC() or free() has run since.
			return true;
		}
		return false;
	}
	
	/**
	 * This method causes the implementation translate itself from Java into
	 * C memory.
	 */
	public abstract void toC();
	
	/**
	 * This method causes the C memory to be erected into its Java
	 * representation.
	 */
	public abstract void toJava();
	
	/**
	 * This method deallocates the C memory structure who's address is held in
	 * the {@link #pointer}.
	 */
	public abstract void free();
}
