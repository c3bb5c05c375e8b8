/*
 * Abstract base that builds the list of XML rules for one feed format. Subclasses give the item
 * path and a map of simple field paths. The add methods append rule objects to the caller's list,
 * each bound to a path under the item or its media:group. The attribute names passed to a rule fix
 * the index order its handleParsedAttribute receives.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;

import java.util.ArrayList;
import java.util.Map;

abstract class FeedRules
{
  public abstract Map getItemPaths();

  public void addExtraRules(ArrayList list)
  {
  }

  public void addMediaRules(ArrayList list, boolean addGroupThumbnail, boolean addMediaContent)
  {
    // The Media RSS namespace is registered both with and without a trailing slash, so thumbnails
    // are found under either spelling.
    list.add(new MediaThumbRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    list.add(new MediaThumbnailRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", new String[] { "url" }));
    list.add(new MediaContentThumbnailRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    list.add(new EnclosureRule(this, RuleType.ATTRIBUTE, getItemPath() + "/enclosure", new String[] { "type", "url", "length" }));
    // Without addMediaContent, media:content elements do not set the thumbnail or media link
    // through this list.
    if (addMediaContent)
      list.add(new MediaContentImageRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
    // Attribute order type, rel, href matches the indexes AtomLinkHrefRule switches on.
    list.add(new AtomLinkHrefRule(this, RuleType.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", new String[] { "type", "rel", "href" }));
    FeedUtils.addRule(list, "thumb", getItemPath() + "/image/url");
    FeedUtils.addRule(list, "thumb", getItemPath() + "/image");
    // With addGroupThumbnail, a media:group thumbnail rule is added here as well. If addGroupRules
    // also runs, two rules cover the same path and both write thumb.
    if (addGroupThumbnail)
      list.add(new GroupThumbnailExtraRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
  }

  public abstract String getItemPath();

  public void addGroupRules(ArrayList list)
  {
    list.add(new GroupThumbnailRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
    // The second attribute is the YouTube-namespaced format, which YoutubeFormatRule reads at
    // index 1 after the url.
    list.add(new YoutubeFormatRule(this, RuleType.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "[http://gdata.youtube.com/schemas/2007]format" }));
    FeedUtils.addRule(list, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
    FeedUtils.addRule(list, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
  }

  public String getGroupPath()
  {
    return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
  }
}
