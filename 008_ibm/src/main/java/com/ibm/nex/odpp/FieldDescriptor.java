package com.ibm.nex.odpp;

import java.util.List;

/**
 * Field metadata
 */
public class FieldDescriptor {

	/**
	 * Holds replacement characters in place of the symbol; the text is constant data only.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2016 " +
	" \ufffd Copyright Initech\ufffd Group, LLC 2016";
	/**
	 * The name of the field
	 */
	private String name;

	/**
	 * The field's data type
	 */
	private DataType dataType;

	/**
	 * The number of bytes of storage allocated for this field, whether used or
	 * unused.
	 * 
	 * <p>
	 * Values for <code>length</code> member in <code>FieldDefinition</code>
	 * <p>
	 * <table border="2" cellspacing="0" cellpadding="8"
	 * summary="describes meaning of length member value with respect to data type">
	 * <thead>
	 * <tr valign="top">
	 * <th scope="col" align="left">DataType</th>
	 * <th scope="col" align="left">length</th>
	 * </thead>
	 * <tr valign="top">
	 * <td>CHAR</td>
	 * <td>The combined length of a varying length column plus the null
	 * terminator. Field length will always be 1.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>VARCHAR</td>
	 * <td>The combined length of a varying length column plus the null
	 * terminator. Field length will always be 3.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>VARCHAR_SZ</td>
	 * <td>The combined length of a varying length column plus the null
	 * terminator. The length of the length field (which is by definition
	 * AT_ODPP_LENGTH_FIELD in Module_iToolProvider.h) plus the length of the
	 * Transformer field, minus one, plus the null terminator.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>WCHAR</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. The data in a column of this type will be the
	 * length required to store all characters.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>WVARCHAR</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. The <code>length</code> field is the group length of
	 * the corresponding Transformer field, taken from the letter model's
	 * language object, minus one for each SO/SI.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>WVARCHAR_SZ</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. The data in a column of this type will be the
	 * length required to store all characters.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>LONG_LONG</td>
	 * <td>Field length will always be 1.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>U_LONG_LONG</td>
	 * <td>Field length will always be 1.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>INTEGER</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>U_INTEGER</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>FLOAT</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DOUBLE</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>SMALLINT</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>U_SMALLINT</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_CHAR</td>
	 * <td>The length of the corresponding Transformer field.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_VARCHAR</td>
	 * <td>The combined length of a varying length column plus the null
	 * terminator.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_WCHAR</td>
	 * <td>The length of the Transformer field plus 1 for the length indicator
	 * byte minus 1 more for each SO/SI.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_WVARCHAR</td>
	 * <td>The length of the Transformer field plus 1 for the length indicator
	 * byte minus 1 more for each SO/SI.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>GRAPHIC</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. The <code>length</code> field is the group length of
	 * the corresponding Transformer field, taken from the letter model's
	 * language object, minus one for each SO/SI.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>VARGRAPHIC</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. Greater multiples of two bytes per character are
	 * not permitted. The maximum number of characters per field is 255. The
	 * <code>length</code> field is the group length of the corresponding
	 * Transformer field, taken from the letter model's language object, minus
	 * one for each SO/SI, plus one.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_SZ</td>
	 * <td>The combined length of a varying length column plus the null
	 * terminator.</td>
	 * </tr>
	 * <tr valign="top">
	 * <td>DATETIME_WSZ</td>
	 * <td>This field must be of even length, and in the DBCS of the machine on
	 * which the iGate runs. Greater multiples of two bytes per character are
	 * not permitted.</td>
	 * </tr>
	 * </table>
	 */
	private int length;

	/**
	 * Applicable when the data type is one of the following:
	 * <ul>
	 * <li>DT_ODPP_LONG_LONG</li>
	 * <li>DT_ODPP_U_LONG_LONG</li>
	 * <li>DT_ODPP_ODBC_TIMESTAMP</li>
	 * </ul>
	 * Not applicable for all other data types.
	 */
	private int precision;

