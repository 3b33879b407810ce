package com.ibm.datatools.logical.ui.properties.util.resources;

public class ResourceLoader {
}
