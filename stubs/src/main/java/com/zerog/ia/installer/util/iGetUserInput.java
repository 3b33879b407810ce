// Stand-in for the installer program's class iGetUserInput, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** The kinds of input of a user input step. */
public interface iGetUserInput {

    String TEXT_FIELD_METHOD = "Text fields";
}
