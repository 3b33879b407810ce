package com.ibm.nex.odpp.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The FrameworkDefinition class represents a structure that is used to initialize
 * the foundation library in its native code state of existence.
 *
 */
public class FrameworkDefinition extends Struct {
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012";
	/**
	 * Operands are held in list order and handed to native code through the live list returned
	 * below, so callers add to it directly.
	 */
	private ArrayList<InitializationOperand> initializationOperands = new ArrayList<InitializationOperand>();

	/**
	 * Returns the internal list itself, not a copy; changes made by callers are what toC() sees.
	 */
	public List<InitializationOperand> getInitializationOperands() {
		return initializationOperands;
	}
	
	/**
	 * @see com.ibm.nex.odpp.internal.Struct#toC()
	 */
	@Override
	public native void toC();

	/**
	 * @see com.ibm.nex.odpp.internal.Struct#toJava()
	 */
	@Override
	public native void toJava();	

	/**
	 * @see com.ibm.nex.odpp.internal.Struct#free()
	 */
	@Override
	public native void free();		

}
