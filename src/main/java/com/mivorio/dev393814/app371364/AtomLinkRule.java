/*
 * Attribute rule for Atom link elements that records rel (index 0) and type (index 1), then acts
 * when href (index 2) arrives. It uses the same link and image-enclosure tests as the item-level
 * Atom rule, but with rel requested before type. Its owner is a FeedParser, not a FeedRules.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class AtomLinkRule extends XmlRule
{
  final FeedParser owner;
  private String href = "";
  private String rel = "";
  private String type = "";

  AtomLinkRule(FeedParser parser, RuleType ruleType, String path, String... attributes)
  {
    super(ruleType, path, attributes);
    this.owner = parser;
  }

  @Override
  public final void handleParsedAttribute(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
      this.rel = value;
      break;
    case 1:
      this.type = value;
      break;
    case 2:
      this.href = value;
      // A null type or null rel counts as a match here, so only a non-HTML type or a rel other
      // than self or alternate keeps href out of link.
      if (((this.type == null) || (this.type.equals("text/html")))
          && ((this.rel == null) || (this.rel.equals("self")) || (this.rel.equals("alternate"))))
        entry.setField("link", value);
      // The enclosure test runs after the link test and does not depend on it.
      if ((this.type != null) && (this.type.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
      {
        entry.setField("media_link", value);
        entry.setField("thumb", value);
      }
      break;
    default:
      break;
    }
  }
}
