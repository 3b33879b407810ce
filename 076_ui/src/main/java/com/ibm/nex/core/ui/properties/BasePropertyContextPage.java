/*
 * Narrows a context page to a PropertyContext and adds a refreshPage method.
 */
package com.ibm.nex.core.ui.properties;

import com.ibm.nex.core.properties.PropertyContext;

public interface BasePropertyContextPage extends BaseContextPage<PropertyContext>{
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";
	
	public void refreshPage();

}
