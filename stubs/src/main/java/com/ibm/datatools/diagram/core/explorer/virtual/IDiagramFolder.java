package com.ibm.datatools.diagram.core.explorer.virtual;

public interface IDiagramFolder {
}
