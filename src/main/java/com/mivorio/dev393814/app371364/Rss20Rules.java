/*
 * Rules for RSS 2.0 feeds. The item path is "/rss/channel/item", and element paths are mapped to
 * the keys FeedEntry.setField understands. addExtraRules adds the channel image, and, when the
 * constructor flag is set, a media:content rule that sets the media link for image types.
 */
package com.mivorio.dev393814.app371364;

import com.xmlrules.sax.rules.RuleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules
{
  private boolean withExtra = false;

  public Rss20Rules(boolean withExtra)
  {
    this.withExtra = withExtra;
  }

  @Override
  public final Map getItemPaths()
  {
    // The keys match the literals setField compares by reference; "ITEM" maps to the element that
    // starts each item.
    Map map = new HashMap<>();
    map.put("title", "/rss/channel/item/title");
    map.put("link", "/rss/channel/item/link");
    map.put("guid", "/rss/channel/item/guid");
    map.put("description", "/rss/channel/item/description");
    map.put("pubdate", "/rss/channel/item/pubDate");
    map.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
    map.put("ITEM", "/rss/channel/item");
    return map;
  }

  @Override
  public final void addExtraRules(ArrayList list)
  {
    // The channel image url is added on every call, whatever withExtra is.
    FeedUtils.addRule(list, "channel_image", "/rss/channel/image/url");
    if (this.withExtra)
      list.add(new MediaContentLinkRule(this, RuleType.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
  }

  @Override
  public final String getItemPath()
  {
    return "/rss/channel/item";
  }
}
