package app.reader.contract;

import android.net.Uri;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPSection;

import java.util.List;

/**
 * Page and section arguments are zero-based unless a method states otherwise.
 */
public interface IssueContent {

	/**
	 * @return The amount of pages the issue has.
	 */
	public int getPageCount();
	
	/**
	 * @param page The zero-based page in the issue.
	 * @return The uri to obtain the page image.
	 */
	public Uri getPageImageUri( int page );
	
	/**
	 * @param page The zero-based page in the issue.
	 * @return The uri to obtain the page image preview.
	 */
	public Uri getPreviewUri( int page );
	
	/**
	 * @param page The zero-based page in the issue.
	 * @return The uri to obtain the page thumbnail.
	 */
	public Uri getThumbnailUri( int page );

	/**
	 * @return The issue.
	 */
	public IssueModel getIssue();

	/**
	 * @return The title of the issue.
	 */
	public String getTitle();

	/**
	 * @return The name for the issue.
	 */
	public String getIssueName();

	/**
	 * @return The path of the page file in the device file system.
	 */
	public String getPagePath( int page );

	/**
	 * @return The data of the given page.
	 */
	public Object getPageData( int page );

	/**
	 * Obtains the sections available in the issue.
	 * 
	 * @return The sections available in the issue.
	 */
	public List<PPSection> getSections();
    
	/**
	 * @return The URL of the given page.
	 */
	public String getPageUrl( int page );
    
	/**
	 * The page argument follows the same zero-based numbering as the other page methods.
	 */
	public String getPageFileName( int page );
    
	public Uri getCoverUri();
	
	/**
	 * Obtains the textual representation of a given page number.
	 * 
	 * @param pageNumber The number of the page.
	 * 
	 * @return The textual representation of a given page number.
	 */
	public String getPageName( int pageNumber );
	
	/**
	 * @param page The zero-based page of the issue.
	 * @return The title of the page.
	 */
	public String getPageTitle( int page );

	/**
	 * @param section The zero-based index of a section of the issue.
	 * @return The page in which that section begins.
	 */
	public int getPageSectionIndex( int section );
	
	/**
	 * Upper bound for the section indexes passed to getPageSectionIndex and getSectionTitle.
	 */
	public int getSectionCount();
	
	/**
	 * @param section The zero-based index of a section of the issue.
	 * @return The title of that section.
	 */
	public String getSectionTitle( int section );
	
	public String getBaseUrl();
	
	/**
	 * Takes a pageNumber like getPageName, whose numbering is defined by the implementation.
	 */
	public Object getPageItem( int pageNumber );
	
}
