/*
 * Decorates the labels in the summary tree. Each SummaryNode with a status gets its status word
 * appended in brackets. Only nodes whose status is PRESENT_DIFFERENT get a warning glyph drawn
 * onto their table, column or relationship icon. Each decorated icon is built once per kind,
 * cached in a field, and freed in dispose.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

public class SummaryLabelDecorator extends BaseLabelProvider implements ILabelDecorator {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * These images are created with new Image inside this class, so this class owns them and must
	 * dispose them; the source icons are not touched.
	 */
	private Image tableWithWarning;
	private Image columnWithWarning;
	private Image relationshipWithWarning;
	
	/**
	 * Constructor
	 */
	public SummaryLabelDecorator() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateImage(org.eclipse.swt.graphics.Image, java.lang.Object)
	 */
	@Override
	public Image decorateImage(Image image, Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode)element;
			SummaryStatus summaryStatus = summaryNode.getStatus();
			
			// Returning null tells JFace to keep the undecorated image; this also covers nodes
			// with a null status.
			if (summaryStatus != SummaryStatus.PRESENT_DIFFERENT) {
				return null;
			}
			
			SQLObject object = summaryNode.getObject();
			// The glyph is only drawn onto copies and is never disposed by this class.
			Image warning = DesignDirectoryUI.getImage("icons/small/glyph_warning.png"); //$NON-NLS-1$
			
			if (object instanceof BaseTable) {
				// Built from the image passed on the first request; later table nodes get the same
				// cached copy until dispose clears it.
				if (tableWithWarning == null) {
					tableWithWarning = decorateImage(image, true, warning, true);
				}
				return tableWithWarning;
			}
			
			// Column assignments share the column cache, so both kinds show the same warning icon.
			if (object instanceof Column || object instanceof ColumnAssignment) {
				if (columnWithWarning == null) {
					columnWithWarning = decorateImage(image, true, warning, true);
				}
				return columnWithWarning;
			}
			
			if (object instanceof Relationship) {
				if (relationshipWithWarning == null) {
					relationshipWithWarning = decorateImage(image, true, warning, true);
				}
				return relationshipWithWarning;
			}
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateText(java.lang.String, java.lang.Object)
	 */
	@Override
	public String decorateText(String text, Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode)element;
			SummaryStatus summaryStatus = summaryNode.getStatus();

			// A null status leaves the text undecorated, which matches the image path that also
			// skips such nodes.
			if (summaryStatus == null) {
				return null;
			}
			
			String decoration;
			switch (summaryStatus) {
				case NOT_PRESENT: {
					decoration = Messages.SummaryStatus_NotPresent;
					break;
				}
				case PRESENT_SAME: {
					decoration = Messages.SummaryStatus_PresentAndSame;
					break;
				}
				// Any status other than the two above, such as PRESENT_DIFFERENT, gets the
				// "different" message.
				default: {
					decoration = Messages.SummaryStatus_PresentButDifferent;
					break;
				}
			}

			// For example, text CUSTOMER with status NOT_PRESENT becomes CUSTOMER followed by that
			// message in square brackets.
			return String.format("%s [%s]", text, decoration); //$NON-NLS-1$
		}
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// Each cached image is disposed and set to null, so a later decorateImage call would build
		// a fresh one instead of returning a freed image.
		super.dispose();
		if (this.tableWithWarning != null) {
			this.tableWithWarning.dispose();
			this.tableWithWarning = null;
		}
		if (this.columnWithWarning != null) {
			this.columnWithWarning.dispose();
			this.columnWithWarning = null;
		}
		if (this.relationshipWithWarning != null) {
			this.relationshipWithWarning.dispose();
			this.relationshipWithWarning = null;
		}
	}

	/**
	 * Draws the decoration in the right-hand corner, at the bottom when bottom is true and at the
	 * top otherwise. With copy true it draws onto a new copy and leaves the caller's image
	 * unchanged; with copy false it draws onto the argument itself. For example, a 16x16 icon and
	 * an 8x8 glyph with bottom true give x = 16 - 8 = 8 and y = 8; with bottom false y stays 0.
	 */
	private Image decorateImage(Image image, boolean copy, Image decoration, boolean bottom) {
		Image decoratedImage;
		if (copy) {
			decoratedImage = new Image(image.getDevice(), image, SWT.IMAGE_COPY);
		}
		else {
			decoratedImage = image;
		}
		GC gc = new GC(decoratedImage);
		
		Rectangle imageBounds = decoratedImage.getBounds();
		Rectangle decorationBounds = decoration.getBounds();
		
		int x = imageBounds.width - decorationBounds.width;
		int y = 0;
		
		if (bottom) {
			y = imageBounds.height - decorationBounds.height;
		}

		gc.drawImage(decoration, x, y);
		// The GC holds a native graphics resource, so it is disposed right after the single draw.
		gc.dispose();
		
		return decoratedImage;
	}
}
