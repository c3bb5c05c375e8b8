/*
 * Attribute rule for Atom link elements under an item. Its attributes are requested in the order
 * type, rel, href, so they arrive as indexes 0, 1 and 2. The first two are kept in fields, and the
 * entry is updated only when href arrives. Image enclosures fill the media link and thumbnail, and
 * HTML or untyped self or alternate links fill the entry's link.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class AtomLinkHrefRule extends XmlRule
{
  final FeedRules owner;
  private String href = "";
  private String linkType = "";
  private String rel = "";

  AtomLinkHrefRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
  {
    super(ruleType, path, attributes);
    this.owner = rules;
  }

  @Override
  public final void handleParsedAttribute(int index, String value, Object target)
  {
    // The target is the FeedEntry being built for the current item; every case casts it, even
    // those that only store an attribute.
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
      this.linkType = value;
      break;
    case 1:
      this.rel = value;
      break;
    case 2:
    {
      this.href = value;
      // Example: type "image/jpeg" with rel "enclosure" sets media_link and thumb, and the next
      // check then breaks, because that type is not text/html, so the image never becomes the
      // link.
      if ((this.linkType != null) && (this.linkType.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
      {
        entry.setField("media_link", this.href);
        entry.setField("thumb", this.href);
      }
      if ((this.linkType != null) && (!this.linkType.equals("text/html")))
        break;
      // Reaching this point needs a null type or type "text/html"; a null rel, "self" or
      // "alternate" then sets link.
      if ((this.rel != null) && (!this.rel.equals("self")) && (!this.rel.equals("alternate")))
        break;
      entry.setField("link", value);
      break;
    }
    default:
      break;
    }
  }
}
