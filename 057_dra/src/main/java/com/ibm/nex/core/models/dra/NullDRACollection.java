/*
 * Marker type filling the unused parent or child slot at either end of the DRA tree.
 */
package com.ibm.nex.core.models.dra;

/**
 * Placeholder parent/child. No-op.
 * 
 * 
 */
public abstract class NullDRACollection extends AbstractDRACollection<NullDRACollection, NullDRACollection>{
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

}
