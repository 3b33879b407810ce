package com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators;

public interface IDatabaseDecorationService {
}
