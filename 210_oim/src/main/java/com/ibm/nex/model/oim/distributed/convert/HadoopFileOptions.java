/*
 * Hadoop option type that adds nothing to the common layout options.
 */
package com.ibm.nex.model.oim.distributed.convert;

public interface HadoopFileOptions extends AbstractExtendedConvertCommonLayoutOptions {

}
