package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl;

public abstract class AbstractDecorationService {
}
