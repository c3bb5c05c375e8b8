/*
 * Gathers the fields of one feed item as parsing rules pass values to setField. Links and media
 * links are resolved against xml:base values, repeated description and content text is joined with
 * spaces, and dates are normalized through DateFormatter. reset clears the per-item fields, while
 * the resolver, feed id, fetch date, feed-level base and channel image keep their values.
 * extractThumbnail falls back to the first img tag in HTML when no rule set a thumbnail.
 */
package com.mivorio.dev393814.app371364;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry
{
  String channelImage;
  String content;
  String description;
  boolean enabled;
  String encoded;
  long feedId;
  /**
   * Directory part of the feed-level base, without a trailing slash; item xml:base values are
   * joined onto it.
   */
  private String feedXmlBase;
  String fetchedDate;
  boolean forced = false;
  String guid;
  boolean hasDate;
  String link;
  String mediaLink;
  String pubDate;
  ContentResolver resolver;
  String thumb;
  String title;
  String updated;
  boolean valid;
  /**
   * Base used to resolve relative item links; it is built up by successive "xmlbase" calls and
   * cleared by reset.
   */
  private String xmlBase;

  FeedEntry(ContentResolver resolver, long feedId, boolean enabled, boolean forced)
  {
    this.enabled = enabled;
    this.resolver = resolver;
    this.feedId = feedId;
    this.forced = forced;
    this.fetchedDate = "";
    this.fetchedDate = DateFormatter.currentDate();
    // reset copies fetchedDate into pubDate, so fetchedDate must be set before this call.
    reset();
    this.feedXmlBase = "";
    this.channelImage = "";
  }

  public final void reset()
  {
    this.title = "";
    this.guid = "";
    this.link = "";
    this.mediaLink = "";
    this.thumb = "";
    this.description = "";
    this.content = "";
    // An item with no date element keeps the fetch time as its pubDate, and hasDate stays false.
    this.pubDate = this.fetchedDate;
    this.updated = "";
    this.encoded = "";
    this.xmlBase = "";
    this.valid = true;
    this.hasDate = false;
  }

  // Keys are compared by reference; callers pass the string literals.
  public final void setField(String key, String value)
  {
    if (key == "title")
    {
      this.title = value;
    }
    else if (key == "guid")
    {
      this.guid = value;
    }
    else if (key == "link")
    {
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value != null)
      {
        if ((!this.xmlBase.equals("")) && (value.indexOf("http://") == -1) && (value.indexOf("https://") == -1))
          this.link = (this.xmlBase + "/" + value);
        else
          this.link = value;
      }
      // NUL characters are removed and whitespace is trimmed after resolving, so the stored link
      // never carries them.
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    }
    else if (key == "media_link")
    {
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value != null)
      {
        if ((!this.xmlBase.equals("")) && (value.indexOf("http://") == -1) && (value.indexOf("https://") == -1))
          this.mediaLink = (this.xmlBase + "/" + value);
        else
          this.mediaLink = value;
      }
      // Unlike link, mediaLink is not trimmed.
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
    }
    else if (key == "description")
    {
      // Repeated description values are appended with a single space between them; reset must run
      // between items, or text from the previous item stays.
      if (!this.description.equals(""))
        this.description += " ";
      this.description += value;
    }
    else if (key == "content")
    {
      if (!this.content.equals(""))
        this.content += " ";
      this.content += value;
    }
    else if (key == "pubdate")
    {
      // Both pubdate and updated set hasDate, so either one marks the item as dated.
      this.hasDate = true;
      this.pubDate = DateFormatter.normalizeDate(value);
    }
    else if (key == "updated")
    {
      this.hasDate = true;
      this.updated = DateFormatter.normalizeDate(value);
    }
    else if (key == "thumb")
    {
      this.thumb = value;
    }
    else if (key == "encoded")
    {
      this.encoded = value;
    }
    else if (key == "xmlbase")
    {
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value.endsWith("/"))
        value = value.substring(0, value.length() - 1);
      if (this.xmlBase.equals(""))
      {
        if (!this.feedXmlBase.equals(""))
          this.xmlBase = (this.feedXmlBase + "/" + value);
        else
          this.xmlBase = value;
      }
      else
      {
        this.xmlBase = (this.xmlBase + "/" + value);
      }
    }
    else if (key == "feed_xmlbase")
    {
      // Drop a trailing file name so only the directory part remains. The slashes after the scheme
      // are not a directory, so "http://a.com" stays whole.
      int lastSlash = value.lastIndexOf("/");
      if ((lastSlash > value.indexOf("//") + 1) && (value.indexOf(".", lastSlash) != -1))
        value = value.substring(0, lastSlash);
      this.feedXmlBase = value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }
    else if (key == "channel_image")
    {
      this.channelImage = value;
    }
  }

  /**
   * Returns true only when thumb was empty on entry and this call filled it from the src of the
   * first img tag. If a thumb is already set, the HTML is not parsed at all.
   */
  final boolean extractThumbnail(String html)
  {
    boolean found = false;
    if ((this.thumb == null) || (this.thumb.equals("")))
    {
      Document document = Jsoup.parse(html);
      if (document == null)
        document = Jsoup.parseBodyFragment(html);
      if (document != null)
      {
        Element element = document.select("img").first();
        if (element != null)
          this.thumb = element.attr("src");
      }
      if ((this.thumb != null) && (!this.thumb.equals("")))
        found = true;
    }
    return found;
  }
}
