package app.bookmarks;

import androidx.fragment.app.Fragment;

/**
 * A content screen of the home, which the newsstand template decides whether to show beside the list.
 */
public class ContentFragment extends Fragment {
}
