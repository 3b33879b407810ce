package com.ibm.nex.common.dap.relational;

import java.util.Set;

/**
 * One SQL statement of a plan, with the values of its parameters by zero-based index and the
 * names of its bind variables in parameter order.
 */
public interface Statement {

	public String getRawStatement();

	public Set<Integer> getParameterIndexes();

	public Object getParameter(int index);

	/**
	 * Indexes are zero based.
	 */
	public void setParameter(int index, Object value);

	public Set<String> getParameterNames();
}
