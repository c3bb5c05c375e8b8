/*
 * Stand-in for the XML rules library, which no registry serves: runs a rule list over an XML
 * stream with the platform's SAX parser.
 */
package com.xmlrules.sax.rules;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

public final class XmlRulesParser extends DefaultHandler {
    private final List<XmlRule> rules;
    private final Object target;
    private final Deque<String> paths = new ArrayDeque<>();
    private final Deque<StringBuilder> texts = new ArrayDeque<>();

    public XmlRulesParser(List<XmlRule> rules, Object target) {
        this.rules = rules;
        this.target = target;
    }

    /**
     * Parses the whole stream, calling the rules as their elements go by.
     */
    public void parse(InputStream in) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), this);
    }

    private static String step(String uri, String localName) {
        return uri == null || uri.isEmpty() ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String path = (this.paths.isEmpty() ? "" : this.paths.peek()) + "/" + step(uri, localName);
        this.paths.push(path);
        this.texts.push(new StringBuilder());
        for (XmlRule rule : this.rules) {
            if (!rule.getPath().equals(path)) {
                continue;
            }
            if (rule.getType() == RuleType.TAG_START) {
                rule.handleTag(this.target);
            } else if (rule.getType() == RuleType.ATTRIBUTE) {
                String[] names = rule.getAttributeNames();
                for (int i = 0; i < names.length; i++) {
                    rule.handleParsedAttribute(i, attributeValue(attributes, names[i]), this.target);
                }
            }
        }
    }

    private static String attributeValue(Attributes attributes, String name) {
        if (name.startsWith("[")) {
            int end = name.indexOf(']');
            return attributes.getValue(name.substring(1, end), name.substring(end + 1));
        }
        return attributes.getValue("", name);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        for (StringBuilder text : this.texts) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String path = this.paths.pop();
        String text = this.texts.pop().toString().trim();
        for (XmlRule rule : this.rules) {
            if (!rule.getPath().equals(path)) {
                continue;
            }
            if (rule.getType() == RuleType.CHARACTERS) {
                rule.handleParsedCharacters(text, this.target);
            } else if (rule.getType() == RuleType.TAG_END) {
                rule.handleTag(this.target);
            }
        }
    }
}
