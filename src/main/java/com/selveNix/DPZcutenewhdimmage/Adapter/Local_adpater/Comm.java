package com.selveNix.DPZcutenewhdimmage.Adapter.Local_adpater;

/**
 * One grid entry: the "photo" string of a category's raw JSON, an address that Glide loads.
 */
public class Comm {
    private String photo;

    public Comm(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }
}
