/*
 * Declares a tag getter plus operations to clear or replace a list of TaggedItem entries.
 */
package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.TaggedItem;

import java.util.List;

public interface TaggedItems {

    String getTag();

    void clear();

    void setItems(List<TaggedItem> items);
}
