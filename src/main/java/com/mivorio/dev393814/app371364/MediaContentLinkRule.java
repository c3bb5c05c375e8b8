package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

/**
 * Sets the media link from a media content element whose type contains "image".
 */
final class MediaContentLinkRule extends XmlRule
{
  final Rss20Rules owner;
  private String type = "";
  private String url = "";

  MediaContentLinkRule(Rss20Rules rules, RuleType ruleType, String path, String... attributes)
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
    {
      this.url = value;
      break;
    }
    case 1:
    {
      this.type = value;
      // The type is index 1 and arrives after the url, so the url stored at index 0 is the one
      // that gets used.
      if ((this.type != null) && (this.type.indexOf("image") != -1))
        entry.setField("media_link", this.url);
      break;
    }
    default:
      break;
    }
  }
}
