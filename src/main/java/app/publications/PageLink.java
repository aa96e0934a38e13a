/*
 * Holds a link's id, title, subtitle, image and address, and at construction derives a page number
 * from the address when it is a read link, keeping -1 otherwise.
 */
package app.publications;

import android.net.Uri;

import logging.Logger;

import java.util.List;

import text.StringUtils;

public class PageLink {

	private int page = -1;
	private String id;
    private String title;
	private String subtitle;
	private String image;
	private String link;
	
    public PageLink(String id, String title, String subtitle, String image, String link) {
    	this.id = id;
    	this.title = title;
    	this.subtitle = subtitle;
    	this.image = image;
    	this.link = link;
    	page = parsePage(link);
    }

    /**
     * Parses the page number from a read link.
     * @param value the raw address.
     * @return the extracted page number, or -1 if there is none.
     */
    private int parsePage(String value) {
    	if (!StringUtils.isEmpty(value)) {
    		Uri uri = Uri.parse(value);
    		if (isReadLink(uri) && !uri.getPathSegments().isEmpty()) {
        		List<String> segments = uri.getPathSegments();
        		try {
        			return Integer.parseInt(segments.get(segments.size() - 1));
        		} catch (NumberFormatException e) {
        			Logger.error("Failed to retrieve the page link: " + e.getMessage());
        		}
    		}
    	}
    	return -1;
    }

    private boolean isReadLink(Uri uri) {
    	// Scheme and host are each null-checked before equals because Uri returns null when either
    	// is missing.
    	return uri.getScheme() != null &&
    		   uri.getScheme().equals("ralsavia") &&
    		   uri.getHost() != null &&
    		   uri.getHost().equals("read");
    }

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}
    
	public int getPage() {
		return page;
	}

    public String getLink() {
    	return link;
    }

	public String getId() {
		return id;
	}
	
}
