// Stand-in for the installer program's class ExpandToDiskJar, which is not rebuilt: only the members this project calls.
package com.zerog.util.expanders;

/** Expands a jar archive into a folder. */
public class ExpandToDiskJar extends ExpandToDiskZip {
}
