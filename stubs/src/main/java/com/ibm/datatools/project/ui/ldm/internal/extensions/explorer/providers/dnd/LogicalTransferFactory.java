package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

public class LogicalTransferFactory {
}
