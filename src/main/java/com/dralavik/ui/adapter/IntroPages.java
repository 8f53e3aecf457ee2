package com.dralavik.ui.adapter;

/**
 * One page of the intro: a title, a line under it and an image.
 */
public class IntroPages {

    private final String title;
    private final String subtitle;
    private final int image;

    public IntroPages(String title, String subtitle, int image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImage() {
        return image;
    }
}
