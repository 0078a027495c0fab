package common;

/**
 * One app of the exit screen's more-apps list.
 */
public class MoreAppItem {
    public String name;
    public String image;
    public String link;

    public MoreAppItem(String name, String image, String link) {
        this.name = name;
        this.image = image;
        this.link = link;
    }
}
