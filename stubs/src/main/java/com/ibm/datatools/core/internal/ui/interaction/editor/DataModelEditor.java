package com.ibm.datatools.core.internal.ui.interaction.editor;

public class DataModelEditor {
}
