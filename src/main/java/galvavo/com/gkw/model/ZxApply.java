package galvavo.com.gkw.model;

/**
 * One paper article of the apply, install, use and servicing lists. The server sends the same
 * fields as a download item (ZxDownload); TableType 4 has no detail page.
 */
public class ZxApply extends ZxDownload {
}
