/*
 * Registers text rules on a rule list: each rule copies the character data of one element path
 * into a named FeedEntry field.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

import java.util.ArrayList;

final class FeedUtils {
    /**
     * Adds a rule that hands the text of the element at path to FeedEntry.setField under key. The
     * key is passed on as it is, because setField compares keys by reference.
     */
    static void addRule(ArrayList list, final String key, String path) {
        // The key is captured by the anonymous rule, so each rule writes to its own field however
        // many are added.
        list.add(new XmlRule(RuleType.CHARACTERS, path) {
            @Override
            public void handleParsedCharacters(String text, Object target) {
                ((FeedEntry) target).setField(key, text);
            }
        });
    }
}
