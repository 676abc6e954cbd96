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
            return this.name.equalsIgnoreCase(thatObj.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
