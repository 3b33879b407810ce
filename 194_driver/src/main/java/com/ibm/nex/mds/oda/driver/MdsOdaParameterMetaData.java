package com.ibm.nex.mds.oda.driver;

import org.eclipse.datatools.connectivity.oda.IParameterMetaData;
import org.eclipse.datatools.connectivity.oda.OdaException;

/**
 * Describes parameters for queries that take none; the per-parameter methods return fixed values
 * whatever index is passed.
 */
public class MdsOdaParameterMetaData implements IParameterMetaData {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	public MdsOdaParameterMetaData() {
	}

	/**
	 * There are no parameters.
	 */
	@Override
	public int getParameterCount() throws OdaException {
		return 0;
	}

	@Override
	public int getParameterMode(int param) throws OdaException {
		return IParameterMetaData.parameterModeIn;
	}

	/**
	 * There are no names for parameters. Return null.
	 */
	@Override
	public String getParameterName(int param) throws OdaException {
		return null;
	}

	/**
	 * Return the native type code of the parameter.
	 */
	@Override
	public int getParameterType(int param) throws OdaException {
		// Every parameter reports native type code 1, which getParameterTypeName resolves through
		// MdsOdaDriver.
		return 1;
	}

	@Override
	public String getParameterTypeName(int param) throws OdaException {
		int nativeTypeCode = getParameterType(param);
		return MdsOdaDriver.getNativeDataTypeName(nativeTypeCode);
	}

	/**
	 * Set to -1 because there is no precision. Use getParameterType for parameter
	 * types.
	 */
	@Override
	public int getPrecision(int param) throws OdaException {
		return -1;
	}

	/**
	 * Set to -1 because there is no scale. Use getParameterType for parameter
	 * types.
	 */
	@Override
	public int getScale(int param) throws OdaException {
		return -1;
	}

	/**
	 * Parameters are reported as not nullable.
	 */
	@Override
	public int isNullable(int param) throws OdaException {
		return IParameterMetaData.parameterNoNulls;
	}

}
