/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService
 * (the label service of a kind of SQL model object), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.swt.graphics.Image;

public interface ILabelService {

	String getName();

	Image getIcon();
}
