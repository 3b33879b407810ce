// Stand-in for the installer program's class MakeRegEntry, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/** Sets a value in the Windows registry. */
public class MakeRegEntry extends Action {

    private String key;
    private String valueName;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
