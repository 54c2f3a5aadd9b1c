/*
 * Mutable holder for a link: an integer kind, a title, a URL and a flag.
 */
package link;

public class UrlInfo {
    public int kind;
    public String title, url;
    public boolean flag;

    public UrlInfo(int kind, String title, String url, boolean flag) {
        this.kind = kind;
        this.title = title;
        this.url = url;
        this.flag = flag;
    }
}
