package com.ibm.datatools.project.ui.node;

public interface IModelFolder {
}
