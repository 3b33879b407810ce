/*
 * Switch type that selects a data mask provider using a BaseSwitchContext.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;

public interface DataMaskProviderSwitch extends
		BaseSwitch<AbstractDataMaskProvider, BaseSwitchContext> {

}
