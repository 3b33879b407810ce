/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider
 * (the base of the explorer action providers that work with commands), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import org.eclipse.ui.navigator.CommonActionProvider;

public abstract class AbstractCommandAwareActionProvider extends CommonActionProvider {
}
