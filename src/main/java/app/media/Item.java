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
            return this.code.equalsIgnoreCase(thatObj.code);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }
}
