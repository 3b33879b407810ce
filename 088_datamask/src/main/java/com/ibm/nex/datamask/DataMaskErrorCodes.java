package com.ibm.nex.datamask;

/**
 * <p>
 * Marks the classes that report masking errors by the numeric codes of the
 * data mask messages (45xx).
 * </p>
 */
public interface DataMaskErrorCodes {

}
