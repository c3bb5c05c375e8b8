/*
 * Builds one set of SAX path rules covering RSS 2.0 items and Atom entries, then runs
 * XmlRulesParser over the stream with a FeedEntry as the target. Rules fill the entry's fields as
 * elements are read; an item's start resets the entry and its end stores it through storeEntry, so
 * one entry object serves every item. Paths name a namespaced element as its namespace URI in
 * brackets followed by its local name.
 */
package com.mivorio.dev393814.app371364;

import android.content.ContentValues;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;
import com.xmlrules.sax.rules.XmlRulesParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Parses an RSS 2.0 or Atom feed and stores each item through the entry's resolver.
 */
final class FeedParser {
    static final String ATOM = "[http://www.w3.org/2005/Atom]";
    static final String ATOM_ENTRY = "/" + ATOM + "feed/" + ATOM + "entry";
    static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

    void parse(InputStream in, String feedUrl, FeedEntry entry) throws Exception {
        // Set before parsing, so the feed's own address is already on the entry when the first
        // item is read.
        entry.setField("feed_xmlbase", feedUrl);
        new XmlRulesParser(buildRules(), entry).parse(in);
    }

    ArrayList buildRules() {
        ArrayList list = new ArrayList();
        Rss20Rules rss = new Rss20Rules(true);
        Map paths = rss.getItemPaths();
        // Rss20Rules maps field keys to element paths; the ITEM key holds the item element itself,
        // which gets the start, base and end rules instead of a text rule.
        for (Object key : paths.keySet()) {
            if ("ITEM".equals(key)) {
                addItemRules(list, (String) paths.get(key));
            } else {
                FeedUtils.addRule(list, (String) key, (String) paths.get(key));
            }
        }
        rss.addMediaRules(list, true, true);
        rss.addGroupRules(list);
        rss.addExtraRules(list);
        // Atom entries reuse the same item lifecycle, and their id, summary and published elements
        // fill the guid, description and pubdate fields that RSS items use.
        addItemRules(list, ATOM_ENTRY);
        FeedUtils.addRule(list, "title", ATOM_ENTRY + "/" + ATOM + "title");
        FeedUtils.addRule(list, "guid", ATOM_ENTRY + "/" + ATOM + "id");
        FeedUtils.addRule(list, "description", ATOM_ENTRY + "/" + ATOM + "summary");
        FeedUtils.addRule(list, "content", ATOM_ENTRY + "/" + ATOM + "content");
        FeedUtils.addRule(list, "pubdate", ATOM_ENTRY + "/" + ATOM + "published");
        FeedUtils.addRule(list, "updated", ATOM_ENTRY + "/" + ATOM + "updated");
        // Entry links come from attributes: the rel, type and href names are handed to
        // AtomLinkRule.
        list.add(new AtomLinkRule(this, RuleType.ATTRIBUTE, ATOM_ENTRY + "/" + ATOM + "link", "rel", "type", "href"));
        return list;
    }

    /**
     * An item is reset when it starts, takes its xml:base, and is stored when it ends.
     */
    private void addItemRules(ArrayList list, String path) {
        // Order matters: fields read after this reset and before the end rule belong to the
        // current item.
        list.add(new XmlRule(RuleType.TAG_START, path) {
            @Override
            public void handleTag(Object target) {
                ((FeedEntry) target).reset();
            }
        });
        list.add(new XmlRule(RuleType.ATTRIBUTE, path, XML_BASE) {
            @Override
            public void handleParsedAttribute(int index, String value, Object target) {
                // A missing xml:base attribute sets nothing.
                if (value != null)
                    ((FeedEntry) target).setField("xmlbase", value);
            }
        });
        list.add(new XmlRule(RuleType.TAG_END, path) {
            @Override
            public void handleTag(Object target) {
                storeEntry((FeedEntry) target);
            }
        });
    }

    /**
     * An item with no thumbnail takes the first image of its encoded content, content or
     * description.
     */
    void storeEntry(FeedEntry entry) {
        // The chain stops at the first source that yields a thumbnail, because each later call
        // runs only when the earlier ones return false.
        if (!entry.extractThumbnail(entry.encoded) && !entry.extractThumbnail(entry.content))
            entry.extractThumbnail(entry.description);
        ContentValues values = new ContentValues();
        values.put("feed_id", entry.feedId);
        values.put("title", entry.title);
        values.put("guid", entry.guid);
        values.put("link", entry.link);
        values.put("media_link", entry.mediaLink);
        values.put("thumb", entry.thumb);
        values.put("description", entry.description);
        values.put("content", entry.content);
        values.put("encoded", entry.encoded);
        values.put("pubdate", entry.pubDate);
        values.put("updated", entry.updated);
        // One row per item, inserted with the resolver carried on the entry.
        entry.resolver.insert(RssProvider.ITEMS_URI, values);
    }
}
