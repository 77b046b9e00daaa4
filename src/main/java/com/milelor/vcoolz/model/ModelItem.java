package com.milelor.vcoolz.model;

/**
 * One db_item row: its id, title, HTML description and the name of its thumbnail drawable.
 */
public class ModelItem {
    private int id;
    private String title;
    private String description;
    private String thumbnail;

    /**
     * Stores the values as given, with no checks, so a null title, description or thumbnail passes
     * through.
     */
    public ModelItem(int id, String title, String description, String thumbnail) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
