package com.ibm.nex.xca.client.agent;

import java.util.List;

/**
 * The information returned for a configure operation.
 *
 */
public class ConfigurationResult {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The failures list is kept by reference and not copied, so changes made through it show here.
     */
    private Result result;
    private int optionsProcessed;
    private int optionsFailed;
    private List<ConfigurationFailure> failures;
    
    /**
     * 
     * @param result
     * @param optionsProcessed
     * @param optionsFailed
     * @param failures
     */
    public ConfigurationResult(Result result, int optionsProcessed,
			int optionsFailed, List<ConfigurationFailure> failures) {
		// Nothing checks that optionsFailed equals the size of failures or that it agrees with
		// result.
		this.result = result;
		this.optionsProcessed = optionsProcessed;
		this.optionsFailed = optionsFailed;
		this.failures = failures;
	}

	/**
	 * @return the result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * @return the optionsProcessed
	 */
	public int getOptionsProcessed() {
		return optionsProcessed;
	}

	/**
	 * @return the optionsFailed
	 */
	public int getOptionsFailed() {
		return optionsFailed;
	}

	/**
	 * @return the failures
	 */
	public List<ConfigurationFailure> getFailures() {
		return failures;
	}
}
