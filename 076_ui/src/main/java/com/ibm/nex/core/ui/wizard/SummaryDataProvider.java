package com.ibm.nex.core.ui.wizard;

import java.util.List;

/**
 * Each array is one summary row; SummaryWizardPage shows element 0 as the property and element 1
 * as the value.
 */
public interface SummaryDataProvider {
	
	/**
	 * Gets the data to display in the summary wizard page
	 * @return  The data.
	 */
	public List<String[]> getSummaryData();


}
