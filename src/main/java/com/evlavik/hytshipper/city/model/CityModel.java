/*
 * City entry for the indexed list; its one name field is both the displayed text and the value
 * handed out for indexing, so setFieldIndexBy overwrites the displayed name.
 */
package com.evlavik.hytshipper.city.model;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityModel implements IndexableEntity {
    private String name;

    public CityModel(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldPinyinIndexBy(String target) {

    }

    public String getName() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String name) {
        this.name = name;
    }
}
