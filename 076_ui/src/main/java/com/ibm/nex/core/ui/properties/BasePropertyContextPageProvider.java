/*
 * Page provider narrowed to PropertyContext, adding no methods of its own.
 */
package com.ibm.nex.core.ui.properties;

import com.ibm.nex.core.properties.PropertyContext;

public interface BasePropertyContextPageProvider extends BaseContextPageProvider<PropertyContext>{

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

}
