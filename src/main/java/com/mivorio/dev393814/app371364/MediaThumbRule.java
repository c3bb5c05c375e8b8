/*
 * Copies the url of a media:thumbnail in the namespace ending with a slash into the entry's thumb,
 * overwriting any earlier value.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class MediaThumbRule extends XmlRule
{
  final FeedRules owner;

  MediaThumbRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
  {
    super(ruleType, path, attributes);
    this.owner = rules;
  }

  @Override
  public final void handleParsedAttribute(int index, String value, Object target)
  {
    ((FeedEntry)target).setField("thumb", value);
  }
}
