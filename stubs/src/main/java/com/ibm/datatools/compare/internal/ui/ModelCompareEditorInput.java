package com.ibm.datatools.compare.internal.ui;

public class ModelCompareEditorInput {
}
