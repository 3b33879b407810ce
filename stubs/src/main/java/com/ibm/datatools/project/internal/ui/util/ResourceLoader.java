package com.ibm.datatools.project.internal.ui.util;

public class ResourceLoader {
}
