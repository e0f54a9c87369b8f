/* Stand-in for LWUIT's UIManager, written for this project: keeps the theme that Resources
 * read from the resource file and builds the Style of each component UIID from it. */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Image;

import java.util.Hashtable;

/**
 * Theme keys are "UIID.attribute" for the unselected state, "UIID.sel#attribute" for the
 * selected (focused) state and "UIID.press#attribute" for the pressed state, e.g.
 * "Button.bgColor", "Button.sel#bgImage". Attributes and their values:
 * <pre>
 *   fgColor, bgColor   hex colour RRGGBB (a leading "#" or "0x" is allowed)
 *   transparency       0..255 (0: background colour not painted)
 *   bgImage            an Image (Resources puts the Image object in the theme)
 *   align              left | center | right (or the number 1 | 4 | 3)
 *   padding, margin    "top,bottom,left,right", or one number for all four sides
 *   border             empty (Border.createEmpty()) | none (no border)
 * </pre>
 * The selected style starts from the unselected one and takes the sel# keys over it; the
 * pressed style starts from the selected one and takes the press# keys over it. What the theme
 * does not say keeps Style's defaults: black text, white background not painted, left aligned,
 * padding 2, no margin, no border.
 */
public class UIManager {

    private static final UIManager INSTANCE = new UIManager();

    private Hashtable themeProps = new Hashtable();
    private final LookAndFeel lookAndFeel = new LookAndFeel();
    private Hashtable resourceBundle = null;

    private UIManager() {
    }

    public static UIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Installs a theme (as returned by Resources.getTheme). Styles asked for afterwards come from
     * it; styles already handed out are not changed. null installs an empty theme.
     */
    public void setThemeProps(Hashtable themeProps) {
        Hashtable copy = new Hashtable();
        if (themeProps != null) {
            java.util.Enumeration keys = themeProps.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                copy.put(key, themeProps.get(key));
            }
        }
        this.themeProps = copy;
    }

    /**
     * A new Style for the unselected state of the given UIID.
     */
    public Style getComponentStyle(String uiid) {
        Style s = new Style();
        apply(s, uiid, "");
        return s;
    }

    /**
     * A new Style for the selected (focused) state of the given UIID.
     */
    public Style getComponentSelectedStyle(String uiid) {
        Style s = new Style();
        apply(s, uiid, "");
        apply(s, uiid, "sel#");
        return s;
    }

    /**
     * A new Style for the pressed state of the given UIID.
     */
    public Style getComponentPressedStyle(String uiid) {
        Style s = new Style();
        apply(s, uiid, "");
        apply(s, uiid, "sel#");
        apply(s, uiid, "press#");
        return s;
    }

    public LookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }

    /**
     * The localization bundle the UI uses to translate texts, or null when none is set (this
     * program sets none; it reads its labels through Resources.getL10N itself).
     */
    public Hashtable getResourceBundle() {
        return resourceBundle;
    }

    private void apply(Style s, String uiid, String state) {
        if (uiid == null) {
            return;
        }
        String prefix = uiid + "." + state;
        Object v;

        v = themeProps.get(prefix + "fgColor");
        if (v != null) {
            s.setFgColor(parseColor(v, s.getFgColor()));
        }
        v = themeProps.get(prefix + "bgColor");
        if (v != null) {
            s.setBgColor(parseColor(v, s.getBgColor()));
        }
        v = themeProps.get(prefix + "transparency");
        if (v != null) {
            s.setBgTransparency(parseInt(v.toString(), s.getBgTransparency()));
        }
        v = themeProps.get(prefix + "bgImage");
        if (v instanceof Image) {
            s.setBgImage((Image) v);
        }
        v = themeProps.get(prefix + "align");
        if (v != null) {
            s.setAlignment(parseAlign(v.toString(), s.getAlignment()));
        }
        v = themeProps.get(prefix + "padding");
        if (v != null) {
            int[] p = parseSides(v.toString());
            if (p != null) {
                s.setPadding(p[0], p[1], p[2], p[3]);
            }
        }
        v = themeProps.get(prefix + "margin");
        if (v != null) {
            int[] m = parseSides(v.toString());
            if (m != null) {
                s.setMargin(m[0], m[1], m[2], m[3]);
            }
        }
        v = themeProps.get(prefix + "border");
        if (v != null) {
            String b = v.toString().trim();
            if (b.equalsIgnoreCase("empty")) {
                s.setBorder(Border.createEmpty());
            } else if (b.equalsIgnoreCase("none")) {
                s.setBorder(null);
            }
        }
    }

    private static int parseColor(Object v, int fallback) {
        if (v instanceof Integer) {
            return ((Integer) v).intValue();
        }
        String t = v.toString().trim();
        if (t.startsWith("#")) {
            t = t.substring(1);
        } else if (t.startsWith("0x") || t.startsWith("0X")) {
            t = t.substring(2);
        }
        try {
            return Integer.parseInt(t, 16);
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static int parseInt(String t, int fallback) {
        try {
            return Integer.parseInt(t.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static int parseAlign(String t, int fallback) {
        t = t.trim().toLowerCase();
        if (t.equals("left")) {
            return 1;
        }
        if (t.equals("center") || t.equals("centre")) {
            return 4;
        }
        if (t.equals("right")) {
            return 3;
        }
        return parseInt(t, fallback);
    }

    /**
     * "top,bottom,left,right" or a single number for all four; null when unreadable.
     */
    private static int[] parseSides(String t) {
        int[] out = new int[4];
        int n = 0;
        int start = 0;
        t = t.trim();
        try {
            while (n < 4) {
                int comma = t.indexOf(',', start);
                String part = comma < 0 ? t.substring(start) : t.substring(start, comma);
                out[n++] = Integer.parseInt(part.trim());
                if (comma < 0) {
                    break;
                }
                start = comma + 1;
            }
        } catch (NumberFormatException ex) {
            return null;
        }
        if (n == 1) {
            out[1] = out[0];
            out[2] = out[0];
            out[3] = out[0];
            return out;
        }
        return n == 4 ? out : null;
    }
}
