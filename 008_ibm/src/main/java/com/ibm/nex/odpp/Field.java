package com.ibm.nex.odpp;

import com.ibm.nex.odpp.converter.Converter;
import com.ibm.nex.odpp.converter.ConverterFactory;
import com.ibm.nex.odpp.internal.Struct;
import com.ibm.nex.odpp.util.DataTypeHelper;

import java.util.Date;

/**
 * The <code>Field</code> class is a representation of the structure used by the native
 * ODPP framework.
 * 
 */
public class Field extends Struct {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	private static DataTypeHelper dataTypeHelper = new DataTypeHelper();

	private DataType dataType;

	/**
	 * This determines the maximum number of bytes that can be transformed.
	 */
	private int sourceSize = 512;
	/**
	 * Mirrors dataType.getId(). setSource keeps the two in step, and the field is kept for the
	 * native side.
	 */
	private int id;
	private Object source;

	private int destinationSize = 0;
	private Object destination;

	private boolean copyToDestination = false;

	private int errorCode = 0;
	private String errorMessage = null;

	/**
	 * Gets the size, in bytes, of the <code>source</code>.
	 * 
	 * @return The number of bytes of memory allocated for the <code>source</code>.
	 */
	public int getSourceSize() {
		return sourceSize;
	}

	/**
	 * The size, in bytes, of the <code>source</code> can be specified via this
	 * method.
	 * 
	 * @param sourceSize The number of bytes of memory allocated for the <code>source</code>.
	 */
	public void setSourceSize(int sourceSize) {
		this.sourceSize = sourceSize;
	}

	/**
	 * This utility method will accept the total number of characters (excluding the
	 * null/nil character). The actual number of bytes allocated for the
	 * <code>source</code> will be 4 bytes per character, including the terminator.
	 * 
	 * @param length The number of characters.
	 */
	public void setSourceSizeInCharacters(int length) {
		// Four bytes per character plus one terminator. For example, 10 characters allocate (10 +
		// 1) * 4 = 44 bytes. Large lengths overflow int.
		setSourceSize((length + 1) * 4);
	}

	public Object getSource() {
		return source;
	}

	/**
	 * <p>
	 * Getter for <code>source</code> that accepts a {@link DataType} to which the
	 * <code>source</code> will be converted. The actual behavior of the conversion
	 * is up to the {@link Converter}.
	 * </p>
	 * 
	 * @param dataType The desired {@link DataType} of the output type
	 * @return The {@link Object} corresponding with the returned type
	 * 
	 * @see #getSource()
	 * @see #getDestination(DataType)
	 * @see #getDestination(Class)
	 */
	public Object getSource(DataType dataType) {
		return getValueAsType(source, dataType);
	}

	/**
	 * <p>
	 * Getter for <code>source</code> that accepts a type and will return the
	 * <code>source</code> converted to the input type. The actual behavior of the
	 * conversion is up to the {@link Converter}.
	 * </p>
	 * 
	 * @param type The desired type of the output type (e.g., {@link String}).
	 * @return The template-specified type.
	 * 
	 * @see #getSource()
	 * @see #getDestination(DataType)
	 * @see #getDestination(Class)
	 */
	public <T> T getSource(Class<T> type) {
		return getValueAsType(source, type);
	}

	/**
	 * Sets the <code>source</code> and derives the {@link DataType} from its class.
	 * If no source is given or its type is not known, the {@link DataType} will be
	 * set to {@link DataType#WVARCHAR_SZ}.
	 * 
	 * @param source The value to set on the <code>source</code>
	 */
	public void setSource(Object source) {
		// Setting the source also resets the data type, so a later setSource replaces any earlier
		// type.
		this.source = source;

		if (source != null) {
			dataType = dataTypeHelper.getDataTypeFromType(source.getClass());
		} else {
			dataType = null;
		}

		// A null source, or a class the helper does not map, falls back to WVARCHAR_SZ.
		if (dataType == null) {
			dataType = DataType.WVARCHAR_SZ;
		}

		this.id = dataType.getId();
	}

	public int getDestinationSize() {
		return destinationSize;
	}

	/**
	 * The size, in bytes, of the <code>destination</code> can be specified via this
	 * method.
	 * 
	 * @param destinationSize The number of bytes of memory allocated for the <code>destination</code>.
	 */
	public void setDestinationSize(int destinationSize) {
		this.destinationSize = destinationSize;
	}

	/**
	 * This utility method will accept the total number of characters (excluding
	 * null/nil character). The actual number of bytes allocated for the
	 * <code>destination</code> will be 4 bytes per character, including the
	 * terminator.
	 * 
	 * @param length The number of characters.
	 */
	public void setDestinationSizeInCharacters(int length) {
		// Same sizing as the source: for example, 10 characters give 44 bytes.
		setDestinationSize((length + 1) * 4);
	}

