package com.ibm.datatools.transform.ui.properties.util.icons;

public class ImageDescription {
}
