/*
 * XML options extend the file options directly, so they have no delimiters, labels or metadata
 * flag.
 */
package com.ibm.nex.model.oim.distributed.convert;

public interface XMLFileOptions extends AbstractExtendedConvertFileOptions {

}