	public Object getDestination() {
		return destination;
	}

	/**
	 * <p>
	 * Getter for <code>destination</code> that accepts a {@link DataType} to which
	 * the <code>destination</code> will be converted. The actual behavior of the
	 * conversion is up to the {@link Converter}.
	 * </p>
	 * 
	 * @param dataType The desired {@link DataType} of the output type
	 * @return The {@link Object} corresponding with the returned type
	 * 
	 * @see #getSource()
	 * @see #getDestination(DataType)
	 * @see #getDestination(Class)
	 */
	public Object getDestination(DataType dataType) {
		return getValueAsType(destination, dataType);
	}

	/**
	 * <p>
	 * Getter for <code>destination</code> that accepts a type and will return the
	 * <code>destination</code> converted to the input type. The actual behavior of
	 * the conversion is up to the {@link Converter}.
	 * </p>
	 * 
	 * @param type The desired type of the output type (e.g., {@link String}).
	 * @return The template-specified type.
	 * 
	 * @see #getSource()
	 * @see #getDestination(DataType)
	 * @see #getDestination(Class)
	 */
	public <T> T getDestination(Class<T> type) {
		return getValueAsType(destination, type);
	}

	public void setDestination(Object destination) {
		this.destination = destination;
	}

	/**
	 * Flag indicating whether the <code>source</code> should be copied to the
	 * <code>destination</code>.
	 * 
	 * @return <code>true</code> if the copy should be performed; otherwise
	 *         <code>false</code>.
	 */
	public boolean isCopyToDestination() {
		return copyToDestination;
	}

	/**
	 * Flag indicating whether the <code>source</code> should be copied to the
	 * <code>destination</code>.
	 * 
	 * @param copyToDestination A value indicating if the copying should happen
	 */
	public void setCopyToDestination(boolean copyToDestination) {
		this.copyToDestination = copyToDestination;
	}

	/**
	 * Copies the Java-side state to the native structure. It must run before the native call that
	 * reads it.
	 */
	@Override
	public native void toC();

	/**
	 * Copies the native results back into this object after the native call.
	 */
	@Override
	public native void toJava();

	@Override
	public native void free();

	/**
	 * Maps the given value to the Java type that corresponds with the given
	 * {@link DataType}. Returns <code>null</code> for data types without a mapping.
	 * 
	 * @param value
	 *            the value to convert
	 * @param dataType
	 *            the target data type
	 * @return the converted value
	 */
	private Object getValueAsType(Object value, DataType dataType) {

		// A null dataType throws NullPointerException here.
		switch (dataType) {

		case CHAR:
		case VARCHAR:
		case VARCHAR_SZ:
		case WCHAR:
		case WVARCHAR:
		case WVARCHAR_SZ:
			return getValueAsType(value, String.class);

		case LONG_LONG:
		case U_LONG_LONG:
			return getValueAsType(value, Long.class);

		case INTEGER:
		case U_INTEGER:
			return getValueAsType(value, Integer.class);

		case DECIMAL_370:
		case DOUBLE:
			return getValueAsType(value, Double.class);

		case ODBC_DATE:
		case ODBC_TIME:
		case ODBC_TIMESTAMP:
			return getValueAsType(value, Date.class);

		case FLOAT:
			return getValueAsType(value, Float.class);

		case SMALLINT:
		case U_SMALLINT:
			return getValueAsType(value, Short.class);

		case TINYINT:
		case U_TINYINT:
			// DATETIME_*, ORA_VARNUM and the GRAPHIC types fall through, so the value comes back
			// as null.
			return getValueAsType(value, Byte.class);
		}

		return null;
	}

	/**
	 * <p>
	 * Helper method that will convert the value to the given type, using a
	 * {@link Converter} if the value is not already of that type.
	 * </p>
	 * 
	 * @param value the value to convert
	 * @param type the target type
	 * @return the converted value, or <code>null</code> if the value is <code>null</code>
	 */
	private <T> T getValueAsType(Object value, Class<T> type) {

		if (value == null) {
			return null;
		}

		// A value that is already the target type, or a subtype of it, is returned without
		// conversion.
		if (type.isAssignableFrom(value.getClass())) {
			return (T) value;
		}

		Converter converter = ConverterFactory.getSharedInstance().getConverter(value.getClass(), type);
		// With no converter registered for the pair, the call fails instead of returning null.
		if (converter == null) {
			throw new RuntimeException("Unable to convert '" + value + "' of type '"
					+ value.getClass().getSimpleName() + "' to type '" + type + "'");
		}

		return (T) converter.convert(value);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int iErrorCode) {
		this.errorCode = iErrorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
