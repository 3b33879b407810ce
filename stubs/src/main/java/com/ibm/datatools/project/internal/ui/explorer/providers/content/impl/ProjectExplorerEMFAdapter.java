package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

public class ProjectExplorerEMFAdapter {
}
