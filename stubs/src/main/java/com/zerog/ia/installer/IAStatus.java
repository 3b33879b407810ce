// Stand-in for the installer program's class IAStatus, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

import java.util.Vector;

/** The outcome of one install step, as it goes into the install log. */
public class IAStatus {

    private final Object piece;
    private String message;
    private int statusCode;
    private String destinationPath;
    private String destinationName;
    private String actionDescription;
    private int reportLevel;
    private final Vector errors = new Vector();
    private final Vector statuses = new Vector();

    public IAStatus(Object piece, int statusCode) {
        this.piece = piece;
        this.statusCode = statusCode;
    }

    public IAStatus(String actionDescription) {
        this(null, 95);
        this.actionDescription = actionDescription;
    }

    public void setStatus(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getPiece() {
        return piece;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    /** Records an error; the worst code seen becomes the status code. */
    public void addError(String error, int statusCode) {
        errors.addElement(error);
        this.statusCode = Math.max(this.statusCode, statusCode);
    }

    public void addStatus(IAStatus status) {
        if (status != null) {
            statuses.addElement(status);
        }
    }

    public String toString() {
        return (actionDescription == null ? "" : actionDescription) + " [" + statusCode + "]" + (message == null ? "" : " " + message);
    }
}
