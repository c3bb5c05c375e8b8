/*
 * Attribute rule for media:content inside a media:group that keeps the url (index 0) and reads the
 * YouTube format attribute (index 1). Only format "5" makes that url the entry's media link; any
 * other format is ignored.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class YoutubeFormatRule extends XmlRule
{
  final FeedRules owner;
  private String format = "";
  private String url = "";

  YoutubeFormatRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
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
      this.format = value;
      // The url was stored at index 0 before this attribute arrives, so it belongs to the same
      // element. A format of "6" or null leaves media_link unchanged.
      if ((this.format != null) && (this.format.equals("5")))
        entry.setField("media_link", this.url);
      break;
    default:
      break;
    }
  }
}
