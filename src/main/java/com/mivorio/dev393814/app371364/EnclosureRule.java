/*
 * Attribute rule for RSS enclosure elements that requests type, url and length. Index 0 stores the
 * type. When the url arrives at index 1, it becomes the entry's thumbnail if the stored type
 * contains "image". Length, index 2, falls through to the default case and is ignored.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class EnclosureRule extends XmlRule
{
  final FeedRules owner;
  private String linkType = "";
  private String enclosureUrl = "";

  EnclosureRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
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
      this.linkType = value;
      break;
    }
    case 1:
    {
      this.enclosureUrl = value;
      // The test looks for a substring, so "image/jpeg" and "image/png" both qualify, while
      // "audio/mpeg" leaves the thumbnail untouched.
      if ((this.linkType != null) && (this.linkType.indexOf("image") != -1))
        entry.setField("thumb", this.enclosureUrl);
      break;
    }
    default:
    {
      break;
    }
    }
  }
}
