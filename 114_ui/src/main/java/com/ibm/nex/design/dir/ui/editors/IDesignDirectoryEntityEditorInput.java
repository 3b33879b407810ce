package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.design.dir.optim.entity.ModelEntity;

import org.eclipse.ui.IEditorInput;

/**
 * The <code>IDesignDirectoryEntityEditorInput</code> provides access to the
 * model entity used as input for a design directory editor.
 * 
 */
public interface IDesignDirectoryEntityEditorInput<M extends ModelEntity> extends IEditorInput {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2012";

	public M getModelEntity();

}
