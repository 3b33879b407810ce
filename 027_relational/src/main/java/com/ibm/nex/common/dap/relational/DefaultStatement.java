package com.ibm.nex.common.dap.relational;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A statement held as its SQL text, with parameter values set by zero-based index.
 */
public class DefaultStatement implements Statement {

	private String rawStatement;

	private Map<Integer, Object> parameters = new TreeMap<Integer, Object>();

	public DefaultStatement(String rawStatement) {
		this.rawStatement = rawStatement;
	}

	public String getRawStatement() {
		return rawStatement;
	}

	public Set<Integer> getParameterIndexes() {
		return parameters.keySet();
	}

	public Object getParameter(int index) {
		return parameters.get(index);
	}

	public void setParameter(int index, Object value) {
		parameters.put(index, value);
	}

	@Override
	public String toString() {
		return rawStatement;
	}
}
