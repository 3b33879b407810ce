package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

public abstract class AbstractDataModelEditorForm {
}
