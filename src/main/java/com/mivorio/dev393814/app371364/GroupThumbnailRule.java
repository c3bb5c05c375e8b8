/*
 * Copies the url attribute of a media:group thumbnail into the entry's thumb, overwriting any
 * earlier value; it is registered by addGroupRules.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;
import com.xmlrules.sax.rules.XmlRule;

final class GroupThumbnailRule extends XmlRule
{
  final FeedRules owner;

  GroupThumbnailRule(FeedRules rules, RuleType ruleType, String path, String... attributes)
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
