/*
 * Declares a generic base for form-editor detail providers: every subclass must take a model
 * entity of the bound type M on top of the property-context detail behaviour.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormEditorDetailProvider;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;

public abstract class AbstractDesignDirecotryEditorDetailsProvider<M extends AbstractModelEntity> extends
		AbstractPropertyContextFormEditorDetailProvider {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010";

	public abstract void setModelEntity(M modelEntity);

}
