/* Stand-in for LWUIT's Resources, written for this project: reads this stand-in's own plain
 * text resource file (not LWUIT's binary .res format) holding the theme, placeholder images and
 * the localization bundles.
 *
 * FILE FORMAT (UTF-8 text, one item per line)
 *
 *   # a comment                      lines starting with '#' (after blanks) and blank lines
 *                                    are ignored
 *   theme NAME                       starts a theme; the key=value lines after it belong to it
 *   Button.bgColor=3d7fb8            a theme entry (keys: see UIManager); a value "@NAME"
 *   Button.sel#bgImage=@ButtonSelBG  refers to an image or animation of this file, and
 *                                    getTheme puts that Image object in the hashtable
 *   image NAME WIDTH HEIGHT RRGGBB   a blank placeholder image of that size, filled with that
 *                                    one colour (opaque)
 *   animation NAME WIDTH HEIGHT RRGGBB
 *                                    the same, read through getAnimation
 *   l10n BUNDLE LOCALE               starts a localization table; the key=value lines after
 *   cmBack=Back                      it belong to it
 *
 * A line containing '=' is an entry of the theme or l10n section above it: the key is the text
 * before the first '=' (blanks around it dropped), the value is everything after it exactly as
 * written, with the escapes \n (new line), \t (tab) and \\ (backslash). Any other line is a
 * section line. An image or animation line ends the section before it, so entries after it need
 * a new theme or l10n line. Names are case sensitive; image and animation names share one name
 * space. A malformed line, a duplicate name or a theme reference to a missing image makes open
 * throw an IOException naming the line.
 */
package com.sun.lwuit.util;

import com.sun.lwuit.Image;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The contents of one resource file. Images are made the first time they are asked for and
 * then reused.
 */
public class Resources {

    private static final int KIND_IMAGE = 0;
    private static final int KIND_ANIMATION = 1;

    /** theme names in file order */
    private final Vector themeNames = new Vector();
    /** theme name -> Hashtable of String keys to String values ("@NAME" for images) */
    private final Hashtable themes = new Hashtable();
    /** image or animation name -> int[] {kind, width, height, rgb} */
    private final Hashtable pictures = new Hashtable();
    /** image or animation name -> Image, filled on first use */
    private final Hashtable made = new Hashtable();
    /** "BUNDLE\nLOCALE" -> Hashtable of String keys to String values */
    private final Hashtable l10n = new Hashtable();

    private Resources() {
    }

    /**
     * Reads the resource file at the given class path location, e.g.
     * "/com/dalvifen/resources/Etislat1.res". A missing or malformed file gives an IOException.
     */
    public static Resources open(String path) throws IOException {
        if (path == null) {
            throw new IOException("no resource path given");
        }
        InputStream in = Resources.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("resource file not found: " + path);
        }
        Resources r = new Resources();
        try {
            r.read(in, path);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return r;
    }

    /**
     * The names of the themes in the file, in file order.
     */
    public String[] getThemeResourceNames() {
        String[] out = new String[themeNames.size()];
        themeNames.copyInto(out);
        return out;
    }

