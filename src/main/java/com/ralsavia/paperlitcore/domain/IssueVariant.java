package com.ralsavia.paperlitcore.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.ralsavia.reader.util.JsonModel;

/**
 * One variant of an issue: its name, its value ("none" when it can't be had) and its numbers, with the keys that
 * tell what it is made for (layout, orientation, noAds, width, height) and its own URLs.
 */
public class IssueVariant extends JsonModel<IssueVariant> {

    public String getName() {
        return getStringForKey("name");
    }

    public String getValue() {
        return getStringForKey("value");
    }

    public String getUrl() {
        return getStringForKey("url");
    }

    /** The "numbers" array; empty without one. */
    public List<Integer> getNumbers() {
        List<Integer> numbers = new ArrayList<>();
        Object array = getObjectForKey("numbers");
        if (array instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) array).length(); i++) {
                numbers.add(((JSONArray) array).optInt(i));
            }
        }
        return numbers;
    }
}
