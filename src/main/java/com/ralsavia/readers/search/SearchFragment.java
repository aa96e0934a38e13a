/*
 * A fragment whose view is a single ListView backed by an ArrayAdapter of hits; showResults
 * replaces its contents, and showError empties it and shows the message as a long toast.
 */
package com.ralsavia.readers.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.searchresult.SearchHit;

import java.util.List;

/**
 * The reader's search screen: a list of the hits, each as its page label and text; errors show as a toast.
 */
public class SearchFragment extends Fragment {

    /**
     * Created in onCreateView, so showResults and showError must come after the view exists, or
     * results is null.
     */
    private ArrayAdapter<SearchHit> results;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        results = new ArrayAdapter<SearchHit>(inflater.getContext(), android.R.layout.simple_list_item_1) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // The stock row layout is a TextView; only its text is replaced.
                TextView row = (TextView) super.getView(position, convertView, parent);
                SearchHit hit = getItem(position);
                // A hit with label 12 and text "storm" shows as "12  storm", with two spaces.
                row.setText(hit.getPageLabel() + "  " + hit.getText());
                return row;
            }
        };
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(results);
        return list;
    }

    public void showResults(List<SearchHit> hits) {
        results.clear();
        results.addAll(hits);
    }

    /** The failed search has no hits to show. */
    public void showError(String message) {
        results.clear();
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
