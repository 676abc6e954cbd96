/*
 * Media item whose equality and hash depend only on code, ignoring letter case.
 */
package app.media;

import java.util.List;

public class Item {
    public String title;
    public String code;
    public Tag primaryTag;
    public List<Tag> tags;

    @Override
    public boolean equals(Object obj) {
        try {
            Item thatObj = (Item) obj;
            // A non-Item argument throws ClassCastException here, which leaves the identity
            // comparison below.
            return this.code.equalsIgnoreCase(thatObj.code);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int h = 0;
        if (code != null) {
            for (int i = 0; i < code.length(); i++) {
                // Folds case the way equalsIgnoreCase does, so equal items hash alike: "Ab" and
                // "aB" both give 31*97+98 = 3105.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(code.charAt(i)));
            }
        }
        return h;
    }
}
