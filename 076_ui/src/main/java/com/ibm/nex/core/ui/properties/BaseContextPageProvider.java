/*
 * Supplies pages for one context of type T, keeping the page list and a separate hasPages flag,
 * each with its own setter, and can be disposed.
 */
package com.ibm.nex.core.ui.properties;

import java.util.List;

public interface BaseContextPageProvider<T> {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	public T getContext();

	public void setContext(T context);

	public boolean isHasPages();

	public void setHasPages(boolean hasPages);

	public List<BaseContextPage> getPages();

	public void setPages(List<BaseContextPage> pages);

	public void dispose();

}
