// Stand-in for the installer program's class LAXPropertyData, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** One property of a launcher's .lax file, with its comment. */
public class LAXPropertyData {

    private final String name;
    private final String value;
    private final String comment;

    public LAXPropertyData(String name, String value, String comment) {
        this.name = name;
        this.value = value;
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getComment() {
        return comment;
    }
}
