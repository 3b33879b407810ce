package com.ibm.datatools.core.internal.ui.interaction.services;

public class EditorService {
}
