package com.ralsavia.reader.model;

/**
 * One downloadable part of an issue: its file, the page it starts on, its page count and its size in bytes.
 */
public class PPPart {
    private final String url;
    private final int startPage;
    private final int pages;
    private final int size;

    public PPPart(String url, int startPage, int pages, int size) {
        this.url = url;
        this.startPage = startPage;
        this.pages = pages;
        this.size = size;
    }

    public int getPages() {
        return pages;
    }
}
