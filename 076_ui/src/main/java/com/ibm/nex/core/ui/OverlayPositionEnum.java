package com.ibm.nex.core.ui;

/**
 * The OverlayPositionEnum enum represents the different position where you 
 * want to apply the overlay image decoration. The options currently available are Top_Left,
 * Top_Right, Bottom_Left. Bottom_Right.
 *
 */
public enum OverlayPositionEnum {
	/**
	 * Corner of the base image where OverlayImageIcon places a decorator.
	 */
	TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
}
