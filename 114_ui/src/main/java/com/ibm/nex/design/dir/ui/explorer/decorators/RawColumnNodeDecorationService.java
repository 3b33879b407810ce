/*
 * Marks raw column nodes with a key overlay that reflects whether the column is a primary key, a
 * foreign key or both. The public decorate accepts only RawColumnNode instances and hands them to
 * the private overload, which adds at most one overlay.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class RawColumnNodeDecorationService  extends AbstractDecorationService  {
    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2012";  //$NON-NLS-1$

	private void decorate(RawColumnNode columnNode, IDecoration decoration) {
		RawColumn column = columnNode.getElement();
		
		// The combined test must come first; otherwise the else-if chain would give a column that
		// is both keys only the foreign key overlay. Columns that are neither key get no overlay.
		if (column.isForeignKey() && column.isPrimaryKey())
			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
                ImageDescription.PKFKDECORATE));
		else if (column.isForeignKey())
			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
                ImageDescription.FKDECORATE));
		else if (column.isPrimaryKey())
			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
                ImageDescription.PKDECORATE));
		
	}

	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		if(attribute instanceof RawColumnNode)
			this.decorate((RawColumnNode) attribute, decoration);
	}
}
