package com.belbelor.bm500.entity;

import java.util.List;

/**
 * One FAQ entry: a question and its answer lines.
 */
public class ProblemEntity {
    private String title;
    private List<String> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
