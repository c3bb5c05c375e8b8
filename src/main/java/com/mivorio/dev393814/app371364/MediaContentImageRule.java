/*
 * Attribute rule for media:content that stores url (index 0) and acts when type arrives at index
 * 1. For an image type it always sets the media link, but sets the thumbnail only if none was set
 * yet.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class MediaContentImageRule extends XmlRule
{
  final FeedRules owner;
  private String type = "";
  private String url = "";

  MediaContentImageRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
  {
    super(ruleType, path, attributes);
    this.owner = rules;
  }

  @Override
  public final void handleParsedAttribute(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
      this.url = value;
      break;
    case 1:
      this.type = value;
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        // An earlier thumbnail from a dedicated thumbnail rule is kept. Only an empty thumb is
        // filled from this url.
        if ("".equals(entry.thumb))
          entry.setField("thumb", this.url);
        entry.setField("media_link", this.url);
      }
      break;
    default:
      break;
    }
  }
}