    /**
     * A new hashtable with the entries of the named theme, for UIManager.setThemeProps. Values
     * are Strings, except image references, which are the Image objects. null if there is no
     * theme of that name.
     */
    public Hashtable getTheme(String name) {
        Hashtable src = name == null ? null : (Hashtable) themes.get(name);
        if (src == null) {
            return null;
        }
        Hashtable out = new Hashtable();
        Enumeration keys = src.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            String value = (String) src.get(key);
            if (value.startsWith("@")) {
                // references were checked when the file was read
                out.put(key, picture(value.substring(1)));
            } else {
                out.put(key, value);
            }
        }
        return out;
    }

    /**
     * The named image, or null if the file has no image of that name.
     */
    public Image getImage(String name) {
        return pictureOfKind(name, KIND_IMAGE);
    }

    /**
     * The named animation (a still placeholder image here), or null if there is none.
     */
    public Image getAnimation(String name) {
        return pictureOfKind(name, KIND_ANIMATION);
    }

    /**
     * The key=value table of the given bundle and locale (e.g. "Localization", "en"), or null
     * if the file has none. The table is shared; callers only read it.
     */
    public Hashtable getL10N(String bundle, String locale) {
        return (Hashtable) l10n.get(bundle + "\n" + locale);
    }

    // ---------------------------------------------------------------- images

    private Image pictureOfKind(String name, int kind) {
        if (name == null) {
            return null;
        }
        int[] spec = (int[]) pictures.get(name);
        if (spec == null || spec[0] != kind) {
            return null;
        }
        return picture(name);
    }

    private synchronized Image picture(String name) {
        Image img = (Image) made.get(name);
        if (img == null) {
            int[] spec = (int[]) pictures.get(name);
            int w = spec[1];
            int h = spec[2];
            int argb = 0xff000000 | spec[3];
            int[] rgb = new int[w * h];
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = argb;
            }
            img = new Image(javax.microedition.lcdui.Image.createRGBImage(rgb, w, h, false));
            made.put(name, img);
        }
        return img;
    }

    // ---------------------------------------------------------------- parsing

    // state while reading: the table entry lines go to, and whether it is a theme
    private Hashtable section;
    private boolean sectionIsTheme;
    // "@NAME" theme values with their line numbers, checked once the whole file is read
    private final Vector refs = new Vector();

    private void read(InputStream in, String path) throws IOException {
        Reader reader = new InputStreamReader(in, "UTF-8");
        StringBuffer text = new StringBuffer();
        char[] buf = new char[1024];
        int n;
        while ((n = reader.read(buf, 0, buf.length)) > 0) {
            text.append(buf, 0, n);
        }
        if (text.length() > 0 && text.charAt(0) == '\uFEFF') {
            text.deleteCharAt(0); // byte order mark
        }
        String all = text.toString();
        int lineNo = 0;
        int start = 0;
        while (start < all.length()) {
            int end = all.indexOf('\n', start);
            if (end < 0) {
                end = all.length();
            }
            lineNo++;
            String line = all.substring(start, end);
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            readLine(line, lineNo, path);
            start = end + 1;
        }
        for (int i = 0; i < refs.size(); i += 2) {
            String ref = (String) refs.elementAt(i);
            if (!pictures.containsKey(ref)) {
                throw new IOException(path + ":" + refs.elementAt(i + 1)
                        + ": the theme refers to a missing image: " + ref);
            }
        }
        section = null;
        refs.removeAllElements();
    }

    private void readLine(String line, int lineNo, String path) throws IOException {
        String t = line.trim();
        if (t.length() == 0 || t.charAt(0) == '#') {
            return;
        }
        int eq = t.indexOf('=');
        if (eq >= 0) {
            if (section == null) {
                throw error(path, lineNo, "an entry outside a theme or l10n section");
            }
            String key = t.substring(0, eq).trim();
            if (key.length() == 0) {
                throw error(path, lineNo, "an entry without a key");
            }
            if (section.containsKey(key)) {
                throw error(path, lineNo, "duplicate key " + key);
            }
            // the value keeps its blanks, so it is taken from the untrimmed line
            String value = unescape(line.substring(line.indexOf('=') + 1));
            if (sectionIsTheme && value.startsWith("@")) {
                refs.addElement(value.substring(1));
                refs.addElement(String.valueOf(lineNo));
            }
            section.put(key, value);
            return;
        }
        String[] w = words(t);
        String kind = w[0];
        if (kind.equals("theme")) {
            expect(w, 2, "theme NAME", path, lineNo);
            if (themes.containsKey(w[1])) {
                throw error(path, lineNo, "duplicate theme " + w[1]);
            }
            section = new Hashtable();
            sectionIsTheme = true;
            themes.put(w[1], section);
            themeNames.addElement(w[1]);
        } else if (kind.equals("l10n")) {
            expect(w, 3, "l10n BUNDLE LOCALE", path, lineNo);
            String id = w[1] + "\n" + w[2];
            if (l10n.containsKey(id)) {
                throw error(path, lineNo, "duplicate l10n " + w[1] + " " + w[2]);
            }
            section = new Hashtable();
            sectionIsTheme = false;
            l10n.put(id, section);
        } else if (kind.equals("image") || kind.equals("animation")) {
            expect(w, 5, kind + " NAME WIDTH HEIGHT RRGGBB", path, lineNo);
            if (pictures.containsKey(w[1])) {
                throw error(path, lineNo, "duplicate image or animation name " + w[1]);
            }
            int width = number(w[2], 10, path, lineNo);
            int height = number(w[3], 10, path, lineNo);
            if (width < 1 || height < 1 || width > 4096 || height > 4096) {
                throw error(path, lineNo, "image size must be 1..4096: " + width + "x" + height);
            }
            String colour = w[4];
            if (colour.startsWith("#")) {
                colour = colour.substring(1);
            }
            if (colour.length() != 6) {
                throw error(path, lineNo, "colour must be RRGGBB: " + w[4]);
            }
            int rgb = number(colour, 16, path, lineNo);
            pictures.put(w[1], new int[] {kind.equals("image") ? KIND_IMAGE : KIND_ANIMATION,
                width, height, rgb});
            section = null;
        } else {
            throw error(path, lineNo, "unknown line: " + t);
        }
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(i + 1);
                if (next == 'n') {
                    out.append('\n');
                    i++;
                    continue;
                } else if (next == 't') {
                    out.append('\t');
                    i++;
                    continue;
                } else if (next == '\\') {
                    out.append('\\');
                    i++;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String[] words(String t) {
        Vector v = new Vector();
        int i = 0;
        while (i < t.length()) {
            while (i < t.length() && (t.charAt(i) == ' ' || t.charAt(i) == '\t')) {
                i++;
            }
            int start = i;
            while (i < t.length() && t.charAt(i) != ' ' && t.charAt(i) != '\t') {
                i++;
            }
            if (i > start) {
                v.addElement(t.substring(start, i));
            }
        }
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    private static void expect(String[] w, int count, String form, String path, int lineNo)
            throws IOException {
        if (w.length != count) {
            throw error(path, lineNo, "expected \"" + form + "\"");
        }
    }

    private static int number(String s, int radix, String path, int lineNo) throws IOException {
        try {
            return Integer.parseInt(s, radix);
        } catch (NumberFormatException ex) {
            throw error(path, lineNo, "not a number: " + s);
        }
    }

    private static IOException error(String path, int lineNo, String what) {
        return new IOException(path + ":" + lineNo + ": " + what);
    }
}
