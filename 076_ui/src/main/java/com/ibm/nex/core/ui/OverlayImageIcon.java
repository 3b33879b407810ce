/*
 * Builds one image by drawing the base image and then each overlay image with a non-null image in
 * one of four corners, using the base image's width and height as the canvas. Later overlays are
 * drawn over earlier ones where they overlap.
 */
package com.ibm.nex.core.ui;

import org.eclipse.jface.resource.CompositeImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;

/**
 * A non-decorator image with overlay decoration.
 * 
 * 
 */
public class OverlayImageIcon extends CompositeImageDescriptor {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private Image baseImage;

	private Point size;

	private DecoratorImage[] overLayImages;

	public OverlayImageIcon(Image baseImage, DecoratorImage[] overLayImages) {
		this.baseImage = baseImage;
		this.overLayImages = overLayImages;
		// The canvas size is read from the base image once, here. getSize returns this value, so
		// every overlay is placed against these bounds.
		this.size = new Point(baseImage.getBounds().width,
				baseImage.getBounds().height);
	}

	@Override
	protected void drawCompositeImage(int width, int height) {
		drawImage(baseImage.getImageData(), 0, 0);

		Image image;
		ImageData decoratorData;
		for (DecoratorImage decoratorImage : overLayImages) {
			image = decoratorImage.getDecoratorImage();
			if (image == null) {
				continue;
			}

			decoratorData = image.getImageData();
			switch (decoratorImage.getPosition()) {
			case TOP_LEFT:
				drawImage(decoratorData, 0, 0);
				break;
			case TOP_RIGHT:
				// The right edges line up. With a base 16 wide and a decorator 7 wide, the
				// decorator is drawn at x = 16 - 7 = 9.
				drawImage(decoratorData, size.x - decoratorData.width, 0);
				break;
			case BOTTOM_LEFT:
				drawImage(decoratorData, 0, size.y - decoratorData.height);
				break;
			case BOTTOM_RIGHT:
				drawImage(decoratorData, size.x - decoratorData.width, size.y
						- decoratorData.height);
				break;
			}
		}
	}

	@Override
	protected Point getSize() {
		return size;
	}

	/**
	 * Each call builds and returns a new Image through createImage.
	 */
	public Image getImage() {
		return this.createImage();
	}
}
