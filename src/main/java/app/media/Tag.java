/*
 * Tag with a name, a label and a creation time; equality and hash depend only on name, ignoring
 * case.
 */
package app.media;

public class Tag {
    public String name;
    public String label;
    public long createdTime;

    public Tag(String name, String label, long createdTime) {
        this.name = name;
        this.label = label;
        this.createdTime = createdTime;
    }

    @Override
    public boolean equals(Object obj) {

        try {
            Tag thatObj = (Tag) obj;
            // Label and createdTime play no part, so tags whose names match in any case are equal.
            return this.name.equalsIgnoreCase(thatObj.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        if (name == null) {
            // Every tag without a name hashes to 0.
            return 0;
        }
        int h = 0;
        for (int i = 0; i < name.length(); i++) {
            // Folding case per character matches equalsIgnoreCase; for the name "Ab" the hash is
            // 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(name.charAt(i)));
        }
        return h;
    }
}
