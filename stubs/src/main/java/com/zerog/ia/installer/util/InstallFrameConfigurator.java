// Stand-in for the installer program's class InstallFrameConfigurator, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/** The settings of the installer's frame. */
public class InstallFrameConfigurator {

    private int installFrameWidth = 600;
    private String backgroundImagePath;
    private String backgroundImageName;
    private String labelBackgroundImagePath;
    private String labelBackgroundImageName;
    private String currentLabelIconPath;
    private String currentLabelIconName;
    private String previousLabelIconPath;
    private String previousLabelIconName;
    private String futureLabelIconPath;
    private String futureLabelIconName;
    private int decorationType;

    public int getInstallFrameWidth() {
        return installFrameWidth;
    }

    public void setInstallFrameWidth(int width) {
        this.installFrameWidth = width;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String value) {
        this.backgroundImagePath = value;
    }

    public String getBackgroundImageName() {
        return backgroundImageName;
    }

    public void setBackgroundImageName(String value) {
        this.backgroundImageName = value;
    }

    public String getLabelBackgroundImagePath() {
        return labelBackgroundImagePath;
    }

    public void setLabelBackgroundImagePath(String value) {
        this.labelBackgroundImagePath = value;
    }

    public String getLabelBackgroundImageName() {
        return labelBackgroundImageName;
    }

    public void setLabelBackgroundImageName(String value) {
        this.labelBackgroundImageName = value;
    }

    public String getCurrentLabelIconPath() {
        return currentLabelIconPath;
    }

    public void setCurrentLabelIconPath(String value) {
        this.currentLabelIconPath = value;
    }

    public String getCurrentLabelIconName() {
        return currentLabelIconName;
    }

    public void setCurrentLabelIconName(String value) {
        this.currentLabelIconName = value;
    }

    public String getPreviousLabelIconPath() {
        return previousLabelIconPath;
    }

    public void setPreviousLabelIconPath(String value) {
        this.previousLabelIconPath = value;
    }

    public String getPreviousLabelIconName() {
        return previousLabelIconName;
    }

    public void setPreviousLabelIconName(String value) {
        this.previousLabelIconName = value;
    }

    public String getFutureLabelIconPath() {
        return futureLabelIconPath;
    }

    public void setFutureLabelIconPath(String value) {
        this.futureLabelIconPath = value;
    }

    public String getFutureLabelIconName() {
        return futureLabelIconName;
    }

    public void setFutureLabelIconName(String value) {
        this.futureLabelIconName = value;
    }

    /** 1 decorates the frame with the panel image, any other value with the step labels. */
    public int getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(int decorationType) {
        this.decorationType = decorationType;
    }
}
