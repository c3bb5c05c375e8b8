/*
 * Stand-in for the XML rules library, which no registry serves: one rule, a path and the
 * callbacks XmlRulesParser calls when an element matches it.
 */
package com.xmlrules.sax.rules;

/**
 * A path is "/a/b/c"; a step "[uri]name" is an element name in namespace uri. Attribute names
 * may be "[uri]name" too; their callbacks come in the order given, with null for an absent one.
 */
public class XmlRule {
    private final RuleType type;
    private final String path;
    private final String[] attributes;

    public XmlRule(RuleType type, String path, String... attributes) {
        this.type = type;
        this.path = path;
        this.attributes = attributes;
    }

    public RuleType getType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    public String[] getAttributeNames() {
        return this.attributes;
    }

    public void handleParsedAttribute(int index, String value, Object target) {
    }

    public void handleParsedCharacters(String text, Object target) {
    }

    public void handleTag(Object target) {
    }
}
