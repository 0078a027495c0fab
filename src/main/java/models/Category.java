package models;

/**
 * A category of the caller-tune catalogue.
 */
public class Category {
    public String id;
    public String name;
    public String url;

    public Category(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
