package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

public class ModelFolder {
}
