// Stand-in for the installer program's class BidiUtil, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

/** Text and component direction for right-to-left locales. Bidi option 1 is left-to-right, 2 right-to-left, any other the locale's. */
public class BidiUtil {

    private static final char RLE = '\u202B';
    private static final char PDF = '\u202C';

    public boolean isBidiLocale() {
        String language = Locale.getDefault().getLanguage();
        return language.equals("ar") || language.equals("he") || language.equals("iw") || language.equals("fa") || language.equals("ur");
    }

    public ComponentOrientation getDefaultOrientation() {
        return isBidiLocale() ? ComponentOrientation.RIGHT_TO_LEFT : ComponentOrientation.LEFT_TO_RIGHT;
    }

    public ComponentOrientation getOrientation() {
        return getDefaultOrientation();
    }

    public ComponentOrientation getOrientation(int bidiOption) {
        switch (bidiOption) {
        case 1:
            return ComponentOrientation.LEFT_TO_RIGHT;
        case 2:
            return ComponentOrientation.RIGHT_TO_LEFT;
        default:
            return getDefaultOrientation();
        }
    }

    public ComponentOrientation orientationFor(int bidiOption) {
        return getOrientation(bidiOption);
    }

    public boolean isBiDiString(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            byte d = Character.getDirectionality(text.charAt(i));
            if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
        }
        return false;
    }

    /** Right-to-left text is embedded between the right-to-left marks; other text is left alone. */
    public String applyTextOrientation(String text, ComponentOrientation orientation) {
        if (text == null || orientation.isLeftToRight() || text.length() == 0) {
            return text;
        }
        return RLE + text + PDF;
    }

    public String orientText(String text) {
        return applyTextOrientation(text, getOrientation());
    }

    public void applyComponentOrientation(Component component, ComponentOrientation orientation) {
        component.applyComponentOrientation(orientation);
    }

    public void applyComponentOrientation(Component component) {
        applyComponentOrientation(component, getOrientation());
    }
}
