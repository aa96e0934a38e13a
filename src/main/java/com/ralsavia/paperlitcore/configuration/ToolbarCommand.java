package com.ralsavia.paperlitcore.configuration;

import com.ralsavia.reader.util.JsonConfiguration;

/**
 * One command of a toolbar or menu: its action URL (such as "ralsavia://opensso"), title and "isEnabled" flag.
 */
public class ToolbarCommand extends JsonConfiguration<ToolbarCommand> {

    public String getAction() {
        return getStringForKey("action");
    }
}
