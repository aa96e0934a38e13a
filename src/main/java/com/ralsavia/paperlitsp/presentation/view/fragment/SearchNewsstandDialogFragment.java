/*
 * Builds its whole view in code: a spinner whose adapter lists the search types, with content as
 * the first selection, and which reports each pick back to that adapter.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import search.SearchNewsstandType;

/**
 * The newsstand search dialog of the larger app, which the graph injects; here it shows the search-type spinner,
 * content first.
 */
public class SearchNewsstandDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // CONTENT is the type the adapter starts from, before any selection event.
        NewsstandTypeAdapter adapter = new NewsstandTypeAdapter(requireContext(), SearchNewsstandType.CONTENT);
        Spinner spinner = new Spinner(requireContext());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copying each new position keeps the adapter's selected position equal to the
                // spinner's; picking the same item again raises no event.
                adapter.setSelectedPosition(position);
            }

            // Nothing selected leaves the adapter's last position as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }
}
