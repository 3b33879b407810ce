package com.ibm.nex.dm.provider.lookup;

import java.util.List;

/**
 * Holds the per-value normalization expressions used before hashing.
 */
public interface HashComputationContext {
	
	/**
	 * @return the normalizeExpressionList
	 */
	public List<String> getNormalizeExpressionList();
	
	/**
	 * @param normalizeExpressionList the normalizeExpressionList to set
	 */
	public void setNormalizeExpressionList(List<String> normalizeExpressionList);
}
