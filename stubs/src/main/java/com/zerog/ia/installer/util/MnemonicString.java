// Stand-in for the installer program's class MnemonicString, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** A label whose mnemonic is marked by '&' before its letter ("&Next"); "&&" stands for '&'. */
public class MnemonicString {

    private final String text;
    private char mnemonic;
    private boolean mnemonicSpecified;

    public MnemonicString(String label) {
        StringBuffer result = new StringBuffer();
        String s = label == null ? "" : label;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '&' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                if (next != '&' && !mnemonicSpecified) {
                    mnemonic = next;
                    mnemonicSpecified = true;
                }
                result.append(next);
            } else {
                result.append(c);
            }
        }
        text = result.toString();
    }

    public char getMnemonicChar() {
        return mnemonic;
    }

    public boolean isMnemonicSpecified() {
        return mnemonicSpecified;
    }

    public String toString() {
        return text;
    }
}
