package com.ibm.nex.executor.operations;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * This evaluator uses regular expression evaluations of the data to select a 
 * switchable entity to use for further processing. 
 * It is generic enough to be used for selecting data mask providers as well as 
 * action descriptors.
 * </p> 
 * 
 *
 */
public class RegexBaseEvaluator <P, C extends BaseSwitchContext> 
implements BaseSwitchEvaluator<P, C> {
	
	/** Header copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * @see com.ibm.nex.executor.operations.BaseSwitchEvaluator#selectSwitchableEntity(com.ibm.nex.executor.operations.BaseSwitchContext, java.util.Map)
	 */
	@Override
	public P selectSwitchableEntity(C context,
			Map<String, ? extends P> providerMap) {

		// Patterns are tried in the map's iteration order and the first full match wins, so with
		// overlapping patterns the result depends on the Map implementation.
		String switchString = context.getValueForSwitching();
		for (Map.Entry<String, ? extends P> entry : providerMap.entrySet()) {
			String testString = entry.getKey();
			if (testString == null) {
				continue;
			}
	        // Each pattern is compiled again on every call, and an invalid key throws
	        // PatternSyntaxException to the caller.
	        Pattern p = Pattern.compile(testString);
	        Matcher m = p.matcher(switchString);
	        if (m.matches()){
	        	return entry.getValue();
	        }			
		}
		return null;
	}
}
