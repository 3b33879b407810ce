package com.ibm.nex.common.dap.relational;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A statement held as its SQL text, with parameter values set by zero-based index.
 */
public class DefaultStatement implements Statement {

	private String rawStatement;

	/**
	 * The TreeMap keeps indexes sorted, so they iterate in bind order whatever order they were set
	 * in.
	 */
	private Map<Integer, Object> parameters = new TreeMap<Integer, Object>();

	private Set<String> parameterNames = new LinkedHashSet<String>();

	public DefaultStatement(String rawStatement) {
		this.rawStatement = rawStatement;
	}

	public String getRawStatement() {
		return rawStatement;
	}

	public Set<Integer> getParameterIndexes() {
		// The live key set, not a copy.
		return parameters.keySet();
	}

	public Object getParameter(int index) {
		return parameters.get(index);
	}

	public void setParameter(int index, Object value) {
		parameters.put(index, value);
	}

	/**
	 * Returns the names of the bind variables, in parameter order; the builder of the statement
	 * adds them.
	 */
	public Set<String> getParameterNames() {
		// Returned mutable so the builder can add names straight into it.
		return parameterNames;
	}

	@Override
	public String toString() {
		return rawStatement;
	}
}
