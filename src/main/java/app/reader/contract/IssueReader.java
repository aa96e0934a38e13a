package app.reader.contract;

import android.content.res.Configuration;

import com.ralsavia.reader.model.IssueModel;

/**
 * Defines the behavior of an Issue reader.
 */
public interface IssueReader extends Preparable {

	/**
	 * Types of Issue.
	 */
	public enum IssueType {
		/**
		 * Formats an issue reader may handle.
		 */
		TYPE_FOLIO, TYPE_HPUB, TYPE_PDF
	}
	
	/**
	 * Moves the viewer to the next page.
	 */
	public void nextPage();

	/**
	 * Moves the viewer to the previous page.
	 */
	public void previousPage();

	/**
	 * The animate flag selects an animated or immediate move to pageIndex.
	 */
	public void goToPage( int pageIndex, boolean animate );

	/**
	 * Determines if the viewer is zoomed.
	 * 
	 * @return True if the viewer is zoomed.
	 */
	public boolean isZoomed();
	
	/**
	 * isZoomed reflects the state changed by zoomIn, zoomOut, resetZoom and setZoom.
	 */
	public void zoomIn();
	
	public void zoomOut();
	
	public void resetZoom();
	
	/**
	 * prepare from Preparable is declared separately from loading, so resources can be reserved
	 * before an issue is given.
	 */
	public void loadIssue( IssueModel issue );
	
	public void showLoading();
	
	public boolean isLoading();
	
	public boolean isSearchVisible();
	
	public void setOrientation( int orientation );
	
	public void setZoom( int pageIndex, float zoom );
	
	public void reloadIssue();

	public void openUrl( String url );
	
	/**
	 * Scrolls to the provided page.
	 * @param pagePosition The number of page (zero-based).
	 */
	public void scrollToPage( int pagePosition );
	
	public void setCurrentSection( int index );
	
	/**
	 * Reports the page reached through nextPage, previousPage, goToPage or scrollToPage.
	 */
	public int getCurrentPage();

	/**
	 * Undo any resource reservation made by {@link Preparable#prepare()}.
	 */
	public void dispose();
	
	/**
	 * Method to be called when a configuration change is performed.
	 * @param newConfig The new device configuration.
	 */
	public void onConfigurationChanged( Configuration newConfig );
	/**
	 * Method to be called when the owner is resumed.
	 */
	public void onResume();
	
	/**
	 * Comes paired with hideThumbnails.
	 */
	public void showThumbnails();
	
	public void hideThumbnails();
	
	public void hideSummary();
	
	/**
	 * Comes paired with hideSummary.
	 */
	public void showSummary();

	public void showSettings();

	public void setFullscreen( boolean fullscreen );
	
	public void openSectionList();

    public void hideMenu();
    
}
