package com.ibm.datatools.core.internal.ui.util.resources;

public class ResourceLoader {
}
