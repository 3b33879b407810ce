package com.ibm.datatools.transform.ui.properties.util.resources;

public class ResourceLoader {
}
