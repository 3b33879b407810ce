package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.executor.component.ActionDescriptor;

import java.util.Map;

/**
 * Chooses among named data source descriptors for a switch context.
 */
public interface SelectActionSwitch {
	
	/**
	 * Selects the action descriptor of the data source to use for the
	 * given switch context.
	 * 
	 */
	public ActionDescriptor selectDataSource(GenericSwitchContext genericSwitchContext);
	
	public Map<String, ? extends ActionDescriptor> getDataSources();
	
	public void setOperationProviders(
			Map<String, ? extends AbstractDataMaskProvider> operationProviders);

}
