/*
 * Stand-in for the XML rules library, which no registry serves: the kinds of rule that
 * XmlRulesParser runs.
 */
package com.xmlrules.sax.rules;

public enum RuleType {
    /** handleParsedAttribute for each named attribute of the element at the path. */
    ATTRIBUTE,
    /** handleParsedCharacters with the text of the element at the path. */
    CHARACTERS,
    /** handleTag when the element at the path starts. */
    TAG_START,
    /** handleTag when the element at the path ends. */
    TAG_END
}
