package com.ralsavia.paperlitsp.presentation.sso;

import androidx.fragment.app.Fragment;

/**
 * A screen of the larger app (the sign-in screen's fragment) that the startup check holds; it has no members here.
 */
public class SSOFragment extends Fragment {
}
