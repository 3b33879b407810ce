package com.ibm.datatools.project.internal.ui.explorer.providers.label;

public class ProjectExplorerLabelProvider {
}
