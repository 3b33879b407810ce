package com.ibm.nex.mod.xml;

/**
 * Class to record the masked value change data necessary to recreate an XML file from
 * the original, with only the masked values being different.
 *
 */
public class XMLOffsetRecord {
	/**
	 * Holds one replacement: the masked text to write and how many original characters it
	 * replaces.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";  //$NON-NLS-1$

	/**
	 * Constructor
	 * @param maskedValue
	 * @param originalLength
	 */
	public XMLOffsetRecord(String maskedValue, int originalLength){
		this.setMaskedValue(maskedValue);
		// The length counts characters of the original value, which the merge skips in the source
		// file.
		this.originalValueLength = originalLength;
	}
	/**
	 * Set the original value length represented by this record.
	 * @param length
	 */
	public void setOriginalValueLength(int length){
		this.originalValueLength = length;
	}
	/**
	 * Get the original value length represented by this record.
	 * @return length
	 */
	public int getOriginalValueLength(){
		return this.originalValueLength;
	}
	/**
	 * Set the masked value data represented by this record.
	 * @param maskedValue
	 */
	public void setMaskedValue(String maskedValue){
		this.maskedValue = maskedValue;
	}
	/**
	 * Get the masked value data represented by this record.
	 * @return maskedValue
	 */
	public String getMaskedValue(){
		return this.maskedValue;
	}
	private int originalValueLength;
	private String maskedValue;
}
