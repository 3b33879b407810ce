package com.ibm.nex.mod.workqueue.cobol;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents COBOL metadata.
 *
 */
public class CobolMetadata {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";
	
	protected String stringLocale;
	/**
	 * Defaults to false, meaning little-endian, until set.
	 */
	protected boolean bigEndian;

	/**
	 * The top-level fields use the same two branches as CobolContainer.children, so a container or
	 * a plain field can appear here and containers can nest further.
	 */
	@FNVListType(
		any = { 
			@FNVAnyBranch(
				field = "name", 
				label = @FNVSerializationRule(openLabel = "beginContainer", closeLabel = "endContainer", inlined = true), 
				clazz = CobolContainer.class),
			@FNVAnyBranch(
				field = "name", 
				label = @FNVSerializationRule(value = "field", inlined = true), 
				clazz = CobolField.class) 
		}	
	)
	protected List<CobolAbstractField> fields = new ArrayList<CobolAbstractField>();

	/**
	 * Gets the stringLocale
	 * 
	 * @return The stringLocale
	 */
	public String getStringLocale() {
		return stringLocale;
	}
	
	/**
	 * Sets the stringLocale
	 * 
	 * @param stringLocale The stringLocale to set
	 */
	public void setStringLocale(String stringLocale) {
		this.stringLocale = stringLocale;
	}
	
	/**
	 * Gets the bigEndian flag
	 * 
	 * @return The bigEndian flag
	 */
	public boolean isBigEndian() {
		return bigEndian;
	}
	
	/**
	 * Sets the bigEndian flag
	 * 
	 * @param isBigEndian The bigEndian flag to set
	 */
	public void setBigEndian(boolean isBigEndian) {
		this.bigEndian = isBigEndian;
	}
	
	/**
	 * Gets the fields
	 * 
	 * @return The fields
	 */
	public List<CobolAbstractField> getFields() {
		return fields;
	}

	/**
	 * Sets the fields
	 * 
	 * @param fields The fields to set
	 */
	public void setFields(List<CobolAbstractField> fields) {
		// Keeps the caller's list rather than a copy; a null argument leaves fields null.
		this.fields = fields;
	}
}
