package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Decorates the tree in the validation page branch.
 */
public class ValidationLabelDecorator extends BaseLabelProvider implements
		ILabelDecorator {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";
	/**
	 * Six decorated images are built lazily, one per object kind and result, and reused for every
	 * matching node; this class owns them and releases them in dispose.
	 */
	private Image schemaWithYes;
	private Image schemaWithNo;
	private Image tableWithYes;
	private Image tableWithNo;
	private Image columnWithYes;
	private Image columnWithNo;

	/**
	 * Creates an instance.
	 */
	public ValidationLabelDecorator() {
		super();
	}

	/**
	 * Decorates the image for the specified element if it is a ValidationNode.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateImage(org.eclipse.swt.graphics.Image,
	 *      java.lang.Object)
	 */
	@Override
	public Image decorateImage(Image image, Object element) {
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			boolean success = validationNode.isSuccess();
			SQLObject object = validationNode.getObject();
			if (object instanceof Schema) {
				if (success) {
					// Built from the first base image seen for a schema; later calls return this
					// cached image even if a different base image is passed.
					if (schemaWithYes == null) {
						Image yes = DesignDirectoryUI
								.getImage("icons/small/glyph_yes.png");
						// Draws on a copy so the base image passed in is left unchanged; the copy
						// belongs to this decorator.
						schemaWithYes = decorateImage(image, true, yes, true);
					}
					return schemaWithYes;
				} else {
					if (schemaWithNo == null) {
						Image no = DesignDirectoryUI
								.getImage("icons/small/glyph_no.png");
						schemaWithNo = decorateImage(image, true, no, true);
					}
					return schemaWithNo;
				}
			} else if (object instanceof BaseTable) {
				if (success) {
					if (tableWithYes == null) {
						Image yes = DesignDirectoryUI
								.getImage("icons/small/glyph_yes.png");
						tableWithYes = decorateImage(image, true, yes, true);
					}
					return tableWithYes;
				} else {
					if (tableWithNo == null) {
						Image no = DesignDirectoryUI
								.getImage("icons/small/glyph_no.png");
						tableWithNo = decorateImage(image, true, no, true);
					}
					return tableWithNo;
				}
			} else if (object instanceof Column) {
				if (success) {
					if (columnWithYes == null) {
						Image yes = DesignDirectoryUI
								.getImage("icons/small/glyph_yes.png");
						columnWithYes = decorateImage(image, true, yes, true);
					}
					return columnWithYes;
				} else {
					if (columnWithNo == null) {
						Image no = DesignDirectoryUI
								.getImage("icons/small/glyph_no.png");
						columnWithNo = decorateImage(image, true, no, true);
					}
					return columnWithNo;
				}
			}
		}
		// Null tells the viewer to keep the undecorated image, as for databases, catalogs, foreign
		// keys and non-ValidationNode elements.
		return null;
	}

	/**
	 * Decorates the text for the specified element if it is a ValidationNode.
	 * 
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateText(java.lang.String,
	 *      java.lang.Object)
	 */
	@Override
	public String decorateText(String text, Object element) {
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			SQLObject object = validationNode.getObject();
			// Database and catalog nodes get no suffix; every other node shows as "text [suffix]"
			// with the present or not present message.
			if (object instanceof Database || object instanceof Catalog) {
				return null;
			} else {
				if (validationNode.isSuccess()) {
					return String.format("%s [%s]", text,
							Messages.ValidationLabelDecorator_present);
				} else {
					return String.format("%s [%s]", text,
							Messages.ValidationLabelDecorator_notPresent);
				}
			}
		}
		return null;
	}

	/**
	 * Disposes of this instance's state.
	 * 
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		// Only the copies made here are disposed; the glyphs and base images obtained elsewhere
		// are not released by this class.
		super.dispose();
		if (schemaWithYes != null) {
			schemaWithYes.dispose();
			// Nulling each field makes a later decorateImage build a fresh image instead of
			// returning a disposed one.
			schemaWithYes = null;
		}
		if (schemaWithNo != null) {
			schemaWithNo.dispose();
			schemaWithNo = null;
		}
		if (tableWithYes != null) {
			tableWithYes.dispose();
			tableWithYes = null;
		}
		if (tableWithNo != null) {
			tableWithNo.dispose();
			tableWithNo = null;
		}
		if (columnWithYes != null) {
			columnWithYes.dispose();
			columnWithYes = null;
		}
		if (columnWithNo != null) {
			columnWithNo.dispose();
			columnWithNo = null;
		}
	}

	/**
	 * Returns an image made by drawing a decoration onto the image or onto a
	 * copy of it, at its right edge.
	 * 
	 * @param image
	 *            The image to be decorated
	 * @param copy
	 *            Whether the image is to be copied before decorating
	 * @param decoration
	 *            The decoration
	 * @param bottom
	 *            Whether the decoration is to be drawn at the bottom
	 * @return The decorated image
	 */
	private Image decorateImage(Image image, boolean copy, Image decoration,
			boolean bottom) {
		Image decoratedImage;
		if (copy) {
			// When copy is false the caller's image itself is drawn on and returned.
			decoratedImage = new Image(image.getDevice(), image, SWT.IMAGE_COPY);
		} else {
			decoratedImage = image;
		}
		GC gc = new GC(decoratedImage);
		Rectangle imageBounds = decoratedImage.getBounds();
		Rectangle decorationBounds = decoration.getBounds();
		// Right-aligns the glyph, e.g. a 16x16 image with a 7x8 glyph gives x = 9 and, at the
		// bottom, y = 8; a glyph larger than the image gives negative offsets and is clipped.
		int x = imageBounds.width - decorationBounds.width;
		int y;
		if (bottom) {
			y = imageBounds.height - decorationBounds.height;
		} else {
			y = 0;
		}
		gc.drawImage(decoration, x, y);
		// The GC holds a native resource and is released as soon as the glyph is drawn.
		gc.dispose();
		return decoratedImage;
	}

}
