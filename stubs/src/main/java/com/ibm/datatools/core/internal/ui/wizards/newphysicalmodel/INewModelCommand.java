package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

public interface INewModelCommand {
}
