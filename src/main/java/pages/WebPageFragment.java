package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralsavia.reader.view.PPWebView;

/**
 * A web page as a screen of its own (the ad service's full-page interstitial), which tells how far its lifecycle has
 * gone: "CREATED", "STARTED" while it shows, "STOPPED" once it no longer does.
 */
public class WebPageFragment extends Fragment {

    private String lifecycleState = "INITIALIZED";
    private boolean dismissed;

    public static WebPageFragment newInstance(int position, boolean embedded, String url, String title) {
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putBoolean("embedded", embedded);
        arguments.putString("url", url);
        arguments.putString("title", title);
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleState = "CREATED";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PPWebView page = new PPWebView(requireContext());
        page.loadUrl(requireArguments().getString("url"));
        return page;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = "STARTED";
    }

    @Override
    public void onStop() {
        lifecycleState = "STOPPED";
        super.onStop();
    }

    public String getLifecycleState() {
        return lifecycleState;
    }

    /** Set when the ad service takes the page away. */
    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
