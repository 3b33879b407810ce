/*
 * Pairs an image with an overlay position in a mutable holder; the constructor sets both, and each
 * setter replaces one independently, so callers sharing an instance see every change.
 */
package com.ibm.nex.core.ui;

import org.eclipse.swt.graphics.Image;

public class DecoratorImage {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; 

	private Image decoratorImage;

	private OverlayPositionEnum position;

	public DecoratorImage(Image decoratorImage, OverlayPositionEnum position) {
		this.decoratorImage = decoratorImage;
		this.position = position;
	}

	public Image getDecoratorImage() {
		return decoratorImage;
	}

	public void setDecoratorImage(Image decoratorImage) {
		this.decoratorImage = decoratorImage;
	}

	public OverlayPositionEnum getPosition() {
		return position;
	}

	public void setPosition(OverlayPositionEnum position) {
		this.position = position;
	}

}
