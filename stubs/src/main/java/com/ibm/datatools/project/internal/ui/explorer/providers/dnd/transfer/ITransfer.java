package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

public interface ITransfer {
}
