package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;

/**
 * Base for form pages that show one model entity of type M, set through setModelEntity.
 */
public abstract class AbstractDesignDirectoryEditorPage<M extends AbstractModelEntity> extends
		AbstractPropertyContextFormPage {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2012";

	/**
	 * @param id
	 * @param title
	 */
	public AbstractDesignDirectoryEditorPage(final String id, final String title) {
		super(id, title);
	}

	/**
	 * @param id
	 * @param title
	 * @param context
	 */
	public AbstractDesignDirectoryEditorPage(final String id, final String title, PropertyContext context) {
		super(id, title, context);
	}

	/**
	 * Set the model entity on the Editor Page
	 * 
	 * @param modelEntity
	 */
	public abstract void setModelEntity(final M modelEntity);

}
