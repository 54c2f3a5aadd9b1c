/*
 * Plain mutable holder of a title string and a URL string.
 */
package proto;

public class UrlEntry {
    public String title, url;
}