	/**
	 * Applicable when the data type is one of the following:
	 * <ul>
	 * <li>DT_ODPP_LONG_LONG</li>
	 * <li>DT_ODPP_U_LONG_LONG</li>
	 * <li>DT_ODPP_ODBC_TIMESTAMP</li>
	 * </ul>
	 * Not applicable for all other data types.
	 */
	private int scale;

	/**
	 * Creates a descriptor for the named field. The data type is DATETIME_WSZ if the
	 * provider's mask string defines the field as DATETIME_WVARCHAR, otherwise WVARCHAR_SZ.
	 * 
	 * @param fieldName the name of the field
	 * @param provider the provider whose mask string field definitions are consulted
	 */
	public FieldDescriptor(String fieldName, NativeProvider provider) {
		// Requires the provider's mask string descriptors to be set already; a null list throws
		// NullPointerException in the loop below.
		this.name = fieldName;
		List<FieldDescriptor> fieldDescriptors = provider.getOdppSyntaxFieldDefinitions();
		this.dataType = null;
		for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
			// The comparison is exact and case sensitive, so a name that differs only in case from
			// the mask string entry falls back to WVARCHAR_SZ.
			if (fieldDescriptor.name.equals(fieldName)) {
				// Only the first entry with a matching name decides the type; later duplicates are
				// ignored.
				if (fieldDescriptor.dataType == DataType.DATETIME_WVARCHAR) {
					this.dataType = DataType.DATETIME_WSZ;
				} else {
					this.dataType = DataType.WVARCHAR_SZ;
				}
				break;
			}
		}
		
		// A name absent from the mask string still gets a string type, so a row can hold fields
		// the mask does not define.
		if (this.dataType == null) {
			this.dataType = DataType.WVARCHAR_SZ;
		}
		// Length, precision and scale are zero here, and getFieldDefinitions sends these zeros to
		// the native side unchanged.
		this.length = 0;
		this.precision = 0;
		this.scale = 0;
	}
	
	/**
	 * Creates a descriptor with the specified field metadata.
	 * 
	 * @param fieldName the name of the field
	 * @param dataType  the data type of the field
	 * @param length the length of the ODPP field
	 * @param precision the precision of the ODPP field
	 * @param scale the scale of the ODPP field
	 */
	public FieldDescriptor(String fieldName, DataType dataType, int length, int precision, int scale) {
		// The arguments are stored without checks; a null name later canonicalizes to a null key
		// in the row maps.
		this.name = fieldName;
		this.dataType = dataType;
		this.length = length;
		this.precision = precision;
		this.scale = scale;
	}

	/**
	 * The name of the field
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * The field's data type
	 * 
	 * @return the dataType
	 */
	public DataType getDataType() {
		return dataType;
	}

	/**
	 * The number of bytes of storage allocated for this field, whether used or
	 * unused. See the <code>length</code> member for the meaning per data type.
	 * 
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Applicable when the data type is one of the following:
	 * <ul>
	 * <li>DT_ODPP_LONG_LONG</li>
	 * <li>DT_ODPP_U_LONG_LONG</li>
	 * <li>DT_ODPP_ODBC_TIMESTAMP</li>
	 * </ul>
	 * Not applicable for all other data types.
	 * 
	 * @return the precision
	 */
	public int getPrecision() {
		return precision;
	}

	/**
	 * Applicable when the data type is one of the following:
	 * <ul>
	 * <li>DT_ODPP_LONG_LONG</li>
	 * <li>DT_ODPP_U_LONG_LONG</li>
	 * <li>DT_ODPP_ODBC_TIMESTAMP</li>
	 * </ul>
	 * Not applicable for all other data types.
	 * 
	 * @return the scale
	 */
	public int getScale() {
		return scale;
	}

	/**
	 * Sets the field name.
	 * 
	 * @param name the name to set
	 */
	protected void setName(String name) {
		this.name = name;
	}
}
