// Stand-in for the installer program's class ListenerUnknownException, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.exceptions;

/** Thrown when a piece is given a listener of a kind it does not know. */
public class ListenerUnknownException extends Exception {

    private static final long serialVersionUID = 1L;

    public ListenerUnknownException(String message) {
        super(message);
    }
}
